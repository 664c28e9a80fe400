/*
 * Lets a listener intercept rich content that an input method commits. commitContent wraps the
 * platform InputContentInfo in the compat type and offers it to the listener first. The call
 * reaches the wrapped connection only when the listener declines.
 */
package app.ime;

import app.input.CommitContentHandler;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
   public final CommitListener listener;

   public ContentCommitConnection(InputConnection connection, boolean mutable, CommitListener listener) {
      super(connection, mutable);
      this.listener = listener;
   }

   @Override
   public final boolean commitContent(InputContentInfo info, int flags, Bundle options) {
      InputContentInfoCompat wrapped = InputContentInfoCompat.wrap(info);
      // The listener must also be a CommitContentHandler, or this cast throws ClassCastException.
      // A true return means the content was handled, and the wrapped connection is skipped.
      if (((CommitContentHandler)this.listener).onCommitContent(wrapped, flags, options)) {
         return true;
      } else {
         return super.commitContent(info, flags, options);
      }
   }
}
