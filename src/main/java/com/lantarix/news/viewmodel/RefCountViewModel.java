/*
 * Shares one view model instance among several owners. Each acquire raises the counter and each
 * onCleared from the framework lowers it. At zero, the release callback runs first and then
 * onIdle.
 */
package com.lantarix.news.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 支持引用计数的ViewModel
 * 可以从ViewModelFactory获取RefCountViewModel的实例，引用计数将自动增加
 * 当所有Activity/Fragment都不再使用该ViewModel时，引用计数将变为0
 * 重载onIdle()方法在idle时执行想要执行的操作
 */
public abstract class RefCountViewModel extends ViewModel {

    private final AtomicInteger refCount = new AtomicInteger(0);
    private final Runnable releaseCallback;

    protected RefCountViewModel(Runnable releaseCallback) {
        this.releaseCallback = releaseCallback;
    }

    @Override
    protected final void onCleared() {
        releaseRef();
    }

    protected abstract void onIdle();

    protected final void acquire() {
        refCount.incrementAndGet();
    }

    private void releaseRef() {
        final int count = refCount.decrementAndGet();
        // A count below zero, from more clears than acquires, is reset to 0 without calling
        // onIdle.
        if (count == 0) {
            if (releaseCallback != null) {
                releaseCallback.run();
            }
            onIdle();
        } else if (count < 0) {
            refCount.set(0);
        }
    }
}
