package com.sytenix.internal.jni;

/**
 * Receives the geotriggerMonitorNotification callback of a native object.
 */
public interface CoreGeotriggerMonitorNotificationCallbackListener {
  void geotriggerMonitorNotification(CoreGeotriggerNotificationInfo geotriggerNotificationInfo);
}
