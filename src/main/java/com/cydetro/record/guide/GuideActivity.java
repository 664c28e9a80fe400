/*
 * Decides at launch between the guide and the main screen. A user who already has the
 * new_user_guide key and needs no privacy notice goes straight to MainActivity; GuideLayout writes
 * that key. Otherwise the activity shows either the privacy notice or GuideLayout inside a
 * ViewContainer, draws behind the system bars, and hands back presses to GuideBackHandler.
 */
package com.cydetro.record.guide;

import androidx.core.view.WindowCompat;

import config.AppContextProvider;


import guideui.GuideActivityCompanion;
import guideui.GuideBackHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;

import com.cydetro.record.home.MainActivity;
import com.cydetro.record.home.ViewContainer;
import com.tencent.mmkv.MMKV;


import androidx.appcompat.app.AppCompatActivity;

import app.langselect.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GuideActivity extends AppCompatActivity {

    public static final GuideActivityCompanion Companion = new GuideActivityCompanion(null);

    public ViewContainer container;

    /**
     * Throws until onCreate has assigned container, and the early redirect to MainActivity returns
     * before that.
     */
    public final ViewContainer getLayout() {
        ViewContainer result = container;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layout");
            throw null;
        }

        return result;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isNewUser =
                MMKV.defaultMMKV().containsKey("new_user_guide");

        boolean needsPrivacyNotice = false;
        // The provider state is consulted only when the USER_SHOULD_LOGIN key is absent. With that
        // key present, no notice is required at this point.
        boolean noLoginRequired = !MMKV.defaultMMKV().containsKey("USER_SHOULD_LOGIN");
        if (noLoginRequired) {
            AppContextProvider provider = AppContextProvider.get();
            needsPrivacyNotice = 3 == provider.getState();
        }

        // Only the key's presence counts, not its stored value.
        if (isNewUser && !needsPrivacyNotice) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        AppUtilsKt.lockPortraitIfPhone(this);

        ViewContainer layout = new ViewContainer(this);
        container = layout;
        setContentView(getLayout());

        AppContextProvider currentProvider = AppContextProvider.get();
        // Read again here without the USER_SHOULD_LOGIN check, so state 3 alone picks the privacy
        // notice.
        boolean showPrivacyNotice = 3 == currentProvider.getState();

        if (showPrivacyNotice) {
            getLayout().showViewByName("free.talent.lect_mate.PrivacyNoticeLayout");
        } else {
            GuideLayout view = new GuideLayout(this);
            getLayout().resetTo(view);
        }

        Context context = getLayout().getContext();
        Window window;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            window = activity.getWindow();
        } else {
            window = null;
        }

        if (window != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // API 23 and up get a fully transparent status bar; older versions get a partly
            // transparent colour instead.
            if (sdkInt >= 23) {
                window.setStatusBarColor(0x0);
            } else {
                window.setStatusBarColor(Color.parseColor("#33000000"));
            }

            // The navigation bar is made transparent only from API 27.
            if (sdkInt >= 27) {
                window.setNavigationBarColor(0x0);
            }

            // Content then lays out behind the status and navigation bars.
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        GuideBackHandler backHandler = new GuideBackHandler(this);
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        // No lifecycle owner is passed, so the enabled callback stays registered until it is
        // removed.
        OnBackPressedDispatcherKt.addCallback(dispatcher, null, true, backHandler);
    }
}
