package com.cydetro.record.subscription.ui;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.cydetro.record.R;

import views.ViewUtils;

/** The Alipay pay page's rule box: the free trial, centred (AliPayLayout sets its frame and margins). */
public final class AliPayRuleView extends AppCompatTextView {
    public AliPayRuleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        ViewUtils.setTextStyle(this, 18f, R.color.colorWhite, 700);
        setText(R.string.alipay_trial_hint);
    }
}
