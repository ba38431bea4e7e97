/*
 * Converts between the integer codes 0 and 1 and the two download-option constants; fromValue
 * scans values() for the matching code and getValue returns it.
 */
package com.sytenix.internal.jni;

public enum CoreEsriVectorTilesDownloadOption {
  USEORIGINALSERVICE(0),
  USEREDUCEDFONTSSERVICE(1),
  ;
  public static CoreEsriVectorTilesDownloadOption fromValue(final int value) {
    CoreEsriVectorTilesDownloadOption returnedEnumValue = null;
    for (CoreEsriVectorTilesDownloadOption enumValue : CoreEsriVectorTilesDownloadOption.values()) {
      if (value == enumValue.getValue()) {
        returnedEnumValue = enumValue;
        break;
      }
    }
    // Any other code, for example 2, throws an UnsupportedOperationException naming the value.
    if (null == returnedEnumValue) {
      throw new UnsupportedOperationException(
              "Value " + value + " not found in CoreEsriVectorTilesDownloadOption.values()");
    }
    return returnedEnumValue;
  }
  public int getValue() {
    return mValue;
  }
  private CoreEsriVectorTilesDownloadOption(final int value) {
    mValue = value;
  }
  private final int mValue;
}
