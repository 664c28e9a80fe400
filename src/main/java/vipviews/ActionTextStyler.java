/*
 * Styles and wires the recording tip's action view. invoke sets margins, padding, text, colour and
 * a rounded background, then binds an UpgradeButtonStyler.Click built from the held context and
 * BannerSource.RecordingEffectMask.
 */
package vipviews;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import app.billing2.BannerSource;
import app.util.AppUtils;
import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The recording tip's action (RecordingBottomTip): "Upgrade now" in a rounded accent pill, which
 * opens the pay guide.
 */
public final class ActionTextStyler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final Context context;

    public ActionTextStyler(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // Only the third margin is set, to 16dp; the other margins stay at 0.
        AppUtils.setViewMarginsDefault(textView, 0, 0, ViewUtils.dp(16), 0, 11);
        int padding = ViewUtils.dp(14);
        // 14dp on each side gives the text room inside the rounded background, with no vertical
        // padding.
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.more_banner_upgrade);
        textView.setTextSize(13.0f);
        // An ARGB value with full alpha, so the text is opaque white.
        textView.setTextColor(0xFFFFFFFF);
        // 18dp corners round the background drawn behind the text.
        ViewUtils.setRoundBackground(textView, ViewUtils.dp(18), 0, 0, ViewUtils.resolveColor(textView, 2131099691));
        ButtonFactory.setClickListener(textView, new UpgradeButtonStyler.Click(this.context, BannerSource.RecordingEffectMask));
        return Unit.INSTANCE;
    }
}
