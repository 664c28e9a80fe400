/*
 * Styles a ProgressBar by tinting its indeterminate drawable with a color resource and hiding it.
 */
package app.langselect;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;
public final class ProgressBarStyler extends Lambda implements Function1 {

    /**
     * Shared instance; the styler holds no state, so one object serves every call.
     */
    public static final ProgressBarStyler INSTANCE = new ProgressBarStyler();

    public ProgressBarStyler() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        ProgressBar progressBar;
        progressBar = (ProgressBar) view;
        Intrinsics.checkNotNullParameter(progressBar, "$this$progressBar");
        ColorStateList color = ColorStateList.valueOf(ViewUtils.getColor(progressBar, 2131099691));
        progressBar.setIndeterminateTintList(color);
        // GONE, so the bar takes no space in the layout until something else makes it visible.
        progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
