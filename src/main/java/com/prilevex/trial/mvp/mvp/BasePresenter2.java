/*
 * Base presenter that holds its view only through a weak reference; getView throws once the view
 * is detached or collected, so callers check isViewAttached first.
 */
package com.prilevex.trial.mvp.mvp;

import java.lang.ref.WeakReference;

/**
 * mvp模式的Presenter层的基类
 */

public class BasePresenter2<V extends MvpView> implements MvpPresenter<V>
{
    private  WeakReference<V> viewRef; //弱引用

    /**
     * 绑定View，建立Presenter和View之间的引用
     * @param v
     */
    @Override
    public void attachView(V v)
    {
        viewRef = new WeakReference<>(v);
    }
    /**
     * 解绑View，删除其在P层中的引用
     */
    @Override
    public void detachView()
    {
        if (viewRef.get() != null) {
            viewRef.clear();
        }
        // Nulling the reference makes isViewAttached false and getView throw until the next
        // attachView.
        viewRef = null;

    }
    protected V getView() {
        if (viewRef == null || viewRef.get() == null) throw new IllegalStateException("v can not be null");
        return viewRef.get();
    }

    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }
}
