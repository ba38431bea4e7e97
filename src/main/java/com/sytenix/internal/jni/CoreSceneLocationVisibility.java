/*
 * Gives each location visibility state a fixed int code, from VISIBLE at 0 through NOTONSCREEN at
 * 4, and maps codes back to constants with a linear search.
 */
package com.sytenix.internal.jni;

public enum CoreSceneLocationVisibility {
  VISIBLE(0),
  HIDDENBYBASESURFACE(1),
  HIDDENBYEARTH(2),
  HIDDENBYELEVATION(3),
  NOTONSCREEN(4);

  private final int mValue;

  CoreSceneLocationVisibility(int i) {
    this.mValue = i;
  }

  public static CoreSceneLocationVisibility fromValue(int i) {
    CoreSceneLocationVisibility matchingEnum = null;
    for (CoreSceneLocationVisibility enumEntry : CoreSceneLocationVisibility.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // A code outside 0 to 4, such as 5 or -1, finds no match and throws.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSceneLocationVisibility.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
