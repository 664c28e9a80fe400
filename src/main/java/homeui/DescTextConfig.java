/*
 * Stateless init lambda for the help sheet's description TextView. It sets the size, horizontal
 * centring and secondary colour; the text is set elsewhere.
 */
package homeui;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The file-share help sheet's description: 15sp, centred; the sheet sets its text.
 */
public final class DescTextConfig extends Lambda implements Function1 {
    public static final DescTextConfig INSTANCE = new DescTextConfig();

    public DescTextConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        TextView textView = (TextView) view;
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setTextSize(15.0F);
        // Each line is centred within the view's width. Because no vertical gravity is given, the
        // text sits at the top.
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(ViewUtils.getColor(textView, R.color.text_secondary));
        return Unit.INSTANCE;
    }
}
