/*
 * Text view with 16 dp side padding, 14 dp top and bottom padding, a color from resources and 17
 * sp text.
 */
package com.cydetro.record.audio.view;

import views.ViewUtils;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

public final class RecordingTitle extends AppCompatTextView {
    public RecordingTitle(Context context) {
        super(context);
        setPadding(ViewUtils.dp(16), ViewUtils.dp(14), ViewUtils.dp(16), ViewUtils.dp(14));
        setTextColor(ViewUtils.color(this, 2131100426));
        setTextSize(17.0f);
    }
}
