/*
 * Drawable that paints a blurred shadow, gradient-filled when colors are given, around a rounded
 * rectangle and draws the wrapped drawable clipped to that rectangle. onBoundsChange builds
 * everything draw uses: the content bounds, the enlarged layer bounds, the rounded path, and the
 * paint's shader and shadow layer. Bounds must therefore be set before the first draw. Alpha and
 * color filter go to both the content and the shadow paint.
 */
package app.langselect;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import views.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowDrawable extends Drawable {
    public final Drawable content;
    public final int[] gradientColors;
    /**
     * Drawing bounds grown by shadowRadius on each side, so the blur is not cut off at the edge of
     * the layer.
     */
    public final RectF shadowBounds;
    public final float shadowRadius;
    public final Paint clearPaint;
    public final Path clipPath;
    public final float cornerRadius;
    public final Paint shadowPaint;
    public final int shadowColor;
    public final GradientDrawable.Orientation orientation;

    public ShadowDrawable(Drawable drawable, float shadowRadius, float cornerRadius, int shadowColor, int[] gradientColors, GradientDrawable.Orientation orientation) {
        super();
        this.content = drawable;
        this.shadowRadius = shadowRadius;
        this.cornerRadius = cornerRadius;
        this.shadowColor = shadowColor;
        this.gradientColors = gradientColors;
        this.orientation = orientation;
        Paint paint = new Paint();
        this.shadowPaint = paint;
        this.shadowBounds = new RectF();
        this.clipPath = new Path();
        Paint eraserPaint = new Paint();
        eraserPaint.setStyle(Paint.Style.FILL);
        // DST_OUT removes destination pixels wherever this paint draws, so filling the same path
        // clears the shape's interior inside the layer.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.clearPaint = eraserPaint;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Draw the shape with its shadow, then erase the shape so only the shadow is left.
        int saveLayer = canvas.saveLayer(this.shadowBounds, this.shadowPaint);
        canvas.drawPath(this.clipPath, this.shadowPaint);
        canvas.drawPath(this.clipPath, this.clearPaint);
        canvas.restoreToCount(saveLayer);
        // Content is clipped to the rounded path so its corners match the shadow's outline. The
        // finally block restores the canvas even if the content throws.
        int save = canvas.save();
        try {
            canvas.clipPath(this.clipPath);
            this.content.draw(canvas);
        } finally {
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "bounds");
        this.content.setBounds(rect);
        this.shadowBounds.set(rect);
        float radius = this.shadowRadius;
        // A negative inset grows the rectangle: bounds (0, 0, 100, 50) with radius 8 give a layer
        // of (-8, -8, 108, 58).
        this.shadowBounds.inset(-radius, -radius);
        // reset keeps repeated bound changes from stacking several round rectangles in one path.
        this.clipPath.reset();
        this.clipPath.addRoundRect(new RectF(rect), this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        this.shadowPaint.setShader(AppUtilsKt.createGradient(new RectF(rect), this.gradientColors, this.orientation));
        Integer zero = 0;
        // Zero offsets center the shadow, so it spreads evenly on all four sides, matching the
        // symmetric inset above.
        this.shadowPaint.setShadowLayer(this.shadowRadius, ViewUtils.dpToPxFloat(zero), ViewUtils.dpToPxFloat(zero), this.shadowColor);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.content.setAlpha(alpha);
        this.shadowPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.content.setColorFilter(colorFilter);
        this.shadowPaint.setColorFilter(colorFilter);
    }

    // Uses the default for each argument whose bit is set in mask.
    public ShadowDrawable(Drawable drawable, float shadowRadius, float cornerRadius, int shadowColor, int[] gradientColors, GradientDrawable.Orientation orientation, int mask, DefaultConstructorMarker marker) {
        // Bit 2 zeroes shadowRadius, 4 zeroes cornerRadius, 8 zeroes shadowColor, 0x10 nulls
        // gradientColors and 0x20 picks LEFT_RIGHT; drawable has no default. Example: mask 0x22
        // keeps the given corner radius, color and colors but uses radius 0 and LEFT_RIGHT.
        this(drawable, (mask & 2) != 0 ? 0.0f : shadowRadius, (mask & 4) == 0 ? cornerRadius : 0.0f, (mask & 8) != 0 ? 0 : shadowColor,
                (mask & 0x10) != 0 ? null : gradientColors, (mask & 0x20) != 0 ? GradientDrawable.Orientation.LEFT_RIGHT : orientation);
    }
}
