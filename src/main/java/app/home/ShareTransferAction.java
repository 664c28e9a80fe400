/*
 * A callback that receives a chosen LanguageOption and a numeric flags value. It asks the
 * activity's TransViewModel to translate the stored Uri into that option's code.
 */
package app.home;

import android.net.Uri;

import com.cydetro.record.audio.viewmodel.TransViewModel;
import com.cydetro.record.home.MainActivity;

import langselect.LanguageOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareTransferAction extends Lambda implements Function2 {
    public final MainActivity activity;
    public final Uri uri;

    public ShareTransferAction(MainActivity activity, Uri uri) {
        super(2);
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object itemValue, Object flagsValue) {
        LanguageOption item = (LanguageOption) itemValue;
        // flags arrives boxed, and any Number is converted to long. Example: an Integer 5 becomes
        // 5L.
        long flags = ((Number) flagsValue).longValue();
        Intrinsics.checkNotNullParameter(item, "item");

        // The view model is fetched from the activity when the callback is invoked, not captured
        // at construction.
        TransViewModel viewModel = activity.getTransViewModel();
        String targetLanguage = item.code;
        Uri uri = this.uri;
        viewModel.translate(targetLanguage, uri, flags);

        return Unit.INSTANCE;
    }
}
