/*
 * Maps the six 3D marker shapes to int codes 0 to 5 and back; fromValue checks each constant's
 * code in declaration order.
 */
package com.sytenix.internal.jni;

public enum CoreSimpleMarkerSceneSymbolStyle {
  CONE(0),
  CUBE(1),
  CYLINDER(2),
  DIAMOND(3),
  SPHERE(4),
  TETRAHEDRON(5);

  private final int mValue;

  CoreSimpleMarkerSceneSymbolStyle(int i) {
    this.mValue = i;
  }

  public static CoreSimpleMarkerSceneSymbolStyle fromValue(int i) {
    CoreSimpleMarkerSceneSymbolStyle matchingEnum = null;
    for (CoreSimpleMarkerSceneSymbolStyle enumEntry : CoreSimpleMarkerSceneSymbolStyle.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // A code such as 6 finds no shape and throws, naming the rejected value.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSimpleMarkerSceneSymbolStyle.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
