/*
 * Runs as the agree button's click function, so the view it receives is the button. The consent is
 * stored first, so it is kept even when the button is not two levels inside a ViewContainer and
 * the page then stays where it is.
 */
package privacy;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.cydetro.record.guide.GuideLayout;
import com.cydetro.record.home.ViewContainer;

import config.AppContextProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Agreeing to GuidePrivacyLayout's notice: stores the consent, then the start page (GuideLayout)
 * takes the notice's place in its ViewContainer.
 */
public final class PrivacyAgreeAction extends Lambda implements Function1 {
    public final Context context;

    public PrivacyAgreeAction(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        AppContextProvider.getInstance().markPrivacyAgreed();
        // The button's parent is the notice page; the page's parent is the container.
        ViewParent page = ((View) o).getParent();
        // A detached button or page gives null here, which the instanceof check below rejects.
        ViewParent owner = page != null ? page.getParent() : null;
        if (owner instanceof ViewContainer) {
            ((ViewContainer) owner).resetTo(new GuideLayout(this.context));
        }
        return Unit.INSTANCE;
    }
}
