package app.langselect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clicks.ButtonFactory;

import com.cydetro.record.utils.LangSelectLayout;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

import m0.j1_2;
import m0.l0_2;

import views.ToastUtils;

public final class LanguageAdapter extends l0_2 {

    public final LangSelectLayout layout;
    public final Context context;
    public View selectedView;
    /**
     * Restored from MMKV under "trans_language_index", defaulting to position 0 when no value has
     * been stored.
     */
    public int selectedIndex = MMKV.defaultMMKV().getInt("trans_language_index", 0);

    public LanguageAdapter(LangSelectLayout innerLayout, Context appContext, LanguageDiffCallback callback) {
        super(callback);
        this.layout = innerLayout;
        this.context = appContext;
    }

    @Override
    public final void j(j1_2 holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        ButtonFactory.setOnClick(viewHolder.textView, new LanguageItemClickListener(this, position, layout, context));

        Object obj = this.d.f.get(position);
        viewHolder.textView.setText(((LanguageItem) obj).name);

        // Clicks the row again every time the selected position is rebound, which reapplies the
        // highlight and hint text.
        if (this.selectedIndex == position) {
            View itemView = viewHolder.a;
            itemView.performClick();
        }
    }

    @Override
    public final j1_2 l(int type, RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        int width = -1;
        int height = 0;
        LangSelectLayout layoutTest = this.layout;

        LanguageTextStyler styler = new LanguageTextStyler(layoutTest);

        TextView textView = ToastUtils.textView(layoutTest, width, height, styler, 2);

        return new LanguageViewHolder(textView);
    }
}
