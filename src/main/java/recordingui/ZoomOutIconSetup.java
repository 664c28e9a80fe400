/*
 * Styles an ImageView the way ZoomInIconSetup does, but with another drawable. Its click goes to
 * FontSizeBarToggle, so each tap shows or hides the font size bar in the given layout.
 */
package recordingui;

import android.widget.ImageView;

import com.cydetro.record.audio.view.full.RecordingFullLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import views.ViewUtils;
import buttons.ButtonFactory;
import kotlin.jvm.functions.Function1;

public final class ZoomOutIconSetup extends Lambda implements Function1 {
    public final RecordingFullLayout layout;

    public ZoomOutIconSetup(RecordingFullLayout recordingFullLayout) {
        super(1);
        this.layout = recordingFullLayout;
    }

    @Override
    public final Object invoke(Object view) {
        ImageView imageView = (ImageView) view;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        int padding = ViewUtils.dpToPx(16);
        imageView.setPadding(padding, padding, padding, padding);
        ViewUtils.applyBorderless(imageView);
        imageView.setImageResource(2131230978);
        // The toggle keeps only the layout reference. It works out shown or hidden from the bar's
        // parent on every click, so it carries no flag that could drift.
        ButtonFactory.setOnClick(imageView, new FontSizeBarToggle(this.layout));
        return Unit.INSTANCE;
    }
}
