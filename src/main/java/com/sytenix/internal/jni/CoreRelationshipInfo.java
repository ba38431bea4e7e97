/*
 * Read-only view of a native relationship description: its name, id, key fields, related and
 * relationship table ids, cardinality, role and whether it is composite. Integer codes for
 * cardinality and role are mapped to enums with fromValue, while ids are returned as raw longs.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native relationship info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRelationshipInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0; an instance gets a handle only through the factory.
   */
  public CoreRelationshipInfo() {
  }

  public static CoreRelationshipInfo createCoreRelationshipInfoFromHandle(long handle) {
    CoreRelationshipInfo result = null;
    if (handle != 0) {
      result = new CoreRelationshipInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreRelationshipCardinality getCardinality() {
    // CoreRelationshipCardinality.fromValue turns the native int into an enum constant; how an
    // unknown code is handled depends on that method.
    return CoreRelationshipCardinality.fromValue(nativeGetCardinality(getHandle()));
  }

  /**
   * Returns a raw long from native rather than a wrapper; nothing here adopts or destroys it.
   */
  public long getCoreRelationshipInfo() {
    return nativeGetCoreRelationshipInfo(getHandle());
  }

  public long getId() {
    return nativeGetId(getHandle());
  }

  public boolean isComposite() {
    return nativeIsComposite(getHandle());
  }

  public String getKeyField() {
    return nativeGetKeyField(getHandle());
  }

  /**
   * Key field names come back directly as Java strings, not as byte arrays decoded here.
   */
  public String getKeyFieldInRelationshipTable() {
    return nativeGetKeyFieldInRelationshipTable(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  /**
   * Both table ids are plain longs, separate from the relationship id that getId returns.
   */
  public long getRelatedTableId() {
    return nativeGetRelatedTableId(getHandle());
  }

  public long getRelationshipTableId() {
    return nativeGetRelationshipTableId(getHandle());
  }

  public CoreRelationshipRole getRole() {
    return CoreRelationshipRole.fromValue(nativeGetRole(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Once the flag is set, later dispose calls never reach native destroy again.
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
      System.err.println("Error - exception thrown in finalizer of CoreRelationshipInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetKeyField(long handle);
  private static native String nativeGetKeyFieldInRelationshipTable(long handle);
  private static native String nativeGetName(long handle);
  private static native boolean nativeIsComposite(long handle);
  private static native int nativeGetCardinality(long handle);
  private static native int nativeGetRole(long handle);
  private static native long nativeGetCoreRelationshipInfo(long handle);
  private static native long nativeGetId(long handle);
  private static native long nativeGetRelatedTableId(long handle);
  private static native long nativeGetRelationshipTableId(long handle);
  private static native void nativeDestroy(long handle);
}
