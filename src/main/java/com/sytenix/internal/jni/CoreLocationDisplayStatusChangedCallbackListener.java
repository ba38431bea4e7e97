/*
 * Listener that CoreLocationDisplay.onStatusChanged calls with the native boolean unchanged.
 */
package com.sytenix.internal.jni;

public interface CoreLocationDisplayStatusChangedCallbackListener {
  void locationDisplayStatusChanged(boolean arg0);
}
