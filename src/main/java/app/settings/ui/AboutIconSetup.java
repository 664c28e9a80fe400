package app.settings.ui;

import android.widget.ImageView;

import com.cydetro.record.more.ui.AboutLayout;

import kotlin.Unit;
import buttons.ButtonFactory;
import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the About icon image, and a tap on it sets layout.debugUnlocked so that the footer can open
 * DebugActivity.
 */
public final class AboutIconSetup extends Lambda implements Function1 {

    public final AboutLayout layout;

    public AboutIconSetup(final AboutLayout aboutLayout) {
        super(1);
        this.layout = aboutLayout;
    }

    @Override
    public final Object invoke(final Object view) {
        ImageView imageView = (ImageView) view;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        imageView.setImageResource(2131230872);
        // A new flag action is created on each call, bound to this setup's layout.
        ButtonFactory.setOnClick(imageView, new EnableAboutFlagAction(layout));
        ViewUtils.fitImage(imageView);
        return Unit.INSTANCE;
    }
}
