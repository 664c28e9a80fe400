/*
 * Predicate over views. It returns false for the layout's current record list, read fresh on each
 * call, and true for every other view.
 */
package app.home.ui;

import android.view.View;

import free.talent.lect_mate.LectHomeLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotRecordListFilter extends Lambda<Boolean> implements Function1<View, Boolean> {
    public final LectHomeLayout layout;

    public NotRecordListFilter(LectHomeLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Boolean invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // Intrinsics.areEqual compares by equals, and it accepts a null record list.
        return !Intrinsics.areEqual(view, this.layout.getRecordList());
    }
}
