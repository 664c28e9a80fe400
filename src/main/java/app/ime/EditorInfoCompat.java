/*
 * Sets an editor's initial surrounding text; offset 0 places the given text at the start of the
 * editor's content.
 */
package app.ime;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoCompat {
   private EditorInfoCompat() {
   }

   public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
      editorInfo.setInitialSurroundingSubText(charSequence, 0);
   }
}
