/*
 * One shared instance is built with a null context, and the constructor also accepts a page
 * context. Each call picks that context or the TextView's own, loads the rules string from it, and
 * sets 11sp caption styling, centred.
 */
package initializers;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The subscription rules of Play layouts C, D and E, small and centred. Until the products load they say where to
 * cancel; then VipGuideActivity puts the rules of the product (or the layout's formatSku text) in.
 */
public final class RuleTextInitializer extends Lambda<Object> implements Function1<TextView, Object> {
    public static final RuleTextInitializer INSTANCE = new RuleTextInitializer(null);
    /** The page's context, or null for the text view's own. */
    public final Context context;

    public RuleTextInitializer(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // The page context wins when one was given; for the shared INSTANCE it is null, so the
        // text view's own context supplies the string.
        Context context = this.context != null ? this.context : textView.getContext();
        textView.setText(context.getString(R.string.subscription___subscription_rules_3));
        ViewUtils.setTextStyle(textView, 11f, R.color.text_caption, 400);
        // CENTER centres every line of the multi-line rules and places the block in the middle of
        // the view.
        textView.setGravity(Gravity.CENTER);
        return Unit.INSTANCE;
    }
}
