package com.prilevex.frameo.mvp;

public interface Presenter {
    void onDestroy();
}
