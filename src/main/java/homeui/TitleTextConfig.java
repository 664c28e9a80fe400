/*
 * One shared Kotlin function object configures the TextView it is given: text, size, weight,
 * alignment and colour, returning Unit.
 */
package homeui;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The file-share help sheet's title: bold 20sp, centred (its margins follow the orientation).
 */
public final class TitleTextConfig extends Lambda implements Function1 {
    public static final TitleTextConfig INSTANCE = new TitleTextConfig();

    public TitleTextConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.import_audio_file);
        // setTextSize with a bare float uses sp units.
        textView.setTextSize(20.0F);
        // Passing the current typeface keeps its family and only adds bold.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        // CENTER_HORIZONTAL centres each line across the width but leaves vertical placement at
        // the top.
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(ViewUtils.getColor(textView, R.color.text_primary));
        return Unit.INSTANCE;
    }
}
