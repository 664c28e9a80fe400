/*
 * Holds a drawable resource id; each call sets it on the ImageView and centres it without scaling.
 */
package initializers;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** An icon cell of the Pro column of the plan table of Play layouts C and E (a check mark), centred in the cell. */
public final class ProCellIconInitializer extends Lambda<Object> implements Function1<ImageView, Object> {
    public final int iconRes;

    public ProCellIconInitializer(int iconRes) {
        super(1);
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        imageView.setImageResource(this.iconRes);
        // CENTER draws the drawable at its own size in the middle of the cell, so a drawable
        // larger than the cell is cropped, not shrunk.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return Unit.INSTANCE;
    }
}
