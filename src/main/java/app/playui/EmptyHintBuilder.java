/*
 * Shared function that styles a TextView as the hint heading. It sets margins from the 16dp
 * spacing value and a 2dp value, the book-notes hint string at 16sp, the progress text colour and
 * font weight 600.
 */
package app.playui;

import android.widget.TextView;

import app.util.AppUtils;
import views.ViewUtils;
import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyHintBuilder extends Lambda implements Function1 {
    public static final EmptyHintBuilder instance = new EmptyHintBuilder();
    /** The name the Kotlin play classes use. */
    public static final EmptyHintBuilder INSTANCE = instance;

    public EmptyHintBuilder() {
        super(1);
    }

    private final Unit setUp(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // One spacing value feeds two of the margins, so changing it moves both together.
        Integer spacing = 16;
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(spacing), ViewUtils.dp(spacing), 0, ViewUtils.dp(2), 4);
        textView.setText(R.string.book_notes_hint);
        textView.setTextSize(16.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, R.color.seekbar_progress_text_color));
        AppUtils.applyFontWeight(textView, 600);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view) {
        return this.setUp((TextView) view);
    }
}
