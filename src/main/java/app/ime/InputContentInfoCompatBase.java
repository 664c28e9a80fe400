/*
 * Provider for devices below API 25: it keeps the content URI, description and link URI as given
 * and returns them unchanged.
 */
package app.ime;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentInfoCompatBase implements InputContentInfoProvider {
   public final Uri contentUri;
   public final ClipDescription description;
   public final Uri linkUri;

   public InputContentInfoCompatBase(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.contentUri = contentUri;
      this.description = description;
      this.linkUri = linkUri;
   }

   @Override
   public final Uri getContentUri() {
      return this.contentUri;
   }

   @Override
   public final ClipDescription getDescription() {
      return this.description;
   }

   /**
    * No platform object exists at this level, so callers get null.
    */
   @Override
   public final Object getInfo() {
      return null;
   }

   @Override
   public final Uri getLinkUri() {
      return this.linkUri;
   }

   /**
    * There is nothing to request below API 25, so the call does nothing.
    */
   @Override
   public final void requestPermission() {
   }
}
