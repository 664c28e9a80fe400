/*
 * Flips one option row of the text export sheet, then restores the rule that optionTwo can be
 * selected only while optionOne is. Finally it logs which option was tapped.
 */
package app.vip.ui;

import android.view.View;
import android.widget.TextView;

import com.cydetro.record.vip.ExportTxtLayout;

import analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExportTxtToggleClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final ExportTxtLayout layout;
    public final TextView view;
    public final int textRes;

    public ExportTxtToggleClick(ExportTxtLayout exportTxtLayout, TextView textView, int textRes) {
        super(1);
        this.layout = exportTxtLayout;
        this.view = textView;
        this.textRes = textRes;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ExportTxtLayout.updateOptionSelection(this.layout, this.view, !this.view.isSelected());
        // Turning optionOne off also turns optionTwo off, and turning optionTwo on also turns
        // optionOne on. For example, with both on, tapping optionOne leaves both off; with both
        // off, tapping optionTwo leaves both on.
        if (Intrinsics.areEqual(this.view, this.layout.optionOne)) {
            if (!this.layout.optionOne.isSelected() && this.layout.optionTwo.isSelected()) {
                ExportTxtLayout.updateOptionSelection(this.layout, this.layout.optionTwo, false);
            }
        } else if (!this.layout.optionOne.isSelected() && this.layout.optionTwo.isSelected()) {
            ExportTxtLayout.updateOptionSelection(this.layout, this.layout.optionOne, true);
        }
        // The row's label resource selects the logged value: one resource logs hide and any other
        // logs merge.
        Analytics.logEvent("filespage_export_othertype", this.textRes == 2131886357 ? "hide" : "merge", null, 28);
        return Unit.INSTANCE;
    }
}
