/*
 * Interface for objects that expose a time extent, interval, offset and filtering flag, with a
 * callback for full time extent changes.
 */
package com.sytenix.internal.jni;

public interface CoreTimeAware {
  CoreTimeExtent getFullTimeExtent();

  boolean getIsTimeFilteringEnabled();

  boolean getSupportsTimeFiltering();

  CoreTimeValue getTimeInterval();

  CoreTimeValue getTimeOffset();

  void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener);

  void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled);

  void setTimeOffset(CoreTimeValue timeOffset);
}
