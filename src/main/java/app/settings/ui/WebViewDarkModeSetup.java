/*
 * Prepares a WebView for night mode and sets its scroll indicators. In night mode, API 33 and
 * above allow algorithmic darkening. Older devices turn force dark on, either through the
 * framework method or, when only the WebView package supports it, through WebSettingsCompat.
 * Outside night mode no dark setting is touched, and on API 23 and above the top scroll indicator
 * is set in either case.
 */
package app.settings.ui;

import androidx.core.view.ViewCompat;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;
import androidx.webkit.internal.WebSettingsAdapter;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class WebViewDarkModeSetup extends Lambda implements Function1 {

    public static final WebViewDarkModeSetup INSTANCE = new WebViewDarkModeSetup();

    public WebViewDarkModeSetup() {
        super(1);
    }

    @Override
    public final Object invoke(final Object view) {
        WebView webView = (WebView) view;
        Intrinsics.checkNotNullParameter(webView, "$this$webView");
        if (AppUtils.isNightMode(webView)) {
            if (Build.VERSION.SDK_INT >= 33) {
                WebSettings settings = webView.getSettings();
                // Android 13 and later (this app targets 34) ignore force dark: the platform call
                // allows algorithmic darkening.
                settings.setAlgorithmicDarkeningAllowed(true);

            } else if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                WebSettings settings = webView.getSettings();
                // The framework setting is tried first; WebSettingsCompat is the fallback for
                // WebView packages that support the feature while the platform does not.
                if (WebViewFeatureInternal.FORCE_DARK.isSupportedByFramework()) {
                    // 2 is WebSettings.FORCE_DARK_ON.
                    settings.setForceDark(2);
                } else {
                    if (WebViewFeatureInternal.FORCE_DARK.isSupportedByWebView()) {
                        WebSettingsCompat.setForceDark(settings, 2);
                    } else {
                        // Reached only if isFeatureSupported reported FORCE_DARK while neither the
                        // framework nor the WebView supports it; the exception then propagates out
                        // of invoke.
                        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                    }
                }
            }
        }
        // Scroll indicators need API 23, so on older devices this step is skipped.
        if (Build.VERSION.SDK_INT >= 23) {
            // 1 is the top scroll indicator
            ViewCompat.setScrollIndicators(webView, 1);
        }
        return Unit.INSTANCE;
    }
}
