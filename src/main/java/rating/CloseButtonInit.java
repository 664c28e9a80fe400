/*
 * Configures the close view it receives: the close icon becomes its background, inset 5dp on every
 * side, so the icon is drawn smaller than the view's bounds.
 */
package rating;

import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cydetro.record.R;
import com.cydetro.record.rate.RateLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The compact panel's close button, right of the stars (StarButtonInit leaves it room): a close
 * icon that closes the panel through its dismiss callback.
 */
public final class CloseButtonInit extends Lambda implements Function1 {
    public final RateLayout layout;

    public CloseButtonInit(RateLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        view.setBackground(new InsetDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_close), ViewUtils.dp(5)));
        // dismissCallback is read at each click, not here, so a callback the host sets after this
        // setup is the one that runs; until then DefaultDismissCallback does nothing.
        view.setOnClickListener(v -> this.layout.dismissCallback.invoke());
        return Unit.INSTANCE;
    }
}
