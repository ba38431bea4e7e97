/*
 * Pairs each geometry editor tool kind with an integer code.
 * CoreGeometryEditorTool.createFromHandle passes the code it reads from a handle through
 * fromValue, then picks the wrapper class from the constant that comes back.
 */
package com.sytenix.internal.jni;

public enum CoreGeometryEditorToolType {
	VERTEXTOOL(0),
	FREEHANDTOOL(1),
	SHAPETOOL(2);

	private final int mValue;

	CoreGeometryEditorToolType(int value) {
		mValue = value;
	}

	public static CoreGeometryEditorToolType fromValue(int value) {
		CoreGeometryEditorToolType enumValue = null;

		for (final CoreGeometryEditorToolType item : values()) {
			if (value == item.getValue()) {
				enumValue = item;
				break;
			}
		}

		if(enumValue == null) {
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryEditorToolType.values()");
		}

		return enumValue;
	}

	public int getValue() {
		return mValue;
	}
}
