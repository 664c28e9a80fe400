/*
 * One shared function object gives the banner title its text, 15sp primary-colour styling at
 * weight 600, and a one-line limit.
 */
package humanparts;

import android.text.TextUtils;
import android.widget.TextView;

import com.cydetro.record.R;

import views.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The banner's title, one line between the icon and the button.
 */
public final class HumanGuideTitleInit extends Lambda implements Function1 {
    public static final HumanGuideTitleInit INSTANCE = new HumanGuideTitleInit();

    public HumanGuideTitleInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.human_guide_title);
        // On the usual font-weight scale, weight 600 sits between regular 400 and bold 700.
        ViewUtils.setTextStyle(textView, 15F, R.color.text_primary, 600);
        // One line ending in an ellipsis keeps a long title from running into the button beside
        // it.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return Unit.INSTANCE;
    }
}
