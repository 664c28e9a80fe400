/*
 * Displays a web page chosen by a type string, with two tab labels that switch between the privacy
 * and terms pages. The constructor builds the pill and tabs, then creates and configures the
 * WebView before adding it. It wires each tab to an action holding this layout and loads the
 * privacy page. loadPage bolds the active tab and loads the matching URL from string resources.
 * onMeasure sizes the pill from the tabs' widths, and onLayout uses the logo's position to place
 * the pill, tabs and WebView.
 */
package com.cydetro.record.more.ui;

import views.ViewUtils;
import theme.ViewTheme;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;

import com.cydetro.record.R;

import widgets.ToastUtils;

import buttons.ButtonFactory;

import app.settings.ui.TabPillStyle;
import app.settings.ui.PrivacyTabStyle;
import app.settings.ui.NonInstantiableHolder;
import app.settings.ui.PrivacyLinkAction;
import app.settings.ui.TermsTabStyle;
import app.settings.ui.TermLinkAction;
import app.settings.ui.WebViewDarkModeSetup;

/**
 * Header row with logo, a pill behind two tab labels, and a WebView filling the space under the
 * logo.
 */
public final class PrivacyLayout extends ViewGroup {
    public final AppCompatImageView logoView = ViewUtils.createBackIcon(this);
    public final View tabPill;
    public final AppCompatTextView privacyTab;
    public final AppCompatTextView termTab;
    public final WebView webView;

    static {
        // Runs once when the class loads; reading ViewTheme.INSTANCE forces that class to be
        // initialized before any instance of this layout exists.
        new NonInstantiableHolder(null);
        ViewTheme.INSTANCE.getClass();
    }

    public PrivacyLayout(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        int tabHeight = ViewUtils.dp(36);
        // The pill and both tabs share the same 36-dp value.
        this.tabPill = ToastUtils.createView(-2, tabHeight, TabPillStyle.INSTANCE, this);
        this.privacyTab = ToastUtils.createTextView(this, -2, tabHeight, PrivacyTabStyle.INSTANCE, 4);
        this.termTab = ToastUtils.createTextView(this, -2, tabHeight, TermsTabStyle.INSTANCE, 4);
        WebViewDarkModeSetup block = WebViewDarkModeSetup.INSTANCE;
        Intrinsics.checkNotNullParameter(block, "block");
        // Built here and passed through the dark-mode block before addView; the MarginLayoutParams
        // are required because onMeasure uses measureChildWithMargins, which casts to that type.
        WebView view = new WebView(getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        block.invoke(view);
        addView(view);
        this.webView = view;
        ButtonFactory.setClickAction(this.privacyTab, new PrivacyLinkAction(this));
        ButtonFactory.setClickAction(this.termTab, new TermLinkAction(this));
        // Every new layout starts on the privacy page; a later loadPage call, as PrivacyActivity
        // makes, replaces it.
        loadPage("PRIVACY");
    }

    /**
     * Unknown types leave the tabs and page unchanged, and a null type throws because a switch on
     * a String dereferences it. For setTypeface, style 1 is bold and 0 is normal.
     */
    public final void loadPage(final String type) {
        WebView webView = this.webView;
        switch (type) {
            case "TERM":
                this.privacyTab.setTypeface(null, 0);
                this.termTab.setTypeface(null, 1);
                webView.loadUrl(ViewUtils.getString(this, R. string.url_term_of_use));
                return;
            case "PRIVACY":
                this.privacyTab.setTypeface(null, 1);
                this.termTab.setTypeface(null, 0);
                webView.loadUrl(ViewUtils.getString(this, R. string.url_privacy_policy));
                return;
            // Hides both tabs. Nothing in this class makes them visible again, so a later TERM or
            // PRIVACY call changes their fonts but leaves them hidden.
            case "AUTO_RENEW_URL":
                this.termTab.setVisibility(View.GONE);
                this.privacyTab.setVisibility(View.GONE);
                webView.loadUrl(ViewUtils.getString(this, R. string.url_auto_renew_agreement));
                return;
        }
    }

    @Override
    public final void onLayout(final boolean changed, int l, int t, int r, int b) {
        AppCompatImageView imageView = this.logoView;
        ViewGroup.LayoutParams logoLayoutParams = imageView.getLayoutParams();
        ViewGroup.MarginLayoutParams imageParams = logoLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) logoLayoutParams : null;
        ViewUtils.layoutAt(imageView, imageParams != null ? imageParams.leftMargin : 0, imageParams != null ? imageParams.topMargin : 0, GravityCompat.START);
        // Computed from the logo's top and height: for example, top 24 and height 132 give 156,
        // and a 108 px pill then gets tabsTop 48.
        int logoBottom = imageView.getTop() + ViewUtils.viewHeight(imageView);
        View pill = this.tabPill;
        // The pill, privacy tab and term tab are placed so the pill's bottom lines up with
        // the logo's bottom, and the tabs share the pill's top.
        int tabsTop = logoBottom - ViewUtils.viewHeight(pill);
        // The pill starts right after the logo's measured width.
        ViewUtils.layoutAt(pill, ViewUtils.measuredWidth(imageView), tabsTop, Gravity.CENTER_HORIZONTAL);
        AppCompatTextView privacyLabel = this.privacyTab;
        // The privacy tab starts at the pill's left edge and the term tab at the privacy tab's
        // outer right, so the two sit side by side over the pill, whose width is their sum.
        ViewUtils.setPosition(privacyLabel, ViewUtils.leftEdge(pill), tabsTop);
        AppCompatTextView termLabel = this.termTab;
        ViewUtils.setPosition(termLabel, ViewUtils.outerRight(privacyLabel), tabsTop);
        // The WebView starts at the logo's bottom with no margin added, matching the height it was
        // measured with.
        ViewUtils.setPosition(this.webView, 0, imageView.getBottom());
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        AppCompatImageView logo = this.logoView;
        measureChild(logo, widthMeasureSpec, heightMeasureSpec);
        AppCompatTextView privacyLabel = this.privacyTab;
        measureChild(privacyLabel, widthMeasureSpec, heightMeasureSpec);
        AppCompatTextView termLabel = this.termTab;
        measureChild(termLabel, widthMeasureSpec, heightMeasureSpec);
        View tabPill = this.tabPill;
        // Both tabs must be measured before this line. The pill gets exactly their combined
        // width, for example 120 + 140 = 260 px.
        int tabsWidth = ViewUtils.measuredWidth(privacyLabel) + ViewUtils.measuredWidth(termLabel);
        measureChild(tabPill, View.MeasureSpec.makeMeasureSpec(tabsWidth, View.MeasureSpec.EXACTLY), heightMeasureSpec);
        // The logo's outer height is passed as height already used, so the WebView is offered only
        // the height below the logo.
        measureChildWithMargins(this.webView, widthMeasureSpec, 0, heightMeasureSpec, ViewUtils.outerHeight(logo));
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

}
