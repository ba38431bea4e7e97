/*
 * Declares getters and setters for a popup-enabled flag and a popup definition.
 */
package com.sytenix.internal.jni;

public interface CorePopupSource {

  boolean getIsPopupEnabled();

  CorePopupDefinition getPopupDefinition();

  void setIsPopupEnabled(boolean value);

  void setPopupDefinition(CorePopupDefinition value);
}
