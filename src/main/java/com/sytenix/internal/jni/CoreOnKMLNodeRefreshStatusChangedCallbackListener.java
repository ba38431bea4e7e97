/*
 * Callback that receives a KML node and a CoreKMLRefreshStatus value.
 */
package com.sytenix.internal.jni;

public interface CoreOnKMLNodeRefreshStatusChangedCallbackListener {
  void onKMLNodeRefreshStatusChanged(CoreKMLNode kmlNode, CoreKMLRefreshStatus arg1);
}
