/*
 * Pairs each spatial relationship with a fixed int code and converts both ways: getValue reads the
 * code, and fromValue scans the constants to recover one, throwing for any code outside the set.
 */
package com.sytenix.internal.jni;

public enum CoreSceneLayerPolygonFilterSpatialRelationship {
  DISJOINT(0),
  CONTAINS(1);

  private final int mValue;

  CoreSceneLayerPolygonFilterSpatialRelationship(int i) {
    this.mValue = i;
  }

  public static CoreSceneLayerPolygonFilterSpatialRelationship fromValue(int i) {
    CoreSceneLayerPolygonFilterSpatialRelationship matchingEnum = null;
    for (CoreSceneLayerPolygonFilterSpatialRelationship enumEntry :
        CoreSceneLayerPolygonFilterSpatialRelationship.values()) {
      if (i == enumEntry.getValue()) {
        matchingEnum = enumEntry;
        break;
      }
    }
    // Only codes 0 and 1 exist, so fromValue(2) ends here with an UnsupportedOperationException
    // rather than returning null.
    if (matchingEnum == null) {
      throw new UnsupportedOperationException("Value " + i + 
          " not found in CoreSceneLayerPolygonFilterSpatialRelationship.values()"
      );
    }
    return matchingEnum;
  }

  public int getValue() {
    return mValue;
  }
}
