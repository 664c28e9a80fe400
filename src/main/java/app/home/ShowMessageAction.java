package app.home;

import com.cydetro.record.home.MainActivity;

import common.ToastUtils;

public final class ShowMessageAction extends Q3.n_2 implements P3.l_2 {
    public final MainActivity activity;

    public ShowMessageAction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    /**
     * The argument is cast to String, so another type throws; the toast text is always the same
     * string resource.
     */
    @Override
    public final Object l(Object obj) {
        String format = (String) obj;

        ToastUtils.show(activity, 2131886581);
        return D3.m_2.a;
    }
}
