/*
 * Holds the activity it closes and is called with each result value; ResultObserver is one way
 * such values arrive.
 */
package humanparts;

import android.app.Activity;
import android.widget.Toast;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The order's result on the order page: once the order is created (true), it says so and the page
 * finishes with RESULT_OK. Other values leave the page open.
 */
public final class ResultHandler extends Lambda implements Function1 {
    public final Activity activity;

    public ResultHandler(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object created) {
        // Boolean.TRUE.equals gives false for null, false or any non-Boolean, so all of those do
        // nothing here.
        if (Boolean.TRUE.equals(created)) {
            Toast.makeText(activity, R.string.human_order_created, Toast.LENGTH_LONG).show();
            // The result is set before finish so that the calling screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
