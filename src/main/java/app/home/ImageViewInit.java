package app.home;

import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageViewInit extends Lambda implements Function1 {
    public static final ImageViewInit INSTANCE = new ImageViewInit();

    public ImageViewInit() {
        super(1);
    }

    /**
     * Sets one fixed drawable. The class keeps no state, so the shared INSTANCE serves every view.
     */
    @Override
    public final Object invoke(Object obj) {
        ImageView view = (ImageView) obj;

        Intrinsics.checkNotNullParameter(view, "$this$imageView");
        int resId = 2131230957;
        view.setImageResource(resId);
        return Unit.INSTANCE;
    }
}
