/*
 * Static conversions between points and coordinate notation strings in GARS, GeoRef,
 * latitude-longitude, MGRS, USNG and UTM forms. Each from method encodes the text as UTF-8 bytes
 * and passes a spatial reference handle to the native side, then wraps the returned point handle.
 * Each to method passes a point handle and decodes the returned bytes as UTF-8. Instances hold a
 * native handle adopted through the factory and release it once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Converts points to and from coordinate notation strings.
 */
public class CoreCoordinateFormatter implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Set only by createCoreCoordinateFormatterFromHandle; the static conversions never read it.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreCoordinateFormatter() {
  }

  public static CorePoint fromGARS(final String coordinates, final CoreSpatialReference spatialReference, final CoreGARSConversionMode mode) {
    // A null string is sent as a null array and a null spatial reference as handle 0; mode must
    // not be null, since getValue is called on it.
    return CorePoint.createCorePointFromHandle(nativeFromGARS((coordinates != null ? coordinates.getBytes(StandardCharsets.UTF_8) : null), (spatialReference != null ? spatialReference.getHandle() : 0), mode.getValue()));
  }

  public static CorePoint fromGeoRef(final String coordinates, final CoreSpatialReference spatialReference) {
    // Same conversion path as fromGARS but without a mode: the text goes as UTF-8 bytes and a null
    // reference as handle 0.
    return CorePoint.createCorePointFromHandle(nativeFromGeoRef((coordinates != null ? coordinates.getBytes(StandardCharsets.UTF_8) : null), (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  public static CorePoint fromLatitudeLongitude(final String coordinates, final CoreSpatialReference spatialReference) {
    // Latitude-longitude text follows the same UTF-8 and handle-0 rules as the other from methods.
    return CorePoint.createCorePointFromHandle(nativeFromLatitudeLongitude((coordinates != null ? coordinates.getBytes(StandardCharsets.UTF_8) : null), (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  public static CorePoint fromMGRS(final String coordinates, final CoreSpatialReference spatialReference, final CoreMGRSConversionMode mode) {
    // The MGRS mode is the only extra argument, and it must be non-null.
    return CorePoint.createCorePointFromHandle(nativeFromMGRS((coordinates != null ? coordinates.getBytes(StandardCharsets.UTF_8) : null), (spatialReference != null ? spatialReference.getHandle() : 0), mode.getValue()));
  }

  public static CorePoint fromUSNG(final String coordinates, final CoreSpatialReference spatialReference) {
    return CorePoint.createCorePointFromHandle(nativeFromUSNG((coordinates != null ? coordinates.getBytes(StandardCharsets.UTF_8) : null), (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  public static CorePoint fromUTM(final String coordinates, final CoreSpatialReference spatialReference, final CoreUTMConversionMode mode) {
    // The UTM mode is passed as its integer value, so a null mode throws before any native call.
    return CorePoint.createCorePointFromHandle(nativeFromUTM((coordinates != null ? coordinates.getBytes(StandardCharsets.UTF_8) : null), (spatialReference != null ? spatialReference.getHandle() : 0), mode.getValue()));
  }

  public static String toGARS(final CorePoint point) {
    byte[] bytes = nativeToGARS((point != null ? point.getHandle() : 0));
    // UTF-8 decoding mirrors the encoding used by the from methods; a null native result gives a
    // null string rather than an exception.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static String toGeoRef(final CorePoint point, final int precision) {
    byte[] bytes = nativeToGeoRef((point != null ? point.getHandle() : 0), precision);
    // precision is passed through unchecked, and any range limits are left to the native side.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static String toLatitudeLongitude(final CorePoint point, final CoreLatitudeLongitudeFormat format, final int decimalPlaces) {
    // format must not be null; decimalPlaces goes to the native side as given.
    byte[] bytes = nativeToLatitudeLongitude((point != null ? point.getHandle() : 0), format.getValue(), decimalPlaces);
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static String toMGRS(final CorePoint point, final CoreMGRSConversionMode mode, final int precision, final boolean addSpaces) {
    // A null point is sent as handle 0; addSpaces passes straight through.
    byte[] bytes = nativeToMGRS((point != null ? point.getHandle() : 0), mode.getValue(), precision, addSpaces);
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static String toUSNG(final CorePoint point, final int precision, final boolean addSpaces) {
    // Like toMGRS but without a mode: the point handle, precision and spacing flag go to the
    // native side, and the result is decoded as UTF-8.
    byte[] bytes = nativeToUSNG((point != null ? point.getHandle() : 0), precision, addSpaces);
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static String toUTM(final CorePoint point, final CoreUTMConversionMode mode, final boolean addSpaces) {
    byte[] bytes = nativeToUTM((point != null ? point.getHandle() : 0), mode.getValue(), addSpaces);
    // mode must not be null, because its getValue result is what the native side receives.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreCoordinateFormatter createCoreCoordinateFormatterFromHandle(final long handle) {
    CoreCoordinateFormatter result = null;
    if (handle != 0) {
      result = new CoreCoordinateFormatter();
      // The handle is assigned after construction because the no-argument constructor leaves it at
      // 0.
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // A zero handle, as in an instance never given one, skips the native destroy but still marks
      // the object disposed.
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // Clearing it makes getHandle return 0 after disposal.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreCoordinateFormatter.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeFromGARS(byte[] coordinates, long spatialReference, int mode);
  private static native long nativeFromGeoRef(byte[] coordinates, long spatialReference);
  private static native long nativeFromLatitudeLongitude(byte[] coordinates, long spatialReference);
  private static native long nativeFromMGRS(byte[] coordinates, long spatialReference, int mode);
  private static native long nativeFromUSNG(byte[] coordinates, long spatialReference);
  private static native long nativeFromUTM(byte[] coordinates, long spatialReference, int mode);
  private static native byte[] nativeToGARS(long point);
  private static native byte[] nativeToGeoRef(long point, int precision);
  private static native byte[] nativeToLatitudeLongitude(long point, int format, int decimalPlaces);
  private static native byte[] nativeToMGRS(long point, int mode, int precision, boolean addSpaces);
  private static native byte[] nativeToUSNG(long point, int precision, boolean addSpaces);
  private static native byte[] nativeToUTM(long point, int mode, boolean addSpaces);
}
