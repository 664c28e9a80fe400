package app.settings.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewSetup extends Q3.n_2 implements P3.l_2 {
    public final Context context;

    public RecyclerViewSetup(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object l(Object obj) {
        RecyclerView recyclerView = (RecyclerView) obj;
        Q3.m_2.f(recyclerView, "$this$recyclerView");
        // The list draws its dividers and sticky headers through this decoration.
        recyclerView.i(new LanguageHeaderDecoration(this.context));
        // Mode 2 is View.OVER_SCROLL_NEVER.
        recyclerView.setOverScrollMode(2);
        return D3.m_2.a;
    }
}
