package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native variant element: a value of one of the element types, read back through getValueAs<Type>.
 */
public class CoreElement implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Creates an empty element, the element of a null value. */
  public CoreElement() {
    mHandle = nativeCreate();
  }

  /** Used by the FromHandle factory, which owns the given handle. */
  private CoreElement(final long handle) {
    mHandle = handle;
  }

  public CoreElementType getObjectType() {
    return CoreElementType.fromValue(nativeGetObjectType(getHandle()));
  }

  public boolean equals(final CoreElement other) {
    return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
  }

  public CoreElement clone() {
    return CoreElement.createCoreElementFromHandle(nativeClone(getHandle()));
  }

  public static CoreElement fromArcGISCredential(final CoreArcGISCredential value) {
    return CoreElement.createCoreElementFromHandle(nativeFromArcGISCredential((value != null ? value.getHandle() : 0)));
  }

  public CoreArcGISCredential getValueAsArcGISCredential() {
    return CoreArcGISCredential.createFromHandle(nativeGetValueAsArcGISCredential(getHandle()));
  }

  public static CoreElement fromArcGISTokenInfo(final CoreArcGISTokenInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromArcGISTokenInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreArcGISTokenInfo getValueAsArcGISTokenInfo() {
    return CoreArcGISTokenInfo.createCoreArcGISTokenInfoFromHandle(nativeGetValueAsArcGISTokenInfo(getHandle()));
  }

  public static CoreElement fromArcadeEvaluationResult(final CoreArcadeEvaluationResult value) {
    return CoreElement.createCoreElementFromHandle(nativeFromArcadeEvaluationResult((value != null ? value.getHandle() : 0)));
  }

  public CoreArcadeEvaluationResult getValueAsArcadeEvaluationResult() {
    return CoreArcadeEvaluationResult.createCoreArcadeEvaluationResultFromHandle(nativeGetValueAsArcadeEvaluationResult(getHandle()));
  }

  public static CoreElement fromArray(final CoreArray value) {
    return CoreElement.createCoreElementFromHandle(nativeFromArray((value != null ? value.getHandle() : 0)));
  }

  public CoreArray getValueAsArray() {
    return CoreArray.createFromHandle(nativeGetValueAsArray(getHandle()));
  }

  public static CoreElement fromBool(final boolean value) {
    return CoreElement.createCoreElementFromHandle(nativeFromBool(value));
  }

  public boolean getValueAsBool() {
    return nativeGetValueAsBool(getHandle());
  }

  public byte[] getValueAsBuffer() {
    return nativeGetValueAsBuffer(getHandle());
  }

  public static CoreElement fromColor(final CoreColor value) {
    return CoreElement.createCoreElementFromHandle(nativeFromColor((value != null ? value.getHandle() : 0)));
  }

  public CoreColor getValueAsColor() {
    return CoreColor.createFromHandle(nativeGetValueAsColor(getHandle()));
  }

  public static CoreElement fromDateTime(final CoreDateTime value) {
    return CoreElement.createCoreElementFromHandle(nativeFromDateTime((value != null ? value.getHandle() : 0)));
  }

  public CoreDateTime getValueAsDateTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetValueAsDateTime(getHandle()));
  }

  public static CoreElement fromDatumTransformation(final CoreDatumTransformation value) {
    return CoreElement.createCoreElementFromHandle(nativeFromDatumTransformation((value != null ? value.getHandle() : 0)));
  }

  public CoreDatumTransformation getValueAsDatumTransformation() {
    return CoreDatumTransformation.createFromHandle(nativeGetValueAsDatumTransformation(getHandle()));
  }

  public static CoreElement fromDictionary(final CoreDictionary value) {
    return CoreElement.createCoreElementFromHandle(nativeFromDictionary((value != null ? value.getHandle() : 0)));
  }

  public CoreDictionary getValueAsDictionary() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetValueAsDictionary(getHandle()));
  }

  public static CoreElement fromError(final CoreError value) {
    return CoreElement.createCoreElementFromHandle(nativeFromError((value != null ? value.getHandle() : 0)));
  }

  public CoreError getValueAsError() {
    return CoreError.createCoreErrorFromHandle(nativeGetValueAsError(getHandle()));
  }

  public static CoreElement fromExtensionLicense(final CoreExtensionLicense value) {
    return CoreElement.createCoreElementFromHandle(nativeFromExtensionLicense((value != null ? value.getHandle() : 0)));
  }

  public CoreExtensionLicense getValueAsExtensionLicense() {
    return CoreExtensionLicense.createCoreExtensionLicenseFromHandle(nativeGetValueAsExtensionLicense(getHandle()));
  }

  public static CoreElement fromFloat32(final float value) {
    return CoreElement.createCoreElementFromHandle(nativeFromFloat32(value));
  }

  public float getValueAsFloat32() {
    return nativeGetValueAsFloat32(getHandle());
  }

  public static CoreElement fromFloat64(final double value) {
    return CoreElement.createCoreElementFromHandle(nativeFromFloat64(value));
  }

  public double getValueAsFloat64() {
    return nativeGetValueAsFloat64(getHandle());
  }

  public static CoreElement fromGUID(final CoreGUID value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGUID((value != null ? value.getHandle() : 0)));
  }

  public CoreGUID getValueAsGUID() {
    return CoreGUID.createCoreGUIDFromHandle(nativeGetValueAsGUID(getHandle()));
  }

  public static CoreElement fromGeographicTransformationStep(final CoreGeographicTransformationStep value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGeographicTransformationStep((value != null ? value.getHandle() : 0)));
  }

  public CoreGeographicTransformationStep getValueAsGeographicTransformationStep() {
    return CoreGeographicTransformationStep.createCoreGeographicTransformationStepFromHandle(nativeGetValueAsGeographicTransformationStep(getHandle()));
  }

  public static CoreElement fromGeometry(final CoreGeometry value) {
    return CoreElement.createCoreElementFromHandle(nativeFromGeometry((value != null ? value.getHandle() : 0)));
  }

  public CoreGeometry getValueAsGeometry() {
    return CoreGeometry.createFromHandle(nativeGetValueAsGeometry(getHandle()));
  }

  public static CoreElement fromHorizontalVerticalTransformationStep(final CoreHorizontalVerticalTransformationStep value) {
    return CoreElement.createCoreElementFromHandle(nativeFromHorizontalVerticalTransformationStep((value != null ? value.getHandle() : 0)));
  }

  public CoreHorizontalVerticalTransformationStep getValueAsHorizontalVerticalTransformationStep() {
    return CoreHorizontalVerticalTransformationStep.createCoreHorizontalVerticalTransformationStepFromHandle(nativeGetValueAsHorizontalVerticalTransformationStep(getHandle()));
  }

  public static CoreElement fromImage(final CoreImage value) {
    return CoreElement.createCoreElementFromHandle(nativeFromImage((value != null ? value.getHandle() : 0)));
  }

  public CoreImage getValueAsImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetValueAsImage(getHandle()));
  }

  public static CoreElement fromInt16(final short value) {
    return CoreElement.createCoreElementFromHandle(nativeFromInt16(value));
  }

  public short getValueAsInt16() {
    return nativeGetValueAsInt16(getHandle());
  }

  public static CoreElement fromInt32(final int value) {
    return CoreElement.createCoreElementFromHandle(nativeFromInt32(value));
  }

  public int getValueAsInt32() {
    return nativeGetValueAsInt32(getHandle());
  }

  public static CoreElement fromInt64(final long value) {
    return CoreElement.createCoreElementFromHandle(nativeFromInt64(value));
  }

  public long getValueAsInt64() {
    return nativeGetValueAsInt64(getHandle());
  }

  public byte getValueAsInt8() {
    return nativeGetValueAsInt8(getHandle());
  }

  public static CoreElement fromLicenseInfo(final CoreLicenseInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromLicenseInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreLicenseInfo getValueAsLicenseInfo() {
    return CoreLicenseInfo.createCoreLicenseInfoFromHandle(nativeGetValueAsLicenseInfo(getHandle()));
  }

  public CoreLicenseStatus getValueAsLicenseStatus() {
    return CoreLicenseStatus.fromValue(nativeGetValueAsLicenseStatus(getHandle()));
  }

  public static CoreElement fromLocation(final CoreLocation value) {
    return CoreElement.createCoreElementFromHandle(nativeFromLocation((value != null ? value.getHandle() : 0)));
  }

  public CoreLocation getValueAsLocation() {
    return CoreLocation.createFromHandle(nativeGetValueAsLocation(getHandle()));
  }

  public static CoreElement fromMapServiceImageFormat(final CoreMapServiceImageFormat value) {
    return CoreElement.createCoreElementFromHandle(nativeFromMapServiceImageFormat(value.getValue()));
  }

  public CoreMapServiceImageFormat getValueAsMapServiceImageFormat() {
    return CoreMapServiceImageFormat.fromValue(nativeGetValueAsMapServiceImageFormat(getHandle()));
  }

  public static CoreElement fromNMEASatelliteInfo(final CoreNMEASatelliteInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromNMEASatelliteInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreNMEASatelliteInfo getValueAsNMEASatelliteInfo() {
    return CoreNMEASatelliteInfo.createCoreNMEASatelliteInfoFromHandle(nativeGetValueAsNMEASatelliteInfo(getHandle()));
  }

  public static CoreElement fromOAuthApplicationCredential(final CoreOAuthApplicationCredential value) {
    return CoreElement.createCoreElementFromHandle(nativeFromOAuthApplicationCredential((value != null ? value.getHandle() : 0)));
  }

  public CoreOAuthApplicationCredential getValueAsOAuthApplicationCredential() {
    return CoreOAuthApplicationCredential.createCoreOAuthApplicationCredentialFromHandle(nativeGetValueAsOAuthApplicationCredential(getHandle()));
  }

  public static CoreElement fromOAuthApplicationTokenInfo(final CoreOAuthApplicationTokenInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromOAuthApplicationTokenInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreOAuthApplicationTokenInfo getValueAsOAuthApplicationTokenInfo() {
    return CoreOAuthApplicationTokenInfo.createCoreOAuthApplicationTokenInfoFromHandle(nativeGetValueAsOAuthApplicationTokenInfo(getHandle()));
  }

  public static CoreElement fromOAuthUserCredential(final CoreOAuthUserCredential value) {
    return CoreElement.createCoreElementFromHandle(nativeFromOAuthUserCredential((value != null ? value.getHandle() : 0)));
  }

  public CoreOAuthUserCredential getValueAsOAuthUserCredential() {
    return CoreOAuthUserCredential.createCoreOAuthUserCredentialFromHandle(nativeGetValueAsOAuthUserCredential(getHandle()));
  }

  public static CoreElement fromOAuthUserTokenInfo(final CoreOAuthUserTokenInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromOAuthUserTokenInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreOAuthUserTokenInfo getValueAsOAuthUserTokenInfo() {
    return CoreOAuthUserTokenInfo.createCoreOAuthUserTokenInfoFromHandle(nativeGetValueAsOAuthUserTokenInfo(getHandle()));
  }

  public static CoreElement fromSpatialReference(final CoreSpatialReference value) {
    return CoreElement.createCoreElementFromHandle(nativeFromSpatialReference((value != null ? value.getHandle() : 0)));
  }

  public CoreSpatialReference getValueAsSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetValueAsSpatialReference(getHandle()));
  }

  public static CoreElement fromString(final String value) {
    return CoreElement.createCoreElementFromHandle(nativeFromString((value != null ? value.getBytes(StandardCharsets.UTF_8) : null)));
  }

  public String getValueAsString() {
    byte[] bytes = nativeGetValueAsString(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static CoreElement fromTileImageFormat(final CoreTileImageFormat value) {
    return CoreElement.createCoreElementFromHandle(nativeFromTileImageFormat(value.getValue()));
  }

  public CoreTileImageFormat getValueAsTileImageFormat() {
    return CoreTileImageFormat.fromValue(nativeGetValueAsTileImageFormat(getHandle()));
  }

  public static CoreElement fromTokenCredential(final CoreTokenCredential value) {
    return CoreElement.createCoreElementFromHandle(nativeFromTokenCredential((value != null ? value.getHandle() : 0)));
  }

  public CoreTokenCredential getValueAsTokenCredential() {
    return CoreTokenCredential.createCoreTokenCredentialFromHandle(nativeGetValueAsTokenCredential(getHandle()));
  }

  public static CoreElement fromTokenInfo(final CoreTokenInfo value) {
    return CoreElement.createCoreElementFromHandle(nativeFromTokenInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreTokenInfo getValueAsTokenInfo() {
    return CoreTokenInfo.createCoreTokenInfoFromHandle(nativeGetValueAsTokenInfo(getHandle()));
  }

  public int getValueAsUInt16() {
    return nativeGetValueAsUInt16(getHandle());
  }

  public long getValueAsUInt32() {
    return nativeGetValueAsUInt32(getHandle());
  }

  public long getValueAsUInt64() {
    return nativeGetValueAsUInt64(getHandle());
  }

  public short getValueAsUInt8() {
    return nativeGetValueAsUInt8(getHandle());
  }

  public static CoreElement fromUtilityTraceResultType(final CoreUtilityTraceResultType value) {
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityTraceResultType(value.getValue()));
  }

  public CoreUtilityTraceResultType getValueAsUtilityTraceResultType() {
    return CoreUtilityTraceResultType.fromValue(nativeGetValueAsUtilityTraceResultType(getHandle()));
  }

  public static CoreElement fromVector(final CoreVector value) {
    return CoreElement.createCoreElementFromHandle(nativeFromVector((value != null ? value.getHandle() : 0)));
  }

  public CoreVector getValueAsVector() {
    return CoreVector.createCoreVectorFromHandle(nativeGetValueAsVector(getHandle()));
  }

  public static CoreElement fromWifiReading(final CoreWifiReading value) {
    return CoreElement.createCoreElementFromHandle(nativeFromWifiReading((value != null ? value.getHandle() : 0)));
  }

  public CoreWifiReading getValueAsWifiReading() {
    return CoreWifiReading.createCoreWifiReadingFromHandle(nativeGetValueAsWifiReading(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreElement createCoreElementFromHandle(final long handle) {
    CoreElement result = null;
    if (handle != 0) {
      result = new CoreElement(handle);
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
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreElement.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate();
  private static native int nativeGetObjectType(long handle);
  private static native boolean nativeEquals(long handle, long other);
  private static native long nativeClone(long handle);
  private static native long nativeFromArcGISCredential(long value);
  private static native long nativeGetValueAsArcGISCredential(long handle);
  private static native long nativeFromArcGISTokenInfo(long value);
  private static native long nativeGetValueAsArcGISTokenInfo(long handle);
  private static native long nativeFromArcadeEvaluationResult(long value);
  private static native long nativeGetValueAsArcadeEvaluationResult(long handle);
  private static native long nativeFromArray(long value);
  private static native long nativeGetValueAsArray(long handle);
  private static native long nativeFromBool(boolean value);
  private static native boolean nativeGetValueAsBool(long handle);
  private static native byte[] nativeGetValueAsBuffer(long handle);
  private static native long nativeFromColor(long value);
  private static native long nativeGetValueAsColor(long handle);
  private static native long nativeFromDateTime(long value);
  private static native long nativeGetValueAsDateTime(long handle);
  private static native long nativeFromDatumTransformation(long value);
  private static native long nativeGetValueAsDatumTransformation(long handle);
  private static native long nativeFromDictionary(long value);
  private static native long nativeGetValueAsDictionary(long handle);
  private static native long nativeFromError(long value);
  private static native long nativeGetValueAsError(long handle);
  private static native long nativeFromExtensionLicense(long value);
  private static native long nativeGetValueAsExtensionLicense(long handle);
  private static native long nativeFromFloat32(float value);
  private static native float nativeGetValueAsFloat32(long handle);
  private static native long nativeFromFloat64(double value);
  private static native double nativeGetValueAsFloat64(long handle);
  private static native long nativeFromGUID(long value);
  private static native long nativeGetValueAsGUID(long handle);
  private static native long nativeFromGeographicTransformationStep(long value);
  private static native long nativeGetValueAsGeographicTransformationStep(long handle);
  private static native long nativeFromGeometry(long value);
  private static native long nativeGetValueAsGeometry(long handle);
  private static native long nativeFromHorizontalVerticalTransformationStep(long value);
  private static native long nativeGetValueAsHorizontalVerticalTransformationStep(long handle);
  private static native long nativeFromImage(long value);
  private static native long nativeGetValueAsImage(long handle);
  private static native long nativeFromInt16(short value);
  private static native short nativeGetValueAsInt16(long handle);
  private static native long nativeFromInt32(int value);
  private static native int nativeGetValueAsInt32(long handle);
  private static native long nativeFromInt64(long value);
  private static native long nativeGetValueAsInt64(long handle);
  private static native byte nativeGetValueAsInt8(long handle);
  private static native long nativeFromLicenseInfo(long value);
  private static native long nativeGetValueAsLicenseInfo(long handle);
  private static native int nativeGetValueAsLicenseStatus(long handle);
  private static native long nativeFromLocation(long value);
  private static native long nativeGetValueAsLocation(long handle);
  private static native long nativeFromMapServiceImageFormat(int value);
  private static native int nativeGetValueAsMapServiceImageFormat(long handle);
  private static native long nativeFromNMEASatelliteInfo(long value);
  private static native long nativeGetValueAsNMEASatelliteInfo(long handle);
  private static native long nativeFromOAuthApplicationCredential(long value);
  private static native long nativeGetValueAsOAuthApplicationCredential(long handle);
  private static native long nativeFromOAuthApplicationTokenInfo(long value);
  private static native long nativeGetValueAsOAuthApplicationTokenInfo(long handle);
  private static native long nativeFromOAuthUserCredential(long value);
  private static native long nativeGetValueAsOAuthUserCredential(long handle);
  private static native long nativeFromOAuthUserTokenInfo(long value);
  private static native long nativeGetValueAsOAuthUserTokenInfo(long handle);
  private static native long nativeFromSpatialReference(long value);
  private static native long nativeGetValueAsSpatialReference(long handle);
  private static native long nativeFromString(byte[] value);
  private static native byte[] nativeGetValueAsString(long handle);
  private static native long nativeFromTileImageFormat(int value);
  private static native int nativeGetValueAsTileImageFormat(long handle);
  private static native long nativeFromTokenCredential(long value);
  private static native long nativeGetValueAsTokenCredential(long handle);
  private static native long nativeFromTokenInfo(long value);
  private static native long nativeGetValueAsTokenInfo(long handle);
  private static native int nativeGetValueAsUInt16(long handle);
  private static native long nativeGetValueAsUInt32(long handle);
  private static native long nativeGetValueAsUInt64(long handle);
  private static native short nativeGetValueAsUInt8(long handle);
  private static native long nativeFromUtilityTraceResultType(int value);
  private static native int nativeGetValueAsUtilityTraceResultType(long handle);
  private static native long nativeFromVector(long value);
  private static native long nativeGetValueAsVector(long handle);
  private static native long nativeFromWifiReading(long value);
  private static native long nativeGetValueAsWifiReading(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
}
