/*
 * Gives one view of committed content across Android versions by holding an
 * InputContentInfoProvider: the platform-backed one from API 25, and a plain value holder below
 * it.
 */
package app.ime;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;

public final class InputContentInfoCompat {
   public final InputContentInfoProvider impl;

   private InputContentInfoCompat(InputContentInfoProvider impl) {
      this.impl = impl;
   }

   public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
      if (Build.VERSION.SDK_INT >= 25) {
         this.impl = new InputContentInfoCompatApi25(contentUri, description, linkUri);
      } else {
         this.impl = new InputContentInfoCompatBase(contentUri, description, linkUri);
      }

   }

   /**
    * Returns null for null input and on devices below API 25. Otherwise the object must be a
    * platform InputContentInfo, or the cast in the API 25 provider throws.
    */
   public static InputContentInfoCompat wrap(Object info) {
      if (info == null) {
         return null;
      } else {
         return Build.VERSION.SDK_INT < 25 ? null : new InputContentInfoCompat(new InputContentInfoCompatApi25(info));
      }
   }
}
