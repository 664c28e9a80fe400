/*
 * Styles the text view that acts as the search page's cancel button and wires its click to a
 * listener built from the stored context. As a one-argument Kotlin Lambda, it runs once on the
 * view it receives and returns Unit.
 */
package search;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import buttons.ButtonFactory;
import views.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * "Cancel" at the end of the input's row: leaves the search page (the activity's back).
 */
public final class CancelButtonSetup extends Lambda implements Function1 {
    public final Context context;

    public CancelButtonSetup(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        // A null view gets through this cast and is then stopped by the null check below.
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(R.string.action_cancel);
        ViewUtils.setTextColorAndSize(textView, R.color.accent, 15F);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(ViewUtils.dp(12), ViewUtils.dp(8), ViewUtils.dp(16), ViewUtils.dp(8));
        ButtonFactory.setOnClick(textView, new BackClickListener(context));
        return Unit.INSTANCE;
    }
}
