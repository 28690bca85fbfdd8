/*
 * Extends MutableLiveData so that observers can skip the value that was already present when they
 * registered. Each observe or observeForever call wraps the caller's observer in a lambda with its
 * own ObserverState flag. The flag swallows the first callback only when the LiveData was built
 * with an initial value. The *All variants register the observer unwrapped and receive every
 * callback.
 */
package com.lantarix.news.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * When created with an initial value, each observer added through observe/observeForever skips its first callback.
 */
public class NonStickyLiveData<T> extends MutableLiveData<T> {

    public NonStickyLiveData() {
        super();
        // With no initial value, every new ObserverState starts as already delivered, so no
        // callback is skipped.
        noInitialValue = true;
    }

    public NonStickyLiveData(T value) {
        super(value);
        noInitialValue = false;
    }

    private boolean noInitialValue;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Each registration gets its own flag. The registered observer is the lambda, not the
        // caller's observer.
        ObserverState state = new ObserverState(noInitialValue);
        super.observe(owner, t -> dispatchLive(state, observer, t));
    }

    private static void dispatchLive(ObserverState state, Observer observer, Object o) {
        // The first callback is the current value, which LiveData sends when the observer becomes
        // active; it is dropped once and later values pass through.
        if (!state.initialDelivered) {
            state.initialDelivered = true;
            return;
        }
        observer.onChanged(o);
    }

    public void observeAll(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, observer);
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        ObserverState state = new ObserverState(noInitialValue);
        super.observeForever(t -> dispatchForever(state, observer, t));
    }

    private static void dispatchForever(ObserverState state, Observer observer, Object o) {
        if (!state.initialDelivered) {
            state.initialDelivered = true;
            return;
        }
        observer.onChanged(o);
    }

    public void observeForeverAll(@NonNull Observer<? super T> observer) {
        super.observeForever(observer);
    }

    private static class ObserverState {

        /**
         * Starts as !noInitialValue... true means nothing is left to skip.
         */
        boolean initialDelivered;

        public ObserverState(boolean val) {
            initialDelivered = val;
        }
    }
}
