package humanparts;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ViewGroup;

import com.cydetro.record.R;
import com.google.android.material.button.MaterialButton;

import views.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The card's full-width submit button, 48dp tall with 16dp at the sides. It starts disabled: the
 * agree toggle (AgreeClickListener) enables it.
 */
public final class SubmitButtonInit extends Lambda implements Function1 {
    public static final SubmitButtonInit INSTANCE = new SubmitButtonInit();

    public SubmitButtonInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        MaterialButton $this$button = (MaterialButton) obj;
        Intrinsics.checkNotNullParameter($this$button, "$this$button");
        $this$button.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        $this$button.getLayoutParams().height = ViewUtils.dp(48);
        ViewUtils.updateMargins($this$button, ViewUtils.dp(16), ViewUtils.dp(20), ViewUtils.dp(16), ViewUtils.dp(16), 0);
        $this$button.setText(R.string.human_submit);
        $this$button.setTextSize(16F);
        $this$button.setAllCaps(false);
        $this$button.setTextColor(Color.WHITE);
        $this$button.setBackgroundTintList(ColorStateList.valueOf(ViewUtils.getColor($this$button, R.color.accent)));
        $this$button.setCornerRadius(ViewUtils.dp(24));
        $this$button.setInsetTop(0);
        $this$button.setInsetBottom(0);
        $this$button.setEnabled(false);
        $this$button.setAlpha(0.4F);
        return Unit.INSTANCE;
    }
}
