/*
 * Callback taking a language id, resource name, argument array and element reference; it returns
 * nothing.
 */
package com.sytenix.internal.jni;

public interface CoreGetResourceStringCallbackListener {
  void getResourceString(String languageId, String resourceName, CoreArray arguments, CoreElementReference elementReference);
}
