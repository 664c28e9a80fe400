/*
 * Styles the search page's EditText and connects it to the search, so every edit ends in
 * SearchLayout.filterItems with the field's whole text. The field is single-line and the keyboard
 * shows the search action, so typing never adds a newline to the query. As a one-argument Kotlin
 * Lambda, it runs once on the view it receives.
 */
package search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cydetro.record.R;
import com.cydetro.record.search.SearchLayout;

import views.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The search page's input: a rounded field at the top left, with the cancel button after it. Each
 * change of its text searches the records again (SearchLayout.filterItems).
 */
public final class SearchInputSetup extends Lambda implements Function1 {
    public final SearchLayout layout;

    public SearchInputSetup(SearchLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object view) {
        EditText editText = (EditText) view;
        Intrinsics.checkNotNullParameter(editText, "$this$editText");
        ViewUtils.updateMargins(editText, ViewUtils.dp(16), ViewUtils.dp(8), 0, 0, 12);
        ViewUtils.setRoundBackground(editText, ViewUtils.dpToFloat(20), 0, 0,
                ViewUtils.getColor(editText, R.color.input_background));
        editText.setPadding(ViewUtils.dp(16), 0, ViewUtils.dp(16), 0);
        editText.setHint(R.string.search_hint);
        editText.setHintTextColor(ViewUtils.getColor(editText, R.color.search_hint_text));
        ViewUtils.setTextColorAndSize(editText, R.color.text_primary, 15F);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Only afterTextChanged does any work, because the filter needs the finished text and not
        // the range that was edited.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, deletions included, and always passes the full current
                // text as the query rather than only the changed part.
                SearchLayout.filterItems(layout, s.toString());
            }
        });
        return Unit.INSTANCE;
    }
}
