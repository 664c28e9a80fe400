/*
 * Dispatches a View click by the int type fixed at construction, casting the stored target to the
 * class that type needs. Type 0 appends the current recording time to the subtitle's marks, 1
 * opens this app's system details screen, 2 goes back, 3 clears a text field, 4 toggles a
 * dropdown, and any other type flips password masking. A target of the wrong class for its type
 * fails with a ClassCastException only when the click happens.
 */
package app.recorder.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.cydetro.record.audio.view.RecordFunctionBar;
import com.cydetro.record.audio.viewmodel.MainViewModel;
import com.cydetro.record.home.MainActivity;
import com.cydetro.record.more.DebugActivity;

import app.audio.Recorder;
import app.sentence.Subtitle;
import app.session.RecordSession;
import app.langselect.AppUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
	/**
	 * Selects the onClick branch and never changes after construction.
	 */
	public final int type;
	public final Object target;

	/**
	 * Types 3, 4 and other were Material's text-field end-icon clicks (clear text, dropdown, password
	 * toggle), whose delegate classes are package-private in the library; the app never builds this
	 * listener with those types, so their branches keep only this shape of the delegates' members.
	 */
	public abstract static class EndIconShape {
		/**
		 * Read only by type 3; when null, the click neither clears text nor refreshes the icon.
		 */
		public EditText editText;
		/**
		 * Read only by the default branch; when null, the toggle does nothing.
		 */
		public EditText passwordEditText;

		public abstract void refreshIconState();

		public abstract void showHideDropdown();
	}

    public ClickHandler(Object target, int type) {
		this.type = type;
        this.target = target;
	}

	@Override
	public final void onClick(View view) {
        Object target = this.target;
        // Branches: 0 RecordFunctionBar, 1 MainActivity, 2 DebugActivity, 3 ClearTextEndIconDelegate,
        // 4 DropdownMenuEndIconDelegate; any other value PasswordToggleEndIconDelegate.
        switch (this.type) {
		case 0:
			{
				// Adds a mark at the current recording position.
				RecordFunctionBar bar = (RecordFunctionBar) target;
				Intrinsics.checkNotNullParameter(bar, "this$0");
				MainViewModel model = RecordFunctionBar.viewModelOf(bar);
				// The long engine duration is truncated to int, and that value becomes the new
				// mark.
				int position = (int) Recorder.engine.duration;
				Subtitle subtitle = RecordSession.current;
				if (subtitle != null) {
					Collection markTimes = subtitle.markTimes;
					if (markTimes == null) {
						markTimes = EmptyList.INSTANCE;
					}
					Integer mark = position;
					Intrinsics.checkNotNullParameter(markTimes, "<this>");
					// A null markTimes is treated as empty, and a fresh list replaces the old one
					// instead of adding to it, since EmptyList cannot be added to.
					ArrayList list = new ArrayList<>(markTimes.size() + 1);
					list.addAll(markTimes);
					list.add(mark);
					subtitle.markTimes = list;
					// The repository receives the subtitle after the new mark is in place and
					// before the count is published.
					model.repository.update(subtitle);
					List updatedMarks = subtitle.markTimes;
					int size;
					if (updatedMarks != null) {
						size = updatedMarks.size();
					} else {
						size = 0;
					}
					// The published count is capped at 99: 120 marks publish 99, while 5 marks
					// publish 5.
					AppUtilsKt.setValueIfChanged(model.markCount, size > 99 ? 99 : size);
				}
				return;
			}
		case 1:
			{
				Context context = (MainActivity) target;
				Intrinsics.checkNotNullParameter(context, "this$0");
				// The package: URI names this app, so the details-settings intent opens this app's
				// own page.
				Uri uri = Uri.parse("package:" + context.getPackageName());
				context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri));
				return;
			}
		case 2:
			{
				ComponentActivity activity = (DebugActivity) target;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.onBackPressed();
				return;
			}
		case 3:
			{
				EndIconShape clearDelegate = (EndIconShape) target;
				EditText editText = clearDelegate.editText;
				// When there is no edit text, refreshIconState is not called either.
				if (editText != null) {
					Editable text = editText.getText();
					if (text != null) {
						text.clear();
					}
					clearDelegate.refreshIconState();
				}
				return;
			}
		case 4:
			((EndIconShape) target).showHideDropdown();
			return;
		default:
			{
				// Toggles password visibility and keeps the cursor position.
				EndIconShape toggleDelegate = (EndIconShape) target;
				TextView field = toggleDelegate.passwordEditText;
				if (field != null) {
					// The selection end is captured before the method changes and set again
					// afterwards; a negative value means there is no selection and is not
					// restored.
					int selectionEnd = field.getSelectionEnd();
					TextView current = toggleDelegate.passwordEditText;
					TextView textView;
					PasswordTransformationMethod method;
					// Masked text, meaning a PasswordTransformationMethod is present, gets null
					// and becomes visible; any other method, including null, gets the password
					// method and is hidden.
					if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
						textView = toggleDelegate.passwordEditText;
						method = null;
					} else {
						textView = toggleDelegate.passwordEditText;
						method = PasswordTransformationMethod.getInstance();
					}
					textView.setTransformationMethod(method);
					if (selectionEnd >= 0) {
						toggleDelegate.passwordEditText.setSelection(selectionEnd);
					}
					toggleDelegate.refreshIconState();
				}
				return;
			}
       }
    }
}
