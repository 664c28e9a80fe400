package app.home;

import android.content.Context;
import android.view.View;

import com.cydetro.record.home.HomeNavigationLayout;
import com.cydetro.record.home.MainActivity;
import com.cydetro.record.home.MainLayout;

import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a tap on the home navigation bar by its index. Indexes 0 and 2 switch the main container
 * to a view named by a string resource. Index 1 starts recording through the hosting activity. Any
 * other index does nothing.
 */
public final class NavClickAction extends Lambda implements Function1 {
    public final MainLayout layout;
    public final HomeNavigationLayout navLayout;

    public NavClickAction(MainLayout layout, HomeNavigationLayout navLayout) {
        super(1);
        this.layout = layout;
        this.navLayout = navLayout;
    }

    @Override
    public final Object invoke(Object indexValue) {
        MainActivity activity;
        // The index arrives boxed as a Number, so any numeric box works. A null or non-Number
        // value throws.
        int index = ((Number) indexValue).intValue();

        MainLayout layout = this.layout;
        View navLayout = this.navLayout;

        if (index == 0) {
            // The view name is a string resource resolved through the navigation view's context.
            layout.container.showViewByName(ViewUtils.getString(navLayout, 2131886360));
        } else if (index == 1) {
            Context context = navLayout.getContext();

            activity = null;
            // When the view's context is not a MainActivity itself, a tap on index 1 does nothing.
            if (context instanceof MainActivity) {
                activity = (MainActivity) context;
            }

            if (activity != null) {
                activity.startRecording();
            }
        } else if (index == 2) {
            layout.container.showViewByName(ViewUtils.getString(navLayout, 2131886449));
        }

        return Unit.INSTANCE;
    }
}
