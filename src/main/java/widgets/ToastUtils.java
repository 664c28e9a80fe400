/*
 * Static helpers used across the app. The view builders all funnel into add; the toasts all end in
 * Toast.makeText with LENGTH_SHORT. There are also two BillingResult readers and a KeyValueStore
 * counter of long recordings that the exit event reports. The many builder names are thin forwards
 * to a few real ones, so a change to createTextView, createImageView or add reaches every forward.
 * Nothing is cached: each call builds a fresh view.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.cydetro.common.ContextProvider;

import kotlin.jvm.functions.Function1;

/**
 * Toasts and the child-view builders of the hand-written layouts.
 *
 * <p>A builder makes the view with MarginLayoutParams of the given size (so the init lambda and
 * measureChildWithMargins can use margins), runs the init lambda on it, adds it to the parent and
 * returns it. In the (parent, width, height, init, mask) forms, mask bit 1 means "default width",
 * bit 2 "default height" (WRAP_CONTENT; MATCH_PARENT for lists) and bit 4 "add to the parent";
 * without bit 4 the view is only built, as the adapters need for their item views.
 */
public final class ToastUtils {
    /**
     * Default sizes: MATCH for lists, pagers and edit texts, and WRAP for the masked text and
     * image sizes.
     */
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private ToastUtils() {
    }

    /**
     * Order matters. Layout params are set before init so init can change margins on them, and the
     * view is added only after init so the parent receives a finished view. The value init returns
     * is discarded.
     */
    private static <T extends View> T add(ViewGroup parent, T view, int width, int height, boolean attach,
                                          Function1<? super T, ?> init) {
        // A new MarginLayoutParams replaces whatever params the fresh view had.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(width, height));
        // init runs before the view has a parent, so it cannot read the parent's layout results.
        init.invoke(view);
        if (attach) {
            parent.addView(view);
        }
        return view;
    }

    /**
     * Worked example: mask 5 has bits 1 and 4. Width therefore becomes the fallback, and height
     * stays as given because 5 & 2 is 0; bit 4 then attaches the view.
     */
    private static int size(int value, int mask, int bit, int fallback) {
        return (mask & bit) != 0 ? fallback : value;
    }

    public static AppCompatTextView createTextView(ViewGroup parent, int width, int height,
                                                   Function1<? super AppCompatTextView, ?> init, int mask) {
        // The view is built with the parent's context even when bit 4 is clear, so an item view
        // that is never attached still takes the parent's theme.
        return add(parent, new AppCompatTextView(parent.getContext()), size(width, mask, 1, WRAP),
                size(height, mask, 2, WRAP), (mask & 4) != 0, init);
    }

    /**
     * Explicit sizes and an attach flag instead of a mask; no defaults are applied.
     */
    public static AppCompatTextView createTextView(ViewGroup parent, int width, int height, boolean attach,
                                                   Function1<? super AppCompatTextView, ?> init) {
        return add(parent, new AppCompatTextView(parent.getContext()), width, height, attach, init);
    }

    /**
     * Forwards to the mask form of createTextView.
     */
    public static AppCompatTextView textView(ViewGroup parent, int width, int height,
                                             Function1<? super AppCompatTextView, ?> init, int mask) {
        return createTextView(parent, width, height, init, mask);
    }

    /**
     * Forwards to the mask form of createTextView.
     */
    public static AppCompatTextView addTextView(ViewGroup parent, int width, int height,
                                                Function1<? super AppCompatTextView, ?> init, int mask) {
        return createTextView(parent, width, height, init, mask);
    }

    public static AppCompatTextView createText(ViewGroup parent, int width, int height,
                                               Function1<? super AppCompatTextView, ?> init) {
        // Always attaches and uses the sizes as given.
        return createTextView(parent, width, height, true, init);
    }

    public static AppCompatImageView createImageView(ViewGroup parent, int width, int height,
                                                     Function1<? super AppCompatImageView, ?> init, int mask) {
        // The same mask rules as createTextView, with WRAP for both defaults.
        return add(parent, new AppCompatImageView(parent.getContext()), size(width, mask, 1, WRAP),
                size(height, mask, 2, WRAP), (mask & 4) != 0, init);
    }

    public static AppCompatImageView imageView(ViewGroup parent, int width, int height,
                                               Function1<? super AppCompatImageView, ?> init, int mask) {
        return createImageView(parent, width, height, init, mask);
    }

    public static AppCompatImageView addImageView(ViewGroup parent, int width, int height,
                                                  Function1<? super AppCompatImageView, ?> init, int mask) {
        return createImageView(parent, width, height, init, mask);
    }

    public static AppCompatImageView createIcon(ViewGroup parent, int width, int height,
                                                Function1<? super AppCompatImageView, ?> init) {
        // Unlike createImageView, the sizes are used as given and the icon is always added.
        return add(parent, new AppCompatImageView(parent.getContext()), width, height, true, init);
    }

    public static View createView(int width, int height, Function1<? super View, ?> init, ViewGroup parent) {
        // In this family the parent comes last, and the view is always attached.
        return add(parent, new View(parent.getContext()), width, height, true, init);
    }

    public static View createDivider(int width, int height, Function1<? super View, ?> init, ViewGroup parent) {
        return createView(width, height, init, parent);
    }

    /** A plain view of the given size, set up by init (RateLayout's close button: its icon and click). */
    public static View childView(int width, int height, Function1<? super View, ?> init, ViewGroup parent) {
        return createView(width, height, init, parent);
    }

    /** The list fills the parent; without mask bit 2 its height is the given one. */
    public static RecyclerView createRecyclerView(int height, int mask, Function1<? super RecyclerView, ?> init,
                                                  ViewGroup parent) {
        // A vertical list unless init sets another layout manager (the More and language pages rely on it).
        RecyclerView list = new RecyclerView(parent.getContext());
        // The manager is set before add, which is what lets init replace it.
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(parent.getContext()));
        // Width is always MATCH. Example: height 300 with mask 2 still gives MATCH_PARENT, while
        // mask 0 gives 300.
        return add(parent, list, MATCH, size(height, mask, 2, MATCH), true, init);
    }

    public static RecyclerView addRecyclerView(int height, int mask, Function1<? super RecyclerView, ?> init,
                                               ViewGroup parent) {
        return createRecyclerView(height, mask, init, parent);
    }

    public static ViewPager2 createViewPager(ViewGroup parent, int height, Function1<? super ViewPager2, ?> init) {
        // Width is fixed to MATCH and the height is used as given.
        return add(parent, new ViewPager2(parent.getContext()), MATCH, height, true, init);
    }

    public static AppCompatEditText createEditText(ViewGroup parent, int height,
                                                   Function1<? super AppCompatEditText, ?> init) {
        // Full width; only the height is chosen by the caller.
        return add(parent, new AppCompatEditText(parent.getContext()), MATCH, height, true, init);
    }

    public static AppCompatEditText addEditText(ViewGroup parent, int height,
                                                Function1<? super AppCompatEditText, ?> init) {
        return createEditText(parent, height, init);
    }

    public static ProgressBar createProgressBar(int width, int height, Function1<? super ProgressBar, ?> init,
                                                ViewGroup parent) {
        return add(parent, new ProgressBar(parent.getContext()), width, height, true, init);
    }

    public static ProgressBar addProgressBar(int width, int height, Function1<? super ProgressBar, ?> init,
                                             ViewGroup parent) {
        return createProgressBar(width, height, init, parent);
    }

    public static void showToast(Context context, int resId) {
        // resId must name a string resource; every toast here is short.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(View view, int resId) {
        // Only the view's context is used; the toast does not depend on the view being shown.
        showToast(view.getContext(), resId);
    }

    /** For callers without a context: uses the application context. */
    public static void showToast(String message) {
        // ContextProvider.appContext must be set before the first call.
        Toast.makeText(ContextProvider.appContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        showToast(context, resId);
    }

    public static void show(View view, int resId) {
        showToast(view.getContext(), resId);
    }

    public static void showToastFor(View view, int resId) {
        showToast(view.getContext(), resId);
    }

    public static boolean isBillingOk(BillingResult result) {
        // Only OK counts as success; every other response code returns false.
        return result.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /** The response code as text, for PurchaseCallback.onFailure. */
    public static String getErrorCode(BillingResult result) {
        // Only the numeric code is kept; for example, an OK result gives "0".
        return String.valueOf(result.getResponseCode());
    }

    /** A recording over ten seconds with sentences was left (ExitRecordingJob): counted, across launches. */
    public static void onLongRecordingFinished() {
        // A missing key reads as 0, so the first call stores 1, and each later call adds one to
        // the stored value.
        storage.KeyValueStore.putInt("long_record_count", storage.KeyValueStore.getInt("long_record_count", 0) + 1);
    }

    /** The recording page was left (ExitRecordingJob): logged with the long recordings counted so far. */
    public static void onRecordingExit(androidx.activity.ComponentActivity activity) {
        // Reads the same key with default 0, so a run with no long recording yet logs "0".
        analytics.Analytics.logEvent("recordpage_exit", String.valueOf(storage.KeyValueStore.getInt("long_record_count", 0)), null, 4);
    }
}
