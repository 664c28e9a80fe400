/*
 * Enabled from construction by super(true), so it takes every back press while it is registered.
 * At each press it reads the size of the container's viewStack to choose between showPrevious and
 * finish.
 */
package mainui;

import androidx.activity.OnBackPressedCallback;

import com.cydetro.record.home.MainActivity;
import com.cydetro.record.home.ViewContainer;

/**
 * Back in MainActivity: goes to the previous page of the root container, and closes the activity
 * when only the first page is left.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final ViewContainer container;
    public final MainActivity activity;

    public BackPressedHandler(ViewContainer container, MainActivity activity) {
        super(true);
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // With two pages on the stack, back shows the first; with one page, or none, the activity
        // finishes.
        if (container.viewStack.size() > 1) {
            container.showPrevious();
        } else {
            activity.finish();
        }
    }
}
