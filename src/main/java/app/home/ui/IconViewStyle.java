/*
 * Configures an ImageView as a padded, borderless icon button. Each instance carries an icon
 * resource, a visibility flag and a no-argument click callback. Invoking it on an ImageView
 * applies all three, wrapping the callback in a ViewClickHandler so the callback runs on each
 * click.
 */
package app.home.ui;

import android.widget.ImageView;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;
import buttons.ButtonFactory;

public final class IconViewStyle extends Lambda implements Function1 {
    public final boolean visible;

    public final Function0 onClick;
    public final int iconRes;

    /**
     * The arguments come in the order icon, visible, onClick; they are read only when invoke runs.
     */
    public IconViewStyle(int icon, boolean visible, Function0 onClick) {
        super(1);
        this.iconRes = icon;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object view) {
        ImageView imageView = (ImageView) view;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        // A single 8dp value on all four sides enlarges the touch area around the icon.
        // CENTER_INSIDE only shrinks images that are too large, so the padding never enlarges the
        // icon.
        int padding = ViewUtils.dp(8);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(this.iconRes);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ViewUtils.applyBorderless(imageView);
        // A GONE icon takes no layout space.
        imageView.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        ButtonFactory.bindClick(imageView, new ViewClickHandler(this.onClick));
        return Unit.INSTANCE;
    }
}
