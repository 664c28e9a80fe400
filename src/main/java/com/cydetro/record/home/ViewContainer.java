package com.cydetro.record.home;

import views.ViewUtils;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import com.cydetro.record.R;
import com.cydetro.record.widget.LifecycleViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.ArrayDeque;

/**
 * Shows one child at a time. Keeps a back stack of views and a per-class cache of views built by
 * name.
 */
public class ViewContainer extends ViewGroup {

  public final LinkedHashMap<Class<?>, View> viewCache = new LinkedHashMap<>();
  public final ArrayDeque<View> viewStack = new ArrayDeque<>();

  /**
   * A null view is ignored. A LifecycleViewGroup has its data cleared before it is shown and
   * pushed.
   */
  public static void recycleView(ViewContainer container, View view) {
    if (view != null) {
      LifecycleViewGroup group = view instanceof LifecycleViewGroup ? (LifecycleViewGroup) view : null;
      if (group != null) {
        group.setData(null);
      }
      container.ensureSingleChild(view);
      container.viewStack.addLast(view);
    }
  }

  /**
   * Shows the last stack entry after removeLast(). On an empty stack, last() throws NoSuchElementException.
   */
  public final void showPrevious() {
    this.viewStack.removeLast();
    this.ensureSingleChild(this.viewStack.last());
  }

  /** Shows view v as the only page, with data cleared, and pushes it (MainActivity.nav). */
  public final void recycleView(View v) {
    recycleView(this, v);
  }

  /** The page on top of the back stack, or null before the first page. */
  public final View getCurrentView() {
    return this.viewStack.lastOrNull();
  }

  /** Whether previous() has a page to go back to (a sequence of pages such as the guide says its own). */
  public boolean hasPrevious() {
    return this.viewStack.size() > 1;
  }

  /** Goes back one page. */
  public void previous() {
    showPrevious();
  }

  /** Goes on to the next page; only a container with a page order (GuideViewContainer) has one. */
  public void next() {
  }

  /** Makes v the first page, with an empty back stack under it. */
  public final void setRoot(View v) {
    resetTo(v);
  }

  /** Shows the page whose class name is given (MainLayout passes its home page's name). */
  public final void setPageName(String name) {
    showViewByName(name);
  }

  public final void resetTo(View v) {
    this.ensureSingleChild(v);
    this.viewStack.clear();
    this.viewStack.addLast(v);
  }

  /**
   * Does nothing if v is already a child. Otherwise every child is removed first, so v becomes the
   * only child and fills the container.
   */
  public final void ensureSingleChild(View v) {
    if (this.indexOfChild(v) != -1) {
      return;
    }
    this.removeAllViews();
    this.addView(v, new MarginLayoutParams(-1, -1));
  }

  /**
   * The name must be a fully qualified class with a public constructor taking Context. Lookup and
   * construction failures are rethrown unchecked and unchanged.
   */
  public final void showViewByName(String name) {
    Class<?> clazz;
    try {
      clazz = Class.forName(name);
    } catch (ClassNotFoundException error) {
      throw sneakyThrow(error);
    }

    // The cache is keyed by class, so each class is built once and reused on later calls.
    View v = viewCache.get(clazz);
    if (v == null) {
      Constructor constructor;
      try {
        constructor = clazz.getConstructor(Context.class);
      } catch (NoSuchMethodException error) {
        throw sneakyThrow(error);
      }
      try {
      v = (View) constructor.newInstance(this.getContext());
      } catch (InstantiationException error) {
        throw sneakyThrow(error);
      } catch (IllegalAccessException error) {
        throw sneakyThrow(error);
      } catch (InvocationTargetException error) {
        throw sneakyThrow(error);
      }

      this.viewCache.put(clazz, v);
    }

    // The back stack is cleared, leaving this view as its only entry.
    resetTo(v);
  }

  public ViewContainer(Context context) {
    super(context);
    this.setId(R.id.viewContainer);
  }

  @Override public void onLayout(boolean changed, int l, int t, int r, int b) {
    Iterator iterator = ViewGroupKt.getChildren(this).iterator();

    while (iterator.hasNext()) {
      View child = (View) iterator.next();
      ViewGroup.LayoutParams leftParams = child.getLayoutParams();
      ViewGroup.MarginLayoutParams leftMarginParams = leftParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) leftParams : null;
      int leftMargin = leftMarginParams != null ? leftMarginParams.leftMargin : 0;
      ViewGroup.LayoutParams topParams = child.getLayoutParams();
      ViewGroup.MarginLayoutParams topMarginParams = topParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) topParams : null;

      ViewUtils.placeView(child, leftMargin, topMarginParams != null ? topMarginParams.topMargin : 0, Gravity.START);
    }
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Iterator iterator = ViewGroupKt.getChildren(this).iterator();
    while (iterator.hasNext()) {
      View child = (View) iterator.next();
      this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
    }
    this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
  }

  // Rethrows checked exceptions unchanged without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
