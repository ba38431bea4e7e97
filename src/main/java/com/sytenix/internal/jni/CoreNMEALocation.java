/*
 * Read-only wrapper for a native location parsed from NMEA data, adding accuracy, fix,
 * dilution-of-precision, geoid height and satellite values to the base location. Each getter
 * forwards the inherited handle to a native method, and enum-valued fields come back as ints that
 * are mapped through fromValue.
 */
package com.sytenix.internal.jni;



/**
 * A location read from NMEA sentences.
 */
public class CoreNMEALocation extends CoreLocation {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreNMEALocation() {
  }

  public CoreNMEAAccuracyType getAccuracyType() {
    // The int from native code becomes an enum through CoreNMEAAccuracyType.fromValue, which
    // decides how unknown values map.
    return CoreNMEAAccuracyType.fromValue(nativeGetAccuracyType(getHandle()));
  }

  public double getDgpsAge() {
    return nativeGetDgpsAge(getHandle());
  }

  public CoreNMEAFixType getFixType() {
    return CoreNMEAFixType.fromValue(nativeGetFixType(getHandle()));
  }

  public double getGeoidalSeparation() {
    return nativeGetGeoidalSeparation(getHandle());
  }

  public double getHdop() {
    // Horizontal dilution of precision as stored natively; getPdop and getVdop return the position
    // and vertical counterparts.
    return nativeGetHdop(getHandle());
  }

  public double getHeightAboveGeoid() {
    return nativeGetHeightAboveGeoid(getHandle());
  }

  public double getPdop() {
    return nativeGetPdop(getHandle());
  }

  public CorePoint getReceivedPosition() {
    return CorePoint.createCorePointFromHandle(nativeGetReceivedPosition(getHandle()));
  }

  public int getReferenceStationId() {
    return nativeGetReferenceStationId(getHandle());
  }

  public CoreArray getSatellites() {
    // Satellites come back as a generic CoreArray built by CoreArray.createFromHandle, not as a
    // typed list.
    return CoreArray.createFromHandle(nativeGetSatellites(getHandle()));
  }

  public double getVdop() {
    return nativeGetVdop(getHandle());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreNMEALocation createCoreNMEALocationFromHandle(final long handle) {
    CoreNMEALocation result = null;
    if (handle != 0) {
      // Goes through the protected constructor, so instances only come from this factory,
      // subclasses or this package.
      result = new CoreNMEALocation();
      result.mHandle = handle;
    }
    return result;
  }

  private static native int nativeGetAccuracyType(long handle);
  private static native double nativeGetDgpsAge(long handle);
  private static native int nativeGetFixType(long handle);
  private static native double nativeGetGeoidalSeparation(long handle);
  private static native double nativeGetHdop(long handle);
  private static native double nativeGetHeightAboveGeoid(long handle);
  private static native double nativeGetPdop(long handle);
  private static native long nativeGetReceivedPosition(long handle);
  private static native int nativeGetReferenceStationId(long handle);
  private static native long nativeGetSatellites(long handle);
  private static native double nativeGetVdop(long handle);
}
