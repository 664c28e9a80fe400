/*
 * Styles the centred bold action label of the text export sheet and makes it clickable. A tap runs
 * an ExportTxtSaveClick for the same layout, which closes the sheet, writes the text file and
 * opens it.
 */
package app.vip.ui;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.cydetro.record.vip.ExportTxtLayout;

import buttons.ButtonFactory;
import views.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExportTxtLabel extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final ExportTxtLayout layout;

    public ExportTxtLabel(ExportTxtLayout exportTxtLayout) {
        super(1);
        this.layout = exportTxtLayout;
    }

    @Override
    public final Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        textView.setText(2131886352);
        textView.setTextSize(16.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, 2131099691));
        // Style 1 is Typeface.BOLD, applied to the sans-serif family.
        textView.setTypeface(Typeface.create("sans-serif", 1));
        textView.setGravity(Gravity.CENTER);
        ViewUtils.setSelectableBackground(textView);
        ButtonFactory.setClickListener(textView, new ExportTxtSaveClick(this.layout));
        return Unit.INSTANCE;
    }
}
