/*
 * Builds its LoadingLayout in the constructor and sets it as the content before the window is
 * touched. content and loadingView are one object, so either name reaches the same view.
 */
package loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.cydetro.record.widget.LoadingLayout;

/**
 * A dialog holding only a LoadingLayout (spinner and message) on a transparent window.
 */
public final class LoadingDialog extends AppCompatDialog {
    public final LoadingLayout content;
    /** The same layout as content. */
    public final LoadingLayout loadingView;

    public LoadingDialog(Context context) {
        super(context);
        this.content = new LoadingLayout(context);
        this.loadingView = this.content;
        setContentView(this.content);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout visible, with no default
            // dialog frame behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Dismisses the dialog if it is showing; otherwise does nothing. */
    public final void dismissSafely() {
        // dismiss is called only while the dialog is showing, so calling this twice, or on a
        // dialog never shown, does nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
