/*
 * Has no state or methods; outside code can only use the marker constructor, since the no-argument
 * one is private.
 */
package app.sentence;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds nothing. The marker overload only delegates to the private constructor.
 */
public final class SubtitleCompanion {
   private SubtitleCompanion() {
   }

   public SubtitleCompanion(DefaultConstructorMarker marker) {
      this();
   }
}
