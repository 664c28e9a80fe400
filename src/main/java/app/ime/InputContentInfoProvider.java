/*
 * Common contract of the two providers, so InputContentInfoCompat answers the same calls on any
 * API level.
 */
package app.ime;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoProvider {
   Uri getContentUri();

   ClipDescription getDescription();

   Object getInfo();

   Uri getLinkUri();

   void requestPermission();
}
