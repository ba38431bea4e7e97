/*
 * Builds a native location from a timestamp, a position, horizontal and vertical accuracy,
 * velocity, course, a last-known flag and extra source properties, and reads each of them back
 * through native getters. Object values come back through their FromHandle factories, while
 * numbers and the flag pass straight through. createFromHandle checks the native object type, so
 * an NMEA location handle gets its subclass wrapper. The wrapper owns mHandle and destroys it at
 * most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native location: a position with accuracy, speed, course and time.
 */
public class CoreLocation implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreLocation() {
  }

  /**
   * A null timestamp, position or properties dictionary is sent as handle 0; the doubles and the
   * flag are passed as given.
   */
  public CoreLocation(final CoreDateTime timestamp, final CorePoint position, final double horizontalAccuracy, final double verticalAccuracy, final double velocity, final double course, final boolean lastKnown, final CoreDictionary additionalSourceProperties) {
    mHandle = nativeCreate((timestamp != null ? timestamp.getHandle() : 0), (position != null ? position.getHandle() : 0), horizontalAccuracy, verticalAccuracy, velocity, course, lastKnown, (additionalSourceProperties != null ? additionalSourceProperties.getHandle() : 0));
  }

  public CoreDictionary getAdditionalSourceProperties() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAdditionalSourceProperties(getHandle()));
  }

  public double getCourse() {
    return nativeGetCourse(getHandle());
  }

  public double getHorizontalAccuracy() {
    return nativeGetHorizontalAccuracy(getHandle());
  }

  public boolean getLastKnown() {
    return nativeGetLastKnown(getHandle());
  }

  /**
   * Reads the type through this object's handle with nativeGetObjectType2, while createFromHandle
   * uses nativeGetObjectType on a bare handle.
   */
  public CoreLocationType getObjectType() {
    return CoreLocationType.fromValue(nativeGetObjectType2(getHandle()));
  }

  public CorePoint getPosition() {
    // The position handle from native is wrapped with CorePoint's factory; a zero handle gives
    // null.
    return CorePoint.createCorePointFromHandle(nativeGetPosition(getHandle()));
  }

  public CoreDateTime getTimestamp() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetTimestamp(getHandle()));
  }

  public double getVelocity() {
    return nativeGetVelocity(getHandle());
  }

  public double getVerticalAccuracy() {
    return nativeGetVerticalAccuracy(getHandle());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLocation createCoreLocationFromHandle(final long handle) {
    CoreLocation result = null;
    if (handle != 0) {
      result = new CoreLocation();
      // The protected constructor is used because the public one creates a native location of its
      // own.
      result.mHandle = handle;
    }
    return result;
  }

  /** Wraps the handle in the subclass that its native object type names. */
  public static CoreLocation createFromHandle(final long handle) {
    // Checked first, so nativeGetObjectType is never called with handle 0.
    if (handle == 0) {
      return null;
    }
    // For example, a handle whose native type maps to NMEALOCATION is wrapped by
    // CoreNMEALocation's factory; every other type gets a plain CoreLocation.
    switch (CoreLocationType.fromValue(nativeGetObjectType(handle))) {
      case NMEALOCATION:
        return CoreNMEALocation.createCoreNMEALocationFromHandle(handle);
      default:
        return createCoreLocationFromHandle(handle);
    }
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
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // Reset so getHandle returns 0 after disposal.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Public, unlike most natives here, so it can be called from outside the class.
   */
  public static native void nativeDestroy(long handle);
  protected static native int nativeGetObjectType(long handle);
  private static native long nativeCreate(long timestamp, long position, double horizontalAccuracy, double verticalAccuracy, double velocity, double course, boolean lastKnown, long additionalSourceProperties);
  private static native long nativeGetAdditionalSourceProperties(long handle);
  private static native double nativeGetCourse(long handle);
  private static native double nativeGetHorizontalAccuracy(long handle);
  private static native boolean nativeGetLastKnown(long handle);
  private static native int nativeGetObjectType2(long handle);
  private static native long nativeGetPosition(long handle);
  private static native long nativeGetTimestamp(long handle);
  private static native double nativeGetVelocity(long handle);
  private static native double nativeGetVerticalAccuracy(long handle);
}
