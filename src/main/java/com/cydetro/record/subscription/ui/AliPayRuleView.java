/*
 * A centred text view for the Alipay rule box. Its constructor only sets centre gravity and
 * applies ViewUtils.setTextStyle with 18, the white colour resource and 700. The frame, margins
 * and text are left to its parent.
 */
package com.cydetro.record.subscription.ui;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.cydetro.record.R;

import views.ViewUtils;

/**
 * The Alipay pay page's rule box: the plan's rule text (AliPayLayout.getRulSpan: the minutes, the price with its
 * free trial, the renewal), centred; AliPayLayout sets its frame, margins and text.
 */
public final class AliPayRuleView extends AppCompatTextView {
    public AliPayRuleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        ViewUtils.setTextStyle(this, 18f, R.color.colorWhite, 700);
    }
}
