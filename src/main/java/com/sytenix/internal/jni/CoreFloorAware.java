/*
 * Declares a getter and a setter for a CoreLayerFloorDefinition on implementing types.
 */
package com.sytenix.internal.jni;

public interface CoreFloorAware {

  CoreLayerFloorDefinition getFloorDefinition();

  void setFloorDefinition(CoreLayerFloorDefinition definition);
}
