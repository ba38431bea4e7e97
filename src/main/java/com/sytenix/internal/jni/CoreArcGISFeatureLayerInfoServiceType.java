package com.sytenix.internal.jni;

/**
 * The type of the FeatureLayer service.
 */
public enum CoreArcGISFeatureLayerInfoServiceType {
  /**
   * Unknown service type.
   */
  UNKNOWN(-1),

  /**
   * The service type is a feature layer.
   */
  LAYER(0),

  /**
   * The service type is a table.
   */
  TABLE(1),

  /**
   * The service type is a group layer.
   */
  GROUPLAYER(2),

  /**
   * The service type is an annotation layer.
   */
  ANNOTATIONLAYER(3),

  /**
   * The service type is a dimension layer.
   */
  DIMENSIONLAYER(4);

  private final int mValue;
  CoreArcGISFeatureLayerInfoServiceType(final int value) { this.mValue = value; }

  public int getValue() { return mValue; }

  /**
   * UNKNOWN is -1 and LAYER is 0, so a zero code means a feature layer, not unknown. A code not
   * listed throws and is not mapped to UNKNOWN.
   */
  public static CoreArcGISFeatureLayerInfoServiceType fromValue(final int value) {
    for (CoreArcGISFeatureLayerInfoServiceType e : CoreArcGISFeatureLayerInfoServiceType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISFeatureLayerInfoServiceType.values()");
  }
}
