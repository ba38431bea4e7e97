/*
 * A listener whose single method, basemapChanged, takes no arguments.
 */
package com.sytenix.internal.jni;

public interface CoreBasemapChangedCallbackListener {
  void basemapChanged();
}
