/*
 * Wraps a native geotrigger, giving access to its feed, id, name, message expression and requested
 * actions, and lets the name and message expression be set. The polymorphic factory reads the
 * native object type and picks the matching wrapper class, so a fence trigger handle comes back as
 * that subclass. The handle is released once by close, dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geotrigger through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeotrigger implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeotrigger() {
  }

  /**
   * Always builds the base class without reading the native type; createFromHandle is the one that
   * picks a subclass.
   */
  public static CoreGeotrigger createCoreGeotriggerFromHandle(long handle) {
    CoreGeotrigger result = null;
    if (handle != 0) {
      result = new CoreGeotrigger();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Example: a handle whose native type maps to FENCEGEOTRIGGER is built by the fence geotrigger
   * factory, and any other type falls back to a plain CoreGeotrigger. A zero handle gives null
   * without querying the type.
   */
  public static CoreGeotrigger createFromHandle(long handle) {
    CoreGeotrigger result = null;
    if (handle != 0) {
      CoreGeotriggerType type = CoreGeotriggerType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case FENCEGEOTRIGGER:
          result = CoreFenceGeotrigger.createCoreFenceGeotriggerFromHandle(handle);
          break;
        default:
          result = CoreGeotrigger.createCoreGeotriggerFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGeotriggerFeed getFeed() {
    // The feed also goes through its polymorphic factory, so a location feed comes back as its own
    // subclass.
    return CoreGeotriggerFeed.createFromHandle(nativeGetFeed(getHandle()));
  }

  public String getGeotriggerId() {
    return nativeGetGeotriggerId(getHandle());
  }

  public CoreArcadeExpression getMessageExpression() {
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetMessageExpression(getHandle()));
  }

  public CoreVector getRequestedActions() {
    return CoreVector.createCoreVectorFromHandle(nativeGetRequestedActions(getHandle()));
  }

  public void setMessageExpression(CoreArcadeExpression arcadeExpression) {
    // A null expression is sent to native code as handle 0.
    nativeSetMessageExpression(getHandle(), (arcadeExpression != null ? arcadeExpression.getHandle() : 0));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreGeotriggerType getObjectType() {
    return CoreGeotriggerType.fromValue(nativeGetObjectType(getHandle()));
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first of close, dispose or the finalizer gets through, so this wrapper never
    // destroys its native object twice.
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
      System.err.println("Error - exception thrown in finalizer of CoreGeotrigger.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetGeotriggerId(long handle);
  private static native String nativeGetName(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetFeed(long handle);
  private static native long nativeGetMessageExpression(long handle);
  private static native long nativeGetRequestedActions(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetMessageExpression(long handle, long arcadeExpression);
  private static native void nativeSetName(long handle, String value);
}
