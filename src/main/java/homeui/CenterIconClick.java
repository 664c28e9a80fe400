/*
 * Init lambda bound to one HomeNavigationLayout. It sets the record drawable on the centre
 * ImageView and sends its clicks to the layout's tab callback with index 1.
 */
package homeui;

import android.widget.ImageView;

import com.cydetro.record.R;
import com.cydetro.record.home.HomeNavigationLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up the bar's centre icon: the record icon, whose click selects tab 1 (start recording).
 */
public final class CenterIconClick extends Lambda implements Function1 {
    public final HomeNavigationLayout layout;

    public CenterIconClick(HomeNavigationLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object iconView) {
        ImageView imageView = (ImageView) iconView;
        Intrinsics.checkNotNullParameter(imageView, "$this$imageView");
        imageView.setImageResource(R.drawable.ic_record);
        HomeNavigationLayout layout = this.layout;
        // tabSelectedAction is read on each click, so whichever action is set by then gets called.
        // Unlike TabHomeClick, no tab styling happens here.
        imageView.setOnClickListener(view -> layout.tabSelectedAction.invoke(1));
        return Unit.INSTANCE;
    }
}
