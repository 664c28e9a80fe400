/*
 * Handles a tap on a bound language row by passing that row's item to the adapter's onItemClick,
 * unless the premium check stops it. When the adapter's allowDeselect is false, the current
 * AccountManager user is checked: no user, or a premium user, goes through, and any other user
 * sees a toast on the tapped row instead. When allowDeselect is true, the item is passed on with
 * no check.
 */
package app.settings.ui;

import android.view.View;
import android.widget.TextView;

import app.account.AccountManager;
import app.user.User;
import widgets.ToastUtils;

import com.cydetro.record.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function1 {
    public final LanguageListAdapter adapter;
    public final TextView textView;
    /**
     * This is the adapter position captured at bind time, used to pick the entry from
     * adapter.items.
     */
    public final int position;

    public ItemClickHandler(LanguageListAdapter adapter, TextView textView, int position) {
        super(1);
        this.adapter = adapter;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        if (!this.adapter.allowDeselect) {
            AccountManager.INSTANCE.getClass();
            User user = AccountManager.currentUser;
            // A known user without premium gets a toast instead of the selection
            if (user == null || user.isPremium()) {
                LanguageListAdapter languageListAdapter = this.adapter;
                // The same item array the adapter bound from is indexed here, so the item passed
                // on matches the row that was tapped.
                languageListAdapter.onItemClick.invoke(languageListAdapter.items[this.position]);
                return Unit.INSTANCE;
            }
            ToastUtils.showToast(this.textView, R.string.sentence_limit_exceed);
        } else {
            LanguageListAdapter languageListAdapter = this.adapter;
            languageListAdapter.onItemClick.invoke(languageListAdapter.items[this.position]);
        }
        return Unit.INSTANCE;
    }
}
