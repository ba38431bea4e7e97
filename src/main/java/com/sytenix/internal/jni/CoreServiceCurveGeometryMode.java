/*
 * Converts the three curve geometry modes to and from int codes 0 to 2, where fromValue returns
 * the constant whose stored code matches.
 */
package com.sytenix.internal.jni;

public enum CoreServiceCurveGeometryMode {
  DENSIFYCURVES(0),
  FETCHCURVES(1),
  TRUECURVECLIENT(2);

  private final int mValue;

  CoreServiceCurveGeometryMode(int i) {
    this.mValue = i;
  }

  public static CoreServiceCurveGeometryMode fromValue(int i) {
    CoreServiceCurveGeometryMode matchingEnum = null;
    for (CoreServiceCurveGeometryMode enumEntry : CoreServiceCurveGeometryMode.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // Unknown codes are rejected by throwing, so callers never receive null from fromValue.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreServiceCurveGeometryMode.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
