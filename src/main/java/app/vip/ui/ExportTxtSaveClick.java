/*
 * Writes the text export. It closes the sheet, builds the entry's text from the selected states of
 * the two option rows, saves it under the entry's author plus .txt, and opens the saved file.
 */
package app.vip.ui;

import android.content.Context;
import android.view.View;

import com.cydetro.record.vip.ExportTxtLayout;

import app.sentence.Subtitle;
import views.ViewUtils;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExportTxtSaveClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final ExportTxtLayout layout;

    public ExportTxtSaveClick(ExportTxtLayout exportTxtLayout) {
        super(1);
        this.layout = exportTxtLayout;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The sheet is closed before the text and file are built.
        this.layout.dismissCallback.invoke();
        Subtitle entry = this.layout.entity;
        // optionOne's state is the first argument and optionTwo's the second. With no entry, the
        // text passed on is null.
        String text = entry != null ? entry.buildText(this.layout.optionOne.isSelected(), this.layout.optionTwo.isSelected()) : null;
        Context context = this.layout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Subtitle entryNow = this.layout.entity;
        File exportFile = ViewUtils.createExportFile(context, (entryNow != null ? entryNow.author : null) + ".txt", text);
        Context openContext = this.layout.getContext();
        Intrinsics.checkNotNullExpressionValue(openContext, "context");
        ViewUtils.openFile(openContext, exportFile);
        return Unit.INSTANCE;
    }
}
