/*
 * Callback with no arguments, run when a translation factor changes.
 */
package com.sytenix.internal.jni;

public interface CoreTranslationFactorChangedCallbackListener {
  void translationFactorChanged();
}
