/*
 * Assigns segment kinds int codes where UNKNOWN is -1 and the concrete kinds run 1 to 3,
 * converting either way.
 */
package com.sytenix.internal.jni;

public enum CoreSegmentType {
  /**
   * No constant uses 0, so fromValue(0) throws instead of yielding UNKNOWN.
   */
  UNKNOWN(-1),
  LINESEGMENT(1),
  CUBICBEZIERSEGMENT(2),
  ELLIPTICARCSEGMENT(3);

  private final int mValue;

  CoreSegmentType(int i) {
    this.mValue = i;
  }

  public static CoreSegmentType fromValue(int i) {
    CoreSegmentType matchingEnum = null;
    for (CoreSegmentType enumEntry : CoreSegmentType.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSegmentType.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
