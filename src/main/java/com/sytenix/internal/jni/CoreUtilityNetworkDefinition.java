/*
 * Wraps a native utility network definition and gives access to its schema. This covers
 * collections of categories, domain networks, network attributes, sources and terminal
 * configurations; single items looked up by name; and the extent, capabilities and schema version.
 * Collections come back as CoreArray, or as CoreArrayObservable for sources, while named lookups
 * return typed wrappers built by each type's factory. getRulesAsync is the only asynchronous call
 * and returns a task, and teardown uses the same atomic-flag pattern as the other wrappers.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility network definition through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityNetworkDefinition implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityNetworkDefinition() {
  }

  /**
   * Adopts the handle unless it is 0, in which case null is returned.
   */
  public static CoreUtilityNetworkDefinition createCoreUtilityNetworkDefinitionFromHandle(long handle) {
    CoreUtilityNetworkDefinition result = null;
    if (handle != 0) {
      result = new CoreUtilityNetworkDefinition();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityNetworkCapabilities getCapabilities() {
    // Wrapped by CoreUtilityNetworkCapabilities' factory, so a 0 handle from native code gives
    // null.
    return CoreUtilityNetworkCapabilities.createCoreUtilityNetworkCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
  }

  public CoreArray getCategories() {
    return CoreArray.createFromHandle(nativeGetCategories(getHandle()));
  }

  public CoreArray getDomainNetworks() {
    return CoreArray.createFromHandle(nativeGetDomainNetworks(getHandle()));
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public CoreArray getNetworkAttributes() {
    return CoreArray.createFromHandle(nativeGetNetworkAttributes(getHandle()));
  }

  public CoreArrayObservable getNetworkSources() {
    // Sources are the only collection returned as an observable array; the others use a plain
    // CoreArray.
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetNetworkSources(getHandle()));
  }

  public long getSchemaVersion() {
    // Raw long from native code, returned without conversion.
    return nativeGetSchemaVersion(getHandle());
  }

  public CoreArray getTerminalConfigurations() {
    return CoreArray.createFromHandle(nativeGetTerminalConfigurations(getHandle()));
  }

  public CoreUtilityDomainNetwork getDomainNetwork(String domainNetworkName) {
    // The name is passed to native code unchanged, with no trimming or null check here.
    return CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetDomainNetwork(getHandle(), domainNetworkName));
  }

  public CoreUtilityNetworkAttribute getNetworkAttribute(String networkAttributeName) {
    // Same name lookup for attributes. A 0 handle from native code gives null through
    // CoreUtilityNetworkAttribute's factory.
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle(), networkAttributeName));
  }

  public CoreUtilityNetworkSource getNetworkSource(String networkSourceName) {
    // Source lookup by name. CoreUtilityNetworkSource's factory turns handle 0 into null.
    return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetNetworkSource(getHandle(), networkSourceName));
  }

  public CoreTask getRulesAsync(CoreVector vector) {
    // Asynchronous: returns a task wrapper rather than the rules themselves. A null vector is sent
    // as 0.
    return CoreTask.createCoreTaskFromHandle(nativeGetRulesAsync(getHandle(), (vector != null ? vector.getHandle() : 0)));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The first caller destroys the handle and zeroes it, and later disposal calls do nothing.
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
      // Finalizer failures are logged to stderr, and super.finalize runs in the finally block.
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNetworkDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetCapabilities(long handle);
  private static native long nativeGetCategories(long handle);
  private static native long nativeGetDomainNetwork(long handle, String domainNetworkName);
  private static native long nativeGetDomainNetworks(long handle);
  private static native long nativeGetExtent(long handle);
  private static native long nativeGetNetworkAttribute(long handle, String networkAttributeName);
  private static native long nativeGetNetworkAttributes(long handle);
  private static native long nativeGetNetworkSource(long handle, String networkSourceName);
  private static native long nativeGetNetworkSources(long handle);
  private static native long nativeGetRulesAsync(long handle, long vector);
  private static native long nativeGetSchemaVersion(long handle);
  private static native long nativeGetTerminalConfigurations(long handle);
  private static native void nativeDestroy(long handle);
}
