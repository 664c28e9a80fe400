/*
 * Configures the given TextView as the full form's rounded action in the accent colour, hidden
 * until RatingChangeListener shows the panel's buttons. The click goes through ButtonFactory to
 * OpenPlayPage, an inner class that reads this object's context and layout when it runs.
 */
package rating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import buttons.ButtonFactory;
import com.cydetro.record.R;
import com.cydetro.record.rate.RateLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/**
 * The full form's "Rate on Google Play" button: opens the app's Google Play page, then closes the
 * panel.
 */
public final class PlayButtonInit extends Lambda implements Function1 {
    public final RateLayout layout;
    public final Context context;

    public PlayButtonInit(RateLayout layout, Context context) {
        super(1);
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(6), 0, ViewUtils.dp(20), 0, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.rate_on_play);
        textView.setTextSize(15.0f);
        textView.setTextColor(ViewUtils.color(textView, R.color.white));
        // Filled with the accent colour and rounded by the 21dp value, under the white text set
        // above.
        ViewUtils.setRoundBackground(textView, ViewUtils.dpFloat(21), 0, 0, ViewUtils.color(textView, R.color.accent));
        textView.setVisibility(View.GONE);
        ButtonFactory.setOnClick(textView, new OpenPlayPage());
        return Unit.INSTANCE;
    }

    final class OpenPlayPage extends Lambda implements Function1 {
        OpenPlayPage() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            Uri page = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, page);
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, such as the application context.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // The panel closes only after startActivity returns; if starting throws, the exception
            // leaves before dismissCallback runs.
            layout.dismissCallback.invoke();
            return Unit.INSTANCE;
        }
    }
}
