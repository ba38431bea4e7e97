/*
 * Maps the two polygon cutoff shapes, RINGS as 0 and DISKS as 1, to int codes and back through a
 * linear search over the constants.
 */
package com.sytenix.internal.jni;

public enum CoreServiceAreaPolygonCutoffGeometry {
  RINGS(0),
  DISKS(1);

  private final int mValue;

  CoreServiceAreaPolygonCutoffGeometry(int i) {
    this.mValue = i;
  }

  public static CoreServiceAreaPolygonCutoffGeometry fromValue(int i) {
    CoreServiceAreaPolygonCutoffGeometry matchingEnum = null;
    for (CoreServiceAreaPolygonCutoffGeometry enumEntry : 
        CoreServiceAreaPolygonCutoffGeometry.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // Reached with a null result for any other code, which is reported as an
    // UnsupportedOperationException.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreServiceAreaPolygonCutoffGeometry.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
