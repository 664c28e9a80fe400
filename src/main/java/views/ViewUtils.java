/*
 * Static helpers behind the pages' hand-made layouts. Most public methods are further names that
 * forward to one core method per task, so a change to dp, getColor, outerHeight, outerWidth,
 * placeAt, roundRect or applyRipple changes every name that forwards to it. Methods with a
 * trailing mask int follow Kotlin's default-argument calls: a set bit means that argument was not
 * given and its default is used. Purchase checks run queryPurchases, then verifyPurchase with a
 * retry count that VerifyRetryAction lowers, and finally onVerifyError, which queries Play again
 * without a server verify.
 */
package views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import analytics.Analytics;
import app.billing2.BillingRetryHandler;
import app.billing2.PaymentApi;
import app.billing2.PurchaseCallback;
import app.billing2.PurchaseUpdateListener;
import app.billing2.VerifyPurchaseCoroutineKt;
import app.billing2.VerifyRetryAction;
import app.payment.ResultState;
import app.ui.BackPressClickListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * The view helpers the pages call as ViewUtils.x(...): dp and sp conversion, resources by id, measured sizes
 * (plain or with margins), placing a child inside its parent, rounded and ripple backgrounds, margins, and the
 * few non-view members callers reach under the same name (export files, Play purchase checks, API result records).
 *
 * Placing with a gravity: START puts the child's left at x; END puts its right edge x from the parent's right
 * edge; CENTER_HORIZONTAL centres it in the span from x to the parent's right edge (x is 0 except where a
 * landscape page uses its right half). CENTER_VERTICAL does the same with y. START and END follow the parent's
 * layout direction. The plain (view, x, y) forms put the child's left/top at x, y. Sizes are measured sizes.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    // ---- dp / sp ----

    private static float density() {
        // Uses the system resources, so conversions follow the device's display density and need
        // no context. Every dp and dpFloat method ends here.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the cast. At density 2.75, 4 dp is 11.0 +
     * 0.5, giving 11 px, and 5 dp is 13.75 + 0.5, giving 14 px. For negative input the cast cuts
     * toward zero, so -5 dp gives -13.
     */
    public static int dp(int dp) {
        return (int) (dp * density() + 0.5f);
    }

    /**
     * The same rounding for fractional dp: 0.5 dp at density 3 is 1.5 + 0.5, giving 2 px.
     */
    public static int dp(double dp) {
        return (int) (dp * density() + 0.5f);
    }

    /**
     * dpToPx, dpOf, dpPx and dpDecimal are further names for dp and round the same way.
     */
    public static int dpToPx(int dp) {
        return dp(dp);
    }

    public static int dpOf(int dp) {
        return dp(dp);
    }

    public static int dpPx(int dp) {
        return dp(dp);
    }

    public static int dpDecimal(double dp) {
        return dp(dp);
    }

    /**
     * No rounding here: 3 dp at density 2.75 is 8.25 px. dpToFloat and dpToPxFloat return the same
     * value.
     */
    public static float dpFloat(int dp) {
        return dp * density();
    }

    public static float dpToFloat(int dp) {
        return dpFloat(dp);
    }

    public static float dpToPxFloat(int dp) {
        return dpFloat(dp);
    }

    /**
     * Scales by the system metrics' font scale as well as density and returns the unrounded float.
     */
    public static float sp(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    // ---- resources by id ----

    public static int getColor(View view, int colorRes) {
        // Resolved through the view's context, so a colour that varies with that context's theme
        // or configuration follows it. color, resolveColor, colorOf and getColorCompat all forward
        // here.
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    public static int color(View view, int colorRes) {
        return getColor(view, colorRes);
    }

    public static int resolveColor(View view, int colorRes) {
        return getColor(view, colorRes);
    }

    public static int colorOf(View view, int colorRes) {
        return getColor(view, colorRes);
    }

    public static int getColorCompat(View view, int colorRes) {
        return getColor(view, colorRes);
    }

    /** The colour with its alpha replaced by alpha (0..1). */
    public static int withAlpha(int color, float alpha) {
        // Math.round(alpha * 255) becomes the top byte: 0.5 gives 128 (0x80), so 0xFF112233 turns
        // into 0x80112233. The red, green and blue bytes are kept.
        return (Math.round(alpha * 255) << 24) | (color & 0x00FFFFFF);
    }

    /**
     * string, stringOf and loadString forward here. The text comes from the view's context, so it
     * follows that context's locale.
     */
    public static String getString(View view, int stringRes) {
        return view.getContext().getString(stringRes);
    }

    public static String string(View view, int stringRes) {
        return getString(view, stringRes);
    }

    public static String stringOf(View view, int stringRes) {
        return getString(view, stringRes);
    }

    public static String loadString(View view, int stringRes) {
        return getString(view, stringRes);
    }

    public static Drawable getDrawable(View view, int drawableRes) {
        // drawable, loadDrawable and getDrawableCompat forward here.
        return ContextCompat.getDrawable(view.getContext(), drawableRes);
    }

    public static Drawable drawable(View view, int drawableRes) {
        return getDrawable(view, drawableRes);
    }

    public static Drawable loadDrawable(View view, int drawableRes) {
        return getDrawable(view, drawableRes);
    }

    public static Drawable getDrawableCompat(View view, int drawableRes) {
        return getDrawable(view, drawableRes);
    }

    // ---- sizes and edges ----

    private static ViewGroup.MarginLayoutParams margins(View view) {
        // Null when the view has no layout params yet or its params carry no margins. The size
        // methods then count the margins as 0, and updateMargins does nothing.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
    }

    /**
     * The height a child takes in its parent's stack: measured height plus top and bottom margins. The pages
     * sum it over the children they stack at the previous bottom plus each child's top margin.
     */
    public static int measuredHeight(View view) {
        return outerHeight(view);
    }

    /**
     * measuredHeightOf, heightOf, height and layoutHeight give the measured height alone, without
     * margins, unlike measuredHeight and viewHeight.
     */
    public static int measuredHeightOf(View view) {
        return view.getMeasuredHeight();
    }

    public static int heightOf(View view) {
        return view.getMeasuredHeight();
    }

    public static int height(View view) {
        return view.getMeasuredHeight();
    }

    /** As measuredHeight: measured height plus top and bottom margins. */
    public static int viewHeight(View view) {
        return outerHeight(view);
    }

    public static int layoutHeight(View view) {
        return view.getMeasuredHeight();
    }

    /**
     * measuredWidth and widthOf likewise give the width without margins.
     */
    public static int measuredWidth(View view) {
        return view.getMeasuredWidth();
    }

    public static int widthOf(View view) {
        return view.getMeasuredWidth();
    }

    /** Measured height plus top and bottom margins. */
    public static int outerHeight(View view) {
        // For example, a measured 120 px with top margin 8 and bottom margin 4 gives 132, and with
        // no margin params it gives 120. The value is meaningful only after the view has been
        // measured.
        ViewGroup.MarginLayoutParams lp = margins(view);
        return view.getMeasuredHeight() + (lp != null ? lp.topMargin + lp.bottomMargin : 0);
    }

    public static int getOuterHeight(View view) {
        return outerHeight(view);
    }

    public static int heightWithMargins(View view) {
        return outerHeight(view);
    }

    public static int measuredHeightWithMargins(View view) {
        return outerHeight(view);
    }

    /**
     * Height plus top and bottom margins, read before or after the child is measured: a child of fixed height
     * (its layout params' height, such as a 60 dp row) counts that height, any other its measured height.
     */
    public static int totalHeight(View view) {
        // A negative height is MATCH_PARENT or WRAP_CONTENT, whose real size is known only after
        // measuring, so those cases fall back on outerHeight.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null || lp.height < 0) {
            return outerHeight(view);
        }
        // For example, a fixed 165 px row with margins 0 and 11 gives 176, even before measuring.
        // A fixed height of 0 counts as 0.
        ViewGroup.MarginLayoutParams margins = margins(view);
        return lp.height + (margins != null ? margins.topMargin + margins.bottomMargin : 0);
    }

    /** Measured width plus left and right margins. */
    private static int outerWidth(View view) {
        // For example, 200 px wide with 16 px left and right margins gives 232. getOuterWidth,
        // widthWithMargins, measuredWidthWithMargins, totalWidth and occupiedWidth all return
        // this.
        ViewGroup.MarginLayoutParams lp = margins(view);
        return view.getMeasuredWidth() + (lp != null ? lp.leftMargin + lp.rightMargin : 0);
    }

    public static int getOuterWidth(View view) {
        return outerWidth(view);
    }

    public static int widthWithMargins(View view) {
        return outerWidth(view);
    }

    public static int measuredWidthWithMargins(View view) {
        return outerWidth(view);
    }

    public static int totalWidth(View view) {
        return outerWidth(view);
    }

    public static int occupiedWidth(View view) {
        return outerWidth(view);
    }

    /**
     * Integer halves round down: a measured width of 101 gives 50.
     */
    public static int halfWidth(View view) {
        return view.getMeasuredWidth() / 2;
    }

    public static int halfHeight(View view) {
        return view.getMeasuredHeight() / 2;
    }

    public static int verticalPadding(View view) {
        return view.getPaddingTop() + view.getPaddingBottom();
    }

    /**
     * Centres come from the laid-out edges in the parent's coordinates, so they mean something
     * only after layout. For example, left 40 and right 141 give 90.
     */
    public static int centerX(View view) {
        return (view.getLeft() + view.getRight()) / 2;
    }

    public static int centerY(View view) {
        return (view.getTop() + view.getBottom()) / 2;
    }

    /**
     * These edge getters read the position the last layout gave the view in its parent; before any
     * layout they are 0.
     */
    public static int leftEdge(View view) {
        return view.getLeft();
    }

    public static int topOf(View view) {
        return view.getTop();
    }

    public static int bottom(View view) {
        return view.getBottom();
    }

    public static int bottomOf(View view) {
        return view.getBottom();
    }

    public static int right(View view) {
        return view.getRight();
    }

    public static int getRight(View view) {
        return view.getRight();
    }

    public static int rightEdge(View view) {
        return view.getRight();
    }

    public static int getRightEdge(View view) {
        return view.getRight();
    }

    /** Right edge plus the right margin. */
    public static int outerRight(View view) {
        // For example, a right edge of 300 with a 16 px right margin gives 316.
        ViewGroup.MarginLayoutParams lp = margins(view);
        return view.getRight() + (lp != null ? lp.rightMargin : 0);
    }

    // ---- placing a child ----

    /** Puts the child's left/top at x, y with its measured size. */
    public static void placeAt(View child, int x, int y) {
        // Margins are not applied here; callers add them to x and y.
        child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
    }

    /** Places the child inside its parent by gravity, as described on the class. */
    public static void placeAt(View child, int x, int y, int gravity) {
        // The parent's width and height are its current laid-out size, which a ViewGroup already
        // has when its onLayout places its children.
        View parent = (View) child.getParent();
        // A view not added (yet), such as a mask shown only for some records, is placed at x, y.
        if (parent == null) {
            placeAt(child, x, y);
            return;
        }
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        // START and END are turned into LEFT or RIGHT by the parent's layout direction. In a
        // right-to-left parent START acts as RIGHT, so x is then counted from the parent's right
        // edge.
        int absolute = Gravity.getAbsoluteGravity(gravity, parent.getLayoutDirection());
        int left;
        switch (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) {
            // For example, a parent 1080 wide, x 48 and a child 200 wide give left 832, so the
            // right edge at 1032 sits 48 px in from the parent's right edge.
            case Gravity.RIGHT:
                left = parent.getWidth() - x - w;
                break;
            // For example, a parent 1080 wide and a child 200 wide: x 0 gives left 440, and x 540
            // (the right half) gives 540 + (1080 - 540 - 200) / 2 = 710.
            case Gravity.CENTER_HORIZONTAL:
                left = x + (parent.getWidth() - x - w) / 2;
                break;
            // LEFT, or no horizontal gravity, takes x as the left edge.
            default:
                left = x;
        }
        // Only CENTER_VERTICAL moves the child; TOP, BOTTOM or no vertical gravity keep y as its
        // top. For example, a parent 600 high, y 0 and a child 100 high give top 250.
        int top = (absolute & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL
                ? y + (parent.getHeight() - y - h) / 2 : y;
        child.layout(left, top, left + w, top + h);
    }

    /**
     * layoutAt, setPosition, setOffset, layoutFromLeft and placeViewAt are the plain
     * three-argument form under other names.
     */
    public static void layoutAt(View child, int x, int y) {
        placeAt(child, x, y);
    }

    public static void setPosition(View child, int x, int y) {
        placeAt(child, x, y);
    }

    public static void setOffset(View child, int x, int y) {
        placeAt(child, x, y);
    }

    public static void layoutFromLeft(View child, int x, int y) {
        placeAt(child, x, y);
    }

    public static void placeViewAt(View child, int x, int y) {
        placeAt(child, x, y);
    }

    public static void layoutAt(View child, int x, int y, int gravity) {
        placeAt(child, x, y, gravity);
    }

    /**
     * This form and layoutChild(int, int, int, View) take the child last. All the gravity names
     * end in the same placeAt.
     */
    public static void layoutAt(int x, int y, int gravity, View child) {
        placeAt(child, x, y, gravity);
    }

    public static void layoutChild(View child, int x, int y, int gravity) {
        placeAt(child, x, y, gravity);
    }

    public static void layoutChild(int x, int y, int gravity, View child) {
        placeAt(child, x, y, gravity);
    }

    public static void placeView(View child, int x, int y, int gravity) {
        placeAt(child, x, y, gravity);
    }

    public static void layoutWithGravity(View child, int x, int y, int gravity) {
        placeAt(child, x, y, gravity);
    }

    public static void position(View child, int x, int y, int gravity) {
        placeAt(child, x, y, gravity);
    }

    public static void placeWithGravity(View child, int x, int y, int gravity) {
        placeAt(child, x, y, gravity);
    }

    public static void place(View child, int x, int y, int gravity) {
        placeAt(child, x, y, gravity);
    }

    public static void placeChild(View child, int x, int y, int gravity) {
        placeAt(child, x, y, gravity);
    }

    /** Right edge x from the parent's end, top at y. */
    public static void layoutTopEnd(View child, int x, int y) {
        placeAt(child, x, y, Gravity.END);
    }

    public static void addChild(ViewGroup parent, View child) {
        parent.addView(child);
    }

    // ---- margins and padding ----

    /** Sets the margins whose mask bit (0 left .. 3 bottom) is clear; the others keep their value. */
    public static void updateMargins(View view, int left, int top, int right, int bottom, int mask) {
        ViewGroup.MarginLayoutParams lp = margins(view);
        if (lp == null) {
            return;
        }
        // For example, mask 5 (bits 0 and 2) keeps the left and right margins and sets top and
        // bottom. The new values only change the layout params' fields, which are read at the next
        // layout pass.
        lp.setMargins((mask & 1) != 0 ? lp.leftMargin : left, (mask & 2) != 0 ? lp.topMargin : top,
                (mask & 4) != 0 ? lp.rightMargin : right, (mask & 8) != 0 ? lp.bottomMargin : bottom);
    }

    public static void applyPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    // ---- rounded backgrounds ----

    /** A rectangle with corner radius, fill colour and, when strokeColor is given, a stroke. */
    private static GradientDrawable roundRect(float radius, int strokeWidth, Integer strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        // Without a stroke colour no stroke is set, whatever strokeWidth says. The radius is in
        // pixels.
        if (strokeColor != null) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    // Kotlin-default form: mask bits 0..3 mark radius, strokeWidth, strokeColor, fillColor as not given
    // (defaults 0, 0, none, transparent).
    private static GradientDrawable roundRect(float radius, int strokeWidth, Integer strokeColor, int fillColor, int mask) {
        // For example, mask 6 drops the stroke (width 0, no colour) and keeps the radius and fill.
        // Mask 8 alone gives a transparent fill with the stroke as passed.
        return roundRect((mask & 1) != 0 ? 0f : radius, (mask & 2) != 0 ? 0 : strokeWidth,
                (mask & 4) != 0 ? null : strokeColor, (mask & 8) != 0 ? Color.TRANSPARENT : fillColor);
    }

    /**
     * The int strokeColor forms box the colour, so they always set a stroke. createRoundRect,
     * setRoundBackground and its other names all build the drawable through roundRect.
     */
    public static Drawable roundedBackground(float radius, int strokeWidth, int strokeColor, int fillColor) {
        return roundRect(radius, strokeWidth, strokeColor, fillColor);
    }

    public static Drawable createRoundRect(float radius, int strokeWidth, int strokeColor, int fillColor) {
        return roundRect(radius, strokeWidth, strokeColor, fillColor);
    }

    public static void setRoundBackground(View view, float radius, int strokeWidth, int strokeColor, int fillColor) {
        view.setBackground(roundRect(radius, strokeWidth, strokeColor, fillColor));
    }

    public static void setRoundBackground(View view, float radius, int strokeWidth, Integer strokeColor, int fillColor, int mask) {
        view.setBackground(roundRect(radius, strokeWidth, strokeColor, fillColor, mask));
    }

    public static void setRoundedBackground(View view, float radius, int strokeWidth, int strokeColor, int fillColor) {
        setRoundBackground(view, radius, strokeWidth, strokeColor, fillColor);
    }

    public static void setRoundedBackground(View view, float radius, int strokeWidth, Integer strokeColor, int fillColor, int mask) {
        setRoundBackground(view, radius, strokeWidth, strokeColor, fillColor, mask);
    }

    public static void setRoundBorder(View view, float radius, int strokeWidth, int strokeColor, int fillColor) {
        setRoundBackground(view, radius, strokeWidth, strokeColor, fillColor);
    }

    public static void setRoundBackgroundDefault(View view, float radius, int strokeWidth, Integer strokeColor, int fillColor, int mask) {
        setRoundBackground(view, radius, strokeWidth, strokeColor, fillColor, mask);
    }

    public static void applyBorder(View view, float radius, int strokeWidth, Integer strokeColor, int fillColor, int mask) {
        setRoundBackground(view, radius, strokeWidth, strokeColor, fillColor, mask);
    }

    /** Card: corner radius, stroke width, fill colour, then border colour. */
    public static void applyCardStyle(View view, float radius, int strokeWidth, int fillColor, int borderColor) {
        // Takes the fill before the border, the reverse of setRoundBackground's order, and passes
        // them on in that method's order.
        setRoundBackground(view, radius, strokeWidth, borderColor, fillColor);
    }

    // ---- ripple / selectable backgrounds ----

    private static ColorStateList rippleColor(View view) {
        // Reads the theme's highlight colour from the view's context; a theme without it gets the
        // fixed fallback below.
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorControlHighlight});
        int color = a.getColor(0, 0x1F000000);
        // A TypedArray must be recycled once it has been read.
        a.recycle();
        return ColorStateList.valueOf(color);
    }

    /**
     * A bounded ripple over the view. Mask bits 0..3 mark radius, strokeWidth, strokeColor, fillColor as not given;
     * a given fillColor draws a rounded shape under the ripple, and the ripple keeps to the rounded bounds.
     */
    public static void applyRipple(View view, float radius, int strokeWidth, Integer strokeColor, Integer fillColor, int mask) {
        // The radius applies to both layers. When fillColor is not given there is no content
        // layer, and only the ripple draws.
        float r = (mask & 1) != 0 ? 0f : radius;
        Integer fill = (mask & 8) != 0 ? null : fillColor;
        // mask & 7 passes on the radius, stroke-width and stroke-colour bits. The fill bit is
        // dropped, because fill is already known to be given here.
        Drawable content = fill == null ? null : roundRect(r, strokeWidth, strokeColor, fill, mask & 7);
        // The mask layer is not drawn; its rounded white shape only bounds the ripple, so the
        // ripple keeps to the rounded corners.
        view.setBackground(new RippleDrawable(rippleColor(view), content, roundRect(r, 0, null, Color.WHITE)));
    }

    public static void applyRipple(View view) {
        // Mask 15 marks every style argument as not given: radius 0, no content, and a ripple
        // bounded by the view's rectangle. setSelectableBackground, setRippleBackground and
        // setRipple forward here.
        applyRipple(view, 0f, 0, null, null, 15);
    }

    public static void setSelectableBackground(View view) {
        applyRipple(view);
    }

    public static void setRippleBackground(View view) {
        applyRipple(view);
    }

    public static void setRipple(View view) {
        applyRipple(view);
    }

    /** An unbounded (borderless) ripple, for icon buttons. */
    public static void applyBorderless(View view) {
        // With neither content nor mask the ripple is unbounded and may spread past the view's
        // bounds. applyCircleRipple forwards here.
        view.setBackground(new RippleDrawable(rippleColor(view), null, null));
    }

    public static void applyCircleRipple(View view) {
        applyBorderless(view);
    }

    public static void fitImage(ImageView view) {
        // adjustViewBounds lets the view size itself to the image's aspect ratio, within its size
        // limits.
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    // ---- text ----

    private static void setFontWeight(TextView view, int weight) {
        // From API 28 on, the exact weight is applied to the current font family.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setTypeface(Typeface.create(view.getTypeface(), weight, false));
        } else if (weight >= 600) {
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        }
    }

    public static void setTextStyle(TextView view, float textSizeSp, int colorRes, int fontWeight) {
        // TextView.setTextSize(float) takes sp, so textSizeSp is used as it is.
        view.setTextSize(textSizeSp);
        view.setTextColor(getColor(view, colorRes));
        setFontWeight(view, fontWeight);
    }

    public static void setTextColorAndSize(TextView view, int colorRes, float textSizeSp) {
        view.setTextColor(getColor(view, colorRes));
        view.setTextSize(textSizeSp);
    }

    // ---- page header views ----

    /** The back icon of a page header: added to parent, a tap goes back in the hosting activity. */
    public static AppCompatImageView createBackIcon(ViewGroup parent) {
        // A 48 dp square with a 4 dp left margin; its image is centred, not scaled.
        AppCompatImageView icon = new AppCompatImageView(parent.getContext());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(dp(48), dp(48));
        lp.leftMargin = dp(4);
        icon.setLayoutParams(lp);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        applyBorderless(icon);
        BackPressClickListener back = new BackPressClickListener(icon);
        // The listener is bound to this icon, and the back action itself comes from
        // BackPressClickListener.
        icon.setOnClickListener(back::invoke);
        parent.addView(icon);
        return icon;
    }

    /** The title of a page header, under the back icon: added to parent. */
    public static AppCompatTextView createTitle(ViewGroup parent, int stringRes) {
        AppCompatTextView title = new AppCompatTextView(parent.getContext());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(16);
        lp.topMargin = dp(8);
        title.setLayoutParams(lp);
        title.setTextSize(24f);
        // DEFAULT_BOLD replaces the whole typeface, not only its weight.
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setText(stringRes);
        parent.addView(title);
        return title;
    }

    /**
     * The More screen's fourth row (string 0x7f1200e6, OpenRatingAction) runs this: the rating panel (RateLayout, its
     * own card background) in a dialog. Its close, "not now" and Play buttons run its dismiss callback, which
     * closes the dialog.
     */
    public static void showRateDialog(Context context) {
        com.cydetro.record.rate.RateLayout rateLayout = new com.cydetro.record.rate.RateLayout(context);
        // The dialog's own background is transparent, so only RateLayout's card shows.
        androidx.appcompat.app.AlertDialog dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
                .setBackground(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
                .setView(rateLayout)
                .create();
        dialog.show();
        // The callback is built from the dialog that create() returned, so the panel's buttons
        // close exactly this dialog.
        rateLayout.setDismissCallback(new app.settings.ui.DismissDialogAction(dialog));
    }

    // ---- keyboard and system bars ----

    public static void showKeyboard(View view) {
        view.requestFocus();
        // Posted, so the keyboard request runs on a later turn of the view's message queue, after
        // the focus request above.
        view.post(() -> ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
    }

    /**
     * Uses the view's window token; the view needs no focus.
     */
    public static void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Pads the view by the system bar insets, for a page drawn behind the bars. Mask bits 0 and 1 mark top and
     * bottom as not given (default true: pad that side).
     */
    public static void fitSystemBars(View view, boolean top, boolean bottom, int mask) {
        // A set mask bit forces the default of true. For example, fitSystemBars(v, false, false,
        // 2) leaves the top unpadded and pads the bottom by the bar height.
        boolean padTop = (mask & 1) != 0 || top;
        boolean padBottom = (mask & 2) != 0 || bottom;
        // Replaces any inset listener already on the view. Left and right always take the bar
        // insets, and the view's own padding is overwritten each time insets arrive.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, padTop ? bars.top : 0, bars.right, padBottom ? bars.bottom : 0);
            // The insets are returned unconsumed, so the view's children still receive them.
            return insets;
        });
        // Asks for insets now, so the padding is applied without waiting for the next inset
        // change.
        ViewCompat.requestApplyInsets(view);
    }

    // ---- export files ----

    private static Uri contentUri(Context context, File file) {
        // The authority is the package name plus ".fileprovider", which must match the provider
        // the app declares. A file outside the provider's configured paths makes FileProvider
        // throw.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private static void startChooser(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, null);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When no app can take the intent, nothing happens and no error reaches the caller.
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException ignored) {
            // nothing on the device can take it
        }
    }

    /**
     * Writes text (nothing when null) to name in the "export" folder of the app's external files (internal files
     * when there are none) and returns the file. name is a record's name with its extension: a "/" in it (which
     * rename allows) becomes "_", as a file name cannot hold one.
     */
    public static File createExportFile(Context context, String name, String text) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "export");
        // The result of mkdirs is not checked, and an existing folder is fine.
        dir.mkdirs();
        // For example, "Meeting 1/2.txt" is written as "Meeting 1_2.txt" in the export folder.
        File file = new File(dir, name.replace('/', '_'));
        // FileOutputStream replaces any file of the same name. The text is written as UTF-8, and
        // the writer is closed even when writing fails.
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            if (text != null) {
                out.write(text);
            }
        } catch (IOException e) {
            // Write errors surface as an unchecked RuntimeException that wraps the IOException.
            throw new RuntimeException(e);
        }
        return file;
    }

    /** Offers the exported text file to an app that opens it. */
    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The content uri plus the read grant let the receiving app open the file through this
        // app's provider.
        intent.setDataAndType(contentUri(context, file), "text/plain");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    /** Shares an audio file; nothing when file is null. */
    public static void shareFile(Context context, File file) {
        if (file == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, contentUri(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    // ---- Play purchases ----

    /**
     * Asks Play for the user's subscriptions; PurchaseUpdateListener sets VIP from them, tells callback and, when
     * api is given, has the first one verified by the server. Kotlin-default mask: bits 0, 1, 2 mark callback, api
     * and endConnection as not given; endConnection defaults to false, so the caller's client stays open.
     */
    public static void queryPurchases(BillingClient client, PurchaseCallback callback, PaymentApi api, int mask) {
        // endConnection is passed as false on every path, whatever mask bit 2 says.
        PurchaseUpdateListener listener = new PurchaseUpdateListener((mask & 1) != 0 ? null : callback,
                (mask & 2) != 0 ? null : api, false, client);
        // Only subscriptions are queried. The answer arrives asynchronously at the listener's
        // onPurchasesUpdated.
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS, listener::onPurchasesUpdated);
    }

    /** After a verify failed (BillingRetryHandler): the purchase state is read from Play again. */
    public static void retryPurchase(BillingClient client, PurchaseCallback callback, PaymentApi api, int mask) {
        queryPurchases(client, callback, api, mask);
    }

    /** The server answered a verify with an unknown code: fall back on Play's own purchase state. */
    public static void onVerifyError(BillingClient client, PurchaseCallback callback) {
        // Mask 12 keeps the callback, and api is null, so this query reports Play's state without
        // starting another server verify.
        retryPurchase(client, callback, null, 12);
    }

    /**
     * Has the server verify purchase. A "try again" answer (code 1001) runs VerifyRetryAction, which calls this
     * with one retry fewer; with no retries left, or when the verify throws, Play's purchase state is used.
     */
    public static void verifyPurchase(BillingClient client, PaymentApi api, Purchase purchase, PurchaseCallback callback,
                                      int retryCount) {
        // For example, with a first call of 3, each 1001 answer calls again with 2, then 1, then
        // 0, and 0 lands here, so at most three verifies reach the server.
        if (retryCount <= 0) {
            onVerifyError(client, callback);
            return;
        }
        // Only the purchase's first product is sent; a purchase with no products sends an empty
        // string.
        String sku = purchase.getSkus().isEmpty() ? "" : purchase.getSkus().get(0);
        // A missing stored id, or a null one, is sent as an empty string.
        String appsFlyerId = MMKV.defaultMMKV().getString("appsflyer_id", "");
        VerifyRetryAction retry = new VerifyRetryAction(client, api, purchase, callback, retryCount);
        // GlobalScope ties the verify to no screen, so it keeps running after a page closes.
        // BillingRetryHandler receives anything the coroutine throws.
        BuildersKt.launch(GlobalScope.INSTANCE, new BillingRetryHandler(CoroutineExceptionHandler.Key, client, callback),
                CoroutineStart.DEFAULT, (scope, continuation) -> VerifyPurchaseCoroutineKt.VerifyPurchaseCoroutine(api, sku,
                        purchase.getPurchaseToken(), appsFlyerId == null ? "" : appsFlyerId, callback, retry, client,
                        continuation));
    }

    // ---- API result records ----

    /**
     * Logs one request's outcome as the event "api_" + path: the state's label as value, and the time taken,
     * message, request parameters and parsed response fields as extra.
     */
    public static void recordResponse(String path, long startTime, ResultState state, String msg, JsonObject param,
                                      Map<String, String> apiMap) {
        // A LinkedHashMap keeps the order duration, msg, param, then the caller's fields. An
        // apiMap key equal to one of the first three overwrites it.
        LinkedHashMap<String, String> fields = new LinkedHashMap<>();
        // startTime must be a System.currentTimeMillis() value. For example, a start taken 120 ms
        // earlier gives a duration of 120.
        fields.put("duration", String.valueOf(System.currentTimeMillis() - startTime));
        if (msg != null) {
            fields.put("msg", msg);
        }
        if (param != null) {
            fields.put("param", param.toString());
        }
        if (apiMap != null) {
            fields.putAll(apiMap);
        }
        // extra is the map's toString form, for example {duration=120, msg=ok}.
        Analytics.logEvent("api_" + path, state.label, fields.toString());
    }

    public static void recordResponse(String path, long startTime, ResultState state, String msg, JsonObject param) {
        recordResponse(path, startTime, state, msg, param, null);
    }

    /** recordResponse with Kotlin's default mask: bits 3, 4, 5 mark msg, param, apiMap as not given. */
    public static void report(String path, long startTime, ResultState state, String msg, JsonObject param,
                              Map<String, String> apiMap, int mask) {
        // Bits 0 to 2 stand for path, startTime and state, which are always used. For example,
        // mask 48 keeps msg and drops param and apiMap.
        recordResponse(path, startTime, state, (mask & 8) != 0 ? null : msg, (mask & 16) != 0 ? null : param,
                (mask & 32) != 0 ? null : apiMap);
    }
}
