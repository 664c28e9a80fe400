/*
 * Static helpers for the record screens: time and date text, spans that bold, color or link part
 * of a string, gradient shaders, network and permission checks, LiveData updates and dialogs.
 * showRecordMenu opens the record popup menu. Its PopupMenuClickListener calls back into
 * showRenameDialog and launchPayGuide. The rename dialog wires RenameClickListener,
 * DismissClickListener and ButtonEnableWatcher to one EditText. The span helpers share one
 * pattern: build the full text, find the first occurrence of the target substring and span that
 * range, or return the text unchanged when the substring is absent.
 */
package app.langselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.activity.ComponentActivity;

import app.billing2.BannerSource;
import app.billing2.Sku;
import app.sentence.Subtitle;

import cache.Caches;
import cache.LazyCache;

import com.cydetro.record.audio.viewmodel.MainViewModel;
import com.cydetro.record.subscription.PayGuideActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import pricing.PriceFormatter;

import views.ViewUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public abstract class AppUtilsKt {

    /**
     * Shared by all callers; final fixes only the array reference, so writing an element changes
     * it for every user of this array.
     */
    public static final String[] AUDIO_MIME_TYPES = {
            "audio/x-wav",
            "audio/mpeg",
            "audio/aac-adts",
            "audio/x-aac",
            "audio/aac",
            "audio/mp4",
            "audio/quicktime"
    };

    /**
     * Milliseconds are dropped by integer division before formatting, so 125900 ms becomes 125 s
     * and then "02:05"; the cast to int happens after dividing.
     */
    public static final String formatDuration(long durationMillis) {
        return formatSeconds((int) (durationMillis / 1000));
    }

    /**
     * Splits the count into hours, minutes and seconds and leaves out the hour field when it is
     * zero: 125 gives "02:05" and 3725 gives "01:02:05". Hours are not wrapped, so 360000 s gives
     * "100:00:00".
     */
    public static final String formatSeconds(int seconds) {
        int secs = seconds % 60;
        int mins = (seconds / 60) % 60;
        int hrs = (seconds / 60) / 60;
        if (hrs <= 0) {
            return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(mins), Integer.valueOf(secs)}, 2));
        }
        return String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hrs), Integer.valueOf(mins), Integer.valueOf(secs)}, 3));
    }

    /**
     * Always prints hours and adds a comma-separated millisecond part, so 3725042 ms gives
     * "01:02:05,042".
     */
    public static final String formatMillis(int timeMs) {
        int seconds = timeMs / 1000;
        int secs = seconds % 60;
        int mins = (seconds / 60) % 60;
        int hrs = (seconds / 60) / 60;
        return String.format("%02d:%02d:%02d,%03d", Arrays.copyOf(new Object[]{Integer.valueOf(hrs), Integer.valueOf(mins), Integer.valueOf(secs), Integer.valueOf(timeMs % 1000)}, 4));
    }

    /**
     * Shows nothing when subtitle is null. Otherwise it inflates the record menu anchored to the
     * given view and hands every item click to a PopupMenuClickListener that holds the same
     * subtitle, view model and listener.
     */
    public static final void showRecordMenu(View anchor, Subtitle subtitle, MainViewModel viewModel, RecordActionListener recordActionListener) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        if (subtitle != null) {
            Context context = anchor.getContext();
            PopupMenu popupMenu = new PopupMenu(context, anchor);
            popupMenu.getMenuInflater().inflate(com.cydetro.record.R.menu.record, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenuClickListener(context, subtitle, recordActionListener, anchor, viewModel));
            popupMenu.show();
        }
    }

    /**
     * Builds a rename dialog prefilled with the subtitle's author, or empty text when there is
     * none. Input is limited to 40 characters and inset 20 dp on each side. OK applies the name
     * through RenameClickListener; Cancel only closes the dialog.
     */
    public static final void showRenameDialog(Context context, Subtitle subtitle, MainViewModel viewModel, RecordActionListener recordActionListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        EditText editText = new EditText(context);
        editText.setText(subtitle != null && subtitle.author != null ? subtitle.author : "");
        editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(40)});
        FrameLayout frameLayout = new FrameLayout(context);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        marginLayoutParams.setMargins(ViewUtils.dpToPx(20), 0, ViewUtils.dpToPx(20), 0);
        frameLayout.addView(editText, marginLayoutParams);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(com.cydetro.record.R.string.record_name);
        builder.setView(frameLayout);
        RenameClickListener renameClickListener = new RenameClickListener(editText, subtitle, viewModel, recordActionListener);
        builder.setPositiveButton(android.R.string.ok, renameClickListener);
        DismissClickListener dismissClickListener = new DismissClickListener();
        builder.setNegativeButton(android.R.string.cancel, dismissClickListener);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(131080);
        }
        Window inputWindow = dialog.getWindow();
        if (inputWindow != null) {
            inputWindow.setSoftInputMode(4);
        }
        dialog.show();
        editText.requestFocus();
        // The watcher is added only after show(), because getButton returns the positive button
        // only once the dialog has built its views. The prefilled text set earlier never passes
        // through the watcher, so OK starts enabled even when the name is empty.
        editText.addTextChangedListener(new ButtonEnableWatcher(dialog));
    }

    /**
     * Starts the pay guide screen with the banner source under the "scenario" extra. A
     * ComponentActivity that is already destroyed is skipped; any other context always starts the
     * activity.
     */
    public static final void launchPayGuide(Context context, BannerSource bannerSource) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(bannerSource, "scenario");
        if (!(context instanceof ComponentActivity) || !((ComponentActivity) context).isDestroyed()) {
            context.startActivity(new Intent(context, PayGuideActivity.class).putExtra("scenario", bannerSource));
        }
    }

    /**
     * Compares with areEqual, which is null-safe and uses equals, and posts only on a difference,
     * so observers are not notified again for an equal value. postValue hands the value to the
     * main thread later, so getValue can still return the old value right after this call.
     */
    public static final void setValueIfChanged(MutableLiveData liveData, Object value) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        if (!Intrinsics.areEqual(liveData.getValue(), value)) {
            liveData.postValue(value);
        }
    }

    /** MainActivity's name for setValueIfChanged. */
    public static final void setLiveValue(MutableLiveData liveData, Object value) {
        setValueIfChanged(liveData, value);
    }

    /** The lect_mate record menu's name for setValueIfChanged (imported as LiveDataUtils). */
    public static final void update(MutableLiveData liveData, Object value) {
        setValueIfChanged(liveData, value);
    }

    /** RecordFunctionBar's name for setValueIfChanged. */
    public static final void updateValue(MutableLiveData liveData, Object value) {
        setValueIfChanged(liveData, value);
    }

    /**
     * Changes the requested orientation only when the isLargeScreen boolean resource is false; on
     * large screens the orientation is left as it is.
     */
    public static final void lockPortraitIfPhone(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        if (!activity.getResources().getBoolean(com.cydetro.record.R.bool.isLargeScreen)) {
            activity.setRequestedOrientation(1);
        }
    }

    /**
     * Returns null when colors is null, which leaves the caller's paint without a shader.
     * Otherwise the gradient runs between two corners of bounds chosen by orientation. With bounds
     * (0, 0, 100, 50), LEFT_RIGHT goes from (0, 0) to (100, 0) and TL_BR from (0, 0) to (100, 50).
     * Passing null positions spreads the colors evenly, and CLAMP repeats the end colors past the
     * line.
     */
    public static final LinearGradient createGradient(RectF bounds, int[] colors, GradientDrawable.Orientation orientation) {
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        if (colors == null) {
            return null;
        }
        PointF leftTop = new PointF(0.0f, bounds.top);
        PointF leftBottom = new PointF(0.0f, bounds.bottom);
        PointF rightTop = new PointF(bounds.right, bounds.top);
        PointF rightBottom = new PointF(bounds.right, bounds.bottom);
        GradientLine line = switch (orientation) {
            case TOP_BOTTOM    -> new GradientLine(leftTop, leftBottom);
            case BOTTOM_TOP    -> new GradientLine(leftBottom, leftTop);
            case LEFT_RIGHT    -> new GradientLine(leftTop, rightTop);
            case RIGHT_LEFT    -> new GradientLine(rightTop, leftTop);
            case TL_BR         -> new GradientLine(leftTop, rightBottom);
            case TR_BL         -> new GradientLine(rightTop, leftBottom);
            case BL_TR         -> new GradientLine(leftBottom, rightTop);
            case BR_TL         -> new GradientLine(rightBottom, leftTop);
            default            -> throw new NoWhenBranchMatchedException();
        };
        PointF start = line.start;
        float startX = start.x;
        float startY = start.y;
        PointF end = line.end;
        return new LinearGradient(startX, startY, end.x, end.y, colors, null, Shader.TileMode.CLAMP);
    }

    /**
     * Fills the string resource with the formatted price and period as its two arguments, then
     * bolds the first place the price text appears. If the result does not contain the price text,
     * the plain string is returned. Example: the template "%1$s / %2$s" with price "4.99" and
     * period "month" gives "4.99 / month" with its first four characters bold.
     */
    public static final CharSequence setBoldPrice(View view, int resId, Sku sku) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        String price = PriceFormatter.formatPrice(sku);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String priceUnit = PriceFormatter.formatPeriod(sku, context);
        CharSequence text = view.getContext().getString(resId, price, priceUnit);
        Intrinsics.checkNotNullExpressionValue(text, "context.getString(resId, price, period)");
        int start = StringsKt.indexOf(text, price, 0, false);
        if (start >= 0) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, price.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = spannableString;
        }
        return text;
    }

    // Maps the telephony network type to its generation (2, 3 or 4), 11 when it is none of these.
    public static final int getMobileNetworkType(Context context) {
        Object systemService = context.getSystemService("phone");
        TelephonyManager telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
        Integer networkType = null;
        if (telephonyManager != null) {
            // A SecurityException leaves type at 0, and a missing TelephonyManager leaves
            // networkType null; both end in the fallback result 11.
            int type = 0;
            try {
                // From API 24 the data network type is read; older versions use getNetworkType.
                type = Build.VERSION.SDK_INT >= 24 ? telephonyManager.getDataNetworkType() : telephonyManager.getNetworkType();
            } catch (SecurityException ignored) {
            }
            networkType = type;
        }
        // An input code of 11 maps to 2 here. The 11 returned at the end is the separate result
        // for codes matched by none of the three groups.
        if ((networkType != null && networkType.intValue() == 7) || (networkType != null && networkType.intValue() == 4) || (networkType != null && networkType.intValue() == 2) || (networkType != null && networkType.intValue() == 1) || (networkType != null && networkType.intValue() == 11)) {
            return 2;
        }
        if ((networkType != null && networkType.intValue() == 5) || (networkType != null && networkType.intValue() == 6) || (networkType != null && networkType.intValue() == 8) || (networkType != null && networkType.intValue() == 10) || (networkType != null && networkType.intValue() == 9) || (networkType != null && networkType.intValue() == 3) || (networkType != null && networkType.intValue() == 14) || (networkType != null && networkType.intValue() == 12) || (networkType != null && networkType.intValue() == 15)) {
            return 3;
        }
        if (networkType != null && networkType.intValue() == 13) {
            return 4;
        }
        return 11;
    }

    /**
     * Formats in the device's default time zone, so 0 in a UTC zone gives "1970-01-01 00:00:00". A
     * new SimpleDateFormat is built on each call, which avoids sharing that non-thread-safe class
     * between threads.
     */
    public static final String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    /**
     * Builds "1 <period> <price>" with String.format, so period "month" and price "4.99" give "1
     * month 4.99", and bolds the first occurrence of the price. If the period text itself contains
     * the price string, that earlier occurrence is the one made bold.
     */
    public static final CharSequence formatBoldPriceLabel(View view, Sku sku) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        String price = PriceFormatter.formatPrice(sku);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String priceUnit = PriceFormatter.formatPeriod(sku, context);
        CharSequence text = String.format("%d %s %s", Arrays.copyOf(new Object[]{1, priceUnit, price}, 3));
        int start = StringsKt.indexOf(text, price, 0, false);
        if (start >= 0) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, price.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = spannableString;
        }
        return text;
    }

    /**
     * A null context or a missing ConnectivityManager gives false. Below API 23 the method asks
     * whether the active NetworkInfo is available. From API 23 on it reads the active network's
     * capabilities: no capabilities gives false, and otherwise the result is true only for the
     * three transport types checked.
     */
    public static final boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager;
        Object systemService = context != null ? context.getSystemService("connectivity") : null;
        if (systemService instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) systemService;
        } else {
            connectivityManager = null;
        }
        if (connectivityManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 23) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (networkCapabilities == null) {
            return false;
        }
        return networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(4);
    }

    /**
     * Links only the first occurrence of sub inside res; when sub is absent, the original String
     * comes back without a span. Example: res "Read the terms" and sub "terms" span characters 9
     * to 14. Clicks reach LinkSpan only when the text is shown in a TextView with a movement
     * method such as LinkMovementMethod.
     */
    public static final CharSequence createClickableSpan(String res, String sub, int color, Function1 doAction) {
        int start = StringsKt.indexOf(res, sub, 0, false);
        if (start < 0) {
            return res;
        }
        int length = sub.length() + start;
        SpannableString spannableString = new SpannableString(res);
        spannableString.setSpan(new LinkSpan(doAction, color), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Counts whole minutes by truncating division, so 119999 ms gives 1; negative values round
     * toward zero.
     */
    public static final long toMinutes(long millis) {
        return millis / 1000 / 60;
    }

    /**
     * Always formats the subscription_reminder string with highlight as its argument, then
     * attaches the given span to the first occurrence of highlight. When the formatted text lacks
     * highlight, the plain string is returned.
     */
    public static final CharSequence highlightText(View view, String highlight, ForegroundColorSpan foregroundColorSpan) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        CharSequence text = view.getContext().getString(com.cydetro.record.R.string.subscription_reminder, highlight);
        Intrinsics.checkNotNullExpressionValue(text, "context.getString(resId, highlight)");
        int start = StringsKt.indexOf(text, highlight, 0, false);
        if (start >= 0) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(foregroundColorSpan, start, highlight.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = spannableString;
        }
        return text;
    }

    /**
     * True only when RECORD_AUDIO is granted and the recorder cache ends up holding a non-null
     * value. A null load result is stored, so load runs again on the next call.
     */
    public static final boolean canRecordAudio(Context context) {
        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
            LazyCache recorderCache = Caches.recorderCache;
            // Loaded on first use, then reused.
            if (recorderCache.value == null) {
                recorderCache.value = recorderCache.load();
            }
            if (recorderCache.value != null) {
                return true;
            }
        }
        return false;
    }
}
