/*
 * Fills layout D's rules text view by handing it to a new RuleTextInitializer built on the
 * layout's context, so the rules setup shared by the Play layouts applies here unchanged.
 */
package vipviews;

import android.widget.TextView;

import com.cydetro.record.subscription.ui.VipLayoutD;

import initializers.RuleTextInitializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Layout D's subscription rules: the Play layouts' rules text (RuleTextInitializer) in the layout's context; once the
 * products load, VipGuideActivity puts VipLayoutD.formatSku's text in.
 */
public final class RuleInit extends Lambda<Object> implements Function1<TextView, Object> {
    /**
     * Only read for its context; the text view itself is not kept.
     */
    public final VipLayoutD layout;

    public RuleInit(VipLayoutD layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        // A new initializer per call, given the layout's context rather than the text view's own.
        new RuleTextInitializer(this.layout.getContext()).invoke(textView);
        return Unit.INSTANCE;
    }
}
