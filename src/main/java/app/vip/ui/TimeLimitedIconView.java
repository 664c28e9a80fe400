/*
 * Styles the close icon of the time-limit box: equal 16dp padding on all sides, a fixed drawable,
 * a ripple background, and a click that runs the layout's onClose.
 */
package app.vip.ui;

import android.widget.ImageView;

import com.cydetro.record.vip.TimeLimitedLayout;

import buttons.ButtonFactory;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeLimitedIconView extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final TimeLimitedLayout layout;

    public TimeLimitedIconView(TimeLimitedLayout timeLimitedLayout) {
        super(1);
        this.layout = timeLimitedLayout;
    }

    @Override
    public final Unit invoke(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        int dpToPx = ViewUtils.dpToPx(16);
        // The padding enlarges the touch area around the drawable without changing the drawable
        // itself.
        imageView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        imageView.setImageResource(2131230891);
        ViewUtils.setRippleBackground(imageView);
        ButtonFactory.setClickListener(imageView, new TimeLimitedCloseClick(this.layout));
        return Unit.INSTANCE;
    }
}
