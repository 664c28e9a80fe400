/*
 * Styles the header's title TextView with 16dp side margins, the playInfo author as text, bold
 * 22sp text, a trailing drawable with 8dp padding and a ripple. Tapping it runs RenameTitleClick,
 * which receives the context, the header and this view.
 */
package app.playui;

import android.content.Context;
import android.widget.TextView;

import buttons.ButtonFactory;
import app.sentence.Subtitle;
import app.util.AppUtils;
import views.ViewUtils;
import com.cydetro.record.play.AudioPlayHeaderLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayHeaderTitleInit extends Lambda implements Function1 {
    public final AudioPlayHeaderLayout header;
    public final Context context;

    public PlayHeaderTitleInit(AudioPlayHeaderLayout header, Context context) {
        super(1);
        this.header = header;
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(16), 0, ViewUtils.dp(16), 0, 10);
        Subtitle playInfo = header.playInfo;
        // The text is read once, at setup. A null playInfo or a null author shows an empty string,
        // and later changes to playInfo do not update it here.
        textView.setText(playInfo != null && playInfo.author != null ? playInfo.author : "");
        textView.setTextSize(22.0f);
        textView.setTextColor(ViewUtils.getColor(textView, 2131100424));
        // 700 is the standard bold font weight.
        AppUtils.applyFontWeight(textView, 700);
        // The relative variant puts the drawable on the end side, so it moves to the left in
        // right-to-left layouts.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230893, 0);
        textView.setCompoundDrawablePadding(ViewUtils.dp(8));
        ViewUtils.applyRipple(textView);
        ButtonFactory.setClickListener(textView, new RenameTitleClick(context, header, textView));
        return Unit.INSTANCE;
    }
}
