package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.UserIndexContract;
import com.prilevex.my.mvp.ui.fragment.MineFragment;

/**
 * 我的Fragment的Component
 */
public interface MineComponent {

    // 注入我的Fragment
    void inject(MineFragment fragment);

    // 组件构建器
    interface Builder {

        // 构建组件
        MineComponent build();

        // 应用组件
        Builder appComponent(AppComponent component);

        // 我的View
        Builder module(UserIndexContract.UserIndexView view);
    }
}
