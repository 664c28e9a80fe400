/*
 * Styles the close ImageView with 8dp padding on every side, the close drawable, and margins of
 * 8dp at the start and 32dp at the top. One shared INSTANCE serves every call.
 */
package subscription;

import android.widget.ImageView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The pay page's close icon, top start, below the status bar; PayGuideActivity gives it its click. */
public final class CloseIconSetup extends Lambda implements Function1 {
    public static final CloseIconSetup INSTANCE = new CloseIconSetup();

    public CloseIconSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        ImageView imageView = (ImageView) receiver;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        // Padding enlarges the view, and with it the touch area, around the icon without changing
        // the drawable.
        int padding = ViewUtils.dp(8);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(R.drawable.ic_close);
        ViewUtils.updateMargins(imageView, ViewUtils.dp(8), ViewUtils.dp(32), 0, 0, 12);
        return Unit.INSTANCE;
    }
}
