package com.sytenix.internal.jni;

/**
 * The scheduled update options of a preplanned offline map.
 */
public enum CorePreplannedScheduledUpdatesOption {
  /**
   * Indicates that no updates will be downloaded.
   */
  NOUPDATES(0),
  /**
   * Indicates that all available updates will be downloaded.
   */
  DOWNLOADALLUPDATES(1),
  ;
  
  /**
   * Codes 0 and 1 equal the ordinals. Lookups still compare mValue, so reordering the constants
   * would not change the mapping.
   */
  private final int mValue;
  
  CorePreplannedScheduledUpdatesOption(final int tmpValue) {
    mValue = tmpValue;
  }
  
  public int getValue() {
    return mValue;
  }
  
  /**
   * Only 0 and 1 are valid. There is no unknown constant, so every other code throws
   * UnsupportedOperationException.
   */
  public static CorePreplannedScheduledUpdatesOption fromValue(final int tmpValue) {
    for (final CorePreplannedScheduledUpdatesOption element : CorePreplannedScheduledUpdatesOption.values()) {
      if (tmpValue == element.mValue) {
        return element;
      }
    }
    
    throw new UnsupportedOperationException("Value " + tmpValue + " not found in CorePreplannedScheduledUpdatesOption.values()");
  }
}
