/*
 * A styling function applied once to each row's name TextView, shared by every row through
 * INSTANCE.
 */
package viewparts;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * A record row's name: 16sp primary text on one line.
 */
public final class NameTextInit extends Lambda implements Function1 {
    public static final NameTextInit INSTANCE = new NameTextInit();

    public NameTextInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Bold is added to the current typeface, so its family is kept; the line is single and
        // ellipsized at its end. The argument must be a non-null TextView, or the cast or the
        // check fails.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextSize(16.0F);
        textView.setTextColor(ViewUtils.getColor(textView, R.color.text_primary));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return Unit.INSTANCE;
    }
}
