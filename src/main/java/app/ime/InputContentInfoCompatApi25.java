/*
 * Backs InputContentInfoProvider with the platform InputContentInfo, available from API 25. It
 * either builds one from the three values or casts an existing object, then forwards every getter
 * and the permission request to it.
 */
package app.ime;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompatApi25 implements InputContentInfoProvider {
   public final InputContentInfo info;

   public InputContentInfoCompatApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.info = new InputContentInfo(contentUri, description, linkUri);
   }

   public InputContentInfoCompatApi25(Object info) {
      this.info = (InputContentInfo)info;
   }

   @Override
   public final Uri getContentUri() {
      return this.info.getContentUri();
   }

   @Override
   public final ClipDescription getDescription() {
      return this.info.getDescription();
   }

   /**
    * Hands back the platform object itself, so it can be passed on to framework calls that need
    * the real type.
    */
   @Override
   public final Object getInfo() {
      return this.info;
   }

   @Override
   public final Uri getLinkUri() {
      return this.info.getLinkUri();
   }

   @Override
   public final void requestPermission() {
      this.info.requestPermission();
   }
}
