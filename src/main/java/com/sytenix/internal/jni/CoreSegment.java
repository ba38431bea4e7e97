/*
 * Reads a native segment's end points, flags, hash and spatial reference through its handle, and
 * each getter wraps any returned handle in a new Java object. Equality is decided natively by
 * comparing two handles, with null passed as 0. Disposal from close, dispose or the finalizer runs
 * once behind an atomic flag and then zeros the handle. The static block initializes the
 * environment before native calls.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native segment of a part; createFromHandle picks the subclass of its segment type.
 */
public class CoreSegment implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreSegment() {
  }

  public CoreSegmentType getObjectType() {
    // Uses the private nativeGetObjectType2, while createFromHandle uses the protected
    // nativeGetObjectType on a bare handle; both results map through CoreSegmentType.fromValue.
    return CoreSegmentType.fromValue(nativeGetObjectType2(getHandle()));
  }

  public CorePoint getEndPoint() {
    return CorePoint.createCorePointFromHandle(nativeGetEndPoint(getHandle()));
  }

  public CorePoint getStartPoint() {
    return CorePoint.createCorePointFromHandle(nativeGetStartPoint(getHandle()));
  }

  public long getHash() {
    // The hash comes from the native side, and this class does not override hashCode.
    return nativeGetHash(getHandle());
  }

  public boolean getIsClosed() {
    return nativeGetIsClosed(getHandle());
  }

  public boolean getIsCurve() {
    return nativeGetIsCurve(getHandle());
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  /**
   * Takes a CoreSegment, so it overloads Object.equals rather than overriding it; a null other is
   * passed as handle 0.
   */
  public boolean equals(final CoreSegment other) {
    return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
  }

  public static CoreSegment createCoreSegmentFromHandle(final long handle) {
    CoreSegment result = null;
    if (handle != 0) {
      result = new CoreSegment();
      result.mHandle = handle;
    }
    return result;
  }

  /** Wraps the handle in the subclass that its native object type names. */
  public static CoreSegment createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // Line, cubic Bezier and elliptic arc types each get their subclass; any other value falls
    // back to a plain CoreSegment around the same handle.
    switch (CoreSegmentType.fromValue(nativeGetObjectType(handle))) {
      case LINESEGMENT:
        return CoreLineSegment.createCoreLineSegmentFromHandle(handle);
      case CUBICBEZIERSEGMENT:
        return CoreCubicBezierSegment.createCoreCubicBezierSegmentFromHandle(handle);
      case ELLIPTICARCSEGMENT:
        return CoreEllipticArcSegment.createCoreEllipticArcSegmentFromHandle(handle);
      default:
        return createCoreSegmentFromHandle(handle);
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
    // compareAndSet lets only the first of dispose, close or the finalizer reach nativeDestroy.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // After disposal, getHandle returns 0.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSegment.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  protected static native int nativeGetObjectType(long handle);
  private static native int nativeGetObjectType2(long handle);
  private static native long nativeGetEndPoint(long handle);
  private static native long nativeGetStartPoint(long handle);
  private static native long nativeGetHash(long handle);
  private static native boolean nativeGetIsClosed(long handle);
  private static native boolean nativeGetIsCurve(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native boolean nativeEquals(long handle, long other);
}
