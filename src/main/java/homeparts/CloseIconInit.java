/*
 * Stateless init lambda for the share card's close ImageView. INSTANCE is shared by every card, so
 * it keeps no per-card data.
 */
package homeparts;

import android.widget.ImageView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The share card's close icon at its top end corner, with 8dp padding as touch room.
 */
public final class CloseIconInit extends Lambda implements Function1 {
    public static final CloseIconInit INSTANCE = new CloseIconInit();

    public CloseIconInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        ImageView imageView = (ImageView) view;
        // Throws NullPointerException carrying this name if given null, before any view state
        // changes.
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        int padding = ViewUtils.dp(8);
        // In a fixed-size view the glyph loses 16dp on each axis to this padding; with
        // wrap_content the view grows instead.
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(R.drawable.ic_close);
        return Unit.INSTANCE;
    }
}
