/*
 * Function bound to an AudioPlayHeaderLayout and a Context that styles a TextView as the header's
 * update-time line. It reads the layout's playInfo only when it runs, so a later change to
 * playInfo shows only after it runs again. The text sits beside the icon_literal_time start
 * drawable.
 */
package app.playui;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.sentence.Subtitle;
import app.util.AppUtils;
import views.ViewUtils;
import com.cydetro.record.R;
import com.cydetro.record.play.AudioPlayHeaderLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderSubtitleBuilder extends Lambda implements Function1 {
    public final AudioPlayHeaderLayout layout;
    public final Context context;

    public HeaderSubtitleBuilder(AudioPlayHeaderLayout audioPlayHeaderLayout, Context context) {
        super(1);
        this.layout = audioPlayHeaderLayout;
        this.context = context;
    }

    private final Unit setUp(AudioPlayHeaderLayout audioPlayHeaderLayout, Context context, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        Integer spacing = 16;
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(spacing), ViewUtils.dp(spacing), 0, 0, 12);
        // With no playInfo the line shows an empty string rather than failing.
        Subtitle playInfo = audioPlayHeaderLayout.playInfo;
        // formatUpdateTime takes a Context, which is why the builder stores one next to the
        // layout.
        String updateText = playInfo != null ? playInfo.formatUpdateTime(context) : "";
        textView.setText(updateText);
        textView.setTextSize(13.0f);
        // Centring vertically lines the text up with the start drawable.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(ViewUtils.resolveColor(textView, R.color.purple500));
        // Relative bounds put the drawable at the start edge: the left in left-to-right layouts
        // and the right in right-to-left ones.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_literal_time, 0, 0, 0);
        // 5dp keeps the drawable apart from the text.
        textView.setCompoundDrawablePadding(ViewUtils.dp(5));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view) {
        return this.setUp(this.layout, this.context, (TextView) view);
    }
}
