package com.sytenix.internal.jni;

/**
 * The supported sources of raster data.
 */
public enum CoreRasterType {
	/**
	 * This raster format is unknown or has not been assigned.
	 */
	UNKNOWN(-1),
	/**
	 * An individual raster dataset, such as a TIFF, JPEG or other supported raster file.
	 */
	RASTER(0),
	/**
	 * A mosaic dataset.
	 */
	MOSAICDATASETRASTER(1),
	/**
	 * A raster from a GeoPackage file (.gpkg).
	 */
	GEOPACKAGERASTER(2),
	/**
	 * A raster from an image service.
	 */
	IMAGESERVICERASTER(3)
	;
	
	/**
	 * UNKNOWN takes -1, so RASTER is code 0 at ordinal 1. Each code is one less than its ordinal.
	 */
	private final int mValue;
	
	CoreRasterType(final int tmpValue) {
		mValue = tmpValue;
	}
	
	public int getValue() {
		return mValue;
	}
	
	/**
	 * Codes outside -1 to 3 throw UnsupportedOperationException rather than resolve to UNKNOWN.
	 */
	public static CoreRasterType fromValue(final int tmpValue) {
		for (final CoreRasterType element : CoreRasterType.values()) {
			if (tmpValue == element.mValue) {
				return element;
			}
		}
		
		throw new UnsupportedOperationException("Value " + tmpValue + " not found in CoreRasterType.values()");
	}
}
