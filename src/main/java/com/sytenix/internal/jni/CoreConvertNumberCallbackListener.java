/*
 * Callback receiving a number with precision and grouping settings, plus an element reference.
 */
package com.sytenix.internal.jni;

public interface CoreConvertNumberCallbackListener {
  void convertNumber(double value, int precision, boolean usedAsDecimalPlaces, boolean digitGroupingEnabled, CoreElementReference elementReference);
}
