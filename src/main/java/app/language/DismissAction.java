package app.language;

import P1.q_2;

public final class DismissAction extends Q3.n_2 implements P3.a_2 {
    public final q_2 $dialog;

    public DismissAction(q_2 dialog) {
        super(0);
        this.$dialog = dialog;
    }

    /**
     * Dismisses the captured dialog every time it is called.
     */
    @Override
    public final Object b() {
        this.$dialog.dismiss();
        return D3.m_2.a;
    }
}
