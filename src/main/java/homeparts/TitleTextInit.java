/*
 * Stateless init lambda for the share card's title: the share_app string in bold at 16sp in the
 * primary colour.
 */
package homeparts;

import android.graphics.Typeface;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;
import views.ViewUtils;

/**
 * The share card's title, bold 16sp, centred in its 24dp line.
 */
public final class TitleTextInit extends Lambda implements Function1 {
    public static final TitleTextInit INSTANCE = new TitleTextInit();

    public TitleTextInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Clear of the close icon at the end
        AppUtils.setViewMargins(textView, 0, 0, ViewUtils.dp(40), 0);
        textView.setText(R.string.share_app);
        textView.setTextSize(16.0F);
        textView.setTextColor(ViewUtils.getColor(textView, R.color.text_primary));
        // Passing the current typeface keeps its family and only adds bold. A null typeface falls
        // back to the default family in bold.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        // Centres the glyphs vertically within the height the card gives the view; horizontal
        // placement stays at the start.
        textView.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // Top, end and bottom padding are 0, so only the 12dp start inset separates the title from
        // the logo.
        textView.setPadding(ViewUtils.dp(12), 0, 0, 0);
        return Unit.INSTANCE;
    }
}
