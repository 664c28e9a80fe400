/*
 * Stateless init lambda that sizes and places the share card's logo ImageView and sets its
 * drawable.
 */
package homeparts;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;
import views.ViewUtils;

/**
 * The share card's app logo: 48dp, 16dp in from the start and 12dp before the texts.
 */
public final class LogoIconInit extends Lambda implements Function1 {
    public static final LogoIconInit INSTANCE = new LogoIconInit();

    public LogoIconInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        ImageView imageView = (ImageView) view;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        // getLayoutParams returns the params object the parent holds, so writing width and height
        // here resizes the view. The view must already sit in a parent, or params is null and the
        // next line throws.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = ViewUtils.dp(48);
        params.height = ViewUtils.dp(48);
        // No end margin: the card places the texts at the logo's right edge; their own 12dp start padding keeps them off it.
        AppUtils.setViewMargins(imageView, ViewUtils.dp(16), 0, 0, 0);
        // The drawable scales to 48dp according to the view's default scale type.
        imageView.setImageResource(R.drawable.ic_app_logo);
        return Unit.INSTANCE;
    }
}
