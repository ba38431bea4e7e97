/*
 * Pairs each raster renderer kind with an integer code from 0 to 5, readable through getValue and
 * mapped back by fromValue.
 */
package com.sytenix.internal.jni;

public enum CoreRasterRendererType {
	RASTERRENDERER(0),
	BLENDRENDERER(1),
	COLORMAPRENDERER(2),
	HILLSHADERENDERER(3),
	RGBRENDERER(4),
	STRETCHRENDERER(5)
	;
	
	private final int mValue;
	
	CoreRasterRendererType(final int tmpValue) {
		mValue = tmpValue;
	}
	
	public int getValue() {
		return mValue;
	}
	
	/**
	 * Linear scan; 3 yields HILLSHADERENDERER, and 6 throws UnsupportedOperationException.
	 */
	public static CoreRasterRendererType fromValue(final int tmpValue) {
		for (final CoreRasterRendererType element : CoreRasterRendererType.values()) {
			if (tmpValue == element.mValue) {
				return element;
			}
		}
		
		throw new UnsupportedOperationException("Value " + tmpValue + " not found in CoreRasterRendererType.values()");
	}
}
