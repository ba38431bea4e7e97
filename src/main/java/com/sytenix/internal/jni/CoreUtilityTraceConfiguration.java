/*
 * Holds a native trace configuration: a mutable set of flags, tiers, filters, conditions and
 * attributes that native code keeps behind mHandle. Unlike the other wrappers here, its public
 * constructor allocates a fresh native object with nativeCreate, while
 * createCoreUtilityTraceConfigurationFromHandle adopts an existing handle through a private
 * constructor. Boolean getters and setters pass values straight across. Object getters wrap
 * returned handles in new wrappers, and object setters pass the argument's handle, or 0 for null.
 * Disposal goes through one atomically guarded disposeInner that destroys the handle once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility trace configuration through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTraceConfiguration implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityTraceConfiguration() {
    // Allocates the native object here, so each configuration made with new owns a handle. It must
    // later be released by close or dispose, or at the latest by the finalizer.
    mHandle = nativeCreate();
  }

  /**
   * Private so that only the factory can adopt an existing handle. Routing through the public
   * constructor would call nativeCreate and allocate a second native object first.
   */
  private CoreUtilityTraceConfiguration(long handle) {
    mHandle = handle;
  }

  public static CoreUtilityTraceConfiguration createCoreUtilityTraceConfigurationFromHandle(long handle) {
    CoreUtilityTraceConfiguration result = null;
    if (handle != 0) {
      result = new CoreUtilityTraceConfiguration(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getAllowIndeterminateFlow() {
    return nativeGetAllowIndeterminateFlow(getHandle());
  }

  public CoreUtilityDomainNetwork getDomainNetwork() {
    // Each call wraps the handle native code returns in a new domain network wrapper; nothing is
    // cached on this object.
    return CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetDomainNetwork(getHandle()));
  }

  public CoreUtilityTraceFilter getFilter() {
    return CoreUtilityTraceFilter.createCoreUtilityTraceFilterFromHandle(nativeGetFilter(getHandle()));
  }

  public CoreVector getFunctions() {
    // Functions, output asset types and propagators come back as CoreVector wrappers around native
    // handles, read again on every call.
    return CoreVector.createCoreVectorFromHandle(nativeGetFunctions(getHandle()));
  }

  public boolean getIgnoreBarriersAtStartingPoints() {
    return nativeGetIgnoreBarriersAtStartingPoints(getHandle());
  }

  public boolean getIncludeBarriers() {
    return nativeGetIncludeBarriers(getHandle());
  }

  public boolean getIncludeContainers() {
    return nativeGetIncludeContainers(getHandle());
  }

  public boolean getIncludeContent() {
    return nativeGetIncludeContent(getHandle());
  }

  public boolean getIncludeIsolatedFeatures() {
    return nativeGetIncludeIsolatedFeatures(getHandle());
  }

  public boolean getIncludeStructures() {
    return nativeGetIncludeStructures(getHandle());
  }

  public boolean getIncludeUpToFirstSpatialContainer() {
    return nativeGetIncludeUpToFirstSpatialContainer(getHandle());
  }

  public CoreVector getOutputAssetTypes() {
    // Builds a new vector wrapper on each call, so repeated calls return distinct Java objects.
    return CoreVector.createCoreVectorFromHandle(nativeGetOutputAssetTypes(getHandle()));
  }

  public CoreUtilityTraceCondition getOutputCondition() {
    // Uses the type-dispatching factory, so the returned wrapper's class follows the native object
    // type, for example CoreUtilityTraceAndCondition for UTILITYTRACEANDCONDITION. A zero handle
    // gives null.
    return CoreUtilityTraceCondition.createFromHandle(nativeGetOutputCondition(getHandle()));
  }

  public CoreVector getPropagators() {
    return CoreVector.createCoreVectorFromHandle(nativeGetPropagators(getHandle()));
  }

  public CoreUtilityNetworkAttribute getShortestPathNetworkAttribute() {
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetShortestPathNetworkAttribute(getHandle()));
  }

  public CoreUtilityTier getSourceTier() {
    // Source and target tiers are returned through CoreUtilityTier's factory, so a zero handle
    // from native code comes back as null.
    return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetSourceTier(getHandle()));
  }

  public CoreUtilityTier getTargetTier() {
    return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetTargetTier(getHandle()));
  }

  public CoreUtilityTraversability getTraversability() {
    return CoreUtilityTraversability.createCoreUtilityTraversabilityFromHandle(nativeGetTraversability(getHandle()));
  }

  public boolean getValidateConsistency() {
    // Validation flags, like the include flags, are plain booleans held natively. Their starting
    // values come from the native object, not from Java.
    return nativeGetValidateConsistency(getHandle());
  }

  public boolean getValidateLocatability() {
    return nativeGetValidateLocatability(getHandle());
  }

  /**
   * Boolean setters pass the value unchanged. Each write goes directly to the native object, and
   * getters read it back from there rather than from a Java field.
   */
  public void setAllowIndeterminateFlow(boolean value) {
    nativeSetAllowIndeterminateFlow(getHandle(), value);
  }

  public void setDomainNetwork(CoreUtilityDomainNetwork utilityDomainNetwork) {
    // A null argument is sent as handle 0. The argument wrapper keeps ownership of its handle and
    // releases it only when it is itself disposed.
    nativeSetDomainNetwork(getHandle(), (utilityDomainNetwork != null ? utilityDomainNetwork.getHandle() : 0));
  }

  public void setFilter(CoreUtilityTraceFilter utilityTraceFilter) {
    nativeSetFilter(getHandle(), (utilityTraceFilter != null ? utilityTraceFilter.getHandle() : 0));
  }

  public void setIgnoreBarriersAtStartingPoints(boolean value) {
    nativeSetIgnoreBarriersAtStartingPoints(getHandle(), value);
  }

  public void setIncludeBarriers(boolean value) {
    nativeSetIncludeBarriers(getHandle(), value);
  }

  public void setIncludeContainers(boolean value) {
    nativeSetIncludeContainers(getHandle(), value);
  }

  public void setIncludeContent(boolean value) {
    nativeSetIncludeContent(getHandle(), value);
  }

  public void setIncludeIsolatedFeatures(boolean value) {
    nativeSetIncludeIsolatedFeatures(getHandle(), value);
  }

  public void setIncludeStructures(boolean value) {
    nativeSetIncludeStructures(getHandle(), value);
  }

  public void setIncludeUpToFirstSpatialContainer(boolean value) {
    nativeSetIncludeUpToFirstSpatialContainer(getHandle(), value);
  }

  public void setOutputCondition(CoreUtilityTraceCondition utilityTraceCondition) {
    // Accepts any condition subclass, since only its handle crosses to native code; null becomes
    // 0, as in the other object setters.
    nativeSetOutputCondition(getHandle(), (utilityTraceCondition != null ? utilityTraceCondition.getHandle() : 0));
  }

  public void setShortestPathNetworkAttribute(CoreUtilityNetworkAttribute utilityNetworkAttribute) {
    nativeSetShortestPathNetworkAttribute(getHandle(), (utilityNetworkAttribute != null ? utilityNetworkAttribute.getHandle() : 0));
  }

  public void setSourceTier(CoreUtilityTier utilityTier) {
    // The tier is passed by handle only. Passing a disposed tier sends 0, because disposal zeroes
    // mHandle.
    nativeSetSourceTier(getHandle(), (utilityTier != null ? utilityTier.getHandle() : 0));
  }

  public void setTargetTier(CoreUtilityTier utilityTier) {
    nativeSetTargetTier(getHandle(), (utilityTier != null ? utilityTier.getHandle() : 0));
  }

  public void setTraversability(CoreUtilityTraversability utilityTraversability) {
    // Traversability is passed by handle, with 0 for null, matching the filter and domain network
    // setters.
    nativeSetTraversability(getHandle(), (utilityTraversability != null ? utilityTraversability.getHandle() : 0));
  }

  public void setValidateConsistency(boolean value) {
    nativeSetValidateConsistency(getHandle(), value);
  }

  public void setValidateLocatability(boolean value) {
    nativeSetValidateLocatability(getHandle(), value);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // A configuration from the public constructor normally has a nonzero handle; the check still
      // skips nativeDestroy when nativeCreate returned 0.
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
      // The finalizer swallows Exception after printing it, so a failing native release during
      // collection does not propagate out of finalize.
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceConfiguration.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetAllowIndeterminateFlow(long handle);
  private static native boolean nativeGetIgnoreBarriersAtStartingPoints(long handle);
  private static native boolean nativeGetIncludeBarriers(long handle);
  private static native boolean nativeGetIncludeContainers(long handle);
  private static native boolean nativeGetIncludeContent(long handle);
  private static native boolean nativeGetIncludeIsolatedFeatures(long handle);
  private static native boolean nativeGetIncludeStructures(long handle);
  private static native boolean nativeGetIncludeUpToFirstSpatialContainer(long handle);
  private static native boolean nativeGetValidateConsistency(long handle);
  private static native boolean nativeGetValidateLocatability(long handle);
  /**
   * The only native method here that takes no handle; every other native call takes the handle as
   * its first argument.
   */
  private static native long nativeCreate();
  private static native long nativeGetDomainNetwork(long handle);
  private static native long nativeGetFilter(long handle);
  private static native long nativeGetFunctions(long handle);
  private static native long nativeGetOutputAssetTypes(long handle);
  private static native long nativeGetOutputCondition(long handle);
  private static native long nativeGetPropagators(long handle);
  private static native long nativeGetShortestPathNetworkAttribute(long handle);
  private static native long nativeGetSourceTier(long handle);
  private static native long nativeGetTargetTier(long handle);
  private static native long nativeGetTraversability(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetAllowIndeterminateFlow(long handle, boolean value);
  private static native void nativeSetDomainNetwork(long handle, long utilityDomainNetwork);
  private static native void nativeSetFilter(long handle, long utilityTraceFilter);
  private static native void nativeSetIgnoreBarriersAtStartingPoints(long handle, boolean value);
  private static native void nativeSetIncludeBarriers(long handle, boolean value);
  private static native void nativeSetIncludeContainers(long handle, boolean value);
  private static native void nativeSetIncludeContent(long handle, boolean value);
  private static native void nativeSetIncludeIsolatedFeatures(long handle, boolean value);
  private static native void nativeSetIncludeStructures(long handle, boolean value);
  private static native void nativeSetIncludeUpToFirstSpatialContainer(long handle, boolean value);
  private static native void nativeSetOutputCondition(long handle, long utilityTraceCondition);
  private static native void nativeSetShortestPathNetworkAttribute(long handle, long utilityNetworkAttribute);
  private static native void nativeSetSourceTier(long handle, long utilityTier);
  private static native void nativeSetTargetTier(long handle, long utilityTier);
  private static native void nativeSetTraversability(long handle, long utilityTraversability);
  private static native void nativeSetValidateConsistency(long handle, boolean value);
  private static native void nativeSetValidateLocatability(long handle, boolean value);
}
