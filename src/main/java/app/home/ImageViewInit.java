package app.home;

import android.widget.ImageView;

public final class ImageViewInit extends Q3.n_2 implements P3.l_2 {
    public static final ImageViewInit INSTANCE = new ImageViewInit();

    public ImageViewInit() {
        super(1);
    }

    /**
     * Sets one fixed drawable. The class keeps no state, so the shared INSTANCE serves every view.
     */
    @Override
    public final Object l(Object obj) {
        ImageView view = (ImageView) obj;

        Q3.m_2.f(view, "$this$imageView");
        int resId = 2131230957;
        view.setImageResource(resId);
        return D3.m_2.a;
    }
}
