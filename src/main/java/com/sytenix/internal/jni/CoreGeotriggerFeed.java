/*
 * Wraps a native geotrigger feed and exposes only its object type. The polymorphic factory asks
 * native code for that type and builds a location feed subclass when it matches, otherwise a plain
 * feed. The handle is released once by close, dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geotrigger feed through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeotriggerFeed implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeotriggerFeed() {
  }

  /**
   * Always builds the base class, whatever the native type; use createFromHandle when the subtype
   * matters.
   */
  public static CoreGeotriggerFeed createCoreGeotriggerFeedFromHandle(long handle) {
    CoreGeotriggerFeed result = null;
    if (handle != 0) {
      result = new CoreGeotriggerFeed();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Example: a nonzero handle whose type maps to LOCATIONGEOTRIGGERFEED becomes a
   * CoreLocationGeotriggerFeed, and a zero handle returns null before any native call is made.
   */
  public static CoreGeotriggerFeed createFromHandle(long handle) {
    CoreGeotriggerFeed result = null;
    if (handle != 0) {
      CoreGeotriggerFeedType type = CoreGeotriggerFeedType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case LOCATIONGEOTRIGGERFEED:
          result = CoreLocationGeotriggerFeed.createCoreLocationGeotriggerFeedFromHandle(handle);
          break;
        default:
          result = CoreGeotriggerFeed.createCoreGeotriggerFeedFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGeotriggerFeedType getObjectType() {
    return CoreGeotriggerFeedType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Guarded so that repeated or concurrent close, dispose and finalize calls release the handle
    // at most once.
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
      System.err.println("Error - exception thrown in finalizer of CoreGeotriggerFeed.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetObjectType(long handle);
  private static native void nativeDestroy(long handle);
}
