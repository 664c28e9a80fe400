package app.home;

import android.widget.TextView;

import config.AppConfig;
import config.AppContextProvider;
import views.ViewUtils;

public final class EmptyTextViewInit extends Q3.n_2 implements P3.l_2 {
    public static final EmptyTextViewInit INSTANCE = new EmptyTextViewInit();

    public EmptyTextViewInit() {
        super(1);
    }

    @Override
    public final Object l(Object obj) {
        int drawableId;
        int width;
        TextView textView = (TextView) obj;
        Q3.m_2.f(textView, "$this$textView");
        int edition = 3;
        AppConfig.INSTANCE.getClass();
        // The 24 dp drawable is added on every edition except 3.
        if (AppContextProvider.get().getEdition() != edition) {
            drawableId = 2131230900;
            width = 24;
            Z3.L_2.u(textView, drawableId, ViewUtils.dp(width));
        }

        // 17 is Gravity.CENTER. setTextSize below uses sp units.
        textView.setGravity(17);
        int colorId = 2131100427;
        textView.setTextColor(ViewUtils.getColor(textView, colorId));
        float size = 16.0F;
        textView.setTextSize(size);
        textView.setText(2131886359);
        return D3.m_2.a;
    }
}
