/*
 * Listener that CoreLocationDisplay.onLocationChanged calls with the wrapped location.
 */
package com.sytenix.internal.jni;

public interface CoreLocationDisplayLocationChangedCallbackListener {
  void locationDisplayLocationChanged(CoreLocation location);
}
