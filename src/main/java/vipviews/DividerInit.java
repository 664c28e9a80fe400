/*
 * Builds layout B's rounded sheet as a singleton. invoke makes a GradientDrawable with rounded top
 * corners, fills it with surface_light and sets it as the view's background.
 */
package vipviews;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * Layout B's sheet under the product cards: a panel with rounded top corners from 66dp under the features to the
 * bottom of the page (it is as tall as the page and drawn from its top down).
 */
public final class DividerInit extends Lambda<Object> implements Function1<View, Object> {
    public static final DividerInit INSTANCE = new DividerInit();

    public DividerInit() {
        super(1);
    }

    @Override
    public final Object invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "$this$view");
        GradientDrawable sheet = new GradientDrawable();
        float radius = ViewUtils.dpFloat(24);
        // Radii come in x,y pairs in the order top-left, top-right, bottom-right, bottom-left. The
        // first four values round both top corners by 24dp, and the zeros keep the bottom corners
        // square.
        sheet.setCornerRadii(new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f});
        sheet.setColor(ViewUtils.getColor(view, R.color.surface_light));
        // Replaces any background the view had earlier.
        view.setBackground(sheet);
        return Unit.INSTANCE;
    }
}
