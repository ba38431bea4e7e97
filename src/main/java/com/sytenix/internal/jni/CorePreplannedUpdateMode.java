package com.sytenix.internal.jni;

/**
 * Modes to decide how to update preplanned map areas for a mobile map package.
 */
public enum CorePreplannedUpdateMode {
  /**
   * The data will not be updated after it is taken offline. Use this option if you do not want to receive any data updates.
   */
  NOUPDATES(0),
  /**
   * The data in a geodatabase will be synchronized with the source service. Use this option if you want to receive updates and upload edits.
   */
  SYNCWITHFEATURESERVICES(1),
  /**
   * Scheduled updates will only be downloaded from the source service. Use this option if you only want to receive updates.
   */
  DOWNLOADSCHEDULEDUPDATES(2),
  /**
   * Scheduled updates will be downloaded from the source service and new features will be uploaded.
   */
  DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES(3),
  ;
  
  /**
   * Codes 0 to 3 equal the ordinals. NOUPDATES is 0 here and also 0 in
   * CorePreplannedScheduledUpdatesOption. The two enums are separate types, though, and a code
   * must be decoded with the enum it came from.
   */
  private final int mValue;
  
  CorePreplannedUpdateMode(final int tmpValue) {
    mValue = tmpValue;
  }
  
  public int getValue() {
    return mValue;
  }
  
  /**
   * No fallback constant exists, so a code outside 0 to 3 throws UnsupportedOperationException.
   */
  public static CorePreplannedUpdateMode fromValue(final int tmpValue) {
    for (final CorePreplannedUpdateMode element : CorePreplannedUpdateMode.values()) {
      if (tmpValue == element.mValue) {
        return element;
      }
    }
    
    throw new UnsupportedOperationException("Value " + tmpValue + " not found in CorePreplannedUpdateMode.values()");
  }
}
