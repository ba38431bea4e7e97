/*
 * Wraps a native viewpoint built from a target geometry, or from a center point with a scale,
 * optionally with a rotation and a camera, or restored from JSON. Each constructor that takes
 * arguments picks one of ten native create functions by its parameter list and stores the returned
 * handle. The getters then read the target geometry, scale, rotation, camera, type and hash back
 * from native code. JSON moves only as text: toJSON decodes UTF-8 bytes, and fromJSON wraps a
 * parsed handle. Disposal destroys the native object once and zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreViewpoint implements Closeable, CoreInstanceId, CoreJSONSerializable {

  static {
    // Runs at class initialization, so the environment is set up before the first native create
    // call.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreViewpoint() {
  }

  public CoreViewpoint(CoreGeometry geometry, CoreCamera camera) {
    // A null geometry or camera is sent as handle 0 rather than rejected here.
    mHandle = nativeCreate((geometry != null ? geometry.getHandle() : 0), (camera != null ? camera.getHandle() : 0));
  }

  public CoreViewpoint(CorePoint point, double scale, CoreCamera camera) {
    mHandle = nativeCreate2((point != null ? point.getHandle() : 0), scale, (camera != null ? camera.getHandle() : 0));
  }

  public CoreViewpoint(double latitude, double longitude, double scale, CoreCamera camera) {
    // Example: new CoreViewpoint(34.0, -118.0, 50000.0, cam) lands here and calls nativeCreate3
    // with latitude 34.0, longitude -118.0 and scale 50000.0.
    mHandle = nativeCreate3(latitude, longitude, scale, (camera != null ? camera.getHandle() : 0));
  }

  public CoreViewpoint(double latitude, double longitude, double scale) {
    // Same as the camera variant above, but through nativeCreate4, which takes no camera argument
    // at all.
    mHandle = nativeCreate4(latitude, longitude, scale);
  }

  public CoreViewpoint(CoreGeometry geometry, double rotation, CoreCamera camera) {
    // Geometry and rotation with a camera go to nativeCreate5; without the camera, the next
    // constructor uses nativeCreate6.
    mHandle = nativeCreate5((geometry != null ? geometry.getHandle() : 0), rotation, (camera != null ? camera.getHandle() : 0));
  }

  public CoreViewpoint(CoreGeometry geometry, double rotation) {
    mHandle = nativeCreate6((geometry != null ? geometry.getHandle() : 0), rotation);
  }

  public CoreViewpoint(CoreGeometry geometry) {
    mHandle = nativeCreate7((geometry != null ? geometry.getHandle() : 0));
  }

  public CoreViewpoint(CorePoint point, double scale, double rotation, CoreCamera camera) {
    // The point constructors differ only in which trailing arguments they pass: this one sends
    // scale, rotation and camera to nativeCreate8, while nativeCreate9 drops the camera and
    // nativeCreate10 drops both rotation and camera.
    mHandle = nativeCreate8((point != null ? point.getHandle() : 0), scale, rotation, (camera != null ? camera.getHandle() : 0));
  }

  public CoreViewpoint(CorePoint point, double scale, double rotation) {
    mHandle = nativeCreate9((point != null ? point.getHandle() : 0), scale, rotation);
  }

  public CoreViewpoint(CorePoint point, double scale) {
    mHandle = nativeCreate10((point != null ? point.getHandle() : 0), scale);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreViewpoint createCoreViewpointFromHandle(final long handle) {
    CoreViewpoint result = null;
    if (handle != 0) {
      result = new CoreViewpoint();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public String toJSON() {
    // Native code returns UTF-8 bytes; a null array gives null rather than an empty String.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public static CoreViewpoint fromJSON(String json) {
    // A parse that yields handle 0 reaches the caller as null, so check the result before using
    // it.
    return CoreViewpoint.createCoreViewpointFromHandle(nativeFromJSON(json));
  }

  public CoreCamera getCamera() {
    return CoreCamera.createCoreCameraFromHandle(nativeGetCamera(getHandle()));
  }

  public long getHash() {
    // The hash comes from native code on each call and is not cached, unlike the instance id.
    return nativeGetHash(getHandle());
  }

  public double getRotation() {
    return nativeGetRotation(getHandle());
  }

  public CoreGeometry getTargetGeometry() {
    return CoreGeometry.createFromHandle(nativeGetTargetGeometry(getHandle()));
  }

  public double getTargetScale() {
    return nativeGetTargetScale(getHandle());
  }

  public CoreViewpointType getViewpointType() {
    // The native int is mapped to the enum by CoreViewpointType.fromValue; no range check happens
    // in Java.
    return CoreViewpointType.fromValue(nativeGetViewpointType(getHandle()));
  }

  private static native long nativeCreate(long geometry, long camera);
  private static native long nativeCreate2(long point, double scale, long camera);
  private static native long nativeCreate3(double latitude, double longitude, double scale, long camera);
  private static native long nativeCreate4(double latitude, double longitude, double scale);
  private static native long nativeCreate5(long geometry, double rotation, long camera);
  private static native long nativeCreate6(long geometry, double rotation);
  private static native long nativeCreate7(long geometry);
  private static native long nativeCreate8(long point, double scale, double rotation, long camera);
  private static native long nativeCreate9(long point, double scale, double rotation);
  private static native long nativeCreate10(long point, double scale);
  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeFromJSON(String json);
  private static native long nativeGetCamera(long handle);
  private static native long nativeGetHash(long handle);
  private static native double nativeGetRotation(long handle);
  private static native long nativeGetTargetGeometry(long handle);
  private static native double nativeGetTargetScale(long handle);
  private static native int nativeGetViewpointType(long handle);
  public static native void nativeDestroy(long handle);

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
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreViewpoint.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
