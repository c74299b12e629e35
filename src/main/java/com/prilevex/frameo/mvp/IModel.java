package com.prilevex.frameo.mvp;

public interface IModel {
    void onDestroy();
}
