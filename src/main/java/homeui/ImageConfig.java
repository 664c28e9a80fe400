/*
 * Stateless init lambda for the help sheet's ImageView. It sets the drawable and lets the view
 * size itself to the drawable's aspect ratio.
 */
package homeui;

import android.widget.ImageView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The file-share help sheet's picture: the file-share icon, scaled to fit the height the sheet
 * gives it.
 */
public final class ImageConfig extends Lambda implements Function1 {
    public static final ImageConfig INSTANCE = new ImageConfig();

    public ImageConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        ImageView imageView = (ImageView) view;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        imageView.setImageResource(R.drawable.ic_file_share);
        // With adjustViewBounds, a fixed height and a wrap_content width give a width that follows
        // the drawable's ratio, leaving no empty side bands.
        imageView.setAdjustViewBounds(true);
        // FIT_CENTER keeps the whole drawable visible and centred, scaling up or down without
        // cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return Unit.INSTANCE;
    }
}
