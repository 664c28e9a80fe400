/*
 * When invoked, it looks up the parent of the privacy-notice layout. Only if that parent is a
 * ViewContainer does it pass the parent a new GuideLayout, built from the layout's context,
 * through ViewContainer.recycleView. A detached layout, or one under another kind of parent, leads
 * to no action.
 */
package app.home.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.cydetro.record.guide.GuideLayout;
import com.cydetro.record.home.ViewContainer;

import free.talent.lect_mate.PrivacyNoticeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuideShowAction extends Lambda implements Function0 {
    public final PrivacyNoticeLayout layout;

    public GuideShowAction(PrivacyNoticeLayout layout) {
        super(0);
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        View view = this.layout;
        ViewParent parent = view.getParent();
        // getParent returns null for a detached view, and instanceof is false for null, so both
        // cases leave owner null.
        ViewContainer owner = parent instanceof ViewContainer ? (ViewContainer) parent : null;

        if (owner != null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ViewContainer.recycleView(owner, new GuideLayout(context));
        }
        return Unit.INSTANCE;
    }
}
