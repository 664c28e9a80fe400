/*
 * Listener type with two hooks; SheetDragCallback's i method calls onSlide on each registered
 * instance.
 */
package app.sidesheet;

public abstract class SheetCallback {
    public abstract void onSlide();

    public abstract void onStateChanged();
}
