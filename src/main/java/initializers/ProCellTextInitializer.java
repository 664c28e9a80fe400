/*
 * Holds the cell's text and an optional size; each call sets the text in bold 700 accent styling
 * and centres it.
 */
package initializers;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * A text cell of the Pro column of the plan table of Play layouts C and E: what Pro gives, bold in the accent
 * colour, centred; 12sp unless a size is given (the long monthly limit is 10sp).
 */
public final class ProCellTextInitializer extends Lambda<Object> implements Function1<TextView, Object> {
    public final String text;
    /**
     * Nullable: null means invoke uses its 12sp default.
     */
    public final Float textSize;

    public ProCellTextInitializer(String text, Float textSize) {
        super(1);
        this.text = text;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(this.text);
        // A null textSize falls back to 12f; for example, a cell built with 10f gets 10sp text.
        ViewUtils.setTextStyle(textView, this.textSize != null ? this.textSize : 12f, R.color.accent, 700);
        textView.setGravity(Gravity.CENTER);
        return Unit.INSTANCE;
    }
}
