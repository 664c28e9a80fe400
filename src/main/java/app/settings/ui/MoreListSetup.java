/*
 * Configures the More screen's RecyclerView. A ConcatAdapter shows the ReflectiveViewAdapter's
 * items ahead of the SettingsAdapter's rows. An InsetDividerDecoration draws a thin line, inset 16
 * dp on each side, under the rows. Outside tablet mode the list also gets 46 dp of top padding.
 */
package app.settings.ui;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.more.ui.MoreLayout;
import com.cydetro.record.R;

import views.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MoreListSetup extends Lambda implements Function1 {

    public final MoreLayout layout;

    public MoreListSetup(final MoreLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(final Object view) {
        RecyclerView recyclerView = (RecyclerView) view;
        Intrinsics.checkNotNullParameter(recyclerView, "$this$recyclerView");
        MoreLayout moreLayout = this.layout;
        // On tablets the padding is left untouched.
        if (!moreLayout.getResources().getBoolean(R.bool.tablet_mode)) {
            recyclerView.setPadding(0, ViewUtils.dp(46), 0, 0);
        }
        // Array order sets display order, so the ReflectiveViewAdapter's items come first.
        recyclerView.setAdapter(new ConcatAdapter(new RecyclerView.Adapter[]{new ReflectiveViewAdapter(), new SettingsAdapter(moreLayout)}));
        GradientDrawable colorDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE; setSize gives it an intrinsic height of dp(0.5),
        // which InsetDividerDecoration subtracts from each row's bottom edge to place the line.
        colorDrawable.setShape(0);
        colorDrawable.setColor(ViewUtils.getColor(recyclerView, 2131099752));
        colorDrawable.setSize(0, ViewUtils.dp(0.5));
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, ViewUtils.dp(16), 0, ViewUtils.dp(16), 0);
        recyclerView.addItemDecoration(new InsetDividerDecoration(insetDrawable));
        // 2 is View.OVER_SCROLL_NEVER, so the list shows no overscroll effect at either end.
        recyclerView.setOverScrollMode(2);
        return Unit.INSTANCE;
    }
}
