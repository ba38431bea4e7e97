/*
 * Reads and writes global configuration of the native core through static methods that need no
 * instance. Java Strings are encoded to UTF-8 byte arrays before crossing to native code, and null
 * stays null. Returned byte arrays are decoded the same way. Wrapper objects are passed as their
 * handles, with 0 for null, and enums as their int values. The instance side is separate: a
 * wrapper made by createCoreArcGISRuntimeEnvironmentFromHandle owns a native handle and releases
 * it once through disposeInner, reached from close, dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide settings of the native core.
 */
public class CoreArcGISRuntimeEnvironment implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Native pointer used only by the instance side. The static settings methods never read it.
   */
  protected long mHandle;
  /**
   * Guards disposeInner so that nativeDestroy runs at most once per wrapper.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreArcGISRuntimeEnvironment() {
  }

  public static String getAPIKey() {
    byte[] bytes = nativeGetAPIKey();
    // Null bytes give null; otherwise the bytes are decoded as UTF-8, so for example bytes 0x61
    // 0x62 give "ab".
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static void setAPIKey(final String apiKey) {
    // A null key is passed through as null rather than as an empty array.
    nativeSetAPIKey((apiKey != null ? apiKey.getBytes(StandardCharsets.UTF_8) : null));
  }

  public static CoreLicense getLicense() {
    return CoreLicense.createCoreLicenseFromHandle(nativeGetLicense());
  }

  public static CoreLicenseResult setLicense(final String licenseKey) {
    // The key goes over as UTF-8 bytes, and the handle native code returns is wrapped as a
    // CoreLicenseResult.
    return CoreLicenseResult.createCoreLicenseResultFromHandle(nativeSetLicense((licenseKey != null ? licenseKey.getBytes(StandardCharsets.UTF_8) : null)));
  }

  public static CoreLicenseResult setLicenseInfo(final CoreLicenseInfo licenseInfo) {
    return CoreLicenseResult.createCoreLicenseResultFromHandle(nativeSetLicenseInfo((licenseInfo != null ? licenseInfo.getHandle() : 0)));
  }

  public static CoreLicenseResult setLicenseWithExtensions(final String licenseKey, final CoreVector extensions) {
    // Both arguments may be null. The key then becomes a null array and the extensions vector
    // becomes handle 0.
    return CoreLicenseResult.createCoreLicenseResultFromHandle(nativeSetLicenseWithExtensions((licenseKey != null ? licenseKey.getBytes(StandardCharsets.UTF_8) : null), (extensions != null ? extensions.getHandle() : 0)));
  }

  public static CoreServiceCurveGeometryMode getServiceCurveGeometryMode() {
    return CoreServiceCurveGeometryMode.fromValue(nativeGetServiceCurveGeometryMode());
  }

  public static void setServiceCurveGeometryMode(final CoreServiceCurveGeometryMode mode) {
    // mode must not be null, because getValue is called on it; the same holds for
    // setScreenCoordinateType.
    nativeSetServiceCurveGeometryMode(mode.getValue());
  }

  public static void setAndroidAPKPath(final String path) {
    nativeSetAndroidAPKPath((path != null ? path.getBytes(StandardCharsets.UTF_8) : null));
  }

  public static void setResourcesDirectory(final String directory) {
    nativeSetResourcesDirectory((directory != null ? directory.getBytes(StandardCharsets.UTF_8) : null));
  }

  public static void setTempDirectory(final String directory) {
    nativeSetTempDirectory((directory != null ? directory.getBytes(StandardCharsets.UTF_8) : null));
  }

  public static void setScreenCoordinateType(final CoreScreenCoordinateType type) {
    nativeSetScreenCoordinateType(type.getValue());
  }

  public static void setAuthenticationManager(final CoreAuthenticationManager authenticationManager) {
    // A null manager is passed to native code as handle 0.
    nativeSetAuthenticationManager((authenticationManager != null ? authenticationManager.getHandle() : 0));
  }

  public static void setPlatformHelpersProvider(final CorePlatformHelpersProvider provider) {
    nativeSetPlatformHelpersProvider((provider != null ? provider.getHandle() : 0));
  }

  public static void setRefererAppId(final String appId) {
    nativeSetRefererAppId((appId != null ? appId.getBytes(StandardCharsets.UTF_8) : null));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreArcGISRuntimeEnvironment createCoreArcGISRuntimeEnvironmentFromHandle(final long handle) {
    CoreArcGISRuntimeEnvironment result = null;
    if (handle != 0) {
      // Uses the protected constructor, then stores the handle directly.
      result = new CoreArcGISRuntimeEnvironment();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    // Lets try-with-resources release the native object.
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
      // Zeroing mHandle inside the guarded block makes getHandle report 0 after disposal.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcGISRuntimeEnvironment.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * nativeDestroy is public and takes an instance handle. The other native methods here act on
   * global state and take no instance handle.
   */
  public static native void nativeDestroy(long handle);
  private static native byte[] nativeGetAPIKey();
  private static native void nativeSetAPIKey(byte[] apiKey);
  private static native long nativeGetLicense();
  private static native long nativeSetLicense(byte[] licenseKey);
  private static native long nativeSetLicenseInfo(long licenseInfo);
  private static native long nativeSetLicenseWithExtensions(byte[] licenseKey, long extensions);
  private static native int nativeGetServiceCurveGeometryMode();
  private static native void nativeSetServiceCurveGeometryMode(int mode);
  private static native void nativeSetAndroidAPKPath(byte[] path);
  private static native void nativeSetResourcesDirectory(byte[] directory);
  private static native void nativeSetTempDirectory(byte[] directory);
  private static native void nativeSetScreenCoordinateType(int type);
  private static native void nativeSetAuthenticationManager(long authenticationManager);
  private static native void nativeSetPlatformHelpersProvider(long provider);
  private static native void nativeSetRefererAppId(byte[] appId);
}
