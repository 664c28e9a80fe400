/*
 * Shows the privacy, terms or auto-renew page in a PrivacyLayout, chosen by the URL_TYPE intent
 * extra.
 */
package com.cydetro.record.more;

import android.os.Bundle;

import com.cydetro.record.more.ui.PrivacyLayout;

import base.BaseActivity;

import app.langselect.AppUtilsKt;

import redeem.PrivacyActivityCompanion;

public final class PrivacyActivity extends BaseActivity {
    static {
        new PrivacyActivityCompanion(null);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtilsKt.lockPortraitIfPhone(this);
        String urlType = getIntent().getStringExtra("URL_TYPE");
        PrivacyLayout contentView = new PrivacyLayout(this);
        // A missing extra falls back to PRIVACY, which also keeps null away from loadPage's string
        // switch.
        contentView.loadPage(urlType == null ? "PRIVACY" : urlType);
        setContentView(contentView);
    }

}
