/*
 * Carries one value of many possible kinds across the Java and native boundary inside a single
 * native element handle. Static from methods turn a Java primitive, string, enum or wrapped native
 * object into a new element, and instance getValueAs methods read the value back as a primitive, a
 * decoded string, an enum or a wrapper built by that type's own factory. Every element made here
 * passes through createCoreElementFromHandle, so a zero handle from native code becomes null. The
 * wrapper owns its handle: close, dispose and finalize share disposeInner, which destroys it at
 * most once and then zeroes mHandle.
 */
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
    // Class initialization runs this before any static native method below can execute, since
    // calling a static method first triggers initialization; the public constructor depends on it
    // too, because it calls nativeCreate.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero means no native object, either because nothing was allocated or because disposeInner has
   * already run; the native getters read it through getHandle, so after disposal they all receive
   * 0.
   */
  protected long mHandle;
  /**
   * Flips from false to true exactly once, so this flag, not the value of mHandle, decides whether
   * nativeDestroy may still run.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Creates an empty element, the element of a null value. */
  public CoreElement() {
    // The handle is kept even if it is zero, because this constructor does not go through the zero
    // check in createCoreElementFromHandle.
    mHandle = nativeCreate();
  }

  /** Used by the FromHandle factory, which owns the given handle. */
  private CoreElement(final long handle) {
    // Takes the handle without a copy: disposeInner later passes this same value to nativeDestroy,
    // so nothing else may destroy it while this wrapper lives.
    mHandle = handle;
  }

  public CoreElementType getObjectType() {
    // The native type code is mapped through CoreElementType.fromValue; it is how a caller can
    // learn which getValueAs method fits the stored value before calling one.
    return CoreElementType.fromValue(nativeGetObjectType(getHandle()));
  }

  public boolean equals(final CoreElement other) {
    // A null other is sent as handle 0 and the comparison happens in native code. This overloads
    // rather than overrides Object.equals, so equals(Object), hashCode and hash-based collections
    // still compare CoreElement objects by identity.
    return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
  }

  public CoreElement clone() {
    // The returned wrapper owns whatever handle nativeClone gives back and destroys it on its own
    // dispose, so both this element and the clone need closing. It does not call super.clone, so
    // the class needs no Cloneable.
    return CoreElement.createCoreElementFromHandle(nativeClone(getHandle()));
  }

  public static CoreElement fromArcGISCredential(final CoreArcGISCredential value) {
    // A null credential is sent as handle 0, with no Java-side rejection. The element keeps no
    // Java reference to value, so the caller still owns the credential wrapper and must close it
    // separately.
    return CoreElement.createCoreElementFromHandle(nativeFromArcGISCredential((value != null ? value.getHandle() : 0)));
  }

  public CoreArcGISCredential getValueAsArcGISCredential() {
    // Unlike most getters here, this one builds its result with
    // CoreArcGISCredential.createFromHandle rather than a type-specific createCore...FromHandle
    // factory.
    return CoreArcGISCredential.createFromHandle(nativeGetValueAsArcGISCredential(getHandle()));
  }

  public static CoreElement fromArcGISTokenInfo(final CoreArcGISTokenInfo value) {
    // The token info wrapper stays with the caller; only the new element handle returned by native
    // code is owned by the result.
    return CoreElement.createCoreElementFromHandle(nativeFromArcGISTokenInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreArcGISTokenInfo getValueAsArcGISTokenInfo() {
    // The handle from native code goes straight into the token info factory with no zero check
    // here, so whatever that factory does with zero is what the caller sees.
    return CoreArcGISTokenInfo.createCoreArcGISTokenInfoFromHandle(nativeGetValueAsArcGISTokenInfo(getHandle()));
  }

  public static CoreElement fromArcadeEvaluationResult(final CoreArcadeEvaluationResult value) {
    // Same null-to-0 rule as the other object overloads; a zero handle from native code gives null
    // instead of an element.
    return CoreElement.createCoreElementFromHandle(nativeFromArcadeEvaluationResult((value != null ? value.getHandle() : 0)));
  }

  public CoreArcadeEvaluationResult getValueAsArcadeEvaluationResult() {
    // After this element is disposed, getHandle returns 0, so this getter would send handle 0 to
    // native code.
    return CoreArcadeEvaluationResult.createCoreArcadeEvaluationResultFromHandle(nativeGetValueAsArcadeEvaluationResult(getHandle()));
  }

  public static CoreElement fromArray(final CoreArray value) {
    // The array's handle is read once, at call time; this method keeps nothing, so disposing the
    // CoreArray later does not affect the returned CoreElement wrapper.
    return CoreElement.createCoreElementFromHandle(nativeFromArray((value != null ? value.getHandle() : 0)));
  }

  public CoreArray getValueAsArray() {
    // Built with CoreArray.createFromHandle, the same factory naming used for the credential,
    // color, datum transformation, geometry, location and layer getters.
    return CoreArray.createFromHandle(nativeGetValueAsArray(getHandle()));
  }

  public static CoreElement fromBool(final boolean value) {
    // A primitive cannot be null, so there is no 0 branch here, unlike the object overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromBool(value));
  }

  public boolean getValueAsBool() {
    // Returns the native boolean directly, so there is no wrapper and nothing to close.
    return nativeGetValueAsBool(getHandle());
  }

  public byte[] getValueAsBuffer() {
    // Returns raw bytes as a Java array rather than a CoreBuffer wrapper, so nothing needs
    // disposing; no null check is made, so a null from native code reaches the caller unchanged.
    return nativeGetValueAsBuffer(getHandle());
  }

  public static CoreElement fromColor(final CoreColor value) {
    // The color argument is mapped to its handle, or 0 when null; the result needs closing like
    // every element this class returns.
    return CoreElement.createCoreElementFromHandle(nativeFromColor((value != null ? value.getHandle() : 0)));
  }

  public CoreColor getValueAsColor() {
    // CoreColor.createFromHandle receives the handle unchecked, so any zero handling happens in
    // that factory rather than here.
    return CoreColor.createFromHandle(nativeGetValueAsColor(getHandle()));
  }

  public static CoreElement fromDateTime(final CoreDateTime value) {
    // The date-time wrapper is read for its handle only; its own lifetime is unaffected by this
    // call.
    return CoreElement.createCoreElementFromHandle(nativeFromDateTime((value != null ? value.getHandle() : 0)));
  }

  public CoreDateTime getValueAsDateTime() {
    // Each call asks native code again, so the result reflects the element's value at the time of
    // the call.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetValueAsDateTime(getHandle()));
  }

  public static CoreElement fromDatumTransformation(final CoreDatumTransformation value) {
    // Null maps to handle 0 before the native call, as in every object-typed from method.
    return CoreElement.createCoreElementFromHandle(nativeFromDatumTransformation((value != null ? value.getHandle() : 0)));
  }

  public CoreDatumTransformation getValueAsDatumTransformation() {
    // Uses CoreDatumTransformation.createFromHandle, one of the seven getters here that use a
    // createFromHandle factory.
    return CoreDatumTransformation.createFromHandle(nativeGetValueAsDatumTransformation(getHandle()));
  }

  public static CoreElement fromDictionary(final CoreDictionary value) {
    // A dictionary can itself be stored as an element value, so nested values reach native code
    // through its handle.
    return CoreElement.createCoreElementFromHandle(nativeFromDictionary((value != null ? value.getHandle() : 0)));
  }

  public CoreDictionary getValueAsDictionary() {
    // The dictionary handle from native code is wrapped by CoreDictionary's own factory; the
    // result must be closed apart from this element.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetValueAsDictionary(getHandle()));
  }

  public static CoreElement fromError(final CoreError value) {
    // An error object becomes an ordinary element value this way, using the same handle path as
    // any other wrapped type.
    return CoreElement.createCoreElementFromHandle(nativeFromError((value != null ? value.getHandle() : 0)));
  }

  public CoreError getValueAsError() {
    // Wraps through CoreError.createCoreErrorFromHandle, the same factory CoreEditResult.getError
    // uses.
    return CoreError.createCoreErrorFromHandle(nativeGetValueAsError(getHandle()));
  }

  public static CoreElement fromExtensionLicense(final CoreExtensionLicense value) {
    // The license wrapper's handle, or 0 for null, is all that native code receives.
    return CoreElement.createCoreElementFromHandle(nativeFromExtensionLicense((value != null ? value.getHandle() : 0)));
  }

  public CoreExtensionLicense getValueAsExtensionLicense() {
    // The returned wrapper comes from CoreExtensionLicense's factory and is separate from this
    // element.
    return CoreExtensionLicense.createCoreExtensionLicenseFromHandle(nativeGetValueAsExtensionLicense(getHandle()));
  }

  public static CoreElement fromFloat32(final float value) {
    // The value keeps 32-bit precision: 0.1f widened to double reads 0.10000000149011612, while
    // fromFloat64(0.1) keeps 0.1, so the two float paths are not interchangeable.
    return CoreElement.createCoreElementFromHandle(nativeFromFloat32(value));
  }

  public float getValueAsFloat32() {
    // Returns a Java float; widening it later to double carries the float rounding shown for 0.1f.
    return nativeGetValueAsFloat32(getHandle());
  }

  public static CoreElement fromFloat64(final double value) {
    // A double goes across unchanged, so the full 64-bit precision reaches native code.
    return CoreElement.createCoreElementFromHandle(nativeFromFloat64(value));
  }

  public double getValueAsFloat64() {
    // Returns the native double as is, with no wrapper.
    return nativeGetValueAsFloat64(getHandle());
  }

  public static CoreElement fromGUID(final CoreGUID value) {
    // Null becomes 0; the GUID wrapper itself stays owned by the caller.
    return CoreElement.createCoreElementFromHandle(nativeFromGUID((value != null ? value.getHandle() : 0)));
  }

  public CoreGUID getValueAsGUID() {
    // The GUID handle from native code is wrapped by CoreGUID's factory with no zero check in this
    // method.
    return CoreGUID.createCoreGUIDFromHandle(nativeGetValueAsGUID(getHandle()));
  }

  public static CoreElement fromGeographicTransformationStep(final CoreGeographicTransformationStep value) {
    // Same object-handle pattern: 0 for null, and a zero element handle back gives null.
    return CoreElement.createCoreElementFromHandle(nativeFromGeographicTransformationStep((value != null ? value.getHandle() : 0)));
  }

  public CoreGeographicTransformationStep getValueAsGeographicTransformationStep() {
    // The step wrapper is built by its own type-specific factory, not a createFromHandle variant.
    return CoreGeographicTransformationStep.createCoreGeographicTransformationStepFromHandle(nativeGetValueAsGeographicTransformationStep(getHandle()));
  }

  public static CoreElement fromGeometry(final CoreGeometry value) {
    // Only the geometry's handle crosses; this method holds no reference to the CoreGeometry
    // afterwards.
    return CoreElement.createCoreElementFromHandle(nativeFromGeometry((value != null ? value.getHandle() : 0)));
  }

  public CoreGeometry getValueAsGeometry() {
    // CoreGeometry.createFromHandle receives the handle, so the Java class of the result is chosen
    // by that factory.
    return CoreGeometry.createFromHandle(nativeGetValueAsGeometry(getHandle()));
  }

  public static CoreElement fromHorizontalVerticalTransformationStep(final CoreHorizontalVerticalTransformationStep value) {
    // A null step is sent as 0; no exception is raised in Java for it.
    return CoreElement.createCoreElementFromHandle(nativeFromHorizontalVerticalTransformationStep((value != null ? value.getHandle() : 0)));
  }

  public CoreHorizontalVerticalTransformationStep getValueAsHorizontalVerticalTransformationStep() {
    // The wrapper returned is independent of this element and needs its own close.
    return CoreHorizontalVerticalTransformationStep.createCoreHorizontalVerticalTransformationStepFromHandle(nativeGetValueAsHorizontalVerticalTransformationStep(getHandle()));
  }

  public static CoreElement fromImage(final CoreImage value) {
    // The image wrapper's handle, or 0, goes to native code; the image stays owned by the caller.
    return CoreElement.createCoreElementFromHandle(nativeFromImage((value != null ? value.getHandle() : 0)));
  }

  public CoreImage getValueAsImage() {
    // Wrapped by CoreImage's own factory; after this element is disposed, handle 0 is sent
    // instead.
    return CoreImage.createCoreImageFromHandle(nativeGetValueAsImage(getHandle()));
  }

  public static CoreElement fromInt16(final short value) {
    // A short covers -32768 to 32767, so a caller holding an int must narrow it first: (short)
    // 40000 becomes -25536 before it ever reaches native code.
    return CoreElement.createCoreElementFromHandle(nativeFromInt16(value));
  }

  public short getValueAsInt16() {
    // Returns the native value as a signed short with no widening.
    return nativeGetValueAsInt16(getHandle());
  }

  public static CoreElement fromInt32(final int value) {
    // The int passes unchanged; values beyond the int range need fromInt64.
    return CoreElement.createCoreElementFromHandle(nativeFromInt32(value));
  }

  public int getValueAsInt32() {
    // Returns the native int as is.
    return nativeGetValueAsInt32(getHandle());
  }

  public static CoreElement fromInt64(final long value) {
    // The full signed 64-bit range passes unchanged, so values past 2147483647 need no narrowing
    // here.
    return CoreElement.createCoreElementFromHandle(nativeFromInt64(value));
  }

  public long getValueAsInt64() {
    // Returns the native long directly; it is also the signed read for values stored as Int64.
    return nativeGetValueAsInt64(getHandle());
  }

  public byte getValueAsInt8() {
    // Java's signed byte spans -128 to 127, matching a signed 8-bit value, so no widening is
    // needed, unlike the UInt8 getter which returns a short.
    return nativeGetValueAsInt8(getHandle());
  }

  public static CoreElement fromLicenseInfo(final CoreLicenseInfo value) {
    // A null license info is sent as 0 before the native call.
    return CoreElement.createCoreElementFromHandle(nativeFromLicenseInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreLicenseInfo getValueAsLicenseInfo() {
    // The result is built by CoreLicenseInfo's factory from the handle native code returns.
    return CoreLicenseInfo.createCoreLicenseInfoFromHandle(nativeGetValueAsLicenseInfo(getHandle()));
  }

  public CoreLicenseStatus getValueAsLicenseStatus() {
    // The native int code becomes an enum through CoreLicenseStatus.fromValue; fromLicenseStatus,
    // further down, is the matching write method.
    return CoreLicenseStatus.fromValue(nativeGetValueAsLicenseStatus(getHandle()));
  }

  public static CoreElement fromLocation(final CoreLocation value) {
    // The location wrapper is read for its handle only and kept by the caller.
    return CoreElement.createCoreElementFromHandle(nativeFromLocation((value != null ? value.getHandle() : 0)));
  }

  public CoreLocation getValueAsLocation() {
    // Uses CoreLocation.createFromHandle, so the concrete Java class of the result is decided by
    // that factory.
    return CoreLocation.createFromHandle(nativeGetValueAsLocation(getHandle()));
  }

  public static CoreElement fromMapServiceImageFormat(final CoreMapServiceImageFormat value) {
    // Sends the enum's int code from getValue; there is no null branch, so a null value throws
    // NullPointerException before native code is called.
    return CoreElement.createCoreElementFromHandle(nativeFromMapServiceImageFormat(value.getValue()));
  }

  public CoreMapServiceImageFormat getValueAsMapServiceImageFormat() {
    // The native int code is turned back into the enum by fromValue, the reverse of the getValue
    // call in fromMapServiceImageFormat.
    return CoreMapServiceImageFormat.fromValue(nativeGetValueAsMapServiceImageFormat(getHandle()));
  }

  public static CoreElement fromNMEASatelliteInfo(final CoreNMEASatelliteInfo value) {
    // Same object-handle pattern: 0 for null, null for a zero element handle.
    return CoreElement.createCoreElementFromHandle(nativeFromNMEASatelliteInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreNMEASatelliteInfo getValueAsNMEASatelliteInfo() {
    // Wrapped by CoreNMEASatelliteInfo's factory; the result is separate from this element.
    return CoreNMEASatelliteInfo.createCoreNMEASatelliteInfoFromHandle(nativeGetValueAsNMEASatelliteInfo(getHandle()));
  }

  public static CoreElement fromOAuthApplicationCredential(final CoreOAuthApplicationCredential value) {
    // The credential wrapper's handle, or 0 when null, is passed; the caller keeps ownership of
    // the credential.
    return CoreElement.createCoreElementFromHandle(nativeFromOAuthApplicationCredential((value != null ? value.getHandle() : 0)));
  }

  public CoreOAuthApplicationCredential getValueAsOAuthApplicationCredential() {
    // The returned credential wrapper comes from its own type-specific factory.
    return CoreOAuthApplicationCredential.createCoreOAuthApplicationCredentialFromHandle(nativeGetValueAsOAuthApplicationCredential(getHandle()));
  }

  public static CoreElement fromOAuthApplicationTokenInfo(final CoreOAuthApplicationTokenInfo value) {
    // Token info objects travel as handles like any other wrapped value; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromOAuthApplicationTokenInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreOAuthApplicationTokenInfo getValueAsOAuthApplicationTokenInfo() {
    // No zero check here; the token info factory receives the handle as native code returns it.
    return CoreOAuthApplicationTokenInfo.createCoreOAuthApplicationTokenInfoFromHandle(nativeGetValueAsOAuthApplicationTokenInfo(getHandle()));
  }

  public static CoreElement fromOAuthUserCredential(final CoreOAuthUserCredential value) {
    // A null user credential is sent as 0, with no Java exception.
    return CoreElement.createCoreElementFromHandle(nativeFromOAuthUserCredential((value != null ? value.getHandle() : 0)));
  }

  public CoreOAuthUserCredential getValueAsOAuthUserCredential() {
    // The returned wrapper is independent of this element and must be closed on its own.
    return CoreOAuthUserCredential.createCoreOAuthUserCredentialFromHandle(nativeGetValueAsOAuthUserCredential(getHandle()));
  }

  public static CoreElement fromOAuthUserTokenInfo(final CoreOAuthUserTokenInfo value) {
    // Null maps to 0; the new element's handle is owned by the returned wrapper.
    return CoreElement.createCoreElementFromHandle(nativeFromOAuthUserTokenInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreOAuthUserTokenInfo getValueAsOAuthUserTokenInfo() {
    // Wrapped by CoreOAuthUserTokenInfo's factory from the handle native code returns.
    return CoreOAuthUserTokenInfo.createCoreOAuthUserTokenInfoFromHandle(nativeGetValueAsOAuthUserTokenInfo(getHandle()));
  }

  public static CoreElement fromSpatialReference(final CoreSpatialReference value) {
    // The spatial reference keeps its own lifetime; only its handle is read here.
    return CoreElement.createCoreElementFromHandle(nativeFromSpatialReference((value != null ? value.getHandle() : 0)));
  }

  public CoreSpatialReference getValueAsSpatialReference() {
    // Built by CoreSpatialReference's type-specific factory.
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetValueAsSpatialReference(getHandle()));
  }

  public static CoreElement fromString(final String value) {
    // Encodes as UTF-8 bytes first, so "São" goes across as 4 bytes for 3 characters; a null
    // string is sent as a null array, the string counterpart of the 0 handle used for null
    // objects.
    return CoreElement.createCoreElementFromHandle(nativeFromString((value != null ? value.getBytes(StandardCharsets.UTF_8) : null)));
  }

  public String getValueAsString() {
    // Native code returns UTF-8 bytes, not a Java string.
    byte[] bytes = nativeGetValueAsString(getHandle());
    // Decodes with the same UTF-8 charset fromString uses, so non-ASCII text survives a round
    // trip; a null array gives null rather than an empty string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static CoreElement fromTileImageFormat(final CoreTileImageFormat value) {
    // The enum's int code is sent; a null value throws NullPointerException at getValue before any
    // native call.
    return CoreElement.createCoreElementFromHandle(nativeFromTileImageFormat(value.getValue()));
  }

  public CoreTileImageFormat getValueAsTileImageFormat() {
    // Maps the native int code back to the enum with fromValue.
    return CoreTileImageFormat.fromValue(nativeGetValueAsTileImageFormat(getHandle()));
  }

  public static CoreElement fromTokenCredential(final CoreTokenCredential value) {
    // A null token credential is sent as 0; the caller keeps ownership of its own wrapper.
    return CoreElement.createCoreElementFromHandle(nativeFromTokenCredential((value != null ? value.getHandle() : 0)));
  }

  public CoreTokenCredential getValueAsTokenCredential() {
    // The handle from native code goes straight to the token credential factory.
    return CoreTokenCredential.createCoreTokenCredentialFromHandle(nativeGetValueAsTokenCredential(getHandle()));
  }

  public static CoreElement fromTokenInfo(final CoreTokenInfo value) {
    // Null becomes 0, the same as every other object overload.
    return CoreElement.createCoreElementFromHandle(nativeFromTokenInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreTokenInfo getValueAsTokenInfo() {
    // Wrapped by CoreTokenInfo's own factory; the result needs its own close.
    return CoreTokenInfo.createCoreTokenInfoFromHandle(nativeGetValueAsTokenInfo(getHandle()));
  }

  public int getValueAsUInt16() {
    // Returned as an int because Java's short tops out at 32767, while an unsigned 16-bit value
    // reaches 65535.
    return nativeGetValueAsUInt16(getHandle());
  }

  public long getValueAsUInt32() {
    // Returned as a long because an unsigned 32-bit value reaches 4294967295, above
    // Integer.MAX_VALUE of 2147483647.
    return nativeGetValueAsUInt32(getHandle());
  }

  public long getValueAsUInt64() {
    // Java has no primitive wider than long, so the unsigned 64-bit value comes back in a signed
    // long; Long.toUnsignedString and Long.compareUnsigned treat its bits as unsigned.
    return nativeGetValueAsUInt64(getHandle());
  }

  public short getValueAsUInt8() {
    // Returned as a short rather than a byte, so 200 reads as 200, where a byte would hold the
    // same bits as -56.
    return nativeGetValueAsUInt8(getHandle());
  }

  public static CoreElement fromUtilityTraceResultType(final CoreUtilityTraceResultType value) {
    // Sends getValue's int code; the enum argument must not be null, since getValue is called on
    // it directly.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityTraceResultType(value.getValue()));
  }

  public CoreUtilityTraceResultType getValueAsUtilityTraceResultType() {
    // The native int code is mapped back with CoreUtilityTraceResultType.fromValue.
    return CoreUtilityTraceResultType.fromValue(nativeGetValueAsUtilityTraceResultType(getHandle()));
  }

  public static CoreElement fromVector(final CoreVector value) {
    // The vector's handle, or 0 for null, is what native code stores.
    return CoreElement.createCoreElementFromHandle(nativeFromVector((value != null ? value.getHandle() : 0)));
  }

  public CoreVector getValueAsVector() {
    // Wrapped by CoreVector's factory; the element and the vector wrapper are closed separately.
    return CoreVector.createCoreVectorFromHandle(nativeGetValueAsVector(getHandle()));
  }

  public static CoreElement fromWifiReading(final CoreWifiReading value) {
    // Null maps to 0 before the call; a zero element handle back gives null.
    return CoreElement.createCoreElementFromHandle(nativeFromWifiReading((value != null ? value.getHandle() : 0)));
  }

  public CoreWifiReading getValueAsWifiReading() {
    // The reading wrapper is built from the returned handle by its own factory.
    return CoreWifiReading.createCoreWifiReadingFromHandle(nativeGetValueAsWifiReading(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
    // The declared type is a boxed Long, which can be null, so unboxing it into a long without a
    // check would throw NullPointerException in that case. This implements CoreInstanceId.
    return nativeGetInstanceId(getHandle());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreElement fromAggregateGeoElement(final CoreAggregateGeoElement value) {
    return CoreElement.createCoreElementFromHandle(nativeFromAggregateGeoElement((value != null ? value.getHandle() : 0)));
  }

  public CoreAggregateGeoElement getValueAsAggregateGeoElement() {
    // The aggregate wrapper comes from its own factory; this element keeps no Java reference to
    // it.
    return CoreAggregateGeoElement.createCoreAggregateGeoElementFromHandle(nativeGetValueAsAggregateGeoElement(getHandle()));
  }

  public static CoreElement fromAnalysis(final CoreAnalysis value) {
    // A null analysis is sent as handle 0; only the returned element handle is owned by the
    // result.
    return CoreElement.createCoreElementFromHandle(nativeFromAnalysis((value != null ? value.getHandle() : 0)));
  }

  public CoreAnalysis getValueAsAnalysis() {
    // Wrapped by CoreAnalysis's factory from the handle native code gives back.
    return CoreAnalysis.createCoreAnalysisFromHandle(nativeGetValueAsAnalysis(getHandle()));
  }

  public static CoreElement fromAnalysisOverlay(final CoreAnalysisOverlay value) {
    // Same null-to-0 rule; the overlay remains owned by the caller.
    return CoreElement.createCoreElementFromHandle(nativeFromAnalysisOverlay((value != null ? value.getHandle() : 0)));
  }

  public CoreAnalysisOverlay getValueAsAnalysisOverlay() {
    // The overlay handle is wrapped without a zero check in this method.
    return CoreAnalysisOverlay.createCoreAnalysisOverlayFromHandle(nativeGetValueAsAnalysisOverlay(getHandle()));
  }

  public static CoreElement fromAnnotationSublayer(final CoreAnnotationSublayer value) {
    // Null becomes 0; the sublayer wrapper's own lifetime is not affected.
    return CoreElement.createCoreElementFromHandle(nativeFromAnnotationSublayer((value != null ? value.getHandle() : 0)));
  }

  public CoreAnnotationSublayer getValueAsAnnotationSublayer() {
    // The result is built by the annotation sublayer's type-specific factory.
    return CoreAnnotationSublayer.createCoreAnnotationSublayerFromHandle(nativeGetValueAsAnnotationSublayer(getHandle()));
  }

  public static CoreElement fromArcGISFeature(final CoreArcGISFeature value) {
    // A feature's handle crosses the boundary, not its attributes as Java data.
    return CoreElement.createCoreElementFromHandle(nativeFromArcGISFeature((value != null ? value.getHandle() : 0)));
  }

  public CoreArcGISFeature getValueAsArcGISFeature() {
    // The feature handle is wrapped by CoreArcGISFeature's factory; the result needs its own
    // close.
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeGetValueAsArcGISFeature(getHandle()));
  }

  public static CoreElement fromArcGISFeatureTable(final CoreArcGISFeatureTable value) {
    // Null maps to 0 with no Java exception.
    return CoreElement.createCoreElementFromHandle(nativeFromArcGISFeatureTable((value != null ? value.getHandle() : 0)));
  }

  public CoreArcGISFeatureTable getValueAsArcGISFeatureTable() {
    // The table wrapper comes from its own factory, separate from this element's lifetime.
    return CoreArcGISFeatureTable.createCoreArcGISFeatureTableFromHandle(nativeGetValueAsArcGISFeatureTable(getHandle()));
  }

  public static CoreElement fromArcGISSublayer(final CoreArcGISSublayer value) {
    // The sublayer's handle, or 0, is passed; the caller keeps its sublayer wrapper.
    return CoreElement.createCoreElementFromHandle(nativeFromArcGISSublayer((value != null ? value.getHandle() : 0)));
  }

  public CoreArcGISSublayer getValueAsArcGISSublayer() {
    // Wrapped from the returned handle by CoreArcGISSublayer's factory.
    return CoreArcGISSublayer.createCoreArcGISSublayerFromHandle(nativeGetValueAsArcGISSublayer(getHandle()));
  }

  public static CoreElement fromAttachment(final CoreAttachment value) {
    // Null becomes 0, as for every object overload in this class.
    return CoreElement.createCoreElementFromHandle(nativeFromAttachment((value != null ? value.getHandle() : 0)));
  }

  public CoreAttachment getValueAsAttachment() {
    // The attachment wrapper is independent of this element and is closed on its own.
    return CoreAttachment.createCoreAttachmentFromHandle(nativeGetValueAsAttachment(getHandle()));
  }

  public static CoreElement fromAttributeParameterValue(final CoreAttributeParameterValue value) {
    // A null parameter value is sent as 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromAttributeParameterValue((value != null ? value.getHandle() : 0)));
  }

  public CoreAttributeParameterValue getValueAsAttributeParameterValue() {
    // Built by its own type-specific factory from the native handle.
    return CoreAttributeParameterValue.createCoreAttributeParameterValueFromHandle(nativeGetValueAsAttributeParameterValue(getHandle()));
  }

  public static CoreElement fromBookmark(final CoreBookmark value) {
    // The bookmark's handle is read once; the bookmark stays owned by the caller.
    return CoreElement.createCoreElementFromHandle(nativeFromBookmark((value != null ? value.getHandle() : 0)));
  }

  public CoreBookmark getValueAsBookmark() {
    // Wrapped by CoreBookmark's factory; calling this after dispose sends handle 0.
    return CoreBookmark.createCoreBookmarkFromHandle(nativeGetValueAsBookmark(getHandle()));
  }

  public static CoreElement fromBuffer(final CoreBuffer value) {
    // This overload takes a CoreBuffer wrapper and sends its handle, while the read path,
    // getValueAsBuffer, returns a byte array instead of a CoreBuffer.
    return CoreElement.createCoreElementFromHandle(nativeFromBuffer((value != null ? value.getHandle() : 0)));
  }

  public static CoreElement fromClassBreak(final CoreClassBreak value) {
    // Null becomes 0; the class break remains owned by the caller.
    return CoreElement.createCoreElementFromHandle(nativeFromClassBreak((value != null ? value.getHandle() : 0)));
  }

  public CoreClassBreak getValueAsClassBreak() {
    // The returned class break wrapper is separate from this element.
    return CoreClassBreak.createCoreClassBreakFromHandle(nativeGetValueAsClassBreak(getHandle()));
  }

  public static CoreElement fromClientResponse(final CoreClientResponse value) {
    // A client response travels as a handle; null is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromClientResponse((value != null ? value.getHandle() : 0)));
  }

  public CoreClientResponse getValueAsClientResponse() {
    // Wrapped by CoreClientResponse's factory from the returned handle.
    return CoreClientResponse.createCoreClientResponseFromHandle(nativeGetValueAsClientResponse(getHandle()));
  }

  public static CoreElement fromClosestFacilityParameters(final CoreClosestFacilityParameters value) {
    // Parameters objects are stored by handle like any other value; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromClosestFacilityParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreClosestFacilityParameters getValueAsClosestFacilityParameters() {
    // The result comes from the parameters type's own factory and needs its own close.
    return CoreClosestFacilityParameters.createCoreClosestFacilityParametersFromHandle(nativeGetValueAsClosestFacilityParameters(getHandle()));
  }

  public static CoreElement fromClosestFacilityResult(final CoreClosestFacilityResult value) {
    // Null maps to 0 with no Java check.
    return CoreElement.createCoreElementFromHandle(nativeFromClosestFacilityResult((value != null ? value.getHandle() : 0)));
  }

  public CoreClosestFacilityResult getValueAsClosestFacilityResult() {
    // The result handle is wrapped by CoreClosestFacilityResult's factory.
    return CoreClosestFacilityResult.createCoreClosestFacilityResultFromHandle(nativeGetValueAsClosestFacilityResult(getHandle()));
  }

  public static CoreElement fromClosestFacilityRoute(final CoreClosestFacilityRoute value) {
    // The route's handle, or 0, is what native code receives.
    return CoreElement.createCoreElementFromHandle(nativeFromClosestFacilityRoute((value != null ? value.getHandle() : 0)));
  }

  public CoreClosestFacilityRoute getValueAsClosestFacilityRoute() {
    // Wrapped from the native handle by the route type's own factory.
    return CoreClosestFacilityRoute.createCoreClosestFacilityRouteFromHandle(nativeGetValueAsClosestFacilityRoute(getHandle()));
  }

  public static CoreElement fromCodedValue(final CoreCodedValue value) {
    // Null becomes 0; the coded value wrapper stays with the caller.
    return CoreElement.createCoreElementFromHandle(nativeFromCodedValue((value != null ? value.getHandle() : 0)));
  }

  public CoreCodedValue getValueAsCodedValue() {
    // The coded value wrapper comes from its own factory.
    return CoreCodedValue.createCoreCodedValueFromHandle(nativeGetValueAsCodedValue(getHandle()));
  }

  public static CoreElement fromCodedValueDescription(final CoreCodedValueDescription value) {
    // The same object-handle path applies: 0 for null, null for a zero result.
    return CoreElement.createCoreElementFromHandle(nativeFromCodedValueDescription((value != null ? value.getHandle() : 0)));
  }

  public CoreCodedValueDescription getValueAsCodedValueDescription() {
    // Built by CoreCodedValueDescription's factory from the returned handle.
    return CoreCodedValueDescription.createCoreCodedValueDescriptionFromHandle(nativeGetValueAsCodedValueDescription(getHandle()));
  }

  public static CoreElement fromContingency(final CoreContingency value) {
    // A null contingency is sent as handle 0.
    return CoreElement.createCoreElementFromHandle(nativeFromContingency((value != null ? value.getHandle() : 0)));
  }

  public CoreContingency getValueAsContingency() {
    // The returned wrapper is separate and must be closed apart from this element.
    return CoreContingency.createCoreContingencyFromHandle(nativeGetValueAsContingency(getHandle()));
  }

  public static CoreElement fromContingencyConstraintViolation(final CoreContingencyConstraintViolation value) {
    // Null maps to 0 before the native call.
    return CoreElement.createCoreElementFromHandle(nativeFromContingencyConstraintViolation((value != null ? value.getHandle() : 0)));
  }

  public CoreContingencyConstraintViolation getValueAsContingencyConstraintViolation() {
    // Wrapped by the constraint violation type's own factory.
    return CoreContingencyConstraintViolation.createCoreContingencyConstraintViolationFromHandle(nativeGetValueAsContingencyConstraintViolation(getHandle()));
  }

  public static CoreElement fromContingentValue(final CoreContingentValue value) {
    // The contingent value's handle crosses; its wrapper is not kept here.
    return CoreElement.createCoreElementFromHandle(nativeFromContingentValue((value != null ? value.getHandle() : 0)));
  }

  public CoreContingentValue getValueAsContingentValue() {
    // Built from the returned handle with CoreContingentValue's factory.
    return CoreContingentValue.createCoreContingentValueFromHandle(nativeGetValueAsContingentValue(getHandle()));
  }

  public static CoreElement fromCostAttribute(final CoreCostAttribute value) {
    // Null becomes 0, with no exception raised in Java.
    return CoreElement.createCoreElementFromHandle(nativeFromCostAttribute((value != null ? value.getHandle() : 0)));
  }

  public CoreCostAttribute getValueAsCostAttribute() {
    // The cost attribute wrapper is created by its own factory.
    return CoreCostAttribute.createCoreCostAttributeFromHandle(nativeGetValueAsCostAttribute(getHandle()));
  }

  public static CoreElement fromDictionarySymbolStyleConfiguration(final CoreDictionarySymbolStyleConfiguration value) {
    // The configuration's handle, or 0, goes to native code.
    return CoreElement.createCoreElementFromHandle(nativeFromDictionarySymbolStyleConfiguration((value != null ? value.getHandle() : 0)));
  }

  public CoreDictionarySymbolStyleConfiguration getValueAsDictionarySymbolStyleConfiguration() {
    // Wrapped by its type-specific factory; the result is independent of this element.
    return CoreDictionarySymbolStyleConfiguration.createCoreDictionarySymbolStyleConfigurationFromHandle(nativeGetValueAsDictionarySymbolStyleConfiguration(getHandle()));
  }

  public static CoreElement fromDirectionEvent(final CoreDirectionEvent value) {
    // Null maps to 0; the event wrapper remains the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromDirectionEvent((value != null ? value.getHandle() : 0)));
  }

  public CoreDirectionEvent getValueAsDirectionEvent() {
    // The direction event handle is wrapped by CoreDirectionEvent's factory.
    return CoreDirectionEvent.createCoreDirectionEventFromHandle(nativeGetValueAsDirectionEvent(getHandle()));
  }

  public static CoreElement fromDirectionManeuver(final CoreDirectionManeuver value) {
    // Same null-to-0 rule as the other object overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromDirectionManeuver((value != null ? value.getHandle() : 0)));
  }

  public CoreDirectionManeuver getValueAsDirectionManeuver() {
    // Built by CoreDirectionManeuver's factory from the returned handle.
    return CoreDirectionManeuver.createCoreDirectionManeuverFromHandle(nativeGetValueAsDirectionManeuver(getHandle()));
  }

  public static CoreElement fromDirectionMessage(final CoreDirectionMessage value) {
    // A null message is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromDirectionMessage((value != null ? value.getHandle() : 0)));
  }

  public CoreDirectionMessage getValueAsDirectionMessage() {
    // The returned message wrapper needs its own close.
    return CoreDirectionMessage.createCoreDirectionMessageFromHandle(nativeGetValueAsDirectionMessage(getHandle()));
  }

  public static CoreElement fromDisplayFilter(final CoreDisplayFilter value) {
    // The filter's handle is read once; later changes to the filter wrapper are not tracked here.
    return CoreElement.createCoreElementFromHandle(nativeFromDisplayFilter((value != null ? value.getHandle() : 0)));
  }

  public CoreDisplayFilter getValueAsDisplayFilter() {
    // Wrapped by CoreDisplayFilter's type-specific factory, not a createFromHandle variant.
    return CoreDisplayFilter.createCoreDisplayFilterFromHandle(nativeGetValueAsDisplayFilter(getHandle()));
  }

  public static CoreElement fromDistanceSymbolRange(final CoreDistanceSymbolRange value) {
    // Null becomes 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromDistanceSymbolRange((value != null ? value.getHandle() : 0)));
  }

  public CoreDistanceSymbolRange getValueAsDistanceSymbolRange() {
    // The range wrapper is created from the returned handle.
    return CoreDistanceSymbolRange.createCoreDistanceSymbolRangeFromHandle(nativeGetValueAsDistanceSymbolRange(getHandle()));
  }

  public static CoreElement fromDomain(final CoreDomain value) {
    // A domain is stored by handle; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromDomain((value != null ? value.getHandle() : 0)));
  }

  public CoreDomain getValueAsDomain() {
    // Wrapped by CoreDomain's factory; a getter called after dispose passes handle 0.
    return CoreDomain.createCoreDomainFromHandle(nativeGetValueAsDomain(getHandle()));
  }

  public static CoreElement fromDownloadPreplannedOfflineMapParameters(final CoreDownloadPreplannedOfflineMapParameters value) {
    // Null maps to 0; the parameters wrapper stays owned by the caller.
    return CoreElement.createCoreElementFromHandle(nativeFromDownloadPreplannedOfflineMapParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreDownloadPreplannedOfflineMapParameters getValueAsDownloadPreplannedOfflineMapParameters() {
    // Built by the parameters type's own factory.
    return CoreDownloadPreplannedOfflineMapParameters.createCoreDownloadPreplannedOfflineMapParametersFromHandle(nativeGetValueAsDownloadPreplannedOfflineMapParameters(getHandle()));
  }

  public static CoreElement fromDynamicEntity(final CoreDynamicEntity value) {
    // The entity's handle, or 0, is passed to native code.
    return CoreElement.createCoreElementFromHandle(nativeFromDynamicEntity((value != null ? value.getHandle() : 0)));
  }

  public CoreDynamicEntity getValueAsDynamicEntity() {
    // Wrapped by CoreDynamicEntity's factory from the native handle.
    return CoreDynamicEntity.createCoreDynamicEntityFromHandle(nativeGetValueAsDynamicEntity(getHandle()));
  }

  public static CoreElement fromDynamicEntityObservation(final CoreDynamicEntityObservation value) {
    // Null becomes 0, as for every object-typed from method.
    return CoreElement.createCoreElementFromHandle(nativeFromDynamicEntityObservation((value != null ? value.getHandle() : 0)));
  }

  public CoreDynamicEntityObservation getValueAsDynamicEntityObservation() {
    // The observation wrapper is independent of this element.
    return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetValueAsDynamicEntityObservation(getHandle()));
  }

  public static CoreElement fromENCDataset(final CoreENCDataset value) {
    // A dataset is carried by handle; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromENCDataset((value != null ? value.getHandle() : 0)));
  }

  public CoreENCDataset getValueAsENCDataset() {
    // Built from the returned handle by CoreENCDataset's factory.
    return CoreENCDataset.createCoreENCDatasetFromHandle(nativeGetValueAsENCDataset(getHandle()));
  }

  public static CoreElement fromENCFeature(final CoreENCFeature value) {
    // Null maps to 0 with no Java check.
    return CoreElement.createCoreElementFromHandle(nativeFromENCFeature((value != null ? value.getHandle() : 0)));
  }

  public CoreENCFeature getValueAsENCFeature() {
    // The ENC feature wrapper comes from its own factory and needs its own close.
    return CoreENCFeature.createCoreENCFeatureFromHandle(nativeGetValueAsENCFeature(getHandle()));
  }

  public static CoreElement fromEditResult(final CoreEditResult value) {
    // Only the edit result's handle crosses; a CoreFeatureEditResult passed here is sent the same
    // way, since it is a CoreEditResult.
    return CoreElement.createCoreElementFromHandle(nativeFromEditResult((value != null ? value.getHandle() : 0)));
  }

  public CoreEditResult getValueAsEditResult() {
    // Wraps through createCoreEditResultFromHandle, which always builds the base CoreEditResult
    // and skips the type check in CoreEditResult.createFromHandle; getValueAsFeatureEditResult
    // reads the value as the subclass. The wrapper destroys its handle on dispose.
    return CoreEditResult.createCoreEditResultFromHandle(nativeGetValueAsEditResult(getHandle()));
  }

  public static CoreElement fromElevationSource(final CoreElevationSource value) {
    // Null becomes 0; the elevation source remains the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromElevationSource((value != null ? value.getHandle() : 0)));
  }

  public CoreElevationSource getValueAsElevationSource() {
    // Wrapped by CoreElevationSource's factory.
    return CoreElevationSource.createCoreElevationSourceFromHandle(nativeGetValueAsElevationSource(getHandle()));
  }

  public static CoreElement fromEstimateTileCacheSizeResult(final CoreEstimateTileCacheSizeResult value) {
    // Result objects are stored by handle like other values; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromEstimateTileCacheSizeResult((value != null ? value.getHandle() : 0)));
  }

  public CoreEstimateTileCacheSizeResult getValueAsEstimateTileCacheSizeResult() {
    // Built from the returned handle by the estimate result's factory.
    return CoreEstimateTileCacheSizeResult.createCoreEstimateTileCacheSizeResultFromHandle(nativeGetValueAsEstimateTileCacheSizeResult(getHandle()));
  }

  public static CoreElement fromExportTileCacheParameters(final CoreExportTileCacheParameters value) {
    // A null parameters object is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromExportTileCacheParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreExportTileCacheParameters getValueAsExportTileCacheParameters() {
    // The returned parameters wrapper is separate from this element.
    return CoreExportTileCacheParameters.createCoreExportTileCacheParametersFromHandle(nativeGetValueAsExportTileCacheParameters(getHandle()));
  }

  public static CoreElement fromExportVectorTilesParameters(final CoreExportVectorTilesParameters value) {
    // Null maps to 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromExportVectorTilesParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreExportVectorTilesParameters getValueAsExportVectorTilesParameters() {
    // Wrapped by its own type-specific factory from the native handle.
    return CoreExportVectorTilesParameters.createCoreExportVectorTilesParametersFromHandle(nativeGetValueAsExportVectorTilesParameters(getHandle()));
  }

  public static CoreElement fromFacility(final CoreFacility value) {
    // The facility's handle, or 0, is what native code receives.
    return CoreElement.createCoreElementFromHandle(nativeFromFacility((value != null ? value.getHandle() : 0)));
  }

  public CoreFacility getValueAsFacility() {
    // The facility wrapper comes from CoreFacility's factory.
    return CoreFacility.createCoreFacilityFromHandle(nativeGetValueAsFacility(getHandle()));
  }

  public static CoreElement fromFeature(final CoreFeature value) {
    // Null becomes 0; the feature wrapper stays owned by the caller.
    return CoreElement.createCoreElementFromHandle(nativeFromFeature((value != null ? value.getHandle() : 0)));
  }

  public CoreFeature getValueAsFeature() {
    // Wrapped by CoreFeature's factory; after dispose, handle 0 is passed instead.
    return CoreFeature.createCoreFeatureFromHandle(nativeGetValueAsFeature(getHandle()));
  }

  public static CoreElement fromFeatureCollectionTable(final CoreFeatureCollectionTable value) {
    // Same object-handle pattern as above.
    return CoreElement.createCoreElementFromHandle(nativeFromFeatureCollectionTable((value != null ? value.getHandle() : 0)));
  }

  public CoreFeatureCollectionTable getValueAsFeatureCollectionTable() {
    // Built from the returned handle by the collection table's own factory.
    return CoreFeatureCollectionTable.createCoreFeatureCollectionTableFromHandle(nativeGetValueAsFeatureCollectionTable(getHandle()));
  }

  public static CoreElement fromFeatureEditResult(final CoreFeatureEditResult value) {
    // The subclass wrapper's handle is sent; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromFeatureEditResult((value != null ? value.getHandle() : 0)));
  }

  public CoreFeatureEditResult getValueAsFeatureEditResult() {
    // Built with createCoreFeatureEditResultFromHandle, the factory
    // CoreEditResult.createFromHandle picks for the FEATUREEDITRESULT type.
    return CoreFeatureEditResult.createCoreFeatureEditResultFromHandle(nativeGetValueAsFeatureEditResult(getHandle()));
  }

  public static CoreElement fromFeatureQueryResult(final CoreFeatureQueryResult value) {
    // Null maps to 0 with no exception in Java.
    return CoreElement.createCoreElementFromHandle(nativeFromFeatureQueryResult((value != null ? value.getHandle() : 0)));
  }

  public CoreFeatureQueryResult getValueAsFeatureQueryResult() {
    // The query result wrapper needs its own close, separate from this element.
    return CoreFeatureQueryResult.createCoreFeatureQueryResultFromHandle(nativeGetValueAsFeatureQueryResult(getHandle()));
  }

  public static CoreElement fromFeatureSubtype(final CoreFeatureSubtype value) {
    // A null subtype is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromFeatureSubtype((value != null ? value.getHandle() : 0)));
  }

  public CoreFeatureSubtype getValueAsFeatureSubtype() {
    // Wrapped by CoreFeatureSubtype's factory.
    return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetValueAsFeatureSubtype(getHandle()));
  }

  public static CoreElement fromFeatureTable(final CoreFeatureTable value) {
    // The table's handle, or 0, crosses the boundary.
    return CoreElement.createCoreElementFromHandle(nativeFromFeatureTable((value != null ? value.getHandle() : 0)));
  }

  public CoreFeatureTable getValueAsFeatureTable() {
    // Built by CoreFeatureTable's type-specific factory rather than a createFromHandle variant.
    return CoreFeatureTable.createCoreFeatureTableFromHandle(nativeGetValueAsFeatureTable(getHandle()));
  }

  public static CoreElement fromFeatureTableEditResult(final CoreFeatureTableEditResult value) {
    // Null becomes 0 before the native call.
    return CoreElement.createCoreElementFromHandle(nativeFromFeatureTableEditResult((value != null ? value.getHandle() : 0)));
  }

  public CoreFeatureTableEditResult getValueAsFeatureTableEditResult() {
    // The table edit result wrapper is created from the returned handle.
    return CoreFeatureTableEditResult.createCoreFeatureTableEditResultFromHandle(nativeGetValueAsFeatureTableEditResult(getHandle()));
  }

  public static CoreElement fromFeatureTemplate(final CoreFeatureTemplate value) {
    // Null maps to 0; the template wrapper remains the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromFeatureTemplate((value != null ? value.getHandle() : 0)));
  }

  public CoreFeatureTemplate getValueAsFeatureTemplate() {
    // Wrapped by CoreFeatureTemplate's factory.
    return CoreFeatureTemplate.createCoreFeatureTemplateFromHandle(nativeGetValueAsFeatureTemplate(getHandle()));
  }

  public static CoreElement fromFeatureType(final CoreFeatureType value) {
    // Same null-to-0 rule as the other overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromFeatureType((value != null ? value.getHandle() : 0)));
  }

  public CoreFeatureType getValueAsFeatureType() {
    // Built from the returned handle by CoreFeatureType's factory.
    return CoreFeatureType.createCoreFeatureTypeFromHandle(nativeGetValueAsFeatureType(getHandle()));
  }

  public static CoreElement fromField(final CoreField value) {
    // A field's handle is sent, or 0 for null.
    return CoreElement.createCoreElementFromHandle(nativeFromField((value != null ? value.getHandle() : 0)));
  }

  public CoreField getValueAsField() {
    // The field wrapper is independent of this element.
    return CoreField.createCoreFieldFromHandle(nativeGetValueAsField(getHandle()));
  }

  public static CoreElement fromFieldDescription(final CoreFieldDescription value) {
    // Null becomes 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromFieldDescription((value != null ? value.getHandle() : 0)));
  }

  public CoreFieldDescription getValueAsFieldDescription() {
    // Wrapped by the field description's own factory.
    return CoreFieldDescription.createCoreFieldDescriptionFromHandle(nativeGetValueAsFieldDescription(getHandle()));
  }

  public static CoreElement fromFieldGroup(final CoreFieldGroup value) {
    // The group's handle, or 0, goes to native code.
    return CoreElement.createCoreElementFromHandle(nativeFromFieldGroup((value != null ? value.getHandle() : 0)));
  }

  public CoreFieldGroup getValueAsFieldGroup() {
    // Built by CoreFieldGroup's factory from the native handle.
    return CoreFieldGroup.createCoreFieldGroupFromHandle(nativeGetValueAsFieldGroup(getHandle()));
  }

  public static CoreElement fromFloorFacility(final CoreFloorFacility value) {
    // Null maps to 0; the facility wrapper stays with the caller.
    return CoreElement.createCoreElementFromHandle(nativeFromFloorFacility((value != null ? value.getHandle() : 0)));
  }

  public CoreFloorFacility getValueAsFloorFacility() {
    // The returned wrapper must be closed on its own.
    return CoreFloorFacility.createCoreFloorFacilityFromHandle(nativeGetValueAsFloorFacility(getHandle()));
  }

  public static CoreElement fromFloorLevel(final CoreFloorLevel value) {
    // Same object-handle path: 0 for null.
    return CoreElement.createCoreElementFromHandle(nativeFromFloorLevel((value != null ? value.getHandle() : 0)));
  }

  public CoreFloorLevel getValueAsFloorLevel() {
    // Wrapped by CoreFloorLevel's factory.
    return CoreFloorLevel.createCoreFloorLevelFromHandle(nativeGetValueAsFloorLevel(getHandle()));
  }

  public static CoreElement fromFloorSite(final CoreFloorSite value) {
    // A null site is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromFloorSite((value != null ? value.getHandle() : 0)));
  }

  public CoreFloorSite getValueAsFloorSite() {
    // Built from the returned handle by CoreFloorSite's factory.
    return CoreFloorSite.createCoreFloorSiteFromHandle(nativeGetValueAsFloorSite(getHandle()));
  }

  public static CoreElement fromGenerateGeodatabaseParameters(final CoreGenerateGeodatabaseParameters value) {
    // Parameters travel by handle; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromGenerateGeodatabaseParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreGenerateGeodatabaseParameters getValueAsGenerateGeodatabaseParameters() {
    // The parameters wrapper comes from its own factory.
    return CoreGenerateGeodatabaseParameters.createCoreGenerateGeodatabaseParametersFromHandle(nativeGetValueAsGenerateGeodatabaseParameters(getHandle()));
  }

  public static CoreElement fromGenerateLayerOption(final CoreGenerateLayerOption value) {
    // Null maps to 0 before the native call.
    return CoreElement.createCoreElementFromHandle(nativeFromGenerateLayerOption((value != null ? value.getHandle() : 0)));
  }

  public CoreGenerateLayerOption getValueAsGenerateLayerOption() {
    // Wrapped by CoreGenerateLayerOption's factory.
    return CoreGenerateLayerOption.createCoreGenerateLayerOptionFromHandle(nativeGetValueAsGenerateLayerOption(getHandle()));
  }

  public static CoreElement fromGenerateOfflineMapParameterOverrides(final CoreGenerateOfflineMapParameterOverrides value) {
    // The overrides' handle, or 0, is passed.
    return CoreElement.createCoreElementFromHandle(nativeFromGenerateOfflineMapParameterOverrides((value != null ? value.getHandle() : 0)));
  }

  public CoreGenerateOfflineMapParameterOverrides getValueAsGenerateOfflineMapParameterOverrides() {
    // Built by the overrides type's own factory.
    return CoreGenerateOfflineMapParameterOverrides.createCoreGenerateOfflineMapParameterOverridesFromHandle(nativeGetValueAsGenerateOfflineMapParameterOverrides(getHandle()));
  }

  public static CoreElement fromGenerateOfflineMapParameters(final CoreGenerateOfflineMapParameters value) {
    // Null becomes 0 with no Java exception.
    return CoreElement.createCoreElementFromHandle(nativeFromGenerateOfflineMapParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreGenerateOfflineMapParameters getValueAsGenerateOfflineMapParameters() {
    // The parameters wrapper is separate from this element's lifetime.
    return CoreGenerateOfflineMapParameters.createCoreGenerateOfflineMapParametersFromHandle(nativeGetValueAsGenerateOfflineMapParameters(getHandle()));
  }

  public static CoreElement fromGeoPackageFeatureTable(final CoreGeoPackageFeatureTable value) {
    // Same null-to-0 rule as every object overload.
    return CoreElement.createCoreElementFromHandle(nativeFromGeoPackageFeatureTable((value != null ? value.getHandle() : 0)));
  }

  public CoreGeoPackageFeatureTable getValueAsGeoPackageFeatureTable() {
    // Wrapped by the GeoPackage table's factory from the returned handle.
    return CoreGeoPackageFeatureTable.createCoreGeoPackageFeatureTableFromHandle(nativeGetValueAsGeoPackageFeatureTable(getHandle()));
  }

  public static CoreElement fromGeoPackageRaster(final CoreGeoPackageRaster value) {
    // A null raster is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromGeoPackageRaster((value != null ? value.getHandle() : 0)));
  }

  public CoreGeoPackageRaster getValueAsGeoPackageRaster() {
    // Built by CoreGeoPackageRaster's factory.
    return CoreGeoPackageRaster.createCoreGeoPackageRasterFromHandle(nativeGetValueAsGeoPackageRaster(getHandle()));
  }

  public static CoreElement fromGeocodeResult(final CoreGeocodeResult value) {
    // The result's handle crosses; its wrapper stays the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromGeocodeResult((value != null ? value.getHandle() : 0)));
  }

  public CoreGeocodeResult getValueAsGeocodeResult() {
    // Wrapped by CoreGeocodeResult's factory from the native handle.
    return CoreGeocodeResult.createCoreGeocodeResultFromHandle(nativeGetValueAsGeocodeResult(getHandle()));
  }

  public static CoreElement fromGeodatabase(final CoreGeodatabase value) {
    // Null maps to 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromGeodatabase((value != null ? value.getHandle() : 0)));
  }

  public CoreGeodatabase getValueAsGeodatabase() {
    // The geodatabase wrapper needs its own close.
    return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetValueAsGeodatabase(getHandle()));
  }

  public static CoreElement fromGeodatabaseDeltaInfo(final CoreGeodatabaseDeltaInfo value) {
    // Same object-handle pattern as above.
    return CoreElement.createCoreElementFromHandle(nativeFromGeodatabaseDeltaInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreGeodatabaseDeltaInfo getValueAsGeodatabaseDeltaInfo() {
    // Built from the returned handle by the delta info factory.
    return CoreGeodatabaseDeltaInfo.createCoreGeodatabaseDeltaInfoFromHandle(nativeGetValueAsGeodatabaseDeltaInfo(getHandle()));
  }

  public static CoreElement fromGeodatabaseFeatureTable(final CoreGeodatabaseFeatureTable value) {
    // Null becomes 0; only the new element handle is owned by the result.
    return CoreElement.createCoreElementFromHandle(nativeFromGeodatabaseFeatureTable((value != null ? value.getHandle() : 0)));
  }

  public CoreGeodatabaseFeatureTable getValueAsGeodatabaseFeatureTable() {
    // Wrapped by the geodatabase table's own factory.
    return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetValueAsGeodatabaseFeatureTable(getHandle()));
  }

  public static CoreElement fromGeometricEffect(final CoreGeometricEffect value) {
    // A null effect is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromGeometricEffect((value != null ? value.getHandle() : 0)));
  }

  public CoreGeometricEffect getValueAsGeometricEffect() {
    // Built by CoreGeometricEffect's factory.
    return CoreGeometricEffect.createCoreGeometricEffectFromHandle(nativeGetValueAsGeometricEffect(getHandle()));
  }

  public static CoreElement fromGeoprocessingFeatureSet(final CoreGeoprocessingFeatureSet value) {
    // The feature set's handle, or 0, is what native code stores.
    return CoreElement.createCoreElementFromHandle(nativeFromGeoprocessingFeatureSet((value != null ? value.getHandle() : 0)));
  }

  public CoreGeoprocessingFeatureSet getValueAsGeoprocessingFeatureSet() {
    // Wrapped by the feature set's type-specific factory.
    return CoreGeoprocessingFeatureSet.createCoreGeoprocessingFeatureSetFromHandle(nativeGetValueAsGeoprocessingFeatureSet(getHandle()));
  }

  public static CoreElement fromGeoprocessingParameter(final CoreGeoprocessingParameter value) {
    // Null maps to 0 with no Java check.
    return CoreElement.createCoreElementFromHandle(nativeFromGeoprocessingParameter((value != null ? value.getHandle() : 0)));
  }

  public CoreGeoprocessingParameter getValueAsGeoprocessingParameter() {
    // The parameter wrapper is independent of this element.
    return CoreGeoprocessingParameter.createCoreGeoprocessingParameterFromHandle(nativeGetValueAsGeoprocessingParameter(getHandle()));
  }

  public static CoreElement fromGeoprocessingParameterInfo(final CoreGeoprocessingParameterInfo value) {
    // Same null-to-0 rule as the other overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromGeoprocessingParameterInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreGeoprocessingParameterInfo getValueAsGeoprocessingParameterInfo() {
    // Built from the returned handle by the parameter info factory.
    return CoreGeoprocessingParameterInfo.createCoreGeoprocessingParameterInfoFromHandle(nativeGetValueAsGeoprocessingParameterInfo(getHandle()));
  }

  public static CoreElement fromGeoprocessingParameters(final CoreGeoprocessingParameters value) {
    // A null parameters object is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromGeoprocessingParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreGeoprocessingParameters getValueAsGeoprocessingParameters() {
    // Wrapped by CoreGeoprocessingParameters' factory.
    return CoreGeoprocessingParameters.createCoreGeoprocessingParametersFromHandle(nativeGetValueAsGeoprocessingParameters(getHandle()));
  }

  public static CoreElement fromGeotrigger(final CoreGeotrigger value) {
    // The geotrigger's handle, or 0, crosses the boundary.
    return CoreElement.createCoreElementFromHandle(nativeFromGeotrigger((value != null ? value.getHandle() : 0)));
  }

  public CoreGeotrigger getValueAsGeotrigger() {
    // Built by CoreGeotrigger's factory from the native handle.
    return CoreGeotrigger.createCoreGeotriggerFromHandle(nativeGetValueAsGeotrigger(getHandle()));
  }

  public static CoreElement fromGraphic(final CoreGraphic value) {
    // Null becomes 0; the graphic wrapper remains the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromGraphic((value != null ? value.getHandle() : 0)));
  }

  public CoreGraphic getValueAsGraphic() {
    // The graphic wrapper must be closed separately from this element.
    return CoreGraphic.createCoreGraphicFromHandle(nativeGetValueAsGraphic(getHandle()));
  }

  public static CoreElement fromGraphicsOverlay(final CoreGraphicsOverlay value) {
    // Same object-handle path: 0 for null.
    return CoreElement.createCoreElementFromHandle(nativeFromGraphicsOverlay((value != null ? value.getHandle() : 0)));
  }

  public CoreGraphicsOverlay getValueAsGraphicsOverlay() {
    // Wrapped by CoreGraphicsOverlay's factory.
    return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetValueAsGraphicsOverlay(getHandle()));
  }

  public static CoreElement fromIdInfo(final CoreIdInfo value) {
    // Null maps to 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromIdInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreIdInfo getValueAsIdInfo() {
    // Built from the returned handle by CoreIdInfo's factory.
    return CoreIdInfo.createCoreIdInfoFromHandle(nativeGetValueAsIdInfo(getHandle()));
  }

  public static CoreElement fromIdentifyGraphicsOverlayResult(final CoreIdentifyGraphicsOverlayResult value) {
    // Identify results are stored by handle; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromIdentifyGraphicsOverlayResult((value != null ? value.getHandle() : 0)));
  }

  public CoreIdentifyGraphicsOverlayResult getValueAsIdentifyGraphicsOverlayResult() {
    // Wrapped by the identify result type's own factory.
    return CoreIdentifyGraphicsOverlayResult.createCoreIdentifyGraphicsOverlayResultFromHandle(nativeGetValueAsIdentifyGraphicsOverlayResult(getHandle()));
  }

  public static CoreElement fromIdentifyLayerResult(final CoreIdentifyLayerResult value) {
    // A null result is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromIdentifyLayerResult((value != null ? value.getHandle() : 0)));
  }

  public CoreIdentifyLayerResult getValueAsIdentifyLayerResult() {
    // The identify layer result wrapper is separate from this element.
    return CoreIdentifyLayerResult.createCoreIdentifyLayerResultFromHandle(nativeGetValueAsIdentifyLayerResult(getHandle()));
  }

  public static CoreElement fromImageFrame(final CoreImageFrame value) {
    // Null becomes 0 with no exception in Java.
    return CoreElement.createCoreElementFromHandle(nativeFromImageFrame((value != null ? value.getHandle() : 0)));
  }

  public CoreImageFrame getValueAsImageFrame() {
    // Built by CoreImageFrame's factory.
    return CoreImageFrame.createCoreImageFrameFromHandle(nativeGetValueAsImageFrame(getHandle()));
  }

  public static CoreElement fromIncident(final CoreIncident value) {
    // The incident's handle, or 0, is passed to native code.
    return CoreElement.createCoreElementFromHandle(nativeFromIncident((value != null ? value.getHandle() : 0)));
  }

  public CoreIncident getValueAsIncident() {
    // Wrapped from the native handle by CoreIncident's factory.
    return CoreIncident.createCoreIncidentFromHandle(nativeGetValueAsIncident(getHandle()));
  }

  public static CoreElement fromItemResourceCache(final CoreItemResourceCache value) {
    // Same null-to-0 rule as the other object overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromItemResourceCache((value != null ? value.getHandle() : 0)));
  }

  public CoreItemResourceCache getValueAsItemResourceCache() {
    // The cache wrapper comes from its own factory.
    return CoreItemResourceCache.createCoreItemResourceCacheFromHandle(nativeGetValueAsItemResourceCache(getHandle()));
  }

  public static CoreElement fromJob(final CoreJob value) {
    // A job is stored by handle; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromJob((value != null ? value.getHandle() : 0)));
  }

  public CoreJob getValueAsJob() {
    // Wrapped by CoreJob's factory; the result needs its own close.
    return CoreJob.createCoreJobFromHandle(nativeGetValueAsJob(getHandle()));
  }

  public static CoreElement fromJobMessage(final CoreJobMessage value) {
    // Null maps to 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromJobMessage((value != null ? value.getHandle() : 0)));
  }

  public CoreJobMessage getValueAsJobMessage() {
    // Built from the returned handle by CoreJobMessage's factory.
    return CoreJobMessage.createCoreJobMessageFromHandle(nativeGetValueAsJobMessage(getHandle()));
  }

  public static CoreElement fromKMLGeometry(final CoreKMLGeometry value) {
    // The KML geometry's handle, or 0, crosses.
    return CoreElement.createCoreElementFromHandle(nativeFromKMLGeometry((value != null ? value.getHandle() : 0)));
  }

  public CoreKMLGeometry getValueAsKMLGeometry() {
    // Wrapped by CoreKMLGeometry's factory.
    return CoreKMLGeometry.createCoreKMLGeometryFromHandle(nativeGetValueAsKMLGeometry(getHandle()));
  }

  public static CoreElement fromKMLNode(final CoreKMLNode value) {
    // Null becomes 0; the node wrapper stays the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromKMLNode((value != null ? value.getHandle() : 0)));
  }

  public CoreKMLNode getValueAsKMLNode() {
    // Built by CoreKMLNode's factory from the native handle.
    return CoreKMLNode.createCoreKMLNodeFromHandle(nativeGetValueAsKMLNode(getHandle()));
  }

  public static CoreElement fromLabelDefinition(final CoreLabelDefinition value) {
    // Same object-handle pattern as above.
    return CoreElement.createCoreElementFromHandle(nativeFromLabelDefinition((value != null ? value.getHandle() : 0)));
  }

  public CoreLabelDefinition getValueAsLabelDefinition() {
    // The label definition wrapper is independent of this element.
    return CoreLabelDefinition.createCoreLabelDefinitionFromHandle(nativeGetValueAsLabelDefinition(getHandle()));
  }

  public static CoreElement fromLabelStackSeparator(final CoreLabelStackSeparator value) {
    // A null separator is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromLabelStackSeparator((value != null ? value.getHandle() : 0)));
  }

  public CoreLabelStackSeparator getValueAsLabelStackSeparator() {
    // Wrapped by the separator type's own factory.
    return CoreLabelStackSeparator.createCoreLabelStackSeparatorFromHandle(nativeGetValueAsLabelStackSeparator(getHandle()));
  }

  public static CoreElement fromLabelingInfo(final CoreLabelingInfo value) {
    // Null maps to 0 with no Java check.
    return CoreElement.createCoreElementFromHandle(nativeFromLabelingInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreLabelingInfo getValueAsLabelingInfo() {
    // Built from the returned handle by CoreLabelingInfo's factory.
    return CoreLabelingInfo.createCoreLabelingInfoFromHandle(nativeGetValueAsLabelingInfo(getHandle()));
  }

  public static CoreElement fromLayer(final CoreLayer value) {
    // The layer's handle, or 0, is what native code receives.
    return CoreElement.createCoreElementFromHandle(nativeFromLayer((value != null ? value.getHandle() : 0)));
  }

  public CoreLayer getValueAsLayer() {
    // Uses CoreLayer.createFromHandle, so the Java class of the returned layer is chosen by that
    // factory, not by this method.
    return CoreLayer.createFromHandle(nativeGetValueAsLayer(getHandle()));
  }

  public static CoreElement fromLegendInfo(final CoreLegendInfo value) {
    // Null becomes 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromLegendInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreLegendInfo getValueAsLegendInfo() {
    // Wrapped by CoreLegendInfo's factory.
    return CoreLegendInfo.createCoreLegendInfoFromHandle(nativeGetValueAsLegendInfo(getHandle()));
  }

  public static CoreElement fromLevelOfDetail(final CoreLevelOfDetail value) {
    // Same null-to-0 rule as every object overload.
    return CoreElement.createCoreElementFromHandle(nativeFromLevelOfDetail((value != null ? value.getHandle() : 0)));
  }

  public CoreLevelOfDetail getValueAsLevelOfDetail() {
    // Built by CoreLevelOfDetail's factory from the returned handle.
    return CoreLevelOfDetail.createCoreLevelOfDetailFromHandle(nativeGetValueAsLevelOfDetail(getHandle()));
  }

  public static CoreElement fromLicenseStatus(final CoreLicenseStatus value) {
    // The write side of getValueAsLicenseStatus: the enum's int code is sent, so a null value
    // throws NullPointerException at getValue.
    return CoreElement.createCoreElementFromHandle(nativeFromLicenseStatus(value.getValue()));
  }

  public static CoreElement fromLocalFeatureEdit(final CoreLocalFeatureEdit value) {
    // A null edit is sent as 0; the edit wrapper remains the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromLocalFeatureEdit((value != null ? value.getHandle() : 0)));
  }

  public CoreLocalFeatureEdit getValueAsLocalFeatureEdit() {
    // Wrapped by CoreLocalFeatureEdit's factory.
    return CoreLocalFeatureEdit.createCoreLocalFeatureEditFromHandle(nativeGetValueAsLocalFeatureEdit(getHandle()));
  }

  public static CoreElement fromLocalFeatureEditsResult(final CoreLocalFeatureEditsResult value) {
    // Null maps to 0 before the native call.
    return CoreElement.createCoreElementFromHandle(nativeFromLocalFeatureEditsResult((value != null ? value.getHandle() : 0)));
  }

  public CoreLocalFeatureEditsResult getValueAsLocalFeatureEditsResult() {
    // The edits result wrapper must be closed on its own.
    return CoreLocalFeatureEditsResult.createCoreLocalFeatureEditsResultFromHandle(nativeGetValueAsLocalFeatureEditsResult(getHandle()));
  }

  public static CoreElement fromLocatorAttribute(final CoreLocatorAttribute value) {
    // Same object-handle path: 0 for null.
    return CoreElement.createCoreElementFromHandle(nativeFromLocatorAttribute((value != null ? value.getHandle() : 0)));
  }

  public CoreLocatorAttribute getValueAsLocatorAttribute() {
    // Built from the returned handle by CoreLocatorAttribute's factory.
    return CoreLocatorAttribute.createCoreLocatorAttributeFromHandle(nativeGetValueAsLocatorAttribute(getHandle()));
  }

  public static CoreElement fromMap(final CoreMap value) {
    // A map is stored by handle; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromMap((value != null ? value.getHandle() : 0)));
  }

  public CoreMap getValueAsMap() {
    // Wrapped by CoreMap's factory; calling this after dispose passes handle 0.
    return CoreMap.createCoreMapFromHandle(nativeGetValueAsMap(getHandle()));
  }

  public static CoreElement fromOGCFeatureCollectionInfo(final CoreOGCFeatureCollectionInfo value) {
    // Null maps to 0 with no Java exception.
    return CoreElement.createCoreElementFromHandle(nativeFromOGCFeatureCollectionInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreOGCFeatureCollectionInfo getValueAsOGCFeatureCollectionInfo() {
    // Built by the collection info type's own factory.
    return CoreOGCFeatureCollectionInfo.createCoreOGCFeatureCollectionInfoFromHandle(nativeGetValueAsOGCFeatureCollectionInfo(getHandle()));
  }

  public static CoreElement fromOGCFeatureCollectionTable(final CoreOGCFeatureCollectionTable value) {
    // The table's handle, or 0, crosses the boundary.
    return CoreElement.createCoreElementFromHandle(nativeFromOGCFeatureCollectionTable((value != null ? value.getHandle() : 0)));
  }

  public CoreOGCFeatureCollectionTable getValueAsOGCFeatureCollectionTable() {
    // Wrapped by the OGC collection table's factory.
    return CoreOGCFeatureCollectionTable.createCoreOGCFeatureCollectionTableFromHandle(nativeGetValueAsOGCFeatureCollectionTable(getHandle()));
  }

  public static CoreElement fromOfflineCapability(final CoreOfflineCapability value) {
    // Null becomes 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromOfflineCapability((value != null ? value.getHandle() : 0)));
  }

  public CoreOfflineCapability getValueAsOfflineCapability() {
    // The capability wrapper is independent of this element.
    return CoreOfflineCapability.createCoreOfflineCapabilityFromHandle(nativeGetValueAsOfflineCapability(getHandle()));
  }

  public static CoreElement fromOfflineMapCapabilities(final CoreOfflineMapCapabilities value) {
    // Same null-to-0 rule as the other overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapCapabilities((value != null ? value.getHandle() : 0)));
  }

  public CoreOfflineMapCapabilities getValueAsOfflineMapCapabilities() {
    // Built from the returned handle by the capabilities factory.
    return CoreOfflineMapCapabilities.createCoreOfflineMapCapabilitiesFromHandle(nativeGetValueAsOfflineMapCapabilities(getHandle()));
  }

  public static CoreElement fromOfflineMapParametersKey(final CoreOfflineMapParametersKey value) {
    // A null key is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapParametersKey((value != null ? value.getHandle() : 0)));
  }

  public CoreOfflineMapParametersKey getValueAsOfflineMapParametersKey() {
    // Wrapped by CoreOfflineMapParametersKey's factory.
    return CoreOfflineMapParametersKey.createCoreOfflineMapParametersKeyFromHandle(nativeGetValueAsOfflineMapParametersKey(getHandle()));
  }

  public static CoreElement fromOfflineMapSyncLayerResult(final CoreOfflineMapSyncLayerResult value) {
    // Null maps to 0; the layer result wrapper stays the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapSyncLayerResult((value != null ? value.getHandle() : 0)));
  }

  public CoreOfflineMapSyncLayerResult getValueAsOfflineMapSyncLayerResult() {
    // Built by the sync layer result's own factory.
    return CoreOfflineMapSyncLayerResult.createCoreOfflineMapSyncLayerResultFromHandle(nativeGetValueAsOfflineMapSyncLayerResult(getHandle()));
  }

  public static CoreElement fromOfflineMapSyncParameters(final CoreOfflineMapSyncParameters value) {
    // Same object-handle pattern as above.
    return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapSyncParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreOfflineMapSyncParameters getValueAsOfflineMapSyncParameters() {
    // The sync parameters wrapper needs its own close.
    return CoreOfflineMapSyncParameters.createCoreOfflineMapSyncParametersFromHandle(nativeGetValueAsOfflineMapSyncParameters(getHandle()));
  }

  public static CoreElement fromOfflineMapUpdatesInfo(final CoreOfflineMapUpdatesInfo value) {
    // Null becomes 0 before the native call.
    return CoreElement.createCoreElementFromHandle(nativeFromOfflineMapUpdatesInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreOfflineMapUpdatesInfo getValueAsOfflineMapUpdatesInfo() {
    // Wrapped by the updates info type's factory.
    return CoreOfflineMapUpdatesInfo.createCoreOfflineMapUpdatesInfoFromHandle(nativeGetValueAsOfflineMapUpdatesInfo(getHandle()));
  }

  public static CoreElement fromOrderBy(final CoreOrderBy value) {
    // The order-by object's handle, or 0, is passed.
    return CoreElement.createCoreElementFromHandle(nativeFromOrderBy((value != null ? value.getHandle() : 0)));
  }

  public CoreOrderBy getValueAsOrderBy() {
    // Built from the returned handle by CoreOrderBy's factory.
    return CoreOrderBy.createCoreOrderByFromHandle(nativeGetValueAsOrderBy(getHandle()));
  }

  public static CoreElement fromPointBarrier(final CorePointBarrier value) {
    // Null maps to 0 with no Java check.
    return CoreElement.createCoreElementFromHandle(nativeFromPointBarrier((value != null ? value.getHandle() : 0)));
  }

  public CorePointBarrier getValueAsPointBarrier() {
    // Wrapped by CorePointBarrier's factory.
    return CorePointBarrier.createCorePointBarrierFromHandle(nativeGetValueAsPointBarrier(getHandle()));
  }

  public static CoreElement fromPolygonBarrier(final CorePolygonBarrier value) {
    // Same null-to-0 rule as the point barrier overload above.
    return CoreElement.createCoreElementFromHandle(nativeFromPolygonBarrier((value != null ? value.getHandle() : 0)));
  }

  public CorePolygonBarrier getValueAsPolygonBarrier() {
    // Built by CorePolygonBarrier's factory from the native handle.
    return CorePolygonBarrier.createCorePolygonBarrierFromHandle(nativeGetValueAsPolygonBarrier(getHandle()));
  }

  public static CoreElement fromPolylineBarrier(final CorePolylineBarrier value) {
    // A null barrier is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromPolylineBarrier((value != null ? value.getHandle() : 0)));
  }

  public CorePolylineBarrier getValueAsPolylineBarrier() {
    // The polyline barrier wrapper is separate from this element.
    return CorePolylineBarrier.createCorePolylineBarrierFromHandle(nativeGetValueAsPolylineBarrier(getHandle()));
  }

  public static CoreElement fromPopup(final CorePopup value) {
    // Null becomes 0; the popup wrapper remains the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromPopup((value != null ? value.getHandle() : 0)));
  }

  public CorePopup getValueAsPopup() {
    // Wrapped by CorePopup's factory from the returned handle.
    return CorePopup.createCorePopupFromHandle(nativeGetValueAsPopup(getHandle()));
  }

  public static CoreElement fromPopupAttachment(final CorePopupAttachment value) {
    // Same object-handle path: 0 for null.
    return CoreElement.createCoreElementFromHandle(nativeFromPopupAttachment((value != null ? value.getHandle() : 0)));
  }

  public CorePopupAttachment getValueAsPopupAttachment() {
    // Built by the popup attachment's own factory.
    return CorePopupAttachment.createCorePopupAttachmentFromHandle(nativeGetValueAsPopupAttachment(getHandle()));
  }

  public static CoreElement fromPopupElement(final CorePopupElement value) {
    // Null maps to 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromPopupElement((value != null ? value.getHandle() : 0)));
  }

  public CorePopupElement getValueAsPopupElement() {
    // Wrapped by CorePopupElement's factory; the result needs its own close.
    return CorePopupElement.createCorePopupElementFromHandle(nativeGetValueAsPopupElement(getHandle()));
  }

  public static CoreElement fromPopupExpression(final CorePopupExpression value) {
    // The expression's handle, or 0, crosses the boundary.
    return CoreElement.createCoreElementFromHandle(nativeFromPopupExpression((value != null ? value.getHandle() : 0)));
  }

  public CorePopupExpression getValueAsPopupExpression() {
    // Built from the returned handle by CorePopupExpression's factory.
    return CorePopupExpression.createCorePopupExpressionFromHandle(nativeGetValueAsPopupExpression(getHandle()));
  }

  public static CoreElement fromPopupExpressionEvaluation(final CorePopupExpressionEvaluation value) {
    // Null becomes 0 with no exception in Java.
    return CoreElement.createCoreElementFromHandle(nativeFromPopupExpressionEvaluation((value != null ? value.getHandle() : 0)));
  }

  public CorePopupExpressionEvaluation getValueAsPopupExpressionEvaluation() {
    // Wrapped by the evaluation type's own factory.
    return CorePopupExpressionEvaluation.createCorePopupExpressionEvaluationFromHandle(nativeGetValueAsPopupExpressionEvaluation(getHandle()));
  }

  public static CoreElement fromPopupField(final CorePopupField value) {
    // Same null-to-0 rule as the other popup overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromPopupField((value != null ? value.getHandle() : 0)));
  }

  public CorePopupField getValueAsPopupField() {
    // Built by CorePopupField's factory.
    return CorePopupField.createCorePopupFieldFromHandle(nativeGetValueAsPopupField(getHandle()));
  }

  public static CoreElement fromPopupMedia(final CorePopupMedia value) {
    // A null media object is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromPopupMedia((value != null ? value.getHandle() : 0)));
  }

  public CorePopupMedia getValueAsPopupMedia() {
    // Wrapped by CorePopupMedia's factory from the native handle.
    return CorePopupMedia.createCorePopupMediaFromHandle(nativeGetValueAsPopupMedia(getHandle()));
  }

  public static CoreElement fromPopupRelatedFeaturesSortOrder(final CorePopupRelatedFeaturesSortOrder value) {
    // Null maps to 0 before the native call.
    return CoreElement.createCoreElementFromHandle(nativeFromPopupRelatedFeaturesSortOrder((value != null ? value.getHandle() : 0)));
  }

  public CorePopupRelatedFeaturesSortOrder getValueAsPopupRelatedFeaturesSortOrder() {
    // The sort order wrapper is independent of this element.
    return CorePopupRelatedFeaturesSortOrder.createCorePopupRelatedFeaturesSortOrderFromHandle(nativeGetValueAsPopupRelatedFeaturesSortOrder(getHandle()));
  }

  public static CoreElement fromPortal(final CorePortal value) {
    // A portal is stored by handle; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromPortal((value != null ? value.getHandle() : 0)));
  }

  public CorePortal getValueAsPortal() {
    // Built by CorePortal's factory from the returned handle.
    return CorePortal.createCorePortalFromHandle(nativeGetValueAsPortal(getHandle()));
  }

  public static CoreElement fromPortalItem(final CorePortalItem value) {
    // Same object-handle pattern as above.
    return CoreElement.createCoreElementFromHandle(nativeFromPortalItem((value != null ? value.getHandle() : 0)));
  }

  public CorePortalItem getValueAsPortalItem() {
    // Wrapped by CorePortalItem's factory.
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetValueAsPortalItem(getHandle()));
  }

  public static CoreElement fromPreplannedMapArea(final CorePreplannedMapArea value) {
    // Null becomes 0; the map area wrapper stays the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromPreplannedMapArea((value != null ? value.getHandle() : 0)));
  }

  public CorePreplannedMapArea getValueAsPreplannedMapArea() {
    // Built from the returned handle by the map area's factory.
    return CorePreplannedMapArea.createCorePreplannedMapAreaFromHandle(nativeGetValueAsPreplannedMapArea(getHandle()));
  }

  public static CoreElement fromQueryParameters(final CoreQueryParameters value) {
    // A null query parameters object is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromQueryParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreQueryParameters getValueAsQueryParameters() {
    // Wrapped by CoreQueryParameters' factory; the result needs its own close.
    return CoreQueryParameters.createCoreQueryParametersFromHandle(nativeGetValueAsQueryParameters(getHandle()));
  }

  public static CoreElement fromRasterCell(final CoreRasterCell value) {
    // Null maps to 0 with no Java check.
    return CoreElement.createCoreElementFromHandle(nativeFromRasterCell((value != null ? value.getHandle() : 0)));
  }

  public CoreRasterCell getValueAsRasterCell() {
    // Built by CoreRasterCell's factory.
    return CoreRasterCell.createCoreRasterCellFromHandle(nativeGetValueAsRasterCell(getHandle()));
  }

  public static CoreElement fromRelatedFeatureQueryResult(final CoreRelatedFeatureQueryResult value) {
    // The query result's handle, or 0, is passed.
    return CoreElement.createCoreElementFromHandle(nativeFromRelatedFeatureQueryResult((value != null ? value.getHandle() : 0)));
  }

  public CoreRelatedFeatureQueryResult getValueAsRelatedFeatureQueryResult() {
    // Wrapped by the related query result's own factory.
    return CoreRelatedFeatureQueryResult.createCoreRelatedFeatureQueryResultFromHandle(nativeGetValueAsRelatedFeatureQueryResult(getHandle()));
  }

  public static CoreElement fromRelationshipInfo(final CoreRelationshipInfo value) {
    // Same null-to-0 rule as every object overload.
    return CoreElement.createCoreElementFromHandle(nativeFromRelationshipInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreRelationshipInfo getValueAsRelationshipInfo() {
    // Built from the returned handle by CoreRelationshipInfo's factory.
    return CoreRelationshipInfo.createCoreRelationshipInfoFromHandle(nativeGetValueAsRelationshipInfo(getHandle()));
  }

  public static CoreElement fromRenderingRuleInfo(final CoreRenderingRuleInfo value) {
    // Null becomes 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromRenderingRuleInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreRenderingRuleInfo getValueAsRenderingRuleInfo() {
    // Wrapped by the rendering rule info factory.
    return CoreRenderingRuleInfo.createCoreRenderingRuleInfoFromHandle(nativeGetValueAsRenderingRuleInfo(getHandle()));
  }

  public static CoreElement fromRequestAttachment(final CoreRequestAttachment value) {
    // A null request attachment is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromRequestAttachment((value != null ? value.getHandle() : 0)));
  }

  public CoreRequestAttachment getValueAsRequestAttachment() {
    // The attachment wrapper is separate from this element.
    return CoreRequestAttachment.createCoreRequestAttachmentFromHandle(nativeGetValueAsRequestAttachment(getHandle()));
  }

  public static CoreElement fromRestrictionAttribute(final CoreRestrictionAttribute value) {
    // Same object-handle path: 0 for null.
    return CoreElement.createCoreElementFromHandle(nativeFromRestrictionAttribute((value != null ? value.getHandle() : 0)));
  }

  public CoreRestrictionAttribute getValueAsRestrictionAttribute() {
    // Built by CoreRestrictionAttribute's factory.
    return CoreRestrictionAttribute.createCoreRestrictionAttributeFromHandle(nativeGetValueAsRestrictionAttribute(getHandle()));
  }

  public static CoreElement fromRoute(final CoreRoute value) {
    // A route is stored by handle; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromRoute((value != null ? value.getHandle() : 0)));
  }

  public CoreRoute getValueAsRoute() {
    // Wrapped by CoreRoute's factory from the native handle.
    return CoreRoute.createCoreRouteFromHandle(nativeGetValueAsRoute(getHandle()));
  }

  public static CoreElement fromRouteParameters(final CoreRouteParameters value) {
    // Null maps to 0 before the native call.
    return CoreElement.createCoreElementFromHandle(nativeFromRouteParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreRouteParameters getValueAsRouteParameters() {
    // Built from the returned handle by CoreRouteParameters' factory.
    return CoreRouteParameters.createCoreRouteParametersFromHandle(nativeGetValueAsRouteParameters(getHandle()));
  }

  public static CoreElement fromRouteResult(final CoreRouteResult value) {
    // Same null-to-0 rule as the other routing overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromRouteResult((value != null ? value.getHandle() : 0)));
  }

  public CoreRouteResult getValueAsRouteResult() {
    // The route result wrapper must be closed on its own.
    return CoreRouteResult.createCoreRouteResultFromHandle(nativeGetValueAsRouteResult(getHandle()));
  }

  public static CoreElement fromScaleRangeDisplayFilter(final CoreScaleRangeDisplayFilter value) {
    // Null becomes 0 with no exception in Java.
    return CoreElement.createCoreElementFromHandle(nativeFromScaleRangeDisplayFilter((value != null ? value.getHandle() : 0)));
  }

  public CoreScaleRangeDisplayFilter getValueAsScaleRangeDisplayFilter() {
    // Wrapped by the scale range filter's own factory.
    return CoreScaleRangeDisplayFilter.createCoreScaleRangeDisplayFilterFromHandle(nativeGetValueAsScaleRangeDisplayFilter(getHandle()));
  }

  public static CoreElement fromScene(final CoreScene value) {
    // A scene is stored by handle; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromScene((value != null ? value.getHandle() : 0)));
  }

  public CoreScene getValueAsScene() {
    // Built by CoreScene's factory; after dispose this sends handle 0.
    return CoreScene.createCoreSceneFromHandle(nativeGetValueAsScene(getHandle()));
  }

  public static CoreElement fromServiceAreaFacility(final CoreServiceAreaFacility value) {
    // Null maps to 0; the facility wrapper stays the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaFacility((value != null ? value.getHandle() : 0)));
  }

  public CoreServiceAreaFacility getValueAsServiceAreaFacility() {
    // Wrapped by the service area facility's factory.
    return CoreServiceAreaFacility.createCoreServiceAreaFacilityFromHandle(nativeGetValueAsServiceAreaFacility(getHandle()));
  }

  public static CoreElement fromServiceAreaParameters(final CoreServiceAreaParameters value) {
    // Same object-handle pattern as above.
    return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreServiceAreaParameters getValueAsServiceAreaParameters() {
    // Built from the returned handle by the service area parameters factory.
    return CoreServiceAreaParameters.createCoreServiceAreaParametersFromHandle(nativeGetValueAsServiceAreaParameters(getHandle()));
  }

  public static CoreElement fromServiceAreaPolygon(final CoreServiceAreaPolygon value) {
    // A null polygon is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaPolygon((value != null ? value.getHandle() : 0)));
  }

  public CoreServiceAreaPolygon getValueAsServiceAreaPolygon() {
    // Wrapped by CoreServiceAreaPolygon's factory.
    return CoreServiceAreaPolygon.createCoreServiceAreaPolygonFromHandle(nativeGetValueAsServiceAreaPolygon(getHandle()));
  }

  public static CoreElement fromServiceAreaPolyline(final CoreServiceAreaPolyline value) {
    // Null becomes 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaPolyline((value != null ? value.getHandle() : 0)));
  }

  public CoreServiceAreaPolyline getValueAsServiceAreaPolyline() {
    // The polyline wrapper is independent of this element.
    return CoreServiceAreaPolyline.createCoreServiceAreaPolylineFromHandle(nativeGetValueAsServiceAreaPolyline(getHandle()));
  }

  public static CoreElement fromServiceAreaResult(final CoreServiceAreaResult value) {
    // Same null-to-0 rule as the other service area overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromServiceAreaResult((value != null ? value.getHandle() : 0)));
  }

  public CoreServiceAreaResult getValueAsServiceAreaResult() {
    // Built by CoreServiceAreaResult's factory from the native handle.
    return CoreServiceAreaResult.createCoreServiceAreaResultFromHandle(nativeGetValueAsServiceAreaResult(getHandle()));
  }

  public static CoreElement fromServiceFeatureTable(final CoreServiceFeatureTable value) {
    // The table's handle, or 0, crosses the boundary.
    return CoreElement.createCoreElementFromHandle(nativeFromServiceFeatureTable((value != null ? value.getHandle() : 0)));
  }

  public CoreServiceFeatureTable getValueAsServiceFeatureTable() {
    // Wrapped by CoreServiceFeatureTable's factory.
    return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetValueAsServiceFeatureTable(getHandle()));
  }

  public static CoreElement fromServiceGeodatabase(final CoreServiceGeodatabase value) {
    // Null maps to 0 with no Java check.
    return CoreElement.createCoreElementFromHandle(nativeFromServiceGeodatabase((value != null ? value.getHandle() : 0)));
  }

  public CoreServiceGeodatabase getValueAsServiceGeodatabase() {
    // Built from the returned handle by the service geodatabase factory.
    return CoreServiceGeodatabase.createCoreServiceGeodatabaseFromHandle(nativeGetValueAsServiceGeodatabase(getHandle()));
  }

  public static CoreElement fromServiceVersionInfo(final CoreServiceVersionInfo value) {
    // A null version info is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromServiceVersionInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreServiceVersionInfo getValueAsServiceVersionInfo() {
    // Wrapped by CoreServiceVersionInfo's factory.
    return CoreServiceVersionInfo.createCoreServiceVersionInfoFromHandle(nativeGetValueAsServiceVersionInfo(getHandle()));
  }

  public static CoreElement fromStatisticDefinition(final CoreStatisticDefinition value) {
    // Same object-handle path: 0 for null.
    return CoreElement.createCoreElementFromHandle(nativeFromStatisticDefinition((value != null ? value.getHandle() : 0)));
  }

  public CoreStatisticDefinition getValueAsStatisticDefinition() {
    // Built by CoreStatisticDefinition's factory; the result needs its own close.
    return CoreStatisticDefinition.createCoreStatisticDefinitionFromHandle(nativeGetValueAsStatisticDefinition(getHandle()));
  }

  public static CoreElement fromStatisticRecord(final CoreStatisticRecord value) {
    // Null becomes 0 before the native call.
    return CoreElement.createCoreElementFromHandle(nativeFromStatisticRecord((value != null ? value.getHandle() : 0)));
  }

  public CoreStatisticRecord getValueAsStatisticRecord() {
    // Wrapped by CoreStatisticRecord's factory from the native handle.
    return CoreStatisticRecord.createCoreStatisticRecordFromHandle(nativeGetValueAsStatisticRecord(getHandle()));
  }

  public static CoreElement fromStatisticsQueryParameters(final CoreStatisticsQueryParameters value) {
    // Null maps to 0; the parameters wrapper remains the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromStatisticsQueryParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreStatisticsQueryParameters getValueAsStatisticsQueryParameters() {
    // Built from the returned handle by the statistics parameters factory.
    return CoreStatisticsQueryParameters.createCoreStatisticsQueryParametersFromHandle(nativeGetValueAsStatisticsQueryParameters(getHandle()));
  }

  public static CoreElement fromStatisticsQueryResult(final CoreStatisticsQueryResult value) {
    // Same null-to-0 rule as every object overload.
    return CoreElement.createCoreElementFromHandle(nativeFromStatisticsQueryResult((value != null ? value.getHandle() : 0)));
  }

  public CoreStatisticsQueryResult getValueAsStatisticsQueryResult() {
    // The statistics result wrapper is separate from this element.
    return CoreStatisticsQueryResult.createCoreStatisticsQueryResultFromHandle(nativeGetValueAsStatisticsQueryResult(getHandle()));
  }

  public static CoreElement fromStop(final CoreStop value) {
    // A stop is stored by handle; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromStop((value != null ? value.getHandle() : 0)));
  }

  public CoreStop getValueAsStop() {
    // Wrapped by CoreStop's factory.
    return CoreStop.createCoreStopFromHandle(nativeGetValueAsStop(getHandle()));
  }

  public static CoreElement fromSubtypeSublayer(final CoreSubtypeSublayer value) {
    // Null becomes 0 with no exception in Java.
    return CoreElement.createCoreElementFromHandle(nativeFromSubtypeSublayer((value != null ? value.getHandle() : 0)));
  }

  public CoreSubtypeSublayer getValueAsSubtypeSublayer() {
    // Built by CoreSubtypeSublayer's factory from the returned handle.
    return CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(nativeGetValueAsSubtypeSublayer(getHandle()));
  }

  public static CoreElement fromSuggestResult(final CoreSuggestResult value) {
    // A null suggest result is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromSuggestResult((value != null ? value.getHandle() : 0)));
  }

  public CoreSuggestResult getValueAsSuggestResult() {
    // Wrapped by CoreSuggestResult's factory.
    return CoreSuggestResult.createCoreSuggestResultFromHandle(nativeGetValueAsSuggestResult(getHandle()));
  }

  public static CoreElement fromSymbol(final CoreSymbol value) {
    // The symbol's handle, or 0, is what native code receives.
    return CoreElement.createCoreElementFromHandle(nativeFromSymbol((value != null ? value.getHandle() : 0)));
  }

  public CoreSymbol getValueAsSymbol() {
    // Built by CoreSymbol's type-specific factory rather than a createFromHandle variant.
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetValueAsSymbol(getHandle()));
  }

  public static CoreElement fromSymbolLayer(final CoreSymbolLayer value) {
    // Null maps to 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromSymbolLayer((value != null ? value.getHandle() : 0)));
  }

  public CoreSymbolLayer getValueAsSymbolLayer() {
    // Wrapped by CoreSymbolLayer's factory; the result needs its own close.
    return CoreSymbolLayer.createCoreSymbolLayerFromHandle(nativeGetValueAsSymbolLayer(getHandle()));
  }

  public static CoreElement fromSymbolStyle(final CoreSymbolStyle value) {
    // Same object-handle pattern as above.
    return CoreElement.createCoreElementFromHandle(nativeFromSymbolStyle((value != null ? value.getHandle() : 0)));
  }

  public CoreSymbolStyle getValueAsSymbolStyle() {
    // Built from the returned handle by CoreSymbolStyle's factory.
    return CoreSymbolStyle.createCoreSymbolStyleFromHandle(nativeGetValueAsSymbolStyle(getHandle()));
  }

  public static CoreElement fromSymbolStyleSearchParameters(final CoreSymbolStyleSearchParameters value) {
    // Null becomes 0; the search parameters wrapper stays the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromSymbolStyleSearchParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreSymbolStyleSearchParameters getValueAsSymbolStyleSearchParameters() {
    // Wrapped by the search parameters' own factory.
    return CoreSymbolStyleSearchParameters.createCoreSymbolStyleSearchParametersFromHandle(nativeGetValueAsSymbolStyleSearchParameters(getHandle()));
  }

  public static CoreElement fromSymbolStyleSearchResult(final CoreSymbolStyleSearchResult value) {
    // A null search result is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromSymbolStyleSearchResult((value != null ? value.getHandle() : 0)));
  }

  public CoreSymbolStyleSearchResult getValueAsSymbolStyleSearchResult() {
    // Built by the search result type's factory.
    return CoreSymbolStyleSearchResult.createCoreSymbolStyleSearchResultFromHandle(nativeGetValueAsSymbolStyleSearchResult(getHandle()));
  }

  public static CoreElement fromSyncGeodatabaseParameters(final CoreSyncGeodatabaseParameters value) {
    // Same null-to-0 rule as the other sync overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromSyncGeodatabaseParameters((value != null ? value.getHandle() : 0)));
  }

  public CoreSyncGeodatabaseParameters getValueAsSyncGeodatabaseParameters() {
    // The sync parameters wrapper is independent of this element.
    return CoreSyncGeodatabaseParameters.createCoreSyncGeodatabaseParametersFromHandle(nativeGetValueAsSyncGeodatabaseParameters(getHandle()));
  }

  public static CoreElement fromSyncLayerOption(final CoreSyncLayerOption value) {
    // Null maps to 0 with no Java check.
    return CoreElement.createCoreElementFromHandle(nativeFromSyncLayerOption((value != null ? value.getHandle() : 0)));
  }

  public CoreSyncLayerOption getValueAsSyncLayerOption() {
    // Wrapped by CoreSyncLayerOption's factory.
    return CoreSyncLayerOption.createCoreSyncLayerOptionFromHandle(nativeGetValueAsSyncLayerOption(getHandle()));
  }

  public static CoreElement fromSyncLayerResult(final CoreSyncLayerResult value) {
    // The layer result's handle, or 0, crosses the boundary.
    return CoreElement.createCoreElementFromHandle(nativeFromSyncLayerResult((value != null ? value.getHandle() : 0)));
  }

  public CoreSyncLayerResult getValueAsSyncLayerResult() {
    // Built from the returned handle by CoreSyncLayerResult's factory.
    return CoreSyncLayerResult.createCoreSyncLayerResultFromHandle(nativeGetValueAsSyncLayerResult(getHandle()));
  }

  public static CoreElement fromTileCache(final CoreTileCache value) {
    // Null becomes 0 before the native call.
    return CoreElement.createCoreElementFromHandle(nativeFromTileCache((value != null ? value.getHandle() : 0)));
  }

  public CoreTileCache getValueAsTileCache() {
    // Wrapped by CoreTileCache's factory; after dispose this sends handle 0.
    return CoreTileCache.createCoreTileCacheFromHandle(nativeGetValueAsTileCache(getHandle()));
  }

  public static CoreElement fromTrackingStatus(final CoreTrackingStatus value) {
    // Same object-handle path: 0 for null.
    return CoreElement.createCoreElementFromHandle(nativeFromTrackingStatus((value != null ? value.getHandle() : 0)));
  }

  public CoreTrackingStatus getValueAsTrackingStatus() {
    // Built by CoreTrackingStatus's factory.
    return CoreTrackingStatus.createCoreTrackingStatusFromHandle(nativeGetValueAsTrackingStatus(getHandle()));
  }

  public static CoreElement fromTransportationNetworkDataset(final CoreTransportationNetworkDataset value) {
    // A null dataset is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromTransportationNetworkDataset((value != null ? value.getHandle() : 0)));
  }

  public CoreTransportationNetworkDataset getValueAsTransportationNetworkDataset() {
    // Wrapped by the network dataset's own factory.
    return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(nativeGetValueAsTransportationNetworkDataset(getHandle()));
  }

  public static CoreElement fromTravelMode(final CoreTravelMode value) {
    // Null maps to 0; the travel mode wrapper remains the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromTravelMode((value != null ? value.getHandle() : 0)));
  }

  public CoreTravelMode getValueAsTravelMode() {
    // Built from the returned handle by CoreTravelMode's factory.
    return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetValueAsTravelMode(getHandle()));
  }

  public static CoreElement fromUniqueValue(final CoreUniqueValue value) {
    // Same null-to-0 rule as every object overload.
    return CoreElement.createCoreElementFromHandle(nativeFromUniqueValue((value != null ? value.getHandle() : 0)));
  }

  public CoreUniqueValue getValueAsUniqueValue() {
    // Wrapped by CoreUniqueValue's factory; the result needs its own close.
    return CoreUniqueValue.createCoreUniqueValueFromHandle(nativeGetValueAsUniqueValue(getHandle()));
  }

  public static CoreElement fromUtilityAssetGroup(final CoreUtilityAssetGroup value) {
    // Utility types follow the same handle pattern; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityAssetGroup((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityAssetGroup getValueAsUtilityAssetGroup() {
    // Built by CoreUtilityAssetGroup's factory.
    return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetValueAsUtilityAssetGroup(getHandle()));
  }

  public static CoreElement fromUtilityAssetType(final CoreUtilityAssetType value) {
    // Null maps to 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityAssetType((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityAssetType getValueAsUtilityAssetType() {
    // Wrapped by CoreUtilityAssetType's factory from the native handle.
    return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetValueAsUtilityAssetType(getHandle()));
  }

  public static CoreElement fromUtilityAssociation(final CoreUtilityAssociation value) {
    // The association's handle, or 0, is passed.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityAssociation((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityAssociation getValueAsUtilityAssociation() {
    // Built from the returned handle by CoreUtilityAssociation's factory.
    return CoreUtilityAssociation.createCoreUtilityAssociationFromHandle(nativeGetValueAsUtilityAssociation(getHandle()));
  }

  public static CoreElement fromUtilityCategory(final CoreUtilityCategory value) {
    // Null becomes 0 with no exception in Java.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityCategory((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityCategory getValueAsUtilityCategory() {
    // The category wrapper is separate from this element.
    return CoreUtilityCategory.createCoreUtilityCategoryFromHandle(nativeGetValueAsUtilityCategory(getHandle()));
  }

  public static CoreElement fromUtilityDomainNetwork(final CoreUtilityDomainNetwork value) {
    // Same object-handle pattern as the other utility overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityDomainNetwork((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityDomainNetwork getValueAsUtilityDomainNetwork() {
    // Wrapped by the domain network's own factory.
    return CoreUtilityDomainNetwork.createCoreUtilityDomainNetworkFromHandle(nativeGetValueAsUtilityDomainNetwork(getHandle()));
  }

  public static CoreElement fromUtilityElement(final CoreUtilityElement value) {
    // A null utility element is sent as 0; it is a different type from CoreElement despite the
    // name.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityElement((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityElement getValueAsUtilityElement() {
    // Built by CoreUtilityElement's factory, so the result is not a CoreElement wrapper.
    return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeGetValueAsUtilityElement(getHandle()));
  }

  public static CoreElement fromUtilityFunctionTraceResult(final CoreUtilityFunctionTraceResult value) {
    // Null maps to 0 before the native call.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityFunctionTraceResult((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityFunctionTraceResult getValueAsUtilityFunctionTraceResult() {
    // Wrapped by the function trace result factory.
    return CoreUtilityFunctionTraceResult.createCoreUtilityFunctionTraceResultFromHandle(nativeGetValueAsUtilityFunctionTraceResult(getHandle()));
  }

  public static CoreElement fromUtilityGeometryTraceResult(final CoreUtilityGeometryTraceResult value) {
    // Same null-to-0 rule as the other trace result overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityGeometryTraceResult((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityGeometryTraceResult getValueAsUtilityGeometryTraceResult() {
    // Built from the returned handle by the geometry trace result factory.
    return CoreUtilityGeometryTraceResult.createCoreUtilityGeometryTraceResultFromHandle(nativeGetValueAsUtilityGeometryTraceResult(getHandle()));
  }

  public static CoreElement fromUtilityNamedTraceConfiguration(final CoreUtilityNamedTraceConfiguration value) {
    // Null becomes 0; the configuration wrapper stays the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityNamedTraceConfiguration((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityNamedTraceConfiguration getValueAsUtilityNamedTraceConfiguration() {
    // Wrapped by the named trace configuration's own factory.
    return CoreUtilityNamedTraceConfiguration.createCoreUtilityNamedTraceConfigurationFromHandle(nativeGetValueAsUtilityNamedTraceConfiguration(getHandle()));
  }

  public static CoreElement fromUtilityNetwork(final CoreUtilityNetwork value) {
    // A network is stored by handle; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityNetwork((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityNetwork getValueAsUtilityNetwork() {
    // Built by CoreUtilityNetwork's factory; the result needs its own close.
    return CoreUtilityNetwork.createCoreUtilityNetworkFromHandle(nativeGetValueAsUtilityNetwork(getHandle()));
  }

  public static CoreElement fromUtilityNetworkAttribute(final CoreUtilityNetworkAttribute value) {
    // Null maps to 0 with no Java check.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityNetworkAttribute((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityNetworkAttribute getValueAsUtilityNetworkAttribute() {
    // Wrapped by the network attribute factory.
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetValueAsUtilityNetworkAttribute(getHandle()));
  }

  public static CoreElement fromUtilityNetworkSource(final CoreUtilityNetworkSource value) {
    // The source's handle, or 0, crosses the boundary.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityNetworkSource((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityNetworkSource getValueAsUtilityNetworkSource() {
    // Built from the returned handle by CoreUtilityNetworkSource's factory.
    return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetValueAsUtilityNetworkSource(getHandle()));
  }

  public static CoreElement fromUtilityPropagator(final CoreUtilityPropagator value) {
    // Same object-handle path: 0 for null.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityPropagator((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityPropagator getValueAsUtilityPropagator() {
    // Wrapped by CoreUtilityPropagator's factory.
    return CoreUtilityPropagator.createCoreUtilityPropagatorFromHandle(nativeGetValueAsUtilityPropagator(getHandle()));
  }

  public static CoreElement fromUtilityRule(final CoreUtilityRule value) {
    // A null rule is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityRule((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityRule getValueAsUtilityRule() {
    // Built by CoreUtilityRule's factory from the native handle.
    return CoreUtilityRule.createCoreUtilityRuleFromHandle(nativeGetValueAsUtilityRule(getHandle()));
  }

  public static CoreElement fromUtilityTerminal(final CoreUtilityTerminal value) {
    // Null becomes 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityTerminal((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityTerminal getValueAsUtilityTerminal() {
    // The terminal wrapper is independent of this element.
    return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetValueAsUtilityTerminal(getHandle()));
  }

  public static CoreElement fromUtilityTerminalConfiguration(final CoreUtilityTerminalConfiguration value) {
    // Same null-to-0 rule as the other terminal overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityTerminalConfiguration((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityTerminalConfiguration getValueAsUtilityTerminalConfiguration() {
    // Wrapped by the terminal configuration's own factory.
    return CoreUtilityTerminalConfiguration.createCoreUtilityTerminalConfigurationFromHandle(nativeGetValueAsUtilityTerminalConfiguration(getHandle()));
  }

  public static CoreElement fromUtilityTerminalConfigurationPath(final CoreUtilityTerminalConfigurationPath value) {
    // Null maps to 0; the path wrapper remains the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityTerminalConfigurationPath((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityTerminalConfigurationPath getValueAsUtilityTerminalConfigurationPath() {
    // Built from the returned handle by the configuration path factory.
    return CoreUtilityTerminalConfigurationPath.createCoreUtilityTerminalConfigurationPathFromHandle(nativeGetValueAsUtilityTerminalConfigurationPath(getHandle()));
  }

  public static CoreElement fromUtilityTerminalPath(final CoreUtilityTerminalPath value) {
    // A null terminal path is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityTerminalPath((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityTerminalPath getValueAsUtilityTerminalPath() {
    // Wrapped by CoreUtilityTerminalPath's factory.
    return CoreUtilityTerminalPath.createCoreUtilityTerminalPathFromHandle(nativeGetValueAsUtilityTerminalPath(getHandle()));
  }

  public static CoreElement fromUtilityTier(final CoreUtilityTier value) {
    // Same object-handle pattern as above.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityTier((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityTier getValueAsUtilityTier() {
    // Built by CoreUtilityTier's factory; the result needs its own close.
    return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetValueAsUtilityTier(getHandle()));
  }

  public static CoreElement fromUtilityTierGroup(final CoreUtilityTierGroup value) {
    // Null becomes 0 with no exception in Java.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityTierGroup((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityTierGroup getValueAsUtilityTierGroup() {
    // Wrapped by CoreUtilityTierGroup's factory.
    return CoreUtilityTierGroup.createCoreUtilityTierGroupFromHandle(nativeGetValueAsUtilityTierGroup(getHandle()));
  }

  public static CoreElement fromUtilityTraceFunction(final CoreUtilityTraceFunction value) {
    // The trace function's handle, or 0, is passed.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityTraceFunction((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityTraceFunction getValueAsUtilityTraceFunction() {
    // Built from the returned handle by the trace function factory.
    return CoreUtilityTraceFunction.createCoreUtilityTraceFunctionFromHandle(nativeGetValueAsUtilityTraceFunction(getHandle()));
  }

  public static CoreElement fromUtilityTraceFunctionBarrier(final CoreUtilityTraceFunctionBarrier value) {
    // Null maps to 0 before the native call.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityTraceFunctionBarrier((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityTraceFunctionBarrier getValueAsUtilityTraceFunctionBarrier() {
    // Wrapped by the function barrier's own factory.
    return CoreUtilityTraceFunctionBarrier.createCoreUtilityTraceFunctionBarrierFromHandle(nativeGetValueAsUtilityTraceFunctionBarrier(getHandle()));
  }

  public static CoreElement fromUtilityTraceFunctionOutput(final CoreUtilityTraceFunctionOutput value) {
    // Same null-to-0 rule as the other trace function overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityTraceFunctionOutput((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityTraceFunctionOutput getValueAsUtilityTraceFunctionOutput() {
    // The output wrapper is separate from this element.
    return CoreUtilityTraceFunctionOutput.createCoreUtilityTraceFunctionOutputFromHandle(nativeGetValueAsUtilityTraceFunctionOutput(getHandle()));
  }

  public static CoreElement fromUtilityTraceResult(final CoreUtilityTraceResult value) {
    // A trace result is stored by handle; null becomes 0.
    return CoreElement.createCoreElementFromHandle(nativeFromUtilityTraceResult((value != null ? value.getHandle() : 0)));
  }

  public CoreUtilityTraceResult getValueAsUtilityTraceResult() {
    // Built by CoreUtilityTraceResult's factory from the native handle.
    return CoreUtilityTraceResult.createCoreUtilityTraceResultFromHandle(nativeGetValueAsUtilityTraceResult(getHandle()));
  }

  public static CoreElement fromVectorMarkerSymbolElement(final CoreVectorMarkerSymbolElement value) {
    // Null becomes 0; the symbol element wrapper stays the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromVectorMarkerSymbolElement((value != null ? value.getHandle() : 0)));
  }

  public CoreVectorMarkerSymbolElement getValueAsVectorMarkerSymbolElement() {
    // Wrapped by the vector marker element's own factory.
    return CoreVectorMarkerSymbolElement.createCoreVectorMarkerSymbolElementFromHandle(nativeGetValueAsVectorMarkerSymbolElement(getHandle()));
  }

  public static CoreElement fromVectorTileCache(final CoreVectorTileCache value) {
    // Same object-handle path: 0 for null.
    return CoreElement.createCoreElementFromHandle(nativeFromVectorTileCache((value != null ? value.getHandle() : 0)));
  }

  public CoreVectorTileCache getValueAsVectorTileCache() {
    // Built from the returned handle by CoreVectorTileCache's factory.
    return CoreVectorTileCache.createCoreVectorTileCacheFromHandle(nativeGetValueAsVectorTileCache(getHandle()));
  }

  public static CoreElement fromWFSFeatureTable(final CoreWFSFeatureTable value) {
    // A null WFS table is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromWFSFeatureTable((value != null ? value.getHandle() : 0)));
  }

  public CoreWFSFeatureTable getValueAsWFSFeatureTable() {
    // Wrapped by CoreWFSFeatureTable's factory.
    return CoreWFSFeatureTable.createCoreWFSFeatureTableFromHandle(nativeGetValueAsWFSFeatureTable(getHandle()));
  }

  public static CoreElement fromWFSLayerInfo(final CoreWFSLayerInfo value) {
    // Null maps to 0 with no Java check.
    return CoreElement.createCoreElementFromHandle(nativeFromWFSLayerInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreWFSLayerInfo getValueAsWFSLayerInfo() {
    // Built by CoreWFSLayerInfo's factory; the result needs its own close.
    return CoreWFSLayerInfo.createCoreWFSLayerInfoFromHandle(nativeGetValueAsWFSLayerInfo(getHandle()));
  }

  public static CoreElement fromWMSFeature(final CoreWMSFeature value) {
    // Same null-to-0 rule as the other WMS overloads.
    return CoreElement.createCoreElementFromHandle(nativeFromWMSFeature((value != null ? value.getHandle() : 0)));
  }

  public CoreWMSFeature getValueAsWMSFeature() {
    // Wrapped by CoreWMSFeature's factory.
    return CoreWMSFeature.createCoreWMSFeatureFromHandle(nativeGetValueAsWMSFeature(getHandle()));
  }

  public static CoreElement fromWMSLayerInfo(final CoreWMSLayerInfo value) {
    // Null becomes 0 before the call.
    return CoreElement.createCoreElementFromHandle(nativeFromWMSLayerInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreWMSLayerInfo getValueAsWMSLayerInfo() {
    // Built from the returned handle by CoreWMSLayerInfo's factory.
    return CoreWMSLayerInfo.createCoreWMSLayerInfoFromHandle(nativeGetValueAsWMSLayerInfo(getHandle()));
  }

  public static CoreElement fromWMSSublayer(final CoreWMSSublayer value) {
    // The sublayer's handle, or 0, crosses the boundary.
    return CoreElement.createCoreElementFromHandle(nativeFromWMSSublayer((value != null ? value.getHandle() : 0)));
  }

  public CoreWMSSublayer getValueAsWMSSublayer() {
    // Wrapped by CoreWMSSublayer's factory.
    return CoreWMSSublayer.createCoreWMSSublayerFromHandle(nativeGetValueAsWMSSublayer(getHandle()));
  }

  public static CoreElement fromWMTSLayerInfo(final CoreWMTSLayerInfo value) {
    // Same object-handle pattern as above.
    return CoreElement.createCoreElementFromHandle(nativeFromWMTSLayerInfo((value != null ? value.getHandle() : 0)));
  }

  public CoreWMTSLayerInfo getValueAsWMTSLayerInfo() {
    // Built by CoreWMTSLayerInfo's factory from the native handle.
    return CoreWMTSLayerInfo.createCoreWMTSLayerInfoFromHandle(nativeGetValueAsWMTSLayerInfo(getHandle()));
  }

  public static CoreElement fromWMTSTileMatrix(final CoreWMTSTileMatrix value) {
    // Null maps to 0; the tile matrix wrapper remains the caller's.
    return CoreElement.createCoreElementFromHandle(nativeFromWMTSTileMatrix((value != null ? value.getHandle() : 0)));
  }

  public CoreWMTSTileMatrix getValueAsWMTSTileMatrix() {
    // Wrapped by CoreWMTSTileMatrix's factory.
    return CoreWMTSTileMatrix.createCoreWMTSTileMatrixFromHandle(nativeGetValueAsWMTSTileMatrix(getHandle()));
  }

  public static CoreElement fromWMTSTileMatrixSet(final CoreWMTSTileMatrixSet value) {
    // A null matrix set is sent as 0.
    return CoreElement.createCoreElementFromHandle(nativeFromWMTSTileMatrixSet((value != null ? value.getHandle() : 0)));
  }

  public CoreWMTSTileMatrixSet getValueAsWMTSTileMatrixSet() {
    // Built from the returned handle by the tile matrix set factory.
    return CoreWMTSTileMatrixSet.createCoreWMTSTileMatrixSetFromHandle(nativeGetValueAsWMTSTileMatrixSet(getHandle()));
  }

  public static CoreElement fromImageOverlay(final CoreImageOverlay value) {
    // Null becomes 0 with no exception in Java.
    return CoreElement.createCoreElementFromHandle(nativeFromImageOverlay((value != null ? value.getHandle() : 0)));
  }

  public CoreImageOverlay getValueAsImageOverlay() {
    // Wrapped by CoreImageOverlay's factory; after dispose this sends handle 0.
    return CoreImageOverlay.createCoreImageOverlayFromHandle(nativeGetValueAsImageOverlay(getHandle()));
  }

  public static CoreElement fromRelationshipConstraintViolation(final CoreRelationshipConstraintViolationType value) {
    // Takes an enum and sends its int code, so a null value throws NullPointerException at
    // getValue; the getter below maps the code back with fromValue.
    return CoreElement.createCoreElementFromHandle(nativeFromRelationshipConstraintViolation(value.getValue()));
  }

  public CoreRelationshipConstraintViolationType getValueAsRelationshipConstraintViolation() {
    // The native int code becomes the violation type enum through fromValue.
    return CoreRelationshipConstraintViolationType.fromValue(nativeGetValueAsRelationshipConstraintViolation(getHandle()));
  }

  public static CoreElement createCoreElementFromHandle(final long handle) {
    CoreElement result = null;
    // Zero is the one handle value turned into null; any other value is taken as a live native
    // element and owned by the new wrapper from here on.
    if (handle != 0) {
      result = new CoreElement(handle);
    }
    return result;
  }

  public long getHandle() {
    // Returns 0 once disposeInner has run, because it zeroes mHandle after destroying the native
    // object.
    return mHandle;
  }

  @Override
  public void close() {
    // Lets try-with-resources release the element; it follows the same path as dispose and does
    // nothing on a second call.
    dispose();
  }

  public void dispose() {
    // Every release path, including close and finalize, goes through disposeInner.
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // Zeroing after the destroy makes every later getter pass 0 rather than a freed handle.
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

  /**
   * Public, unlike every other native method here, so code outside the class can destroy an
   * element handle directly; a handle destroyed that way must not also be owned by a CoreElement,
   * or disposeInner would destroy it again.
   */
  public static native void nativeDestroy(long handle);
  /**
   * Called only by the public no-argument constructor, whose result is kept even if zero.
   */
  private static native long nativeCreate();
  /**
   * Returns the raw int type code that getObjectType maps with CoreElementType.fromValue.
   */
  private static native int nativeGetObjectType(long handle);
  /**
   * Receives 0 for other when equals is given null.
   */
  private static native boolean nativeEquals(long handle, long other);
  /**
   * Its return value becomes the handle owned by the wrapper that clone returns.
   */
  private static native long nativeClone(long handle);
  /**
   * Each object pair has one shape: nativeFromX takes the value's handle, or 0 for null, and
   * returns a new element handle, while nativeGetValueAsX takes this element's handle and returns
   * a handle for the value type's factory.
   */
  private static native long nativeFromArcGISCredential(long value);
  private static native long nativeGetValueAsArcGISCredential(long handle);
  private static native long nativeFromArcGISTokenInfo(long value);
  private static native long nativeGetValueAsArcGISTokenInfo(long handle);
  private static native long nativeFromArcadeEvaluationResult(long value);
  private static native long nativeGetValueAsArcadeEvaluationResult(long handle);
  private static native long nativeFromArray(long value);
  private static native long nativeGetValueAsArray(long handle);
  /**
   * Takes a Java boolean directly, so no handle conversion is needed on the way in.
   */
  private static native long nativeFromBool(boolean value);
  private static native boolean nativeGetValueAsBool(long handle);
  /**
   * Returns a byte array, the one non-string getter whose result is an array rather than a handle
   * or primitive.
   */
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
  /**
   * Float32 and Float64 use separate entry points, so the precision chosen in Java is the one
   * native code receives.
   */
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
  /**
   * The signed integer setters take Java's matching signed types, short, int and long, with no
   * widening.
   */
  private static native long nativeFromInt16(short value);
  private static native short nativeGetValueAsInt16(long handle);
  private static native long nativeFromInt32(int value);
  private static native int nativeGetValueAsInt32(long handle);
  private static native long nativeFromInt64(long value);
  private static native long nativeGetValueAsInt64(long handle);
  /**
   * The 8-bit signed getter returns a byte directly.
   */
  private static native byte nativeGetValueAsInt8(long handle);
  private static native long nativeFromLicenseInfo(long value);
  private static native long nativeGetValueAsLicenseInfo(long handle);
  /**
   * Enum values cross as int codes, here and for the map service image format, tile image format,
   * utility trace result type and relationship constraint violation methods.
   */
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
  /**
   * Takes the UTF-8 bytes produced by fromString, or null for a null string.
   */
  private static native long nativeFromString(byte[] value);
  /**
   * Returns UTF-8 bytes that getValueAsString decodes, or null, which it passes on as null.
   */
  private static native byte[] nativeGetValueAsString(long handle);
  private static native long nativeFromTileImageFormat(int value);
  private static native int nativeGetValueAsTileImageFormat(long handle);
  private static native long nativeFromTokenCredential(long value);
  private static native long nativeGetValueAsTokenCredential(long handle);
  private static native long nativeFromTokenInfo(long value);
  private static native long nativeGetValueAsTokenInfo(long handle);
  /**
   * The unsigned getters return types one size wider than their width, int for 16 bits, long for
   * 32 and short for 8, except the 64-bit one, which returns long.
   */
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
  /**
   * Returns a boxed Long, so the value getInstanceId passes on can be null.
   */
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeFromAggregateGeoElement(long value);
  private static native long nativeGetValueAsAggregateGeoElement(long handle);
  private static native long nativeFromAnalysis(long value);
  private static native long nativeGetValueAsAnalysis(long handle);
  private static native long nativeFromAnalysisOverlay(long value);
  private static native long nativeGetValueAsAnalysisOverlay(long handle);
  private static native long nativeFromAnnotationSublayer(long value);
  private static native long nativeGetValueAsAnnotationSublayer(long handle);
  private static native long nativeFromArcGISFeature(long value);
  private static native long nativeGetValueAsArcGISFeature(long handle);
  private static native long nativeFromArcGISFeatureTable(long value);
  private static native long nativeGetValueAsArcGISFeatureTable(long handle);
  private static native long nativeFromArcGISSublayer(long value);
  private static native long nativeGetValueAsArcGISSublayer(long handle);
  private static native long nativeFromAttachment(long value);
  private static native long nativeGetValueAsAttachment(long handle);
  private static native long nativeFromAttributeParameterValue(long value);
  private static native long nativeGetValueAsAttributeParameterValue(long handle);
  private static native long nativeFromBookmark(long value);
  private static native long nativeGetValueAsBookmark(long handle);
  /**
   * The buffer read path returns byte[] through nativeGetValueAsBuffer, so this is the only buffer
   * method that works with a long handle.
   */
  private static native long nativeFromBuffer(long value);
  private static native long nativeFromClassBreak(long value);
  private static native long nativeGetValueAsClassBreak(long handle);
  private static native long nativeFromClientResponse(long value);
  private static native long nativeGetValueAsClientResponse(long handle);
  private static native long nativeFromClosestFacilityParameters(long value);
  private static native long nativeGetValueAsClosestFacilityParameters(long handle);
  private static native long nativeFromClosestFacilityResult(long value);
  private static native long nativeGetValueAsClosestFacilityResult(long handle);
  private static native long nativeFromClosestFacilityRoute(long value);
  private static native long nativeGetValueAsClosestFacilityRoute(long handle);
  private static native long nativeFromCodedValue(long value);
  private static native long nativeGetValueAsCodedValue(long handle);
  private static native long nativeFromCodedValueDescription(long value);
  private static native long nativeGetValueAsCodedValueDescription(long handle);
  private static native long nativeFromContingency(long value);
  private static native long nativeGetValueAsContingency(long handle);
  private static native long nativeFromContingencyConstraintViolation(long value);
  private static native long nativeGetValueAsContingencyConstraintViolation(long handle);
  private static native long nativeFromContingentValue(long value);
  private static native long nativeGetValueAsContingentValue(long handle);
  private static native long nativeFromCostAttribute(long value);
  private static native long nativeGetValueAsCostAttribute(long handle);
  private static native long nativeFromDictionarySymbolStyleConfiguration(long value);
  private static native long nativeGetValueAsDictionarySymbolStyleConfiguration(long handle);
  private static native long nativeFromDirectionEvent(long value);
  private static native long nativeGetValueAsDirectionEvent(long handle);
  private static native long nativeFromDirectionManeuver(long value);
  private static native long nativeGetValueAsDirectionManeuver(long handle);
  private static native long nativeFromDirectionMessage(long value);
  private static native long nativeGetValueAsDirectionMessage(long handle);
  private static native long nativeFromDisplayFilter(long value);
  private static native long nativeGetValueAsDisplayFilter(long handle);
  private static native long nativeFromDistanceSymbolRange(long value);
  private static native long nativeGetValueAsDistanceSymbolRange(long handle);
  private static native long nativeFromDomain(long value);
  private static native long nativeGetValueAsDomain(long handle);
  private static native long nativeFromDownloadPreplannedOfflineMapParameters(long value);
  private static native long nativeGetValueAsDownloadPreplannedOfflineMapParameters(long handle);
  private static native long nativeFromDynamicEntity(long value);
  private static native long nativeGetValueAsDynamicEntity(long handle);
  private static native long nativeFromDynamicEntityObservation(long value);
  private static native long nativeGetValueAsDynamicEntityObservation(long handle);
  private static native long nativeFromENCDataset(long value);
  private static native long nativeGetValueAsENCDataset(long handle);
  private static native long nativeFromENCFeature(long value);
  private static native long nativeGetValueAsENCFeature(long handle);
  private static native long nativeFromEditResult(long value);
  private static native long nativeGetValueAsEditResult(long handle);
  private static native long nativeFromElevationSource(long value);
  private static native long nativeGetValueAsElevationSource(long handle);
  private static native long nativeFromEstimateTileCacheSizeResult(long value);
  private static native long nativeGetValueAsEstimateTileCacheSizeResult(long handle);
  private static native long nativeFromExportTileCacheParameters(long value);
  private static native long nativeGetValueAsExportTileCacheParameters(long handle);
  private static native long nativeFromExportVectorTilesParameters(long value);
  private static native long nativeGetValueAsExportVectorTilesParameters(long handle);
  private static native long nativeFromFacility(long value);
  private static native long nativeGetValueAsFacility(long handle);
  private static native long nativeFromFeature(long value);
  private static native long nativeGetValueAsFeature(long handle);
  private static native long nativeFromFeatureCollectionTable(long value);
  private static native long nativeGetValueAsFeatureCollectionTable(long handle);
  private static native long nativeFromFeatureEditResult(long value);
  private static native long nativeGetValueAsFeatureEditResult(long handle);
  private static native long nativeFromFeatureQueryResult(long value);
  private static native long nativeGetValueAsFeatureQueryResult(long handle);
  private static native long nativeFromFeatureSubtype(long value);
  private static native long nativeGetValueAsFeatureSubtype(long handle);
  private static native long nativeFromFeatureTable(long value);
  private static native long nativeGetValueAsFeatureTable(long handle);
  private static native long nativeFromFeatureTableEditResult(long value);
  private static native long nativeGetValueAsFeatureTableEditResult(long handle);
  private static native long nativeFromFeatureTemplate(long value);
  private static native long nativeGetValueAsFeatureTemplate(long handle);
  private static native long nativeFromFeatureType(long value);
  private static native long nativeGetValueAsFeatureType(long handle);
  private static native long nativeFromField(long value);
  private static native long nativeGetValueAsField(long handle);
  private static native long nativeFromFieldDescription(long value);
  private static native long nativeGetValueAsFieldDescription(long handle);
  private static native long nativeFromFieldGroup(long value);
  private static native long nativeGetValueAsFieldGroup(long handle);
  private static native long nativeFromFloorFacility(long value);
  private static native long nativeGetValueAsFloorFacility(long handle);
  private static native long nativeFromFloorLevel(long value);
  private static native long nativeGetValueAsFloorLevel(long handle);
  private static native long nativeFromFloorSite(long value);
  private static native long nativeGetValueAsFloorSite(long handle);
  private static native long nativeFromGenerateGeodatabaseParameters(long value);
  private static native long nativeGetValueAsGenerateGeodatabaseParameters(long handle);
  private static native long nativeFromGenerateLayerOption(long value);
  private static native long nativeGetValueAsGenerateLayerOption(long handle);
  private static native long nativeFromGenerateOfflineMapParameterOverrides(long value);
  private static native long nativeGetValueAsGenerateOfflineMapParameterOverrides(long handle);
  private static native long nativeFromGenerateOfflineMapParameters(long value);
  private static native long nativeGetValueAsGenerateOfflineMapParameters(long handle);
  private static native long nativeFromGeoPackageFeatureTable(long value);
  private static native long nativeGetValueAsGeoPackageFeatureTable(long handle);
  private static native long nativeFromGeoPackageRaster(long value);
  private static native long nativeGetValueAsGeoPackageRaster(long handle);
  private static native long nativeFromGeocodeResult(long value);
  private static native long nativeGetValueAsGeocodeResult(long handle);
  private static native long nativeFromGeodatabase(long value);
  private static native long nativeGetValueAsGeodatabase(long handle);
  private static native long nativeFromGeodatabaseDeltaInfo(long value);
  private static native long nativeGetValueAsGeodatabaseDeltaInfo(long handle);
  private static native long nativeFromGeodatabaseFeatureTable(long value);
  private static native long nativeGetValueAsGeodatabaseFeatureTable(long handle);
  private static native long nativeFromGeometricEffect(long value);
  private static native long nativeGetValueAsGeometricEffect(long handle);
  private static native long nativeFromGeoprocessingFeatureSet(long value);
  private static native long nativeGetValueAsGeoprocessingFeatureSet(long handle);
  private static native long nativeFromGeoprocessingParameter(long value);
  private static native long nativeGetValueAsGeoprocessingParameter(long handle);
  private static native long nativeFromGeoprocessingParameterInfo(long value);
  private static native long nativeGetValueAsGeoprocessingParameterInfo(long handle);
  private static native long nativeFromGeoprocessingParameters(long value);
  private static native long nativeGetValueAsGeoprocessingParameters(long handle);
  private static native long nativeFromGeotrigger(long value);
  private static native long nativeGetValueAsGeotrigger(long handle);
  private static native long nativeFromGraphic(long value);
  private static native long nativeGetValueAsGraphic(long handle);
  private static native long nativeFromGraphicsOverlay(long value);
  private static native long nativeGetValueAsGraphicsOverlay(long handle);
  private static native long nativeFromIdInfo(long value);
  private static native long nativeGetValueAsIdInfo(long handle);
  private static native long nativeFromIdentifyGraphicsOverlayResult(long value);
  private static native long nativeGetValueAsIdentifyGraphicsOverlayResult(long handle);
  private static native long nativeFromIdentifyLayerResult(long value);
  private static native long nativeGetValueAsIdentifyLayerResult(long handle);
  private static native long nativeFromImageFrame(long value);
  private static native long nativeGetValueAsImageFrame(long handle);
  private static native long nativeFromIncident(long value);
  private static native long nativeGetValueAsIncident(long handle);
  private static native long nativeFromItemResourceCache(long value);
  private static native long nativeGetValueAsItemResourceCache(long handle);
  private static native long nativeFromJob(long value);
  private static native long nativeGetValueAsJob(long handle);
  private static native long nativeFromJobMessage(long value);
  private static native long nativeGetValueAsJobMessage(long handle);
  private static native long nativeFromKMLGeometry(long value);
  private static native long nativeGetValueAsKMLGeometry(long handle);
  private static native long nativeFromKMLNode(long value);
  private static native long nativeGetValueAsKMLNode(long handle);
  private static native long nativeFromLabelDefinition(long value);
  private static native long nativeGetValueAsLabelDefinition(long handle);
  private static native long nativeFromLabelStackSeparator(long value);
  private static native long nativeGetValueAsLabelStackSeparator(long handle);
  private static native long nativeFromLabelingInfo(long value);
  private static native long nativeGetValueAsLabelingInfo(long handle);
  private static native long nativeFromLayer(long value);
  private static native long nativeGetValueAsLayer(long handle);
  private static native long nativeFromLegendInfo(long value);
  private static native long nativeGetValueAsLegendInfo(long handle);
  private static native long nativeFromLevelOfDetail(long value);
  private static native long nativeGetValueAsLevelOfDetail(long handle);
  /**
   * Takes the int code from CoreLicenseStatus.getValue, the reverse of
   * nativeGetValueAsLicenseStatus.
   */
  private static native long nativeFromLicenseStatus(int value);
  private static native long nativeFromLocalFeatureEdit(long value);
  private static native long nativeGetValueAsLocalFeatureEdit(long handle);
  private static native long nativeFromLocalFeatureEditsResult(long value);
  private static native long nativeGetValueAsLocalFeatureEditsResult(long handle);
  private static native long nativeFromLocatorAttribute(long value);
  private static native long nativeGetValueAsLocatorAttribute(long handle);
  private static native long nativeFromMap(long value);
  private static native long nativeGetValueAsMap(long handle);
  private static native long nativeFromOGCFeatureCollectionInfo(long value);
  private static native long nativeGetValueAsOGCFeatureCollectionInfo(long handle);
  private static native long nativeFromOGCFeatureCollectionTable(long value);
  private static native long nativeGetValueAsOGCFeatureCollectionTable(long handle);
  private static native long nativeFromOfflineCapability(long value);
  private static native long nativeGetValueAsOfflineCapability(long handle);
  private static native long nativeFromOfflineMapCapabilities(long value);
  private static native long nativeGetValueAsOfflineMapCapabilities(long handle);
  private static native long nativeFromOfflineMapParametersKey(long value);
  private static native long nativeGetValueAsOfflineMapParametersKey(long handle);
  private static native long nativeFromOfflineMapSyncLayerResult(long value);
  private static native long nativeGetValueAsOfflineMapSyncLayerResult(long handle);
  private static native long nativeFromOfflineMapSyncParameters(long value);
  private static native long nativeGetValueAsOfflineMapSyncParameters(long handle);
  private static native long nativeFromOfflineMapUpdatesInfo(long value);
  private static native long nativeGetValueAsOfflineMapUpdatesInfo(long handle);
  private static native long nativeFromOrderBy(long value);
  private static native long nativeGetValueAsOrderBy(long handle);
  private static native long nativeFromPointBarrier(long value);
  private static native long nativeGetValueAsPointBarrier(long handle);
  private static native long nativeFromPolygonBarrier(long value);
  private static native long nativeGetValueAsPolygonBarrier(long handle);
  private static native long nativeFromPolylineBarrier(long value);
  private static native long nativeGetValueAsPolylineBarrier(long handle);
  private static native long nativeFromPopup(long value);
  private static native long nativeGetValueAsPopup(long handle);
  private static native long nativeFromPopupAttachment(long value);
  private static native long nativeGetValueAsPopupAttachment(long handle);
  private static native long nativeFromPopupElement(long value);
  private static native long nativeGetValueAsPopupElement(long handle);
  private static native long nativeFromPopupExpression(long value);
  private static native long nativeGetValueAsPopupExpression(long handle);
  private static native long nativeFromPopupExpressionEvaluation(long value);
  private static native long nativeGetValueAsPopupExpressionEvaluation(long handle);
  private static native long nativeFromPopupField(long value);
  private static native long nativeGetValueAsPopupField(long handle);
  private static native long nativeFromPopupMedia(long value);
  private static native long nativeGetValueAsPopupMedia(long handle);
  private static native long nativeFromPopupRelatedFeaturesSortOrder(long value);
  private static native long nativeGetValueAsPopupRelatedFeaturesSortOrder(long handle);
  private static native long nativeFromPortal(long value);
  private static native long nativeGetValueAsPortal(long handle);
  private static native long nativeFromPortalItem(long value);
  private static native long nativeGetValueAsPortalItem(long handle);
  private static native long nativeFromPreplannedMapArea(long value);
  private static native long nativeGetValueAsPreplannedMapArea(long handle);
  private static native long nativeFromQueryParameters(long value);
  private static native long nativeGetValueAsQueryParameters(long handle);
  private static native long nativeFromRasterCell(long value);
  private static native long nativeGetValueAsRasterCell(long handle);
  private static native long nativeFromRelatedFeatureQueryResult(long value);
  private static native long nativeGetValueAsRelatedFeatureQueryResult(long handle);
  private static native long nativeFromRelationshipInfo(long value);
  private static native long nativeGetValueAsRelationshipInfo(long handle);
  private static native long nativeFromRenderingRuleInfo(long value);
  private static native long nativeGetValueAsRenderingRuleInfo(long handle);
  private static native long nativeFromRequestAttachment(long value);
  private static native long nativeGetValueAsRequestAttachment(long handle);
  private static native long nativeFromRestrictionAttribute(long value);
  private static native long nativeGetValueAsRestrictionAttribute(long handle);
  private static native long nativeFromRoute(long value);
  private static native long nativeGetValueAsRoute(long handle);
  private static native long nativeFromRouteParameters(long value);
  private static native long nativeGetValueAsRouteParameters(long handle);
  private static native long nativeFromRouteResult(long value);
  private static native long nativeGetValueAsRouteResult(long handle);
  private static native long nativeFromScaleRangeDisplayFilter(long value);
  private static native long nativeGetValueAsScaleRangeDisplayFilter(long handle);
  private static native long nativeFromScene(long value);
  private static native long nativeGetValueAsScene(long handle);
  private static native long nativeFromServiceAreaFacility(long value);
  private static native long nativeGetValueAsServiceAreaFacility(long handle);
  private static native long nativeFromServiceAreaParameters(long value);
  private static native long nativeGetValueAsServiceAreaParameters(long handle);
  private static native long nativeFromServiceAreaPolygon(long value);
  private static native long nativeGetValueAsServiceAreaPolygon(long handle);
  private static native long nativeFromServiceAreaPolyline(long value);
  private static native long nativeGetValueAsServiceAreaPolyline(long handle);
  private static native long nativeFromServiceAreaResult(long value);
  private static native long nativeGetValueAsServiceAreaResult(long handle);
  private static native long nativeFromServiceFeatureTable(long value);
  private static native long nativeGetValueAsServiceFeatureTable(long handle);
  private static native long nativeFromServiceGeodatabase(long value);
  private static native long nativeGetValueAsServiceGeodatabase(long handle);
  private static native long nativeFromServiceVersionInfo(long value);
  private static native long nativeGetValueAsServiceVersionInfo(long handle);
  private static native long nativeFromStatisticDefinition(long value);
  private static native long nativeGetValueAsStatisticDefinition(long handle);
  private static native long nativeFromStatisticRecord(long value);
  private static native long nativeGetValueAsStatisticRecord(long handle);
  private static native long nativeFromStatisticsQueryParameters(long value);
  private static native long nativeGetValueAsStatisticsQueryParameters(long handle);
  private static native long nativeFromStatisticsQueryResult(long value);
  private static native long nativeGetValueAsStatisticsQueryResult(long handle);
  private static native long nativeFromStop(long value);
  private static native long nativeGetValueAsStop(long handle);
  private static native long nativeFromSubtypeSublayer(long value);
  private static native long nativeGetValueAsSubtypeSublayer(long handle);
  private static native long nativeFromSuggestResult(long value);
  private static native long nativeGetValueAsSuggestResult(long handle);
  private static native long nativeFromSymbol(long value);
  private static native long nativeGetValueAsSymbol(long handle);
  private static native long nativeFromSymbolLayer(long value);
  private static native long nativeGetValueAsSymbolLayer(long handle);
  private static native long nativeFromSymbolStyle(long value);
  private static native long nativeGetValueAsSymbolStyle(long handle);
  private static native long nativeFromSymbolStyleSearchParameters(long value);
  private static native long nativeGetValueAsSymbolStyleSearchParameters(long handle);
  private static native long nativeFromSymbolStyleSearchResult(long value);
  private static native long nativeGetValueAsSymbolStyleSearchResult(long handle);
  private static native long nativeFromSyncGeodatabaseParameters(long value);
  private static native long nativeGetValueAsSyncGeodatabaseParameters(long handle);
  private static native long nativeFromSyncLayerOption(long value);
  private static native long nativeGetValueAsSyncLayerOption(long handle);
  private static native long nativeFromSyncLayerResult(long value);
  private static native long nativeGetValueAsSyncLayerResult(long handle);
  private static native long nativeFromTileCache(long value);
  private static native long nativeGetValueAsTileCache(long handle);
  private static native long nativeFromTrackingStatus(long value);
  private static native long nativeGetValueAsTrackingStatus(long handle);
  private static native long nativeFromTransportationNetworkDataset(long value);
  private static native long nativeGetValueAsTransportationNetworkDataset(long handle);
  private static native long nativeFromTravelMode(long value);
  private static native long nativeGetValueAsTravelMode(long handle);
  private static native long nativeFromUniqueValue(long value);
  private static native long nativeGetValueAsUniqueValue(long handle);
  private static native long nativeFromUtilityAssetGroup(long value);
  private static native long nativeGetValueAsUtilityAssetGroup(long handle);
  private static native long nativeFromUtilityAssetType(long value);
  private static native long nativeGetValueAsUtilityAssetType(long handle);
  private static native long nativeFromUtilityAssociation(long value);
  private static native long nativeGetValueAsUtilityAssociation(long handle);
  private static native long nativeFromUtilityCategory(long value);
  private static native long nativeGetValueAsUtilityCategory(long handle);
  private static native long nativeFromUtilityDomainNetwork(long value);
  private static native long nativeGetValueAsUtilityDomainNetwork(long handle);
  private static native long nativeFromUtilityElement(long value);
  private static native long nativeGetValueAsUtilityElement(long handle);
  private static native long nativeFromUtilityFunctionTraceResult(long value);
  private static native long nativeGetValueAsUtilityFunctionTraceResult(long handle);
  private static native long nativeFromUtilityGeometryTraceResult(long value);
  private static native long nativeGetValueAsUtilityGeometryTraceResult(long handle);
  private static native long nativeFromUtilityNamedTraceConfiguration(long value);
  private static native long nativeGetValueAsUtilityNamedTraceConfiguration(long handle);
  private static native long nativeFromUtilityNetwork(long value);
  private static native long nativeGetValueAsUtilityNetwork(long handle);
  private static native long nativeFromUtilityNetworkAttribute(long value);
  private static native long nativeGetValueAsUtilityNetworkAttribute(long handle);
  private static native long nativeFromUtilityNetworkSource(long value);
  private static native long nativeGetValueAsUtilityNetworkSource(long handle);
  private static native long nativeFromUtilityPropagator(long value);
  private static native long nativeGetValueAsUtilityPropagator(long handle);
  private static native long nativeFromUtilityRule(long value);
  private static native long nativeGetValueAsUtilityRule(long handle);
  private static native long nativeFromUtilityTerminal(long value);
  private static native long nativeGetValueAsUtilityTerminal(long handle);
  private static native long nativeFromUtilityTerminalConfiguration(long value);
  private static native long nativeGetValueAsUtilityTerminalConfiguration(long handle);
  private static native long nativeFromUtilityTerminalConfigurationPath(long value);
  private static native long nativeGetValueAsUtilityTerminalConfigurationPath(long handle);
  private static native long nativeFromUtilityTerminalPath(long value);
  private static native long nativeGetValueAsUtilityTerminalPath(long handle);
  private static native long nativeFromUtilityTier(long value);
  private static native long nativeGetValueAsUtilityTier(long handle);
  private static native long nativeFromUtilityTierGroup(long value);
  private static native long nativeGetValueAsUtilityTierGroup(long handle);
  private static native long nativeFromUtilityTraceFunction(long value);
  private static native long nativeGetValueAsUtilityTraceFunction(long handle);
  private static native long nativeFromUtilityTraceFunctionBarrier(long value);
  private static native long nativeGetValueAsUtilityTraceFunctionBarrier(long handle);
  private static native long nativeFromUtilityTraceFunctionOutput(long value);
  private static native long nativeGetValueAsUtilityTraceFunctionOutput(long handle);
  private static native long nativeFromUtilityTraceResult(long value);
  private static native long nativeGetValueAsUtilityTraceResult(long handle);
  private static native long nativeFromVectorMarkerSymbolElement(long value);
  private static native long nativeGetValueAsVectorMarkerSymbolElement(long handle);
  private static native long nativeFromVectorTileCache(long value);
  private static native long nativeGetValueAsVectorTileCache(long handle);
  private static native long nativeFromWFSFeatureTable(long value);
  private static native long nativeGetValueAsWFSFeatureTable(long handle);
  private static native long nativeFromWFSLayerInfo(long value);
  private static native long nativeGetValueAsWFSLayerInfo(long handle);
  private static native long nativeFromWMSFeature(long value);
  private static native long nativeGetValueAsWMSFeature(long handle);
  private static native long nativeFromWMSLayerInfo(long value);
  private static native long nativeGetValueAsWMSLayerInfo(long handle);
  private static native long nativeFromWMSSublayer(long value);
  private static native long nativeGetValueAsWMSSublayer(long handle);
  private static native long nativeFromWMTSLayerInfo(long value);
  private static native long nativeGetValueAsWMTSLayerInfo(long handle);
  private static native long nativeFromWMTSTileMatrix(long value);
  private static native long nativeGetValueAsWMTSTileMatrix(long handle);
  private static native long nativeFromWMTSTileMatrixSet(long value);
  private static native long nativeGetValueAsWMTSTileMatrixSet(long handle);
  private static native long nativeFromImageOverlay(long value);
  private static native long nativeGetValueAsImageOverlay(long handle);
  /**
   * Takes the int code from the violation type enum's getValue; its getter partner below returns
   * the same kind of code.
   */
  private static native long nativeFromRelationshipConstraintViolation(int value);
  private static native int nativeGetValueAsRelationshipConstraintViolation(long handle);
}
