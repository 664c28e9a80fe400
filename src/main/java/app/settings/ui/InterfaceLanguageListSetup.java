package app.settings.ui;

import O.f0_2;
import O.q0_2;

import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.more.ui.InterfaceLanguageLayout;

import java.util.WeakHashMap;

import app.language.LanguageItem;
import app.util.AppUtils;

public final class InterfaceLanguageListSetup extends Q3.n_2 implements P3.l_2 {
    public final InterfaceLanguageLayout layout;

    public InterfaceLanguageListSetup(InterfaceLanguageLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object l(Object obj) {
        RecyclerView recyclerView = (RecyclerView) obj;
        Q3.m_2.f(recyclerView, "$this$recyclerView");
        AppUtils.getDeviceLanguage();

        InterfaceLanguageLayout interfaceLanguageLayout = this.layout;
        // Mask 4 makes the adapter use false for allowDeselect, ignoring the false passed in. That
        // is the flag ItemClickHandler checks before applying its premium gate.
        LanguageListAdapter languageListAdapter = new LanguageListAdapter(
                interfaceLanguageLayout.languages,
                (LanguageItem) E3.r_2.g(interfaceLanguageLayout.languages, interfaceLanguageLayout.selectedIndex),
                false,
                new InterfaceLanguageSelectHandler(interfaceLanguageLayout),
                4,
                null
        );
        recyclerView.setAdapter(languageListAdapter);
        recyclerView.setOverScrollMode(2);

        WeakHashMap weakHashMap = q0_2.a;
        // f0_2.c is only called on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            f0_2.c(recyclerView, 1);
        }

        // Scroll so the selected language has two rows above it
        int i = interfaceLanguageLayout.selectedIndex - 2;
        // Example: selectedIndex 5 scrolls to 3; selectedIndex 0 or 1 scrolls to 0.
        if (i < 0) {
            i = 0;
        }
        recyclerView.i0(i);
        return D3.m_2.a;
    }
}
