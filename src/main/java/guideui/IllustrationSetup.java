/*
 * Stateless init lambda shared through INSTANCE. It casts its argument to ImageView and sets the
 * guide drawable, leaving size and placement to the caller.
 */
package guideui;

import android.widget.ImageView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The start page's illustration, at its own size; GuideLayout sets its bottom margin. */
public final class IllustrationSetup extends Lambda implements Function1 {
    public static final IllustrationSetup INSTANCE = new IllustrationSetup();

    public IllustrationSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ImageView imageView = (ImageView) o;
        // No scale type or bounds are set, so the view's defaults decide how the drawable is
        // fitted.
        imageView.setImageResource(R.drawable.guide_mode1);
        return Unit.INSTANCE;
    }
}
