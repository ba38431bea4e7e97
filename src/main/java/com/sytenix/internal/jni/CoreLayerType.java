/*
 * Maps each layer kind to the int code exchanged with native code. getValue yields the code and
 * fromValue resolves a code back to a constant.
 */
package com.sytenix.internal.jni;

/**
 * JNI wrapper for the native layer type enum.
 */
public enum CoreLayerType {
  /**
   * UNKNOWNLAYER uses -1 and the rest run from 1 to 26, so no constant has code 0 and fromValue(0)
   * throws.
   */
  UNKNOWNLAYER(-1),

  IMAGETILEDLAYER(1),

  SERVICEIMAGETILEDLAYER(2),

  ARCGISMAPIMAGELAYER(3),

  ARCGISTILEDLAYER(4),

  FEATURECOLLECTIONLAYER(5),

  FEATURELAYER(6),

  KMLLAYER(7),

  BINGMAPLAYER(8),

  RASTERLAYER(9),

  UNSUPPORTEDLAYER(10),

  MOBILEBASEMAPLAYER(11),

  ARCGISVECTORTILEDLAYER(12),

  ARCGISSCENELAYER(13),

  WMTSLAYER(14),

  OPENSTREETMAPLAYER(15),

  WEBTILEDLAYER(16),

  BINGMAPSLAYER(17),

  ENCLAYER(18),

  WMSLAYER(19),

  INTEGRATEDMESHLAYER(20),

  POINTCLOUDLAYER(21),

  GROUPLAYER(22),

  ANNOTATIONLAYER(23),

  SUBTYPEFEATURELAYER(24),

  DIMENSIONLAYER(25),

  DYNAMICENTITYLAYER(26);
  private final int mValue;

  CoreLayerType(int value) {
    mValue = value;
  }

  /**
   * Scans in declaration order, so fromValue(22) returns GROUPLAYER. Codes are distinct, so the
   * first match is the only match.
   */
  public static CoreLayerType fromValue(int value) {
    for (CoreLayerType enumVal : CoreLayerType.values()) {
      if (value == enumVal.mValue) return enumVal;
    }

    throw new UnsupportedOperationException("Value " + value + " not found in CoreLayerType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
