package app.language;

import android.icu.text.AlphabeticIndex;
import android.os.LocaleList;

import com.cydetro.record.play.MilestoneSeekBar;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import service.ServiceException;

/**
 * Static helpers that each forward one call to the object passed as their first argument.
 */
public abstract class ToolKit {

    public static void setProgressAnimated(MilestoneSeekBar m, int progress) {
        m.setProgress(progress, true);
    }

    /**
     * Only the first completion of a future takes effect; later complete or completeExceptionally
     * calls are ignored.
     */
    public static void completeFuture(CompletableFuture m, Object result) {
        m.complete(result);
    }

    public static void failFuture(CompletableFuture m, Throwable error) {
        m.completeExceptionally(error);
    }

    public static void failFutureWithError(CompletableFuture m, ServiceException error) {
        m.completeExceptionally(error);
    }

    /**
     * The call runs on locales, so locales must be non-null; m may be null or any type.
     */
    public static boolean localeListEquals(Object m, LocaleList locales) {
        return locales.equals(m);
    }

    public static void doNothing() {
    }

    public static void addIndexRecord(AlphabeticIndex m, String key, LanguageItem item){
        m.addRecord(key, item);
    }

    public static AlphabeticIndex createAlphabeticIndex(Locale locale){
        return new AlphabeticIndex(locale);
    }
}
