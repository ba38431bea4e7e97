/*
 * Pairs the two polling delay options with int codes, INCREASINGDELAY 0 and NODELAY 1, and maps
 * each code back to its constant.
 */
package com.sytenix.internal.jni;

public enum CoreServicePollingDelay {
  INCREASINGDELAY(0),
  NODELAY(1);

  private final int mValue;

  CoreServicePollingDelay(int i) {
    this.mValue = i;
  }

  public static CoreServicePollingDelay fromValue(int i) {
    CoreServicePollingDelay matchingEnum = null;
    for (CoreServicePollingDelay enumEntry : CoreServicePollingDelay.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // Any code other than 0 or 1 throws here.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreServicePollingDelay.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
