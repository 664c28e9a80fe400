/*
 * Stateless init lambda for the share card's bottom line. It shows storeLink for the view's own
 * context, smaller and in the selected-tab colour.
 */
package homeparts;

import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;
import views.ViewUtils;

/**
 * The share card's last line: the app's store link that a tap shares, 12sp; its 12dp bottom padding is the card's bottom edge room.
 */
public final class StoreLinkTextInit extends Lambda implements Function1 {
    public static final StoreLinkTextInit INSTANCE = new StoreLinkTextInit();

    public StoreLinkTextInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Clear of the close icon at the end
        AppUtils.setViewMargins(textView, 0, 0, ViewUtils.dp(40), 0);
        // Uses the same builder as the click listener, so for one package the shown link and the
        // shared one always match.
        textView.setText(ShareCardClickListener.storeLink(textView.getContext()));
        textView.setTextSize(12.0F);
        textView.setTextColor(ViewUtils.getColor(textView, R.color.tab_selected));
        // The start and top padding match the description line's, keeping the text column aligned.
        textView.setPadding(ViewUtils.dp(12), ViewUtils.dp(4), 0, ViewUtils.dp(12));
        // With a single line and an end ellipsis, a link wider than the space left by the 40dp end
        // margin is cut with an ellipsis instead of wrapping.
        textView.setSingleLine(true);
        textView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        return Unit.INSTANCE;
    }
}
