package com.sytenix.internal.jni;

/**
 * Receives the geotriggerMonitorStatusChanged callback of a native object.
 */
public interface CoreGeotriggerMonitorStatusChangedCallbackListener {
  void geotriggerMonitorStatusChanged(CoreGeotriggerMonitorStatus geotriggerMonitorStatus);
}
