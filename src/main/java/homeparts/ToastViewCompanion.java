/*
 * Companion holding the static show helper; its instances carry no state.
 */
package homeparts;

import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.cydetro.record.home.ToastView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shows the no-network ToastView over a container for two seconds.
 */
public final class ToastViewCompanion {
    private ToastViewCompanion() {
    }

    public ToastViewCompanion(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * The toast goes on the container's overlay, which draws it where it placed itself, above the
     * pages and without a layout pass. A null container shows nothing.
     */
    public static void show(ViewGroup container) {
        if (container == null) {
            return;
        }
        // A new ToastView is made on every call. Two calls within two seconds stack two toasts,
        // and each is removed by its own delayed post.
        ToastView toast = new ToastView(container.getContext());
        ViewGroupOverlay overlay = container.getOverlay();
        overlay.add(toast);
        // The lambda captures this overlay and this toast, so the removal targets exactly the view
        // added here.
        container.postDelayed(() -> overlay.remove(toast), 2000L);
    }
}
