/*
 * Declares attribute and geometry access, plus a callout location computed against a map view.
 */
package com.sytenix.internal.jni;

public interface CoreGeoElement {

  CorePoint computeCalloutLocation(CorePoint geoElementPoint, CoreMapView mapView);

  CoreDictionary getAttributes();

  CoreGeometry getGeometry();

  void setGeometry(CoreGeometry geometry);
}
