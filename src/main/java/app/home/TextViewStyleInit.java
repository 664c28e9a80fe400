package app.home;

import android.widget.TextView;

public final class TextViewStyleInit extends Q3.n_2 implements P3.l_2 {
    public static final TextViewStyleInit INSTANCE = new TextViewStyleInit();

    public TextViewStyleInit() {
        super(1);
    }

    /**
     * -1 is opaque white (0xFFFFFFFF) and 16 is in sp. The class keeps no state, so the shared
     * INSTANCE fits any text view.
     */
    @Override
    public final Object l(Object obj) {
        TextView textView = (TextView) obj;
        Q3.m_2.f(textView, "$this$textView");
        textView.setTextColor(-1);
        float sp16 = 16.0F;
        textView.setTextSize(sp16);
        return D3.m_2.a;
    }
}
