/*
 * Lists the two geometry editor scale modes with integer codes 0 and 1; fromValue turns a code
 * back into its constant by a linear scan and throws UnsupportedOperationException for any other
 * value, such as 2.
 */
package com.sytenix.internal.jni;


public enum CoreGeometryEditorScaleMode {
	STRETCH(0),
	UNIFORM(1);


	public static CoreGeometryEditorScaleMode fromValue(int value) {
    CoreGeometryEditorScaleMode returnValue = null;
    for (CoreGeometryEditorScaleMode item : values()) {
      if (value == item.getValue()) {
        returnValue = item;
        break;
      }
    }

    if (returnValue == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorScaleMode.values()");
    }

    return returnValue;
  }

	private final int mValue;

	CoreGeometryEditorScaleMode(int value) {
    mValue = value;
  }

	public int getValue() {
    return mValue;
  }
}
