/*
 * Click handler for a row: it seeks the enclosing play bar to the start of the row's sentence and
 * logs an analytics event.
 */
package app.playui;

import android.view.View;
import android.view.ViewParent;

import analytics.Analytics;
import app.sentence.SentenceEntity;

import com.cydetro.record.play.AudioPlayBar;
import com.cydetro.record.play.AudioPlayItemLayout;
import com.cydetro.record.play.AudioPlayLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function1 {
    public final AudioPlayItemLayout itemLayout;

    public ItemClickHandler(AudioPlayItemLayout itemLayout) {
        super(1);
        this.itemLayout = itemLayout;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        ViewParent parent = itemLayout.getParent();
        // Rows sit inside the layout's RecyclerView, so two getParent steps reach the
        // AudioPlayLayout. With any other nesting the seek is skipped.
        ViewParent grandparent = parent != null ? parent.getParent() : null;
        AudioPlayLayout audioPlayLayout = grandparent instanceof AudioPlayLayout ? (AudioPlayLayout) grandparent : null;
        if (audioPlayLayout != null) {
            AudioPlayBar playBar = audioPlayLayout.getPlayBar();
            if (playBar != null) {
                SentenceEntity callback = itemLayout.callback;
                // A row whose callback is null seeks to 0. This call passes true as the second
                // seekTo argument, where RewindClick passes false.
                playBar.seekTo(callback != null ? callback.getBackground() : 0, true);
            }
        }
        // Logged on every click, including clicks where no seek happened.
        Analytics.logEvent("filespage_content_click", null, null, 30);
        return Unit.INSTANCE;
    }
}
