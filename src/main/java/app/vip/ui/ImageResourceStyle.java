/*
 * Shared styler that sets one fixed drawable resource on an ImageView. It holds no state, so the
 * single INSTANCE is reused for every image it styles.
 */
package app.vip.ui;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageResourceStyle extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public static final ImageResourceStyle INSTANCE = new ImageResourceStyle();

    public ImageResourceStyle() {
        super(1);
    }

    @Override
    public final Unit invoke(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        imageView.setImageResource(2131230974);
        return Unit.INSTANCE;
    }
}
