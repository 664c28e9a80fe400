/*
 * Builds a table from ConnectionState ordinal to case number: invalid time maps to 1, the other
 * error state maps to 2, and every other state stays 0. A constant missing from the enum at run
 * time is skipped through the NoSuchFieldError catch.
 */
package app.recorder.ui;

import recording.ConnectionState;

public abstract class ErrorSwitchMap {
  public static final int[] connectionStateCases;

  static {
    int[] map = new int[ConnectionState.values().length];
    try {
      map[ConnectionState.INVALID_TIME.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[ConnectionState.ZHIYUN_ERROR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    connectionStateCases = map;
  }
}
