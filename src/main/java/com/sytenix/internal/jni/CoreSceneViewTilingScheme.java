/*
 * Converts between the two tiling schemes and their int codes, GEOGRAPHIC as 0 and WEBMERCATOR as
 * 1, in both directions.
 */
package com.sytenix.internal.jni;

public enum CoreSceneViewTilingScheme {
  GEOGRAPHIC(0),
  WEBMERCATOR(1);

  private final int mValue;

  CoreSceneViewTilingScheme(int i) {
    this.mValue = i;
  }

  public static CoreSceneViewTilingScheme fromValue(int i) {
    CoreSceneViewTilingScheme matchingEnum = null;
    for (CoreSceneViewTilingScheme enumEntry : CoreSceneViewTilingScheme.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // Any other code throws UnsupportedOperationException, naming the value in the message.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSceneViewTilingScheme.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
