package app.settings.ui;

import android.widget.TextView;

import app.dimen.DimensionUtils;
import app.util.AppUtils;
import app.view.ViewUtils;

import com.cydetro.record.R;

/**
 * Styles the welcome title as the app name, 27sp, bold.
 */
public final class WelcomeTitleStyle extends Q3.n_2 implements P3.l_2 {
    public static final WelcomeTitleStyle INSTANCE_WELCOME = new WelcomeTitleStyle();

    public WelcomeTitleStyle() {
        super(1);
    }

    @Override
    public final Object l(Object obj) {
        TextView textView = (TextView) obj;
        // Only the top margin is given a non-zero value, 20.
        AppUtils.setViewMarginsDefault(textView, 0, DimensionUtils.dimen(textView, "$this$textView", 20), 0, 0, 13);
        textView.setText(R.string.tag_app_name);
        textView.setTextSize(27.0f);
        textView.setTextColor(ViewUtils.color(textView, 2131100424));
        // Style 1 is Typeface.BOLD, applied to the current typeface.
        textView.setTypeface(textView.getTypeface(), 1);
        return D3.m_2.a;
    }
}
