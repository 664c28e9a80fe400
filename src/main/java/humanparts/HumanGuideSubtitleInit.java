/*
 * One shared function object sets the subtitle text, its 12sp body colour, a one-line limit and a
 * top margin.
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
 * The banner's subtitle, 2dp under the title.
 */
public final class HumanGuideSubtitleInit extends Lambda implements Function1 {
    public static final HumanGuideSubtitleInit INSTANCE = new HumanGuideSubtitleInit();

    public HumanGuideSubtitleInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.human_guide_subtitle);
        ViewUtils.setTextColorAndSize(textView, R.color.text_body, 12F);
        // With at most one line and an END ellipsis, a long translation is cut with an ellipsis
        // instead of wrapping and making the banner taller.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Only the top margin is set, 2dp, which is the gap under the title.
        ViewUtils.updateMargins(textView, 0, ViewUtils.dp(2), 0, 0, 13);
        return Unit.INSTANCE;
    }
}
