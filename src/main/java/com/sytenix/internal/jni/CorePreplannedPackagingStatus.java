package com.sytenix.internal.jni;

/**
 * The packaging status of a preplanned map area.
 */
public enum CorePreplannedPackagingStatus {
  /**
   * Indicates that the packaging status is unknown.
   */
  UNKNOWN(0),
  /**
   * Indicates that the packaging is processing.
   */
  PROCESSING(1),
  /**
   * Indicates that the packaging failed.
   */
  FAILED(2),
  /**
   * Indicates that the packaging is complete.
   */
  COMPLETE(3),
  /**
   * The trailing comma before this semicolon is legal Java and has no effect on the constants.
   */
  ;
  
  /**
   * Unlike the enums with UNKNOWN at -1, UNKNOWN here is code 0, so code and ordinal coincide. A
   * code of -1 throws in fromValue.
   */
  private final int mValue;
  
  CorePreplannedPackagingStatus(final int tmpValue) {
    mValue = tmpValue;
  }
  
  public int getValue() {
    return mValue;
  }
  
  public static CorePreplannedPackagingStatus fromValue(final int tmpValue) {
    for (final CorePreplannedPackagingStatus element : CorePreplannedPackagingStatus.values()) {
      if (tmpValue == element.mValue) {
        return element;
      }
    }
    
    throw new UnsupportedOperationException("Value " + tmpValue + " not found in CorePreplannedPackagingStatus.values()");
  }
}
