/*
 * Handles a tap on one language row. It writes the row's position into the adapter's
 * selectedIndex, moves the selected state from the previous row to the tapped one, and rewrites
 * the layout's hint text. The position is fixed when onBindViewHolder builds the listener, so one
 * instance serves one bound row.
 */
package app.langselect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydetro.record.utils.LangSelectLayout;

import kotlin.Unit;
import langselect.LanguageOption;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.ViewUtils;
public final class LanguageItemClickListener extends Lambda implements Function1 {
    public final LanguageAdapter owner;
    public final int position;
    public final LangSelectLayout layout;
    public final Context context;

    public LanguageItemClickListener(LanguageAdapter owner, int index, LangSelectLayout layout, Context context) {
        super(1);
        this.owner = owner;
        this.position = index;
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final Object invoke(Object view) {
        View row = (View) view;
        Intrinsics.checkNotNullParameter(row, "it");
        LanguageAdapter owner = this.owner;

        int index = position;
        
        // Set first, so it stays in step with the row that gets marked below.
        owner.selectedIndex = index;

        View selected = owner.selectedView;
        // selectedView is null on the first tap, so there is nothing to unselect.
        if (selected != null) {
            selected.setSelected(false);
        }

        owner.selectedView = row;
        row.setSelected(true);

        LangSelectLayout layout = this.layout;
        TextView textView = layout.hintText;

        // TitleTextStyler sets the same string resource id as its text.
        int titleRes = 2131886294;

        String title = ViewUtils.getString(layout, titleRes);

        // The cast throws ClassCastException if the list holds anything other than LanguageOption.
        Object value = owner.getCurrentList().get(index);

        // Produces two lines: the title string, then a second string resource formatted with the
        // tapped option's label and wrapped in parentheses.
        String text = title + "\n(" + this.context.getString(2131886385, new Object[]{((LanguageOption) value).label}) + ")";
        textView.setText(text);

        return Unit.INSTANCE;
    }
}
