/*
 * Callback that receives a KML node and a boolean, used for balloon visibility changes.
 */
package com.sytenix.internal.jni;

public interface CoreOnKMLNodeBalloonVisibilityChangedCallbackListener {
  void onKMLNodeBalloonVisibilityChanged(CoreKMLNode kmlNode, boolean arg1);
}
