package com.prilevex.frameo.integration.lifecycle;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

/**
 * 框架把 Activity 的生命周期事件发送到此 Subject, 供 RxLifecycleUtils 使用
 */
public interface ActivityLifecycleProvider {
    @NonNull
    Subject<ActivityEvent> getLifecycleSubject();
}
