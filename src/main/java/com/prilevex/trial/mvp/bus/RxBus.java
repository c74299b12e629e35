package com.prilevex.trial.mvp.bus;

import com.prilevex.trial.mvp.subscriber.BusSubscriber;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线: post 发送, subscribe 按回调的泛型类型接收, unregister 取消该对象的全部订阅
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> void subscribe(Object owner, BusSubscriber.Callback<T> callback) {
        Class<T> type = (Class<T>) ((ParameterizedType) callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        CompositeDisposable disposables = subscriptions.get(owner);
        if (disposables == null) subscriptions.put(owner, disposables = new CompositeDisposable());
        disposables.add(bus.ofType(type).subscribe(callback::onEvent));
    }

    public synchronized void unregister(Object owner) {
        CompositeDisposable disposables = subscriptions.remove(owner);
        if (disposables != null) disposables.dispose();
    }
}
