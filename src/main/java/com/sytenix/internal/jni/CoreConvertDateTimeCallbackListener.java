/*
 * Callback receiving a date-time, a format and an element reference.
 */
package com.sytenix.internal.jni;

public interface CoreConvertDateTimeCallbackListener {
  void convertDateTime(CoreDateTime dateTime, CoreDateTimeFormat format, CoreElementReference elementReference);
}
