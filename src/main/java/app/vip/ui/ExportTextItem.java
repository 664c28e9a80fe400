/*
 * Styles a text row of the export sheet: its label resource, 16sp size, colour, centred gravity
 * and selectable background. Its click goes to an ExportDismissClick, which closes the sheet
 * before running the action given to this styler.
 */
package app.vip.ui;

import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.vip.ExportLayout;

import buttons.ButtonFactory;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExportTextItem extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final int textRes;
    public final ExportLayout layout;
    public final Function0 onClick;

    public ExportTextItem(int textRes, ExportLayout exportLayout, Function0 onClick) {
        super(1);
        this.textRes = textRes;
        this.layout = exportLayout;
        this.onClick = onClick;
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(this.textRes);
        textView.setTextSize(16.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, 2131100424));
        textView.setGravity(Gravity.CENTER);
        ViewUtils.setSelectableBackground(textView);
        // A new click handler is built each time this styler runs. It holds this styler's layout
        // and action.
        ButtonFactory.setClickListener(textView, new ExportDismissClick(this.layout, this.onClick));
        return Unit.INSTANCE;
    }
}
