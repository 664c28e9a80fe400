/*
 * Styles the sheet's close icon and gives it a DismissClick with upgrade false. FooterTextStyler
 * and LinkSpan reuse DismissClick with upgrade true, so all three ways out of the sheet end in the
 * same dismissCallback.
 */
package recordutils;

import android.view.View;
import android.widget.ImageView;

import com.cydetro.record.utils.AudioDurationLimitedLayout;

import buttons.ButtonFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The duration-limit sheet's close icon (AudioDurationLimitedLayout): a click runs the sheet's
 * dismiss callback.
 */
public final class ActionIconStyler extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final AudioDurationLimitedLayout $layout;

    public ActionIconStyler(AudioDurationLimitedLayout layout) {
        super(1);
        this.$layout = layout;
    }

    @Override
    public final Unit invoke(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        // 16dp of padding on every side enlarges the view around the image.
        int padding = ViewUtils.dp(16);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(2131230891);
        ViewUtils.setRippleBackground(imageView);
        // With upgrade false, this click only closes the sheet and opens no pay guide.
        ButtonFactory.setClickListener(imageView, new DismissClick(this.$layout, false));
        return Unit.INSTANCE;
    }

    /** Closes the sheet; with upgrade set, the pay guide opens first. */
    public static final class DismissClick extends Lambda<Unit> implements Function1<View, Unit> {
        public final AudioDurationLimitedLayout $layout;
        public final boolean upgrade;

        public DismissClick(AudioDurationLimitedLayout layout, boolean upgrade) {
            super(1);
            this.$layout = layout;
            this.upgrade = upgrade;
        }

        @Override
        public final Unit invoke(View view) {
            // The pay guide starts from the layout's context, with ExportLimitAlert as its source,
            // before the sheet is dismissed.
            if (this.upgrade) {
                app.langselect.AppUtilsKt.launchPayGuide(this.$layout.getContext(), app.billing2.BannerSource.ExportLimitAlert);
            }
            // Runs whether or not the guide was opened, so every click closes the sheet.
            this.$layout.dismissCallback.invoke();
            return Unit.INSTANCE;
        }
    }
}
