package buttons;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;

/**
 * Click listeners that take a kotlin Function1, and the MaterialButton builder of the
 * hand-written layouts.
 */
public final class ButtonFactory {
    private ButtonFactory() {
    }

    /** Clicks on view go to action, which gets the clicked view. */
    public static void setOnClick(View view, Function1<? super View, ?> action) {
        view.setOnClickListener(action::invoke);
    }

    public static void setClickAction(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void setClickListener(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void setClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void onClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void bindClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void setOnSingleClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    /**
     * Builds a MaterialButton with MarginLayoutParams, runs init on it and adds it to parent. Mask
     * bit 1 means default width, bit 2 default height (both WRAP_CONTENT), bit 4 add to parent.
     */
    public static MaterialButton createButton(ViewGroup parent, int width, int height,
                                              Function1<? super MaterialButton, ?> init, int mask) {
        MaterialButton button = new MaterialButton(parent.getContext());
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        button.setLayoutParams(new ViewGroup.MarginLayoutParams((mask & 1) != 0 ? wrap : width,
                (mask & 2) != 0 ? wrap : height));
        init.invoke(button);
        if ((mask & 4) != 0) {
            parent.addView(button);
        }
        return button;
    }

    public static MaterialButton create(ViewGroup parent, int width, int height,
                                        Function1<? super MaterialButton, ?> init, int mask) {
        return createButton(parent, width, height, init, mask);
    }

    public static MaterialButton addButton(ViewGroup parent, int width, int height,
                                           Function1<? super MaterialButton, ?> init, int mask) {
        return createButton(parent, width, height, init, mask);
    }

    public static MaterialButton addMaterialButton(ViewGroup parent, int width, int height,
                                                   Function1<? super MaterialButton, ?> init, int mask) {
        return createButton(parent, width, height, init, mask);
    }

    /** Shows dialog unless context is an Activity that is finishing or gone. */
    public static void showDialog(Dialog dialog, Context context) {
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        dialog.show();
    }
}
