package com.cydetro.common;

import helpers.FunctionRunnable;

import P3.a_2;

import android.os.Handler;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.f_2;

/**
 * Holds the popup window, the handler and the callback that the g lifecycle callback acts on.
 * Every other lifecycle callback is left empty.
 */
public final class ToastHelperKt$showCustomToast$observer$1 implements f_2 {
    public final a_2 callback;
    public final Handler handler;
    public final PopupWindow window;

    public ToastHelperKt$showCustomToast$observer$1(PopupWindow popupWindow, Handler handler, a_2 callback) {
        this.window = popupWindow;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void a(LifecycleOwner owner) {
    }

    @Override
    public final void d(LifecycleOwner owner) {
    }

    @Override
    public final void e(LifecycleOwner owner) {
    }

    /**
     * Dismisses the popup before asking the handler to drop a runnable that wraps the callback.
     */
    @Override
    public final void g(LifecycleOwner owner) {
        this.window.dismiss();
        this.handler.removeCallbacks(new FunctionRunnable(1, this.callback));
        owner.getLifecycle().c(this);
    }

    @Override
    public final void h(LifecycleOwner owner) {
    }

    @Override
    public final void i(LifecycleOwner owner) {
    }
}
