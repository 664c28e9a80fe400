/*
 * Static one-line adapters over platform and library calls. They cover animated progress on a
 * MilestoneSeekBar, normal and exceptional completion of a CompletableFuture, LocaleList equality,
 * and creating and filling an ICU AlphabeticIndex with LanguageItem records.
 */
package app.language;

import android.icu.text.AlphabeticIndex;
import android.os.LocaleList;

import com.cydetro.record.play.MilestoneSeekBar;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import service.ServiceException;

public abstract class ToolKit {

    public static void setProgressAnimated(MilestoneSeekBar seekBar, int progress) {
        seekBar.setProgress(progress, true);
    }

    public static void completeFuture(CompletableFuture future, Object result) {
        // Only the first completion of a CompletableFuture takes effect, so later complete or
        // completeExceptionally calls leave it unchanged.
        future.complete(result);
    }

    public static void failFuture(CompletableFuture future, Throwable error) {
        future.completeExceptionally(error);
    }

    /**
     * Works the same as failFuture, but the parameter type accepts only ServiceException.
     */
    public static void failFutureWithError(CompletableFuture future, ServiceException error) {
        future.completeExceptionally(error);
    }

    /**
     * The call runs on locales, so locales must be non-null; other may be null or any type.
     */
    public static boolean localeListEquals(Object other, LocaleList locales) {
        return locales.equals(other);
    }

    public static void doNothing() {
    }

    public static void addIndexRecord(AlphabeticIndex index, String key, LanguageItem item){
        // key is the label the index sorts the item under, and item is stored as that record's
        // data.
        index.addRecord(key, item);
    }

    public static AlphabeticIndex createAlphabeticIndex(Locale locale){
        return new AlphabeticIndex(locale);
    }
}
