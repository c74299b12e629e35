package com.prilevex.frameo.recyclerview;

public interface MultiItemEntity {
    int getItemType();
}
