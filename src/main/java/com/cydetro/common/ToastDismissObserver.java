/*
 * Cleans up a popup when its lifecycle owner stops. onStop dismisses the window and asks the
 * handler to remove a FunctionRunnable built around the callback. It then unregisters itself, so
 * the cleanup runs once per registration. The other lifecycle callbacks do nothing.
 */
package com.cydetro.common;

import helpers.FunctionRunnable;


import android.os.Handler;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.jvm.functions.Function0;

/**
 * Holds the popup window, the handler and the callback that the onStop lifecycle callback acts on.
 * Every other lifecycle callback is left empty.
 */
public final class ToastDismissObserver implements DefaultLifecycleObserver {
    public final Function0 callback;
    public final Handler handler;
    public final PopupWindow window;

    public ToastDismissObserver(PopupWindow popupWindow, Handler handler, Function0 callback) {
        this.window = popupWindow;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    /**
     * Dismisses the popup before asking the handler to drop a runnable that wraps the callback.
     */
    @Override
    public final void onStop(LifecycleOwner owner) {
        this.window.dismiss();
        this.handler.removeCallbacks(new FunctionRunnable(1, this.callback));
        // After removing itself, the observer no longer reacts when the same owner later starts
        // and stops again.
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }
}
