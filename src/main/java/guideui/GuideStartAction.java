/*
 * Click lambda for the start button. It builds an explicit intent for MainActivity, adds a boolean
 * extra, starts it, and then closes the launching activity.
 */
package guideui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cydetro.record.home.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Leaves the start page for MainActivity, marked as the first start (as the onboarding's last
 * page does), and finishes the guide when the context is its activity.
 */
public final class GuideStartAction extends Lambda implements Function1 {
    public final Context context;

    public GuideStartAction(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        Intent intent = new Intent(this.context, MainActivity.class);
        // This key string must match where MainActivity reads it; nothing checks that at compile
        // time.
        intent.putExtra("IS_FIRST_START_KEY", true);
        this.context.startActivity(intent);
        // finish comes after startActivity, so the guide is still showing while MainActivity is
        // being launched.
        if (this.context instanceof Activity) {
            ((Activity) this.context).finish();
        }
        return Unit.INSTANCE;
    }
}
