/*
 * Styles one toggleable option row of the text export sheet: label, padding, size, colour,
 * vertically centred text and an end drawable. The row's starting selection comes from the
 * constructor and is applied through ExportTxtLayout.updateOptionSelection. Taps go to an
 * ExportTxtToggleClick that flips the row.
 */
package app.vip.ui;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.vip.ExportTxtLayout;

import buttons.ButtonFactory;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExportTxtOptionItem extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final int textRes;
    public final ExportTxtLayout layout;
    public final boolean selected;

    public ExportTxtOptionItem(int textRes, ExportTxtLayout exportTxtLayout, boolean selected) {
        super(1);
        this.textRes = textRes;
        this.layout = exportTxtLayout;
        this.selected = selected;
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(this.textRes);
        // Relative padding of 20dp at the start and 28dp at the end follows layout direction, so
        // the two sides swap in right-to-left layouts.
        textView.setPaddingRelative(ViewUtils.dpToPx(20), 0, ViewUtils.dpToPx(28), 0);
        textView.setTextSize(16.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, 2131100424));
        // The drawable sits at the end.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131230971, 0);
        ViewUtils.setSelectableBackground(textView);
        // The selection is applied before the listener is attached, so the initial state bypasses
        // the toggle's pairing rules and is not logged.
        ExportTxtLayout.updateOptionSelection(this.layout, textView, this.selected);
        ButtonFactory.setClickListener(textView, new ExportTxtToggleClick(this.layout, textView, this.textRes));
        return Unit.INSTANCE;
    }
}
