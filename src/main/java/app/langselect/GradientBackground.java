/*
 * Wraps a drawable loaded from a resource and lays it out over this drawable's own bounds.
 * onBoundsChange works out the picture's bounds from its intrinsic size. draw clips to this
 * drawable's bounds before drawing the picture, so any part laid out past the page is cut. Alpha
 * and color filter go straight to the picture. The picture's bounds change only when this
 * drawable's bounds do, so setBounds must run before the first draw.
 */
package app.langselect;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A full-page background made from a drawable resource (a gradient picture): the picture is drawn
 * across the whole width keeping its aspect ratio, from the top edge down, or, with alignBottom,
 * from the bottom edge up (for pages whose content sits at the bottom); on a page taller than that,
 * it covers the page's height, centred. A picture without an intrinsic size fills the bounds.
 */
public final class GradientBackground extends Drawable {
    /**
     * Owned by this wrapper: onBoundsChange sets its bounds, so bounds a caller sets on it
     * directly are replaced at the next bounds change.
     */
    public final Drawable picture;
    public final boolean alignBottom;

    public GradientBackground(Resources resources, int resId, boolean alignBottom) {
        this.picture = ResourcesCompat.getDrawable(resources, resId, null);
        this.alignBottom = alignBottom;
    }

    public GradientBackground(Resources resources, int resId) {
        this(resources, resId, false);
    }

    /** For Java callers of Kotlin's default arguments: mask bit 4 means alignBottom is not given. */
    public GradientBackground(Resources resources, int resId, boolean alignBottom, int mask,
                              DefaultConstructorMarker marker) {
        // For example, mask 4 with alignBottom true still gives false, while mask 0 passes
        // alignBottom on as given.
        this(resources, resId, (mask & 4) == 0 && alignBottom);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        int width = picture.getIntrinsicWidth();
        int height = picture.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1, and a zero width or height would divide
        // by zero below.
        if (width <= 0 || height <= 0) {
            picture.setBounds(bounds);
            return;
        }
        // For example, a 360x200 picture on a 1080-wide page is drawn 1080x600.
        int scaledHeight = (int) ((long) height * bounds.width() / width);
        if (scaledHeight < bounds.height()) {
            // A page taller than the picture: the picture takes the page's height instead, centred, its sides
            // cut (draw clips to the page), so the whole page stays covered and white texts on it readable.
            int scaledWidth = (int) ((long) width * bounds.height() / height);
            int left = bounds.centerX() - scaledWidth / 2;
            picture.setBounds(left, bounds.top, left + scaledWidth, bounds.bottom);
            return;
        }
        // A scaled height equal to or above the page's comes here. With alignBottom, a 600-high
        // picture on a 500-high page starts at top -100, so its top 100 px are cut instead of its
        // bottom.
        int top = alignBottom ? bounds.bottom - scaledHeight : bounds.top;
        picture.setBounds(bounds.left, top, bounds.right, top + scaledHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        // Restoring to the saved count keeps the clip from carrying over into the caller's later
        // drawing on the same canvas.
        int saved = canvas.save();
        canvas.clipRect(getBounds());
        picture.draw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public void setAlpha(int alpha) {
        picture.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        picture.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported whatever the picture's own opacity or alpha is.
        return PixelFormat.TRANSLUCENT;
    }
}
