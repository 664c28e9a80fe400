/*
 * Function bound to an AudioPlayHeaderLayout that styles a TextView to show the play info's
 * highlights as one comma-separated line. The list is read from playInfo when the function runs. A
 * missing playInfo or a missing list leaves the view with empty text.
 */
package app.playui;

import android.widget.TextView;

import app.sentence.Subtitle;
import app.util.AppUtils;
import views.ViewUtils;
import com.cydetro.record.R;
import com.cydetro.record.play.AudioPlayHeaderLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class HeaderTagsBuilder extends Lambda implements Function1 {
    public final AudioPlayHeaderLayout layout;

    public HeaderTagsBuilder(AudioPlayHeaderLayout audioPlayHeaderLayout) {
        super(1);
        this.layout = audioPlayHeaderLayout;
    }

    private final Unit setUp(AudioPlayHeaderLayout audioPlayHeaderLayout, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$this$textView");
        Integer spacing = 16;
        // The margins mix the 16dp spacing value with an 8dp value.
        AppUtils.setViewMarginsDefault(textView, ViewUtils.dp(spacing), ViewUtils.dp(8), ViewUtils.dp(spacing), 0, 8);
        Subtitle playInfo = audioPlayHeaderLayout.playInfo;
        List highlights = playInfo != null ? playInfo.highlights : null;
        // Only a non-null list is passed to CollectionsKt.joinToString.
        String highlightText = highlights != null ? CollectionsKt.joinToString(highlights, ", ", "", "", -1, "...", null) : "";
        textView.setText(highlightText);
        textView.setTextSize(13.0f);
        textView.setTextColor(ViewUtils.resolveColor(textView, R.color.purple500));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object view) {
        return this.setUp(this.layout, (TextView) view);
    }
}
