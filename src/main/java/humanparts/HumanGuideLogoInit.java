/*
 * One shared function object fixes the ImageView's layout size, pads it, sets the drawable and
 * hands it to ViewUtils.fitImage.
 */
package humanparts;

import android.widget.ImageView;

import com.cydetro.record.R;

import views.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The expert icon on the left of the human-transcription banner. Its 64dp box sets the banner's
 * height (HumanGuideLayout.onMeasure); the padding keeps the icon off the card's edges.
 */
public final class HumanGuideLogoInit extends Lambda implements Function1 {
    public static final HumanGuideLogoInit INSTANCE = new HumanGuideLogoInit();

    public HumanGuideLogoInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        ImageView imageView = (ImageView) view;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        // Writes into the view's existing layout params, so the view must already have them when
        // this runs.
        imageView.getLayoutParams().width = ViewUtils.dp(64);
        imageView.getLayoutParams().height = ViewUtils.dp(64);
        // 16dp on every side leaves a 32dp area for the drawable inside the 64dp box (64 − 2×16).
        int padding = ViewUtils.dp(16);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(R.drawable.ic_expert);
        ViewUtils.fitImage(imageView);
        return Unit.INSTANCE;
    }
}
