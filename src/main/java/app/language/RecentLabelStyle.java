package app.language;

import app.util.AppUtils;

import android.widget.TextView;

import com.cydetro.record.language.TranslateLanguageLayout;

import ui.ViewUtils;
import widgets.ButtonFactory;

public final class RecentLabelStyle extends Q3.n_2 implements P3.l_2 {
    public final TranslateLanguageLayout $layout;

    public RecentLabelStyle(TranslateLanguageLayout translateLanguageLayout) {
        super(1);
        this.$layout = translateLanguageLayout;
    }

    /**
     * Styles a centered label, with 20 dp side padding and weight 600. Tapping it closes the
     * layout without choosing a language.
     */
    @Override
    public final Object l(Object o) {
        TextView textView2 = (TextView) o;
        Q3.m_2.f(textView2, "$this$textView");
        textView2.setPadding(ViewUtils.dp(20), 0, ViewUtils.dp(20), 0);
        textView2.setText(2131886108);
        textView2.setTextColor(ViewUtils.getColor(textView2, 2131100427));
        textView2.setTextSize(14.0f);
        textView2.setGravity(17);
        AppUtils.applyFontWeight(textView2, 600);
        ButtonFactory.onClick(textView2, new OnBackClick(this.$layout));
        return D3.m_2.a;
    }
}
