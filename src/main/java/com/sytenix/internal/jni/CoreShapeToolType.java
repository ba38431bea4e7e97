/*
 * Maps the four shape tool kinds to int codes 0 to 3 and turns a code back into its constant by
 * scanning values().
 */
package com.sytenix.internal.jni;

public enum CoreShapeToolType {
  ARROW(0),
  ELLIPSE(1),
  RECTANGLE(2),
  TRIANGLE(3);

  private final int mValue;

  CoreShapeToolType(int i) {
    this.mValue = i;
  }

  public static CoreShapeToolType fromValue(int i) {
    CoreShapeToolType matchingEnum = null;
    for (CoreShapeToolType enumEntry : CoreShapeToolType.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // Codes outside 0 to 3 throw instead of returning null.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreShapeToolType.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
