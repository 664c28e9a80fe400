/*
 * Gives a custom ViewGroup its own lifecycle, fed from two sources. When the constructing Context
 * is a LifecycleOwner, the host's lifecycle supplies create and destroy, and the window's
 * visibility supplies start, resume, pause and stop. The host's own start, resume, pause and stop
 * callbacks are empty, so those states follow visibility alone. Subclasses expose this registry as
 * their LifecycleOwner, and the untyped data field lets callers attach any object to the view.
 */
package com.cydetro.record.widget;


import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.Iterator;
import androidx.core.view.ViewGroupKt;

public abstract class LifecycleViewGroup extends ViewGroup implements LifecycleOwner, DefaultLifecycleObserver {
    /**
     * Owned by this view; every state change goes through it, and getLifecycle hands it to
     * observers.
     */
    public final LifecycleRegistry lifecycleRegistry;
    public Object data;

    public LifecycleViewGroup(Context context) {
        super(context);
        this.lifecycleRegistry = new LifecycleRegistry(this);
        // Without a LifecycleOwner context no observer is added, so ON_CREATE and ON_DESTROY never
        // arrive and the registry moves only on visibility changes.
        if (context instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Runs once the host reaches CREATED, lifting this registry out of INITIALIZED.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner owner) {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
    }

    public final Object getData() {
        return this.data;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any value but VISIBLE pauses and then stops, the reverse of start then
        // resume, so observers see the states unwind in order.
        if (visibility == View.VISIBLE) {
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else {
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures each child against this view's full specs, using the margin-aware call only
        // when the child's params carry margins, since measureChildWithMargins casts them to
        // MarginLayoutParams.
        Iterator it = ViewGroupKt.getChildren(this).iterator();
        while (it.hasNext()) {
            View child = (View) it.next();
            if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
