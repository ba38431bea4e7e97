/*
 * A listener whose single method receives a CoreLocationDisplayAutoPanMode value.
 */
package com.sytenix.internal.jni;

public interface CoreAutoPanModeChangedCallbackListener {
  void autoPanModeChanged(CoreLocationDisplayAutoPanMode locationDisplayAutoPanMode);
}
