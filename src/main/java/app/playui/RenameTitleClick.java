/*
 * Click handler for the playback header's title that opens the rename dialog. It passes the
 * header's playInfo, the header's view model and a callback bound to the title's TextView. The
 * header, TextView and context are fixed at construction, but playInfo is read again on each
 * click, so a record that changed since construction is the one renamed.
 */
package app.playui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.langselect.AppUtilsKt;
import app.langselect.RecordActionListener;
import app.sentence.Subtitle;
import com.cydetro.record.audio.viewmodel.MainViewModel;
import com.cydetro.record.play.AudioPlayHeaderLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RenameTitleClick extends Lambda implements Function1 {
    public final AudioPlayHeaderLayout layout;
    public final TextView textView;
    public final Context context;

    public RenameTitleClick(Context context, AudioPlayHeaderLayout headerLayout, TextView textView) {
        // Arity 1: the function is invoked with the clicked view.
        super(1);
        this.context = context;
        this.layout = headerLayout;
        this.textView = textView;
    }

    /**
     * Opens the rename dialog for the current recording.
     */
    private final Unit onClick(Context context, AudioPlayHeaderLayout headerLayout, TextView textView, View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // playInfo may be null and is passed on unchanged.
        Subtitle playInfo = headerLayout.playInfo;
        MainViewModel viewModel = AudioPlayHeaderLayout.obtainViewModel(headerLayout);
        // The callback targets the same TextView, so a successful rename shows immediately in the
        // header.
        RecordActionListener callback = new TextNameCallback(textView);
        AppUtilsKt.showRenameDialog(context, playInfo, viewModel, callback);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view) {
        // The argument must be a non-null View: another type fails this cast, and a null one is
        // rejected by the check in onClick.
        return this.onClick(this.context, this.layout, this.textView, (View) view);
    }
}
