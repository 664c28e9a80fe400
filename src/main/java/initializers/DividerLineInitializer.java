/*
 * One shared function object colours a view with the divider colour and insets it by 16dp on both
 * sides.
 */
package initializers;

import android.view.View;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** A hairline between two rows of the plan table of Play layouts C and E, as wide as the table body. */
public final class DividerLineInitializer extends Lambda<Object> implements Function1<View, Object> {
    public static final DividerLineInitializer INSTANCE = new DividerLineInitializer();

    public DividerLineInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "$this$view");
        view.setBackgroundColor(ViewUtils.getColor(view, R.color.divider));
        // The 16dp left and right margins match TableBodyInitializer's insets, which is what makes
        // the line as wide as the body, so change them together.
        ViewUtils.updateMargins(view, ViewUtils.dp(16), 0, ViewUtils.dp(16), 0, 10);
        return Unit.INSTANCE;
    }
}
