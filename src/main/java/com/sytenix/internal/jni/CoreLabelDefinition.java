/*
 * Wraps a native label definition that holds labeling settings: a label expression and a text
 * symbol, plus placement, overlap, repeat, duplicate removal, stacking, scale range, priority and
 * filtering values. Most settings have a getter and setter pair, and each accessor forwards to one
 * native call on the handle. Enum settings cross as ints (getValue going in, fromValue coming
 * back), strings come back as UTF-8 bytes, doubles and booleans pass unchanged, and object
 * settings pass their handle, or 0 for null. The definition can also be parsed from JSON and
 * serialized back. The wrapper owns its native handle and releases it at most once on dispose,
 * close or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelDefinition implements Closeable, CoreInstanceId, CoreJSONSerializable {

  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Pointer to the native definition; 0 when none is attached or after disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached native instance id, volatile so the stored value is visible to other threads.
   */
  private volatile Long mInstanceId;

  public CoreLabelDefinition() {
  }

  public CoreLabelDefinition(CoreLabelExpression labelExpression, CoreTextSymbol textSymbol) {
    // Either argument may be null and is then passed as handle 0; the returned handle is stored
    // unchecked, so a failed create leaves a wrapper holding 0.
    mHandle = nativeCreate((labelExpression != null ? labelExpression.getHandle() : 0), (textSymbol != null ? textSymbol.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLabelDefinition createCoreLabelDefinitionFromHandle(final long handle) {
    CoreLabelDefinition result = null;
    if (handle != 0) {
      result = new CoreLabelDefinition();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Fetched from native on first use and reused afterwards; a race may fetch twice and keep
      // the last write.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    // The JSON comes back as UTF-8 bytes and is decoded with that charset explicitly; a null array
    // yields null.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    // Each call produces a new CoreDictionary wrapper around the returned handle.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public static CoreLabelDefinition fromJSON(String json) {
    // Returns null whenever the native parse gives handle 0, because
    // createCoreLabelDefinitionFromHandle maps 0 to null.
    return CoreLabelDefinition.createCoreLabelDefinitionFromHandle(nativeFromJSON(json));
  }

  public CoreLabelAngle getAngle() {
    // Each call builds a new CoreLabelAngle wrapper, which is null when native returns handle 0
    // and otherwise owns and must dispose the returned handle.
    return CoreLabelAngle.createCoreLabelAngleFromHandle(nativeGetAngle(getHandle()));
  }

  public void setAngle(CoreLabelAngle angle) {
    // A null angle is passed as handle 0.
    nativeSetAngle(getHandle(), (angle != null ? angle.getHandle() : 0));
  }

  public CoreLabelDeconflictionStrategy getDeconflictionStrategy() {
    // The native int is turned back into the enum by CoreLabelDeconflictionStrategy.fromValue.
    return CoreLabelDeconflictionStrategy.fromValue(nativeGetDeconflictionStrategy(getHandle()));
  }

  public void setDeconflictionStrategy(CoreLabelDeconflictionStrategy deconflictionStrategy) {
    // The argument must be non-null because getValue is called on it directly; the same holds for
    // every enum setter in this class.
    nativeSetDeconflictionStrategy(getHandle(), deconflictionStrategy.getValue());
  }

  public CoreLabelExpression getExpression() {
    // Wrapped through CoreLabelExpression.createFromHandle, whose factory name differs from the
    // create...FromHandle pattern used for the other object getters here.
    return CoreLabelExpression.createFromHandle(nativeGetExpression(getHandle()));
  }

  public void setExpression(CoreLabelExpression expression) {
    // A null expression is passed as handle 0.
    nativeSetExpression(getHandle(), (expression != null ? expression.getHandle() : 0));
  }

  public CoreLabelOverlapStrategy getFeatureBoundaryOverlapStrategy() {
    // The boundary, interior and label overlap settings share the CoreLabelOverlapStrategy type,
    // so a value read from one of them can be passed to any of the three setters.
    return CoreLabelOverlapStrategy.fromValue(nativeGetFeatureBoundaryOverlapStrategy(getHandle()));
  }

  public void setFeatureBoundaryOverlapStrategy(CoreLabelOverlapStrategy featureBoundaryOverlapStrategy) {
    nativeSetFeatureBoundaryOverlapStrategy(getHandle(), featureBoundaryOverlapStrategy.getValue());
  }

  public CoreLabelOverlapStrategy getFeatureInteriorOverlapStrategy() {
    return CoreLabelOverlapStrategy.fromValue(nativeGetFeatureInteriorOverlapStrategy(getHandle()));
  }

  public void setFeatureInteriorOverlapStrategy(CoreLabelOverlapStrategy featureInteriorOverlapStrategy) {
    nativeSetFeatureInteriorOverlapStrategy(getHandle(), featureInteriorOverlapStrategy.getValue());
  }

  public CoreLabelOverlapStrategy getLabelOverlapStrategy() {
    return CoreLabelOverlapStrategy.fromValue(nativeGetLabelOverlapStrategy(getHandle()));
  }

  public void setLabelOverlapStrategy(CoreLabelOverlapStrategy labelOverlapStrategy) {
    nativeSetLabelOverlapStrategy(getHandle(), labelOverlapStrategy.getValue());
  }

  public CoreLabelLineConnection getLineConnection() {
    // The native int is decoded with CoreLabelLineConnection.fromValue; the line orientation
    // getter below does the same with its own enum.
    return CoreLabelLineConnection.fromValue(nativeGetLineConnection(getHandle()));
  }

  public void setLineConnection(CoreLabelLineConnection lineConnection) {
    nativeSetLineConnection(getHandle(), lineConnection.getValue());
  }

  public CoreLabelLineOrientation getLineOrientation() {
    return CoreLabelLineOrientation.fromValue(nativeGetLineOrientation(getHandle()));
  }

  public void setLineOrientation(CoreLabelLineOrientation lineOrientation) {
    nativeSetLineOrientation(getHandle(), lineOrientation.getValue());
  }

  public double getMaxScale() {
    // Scale values pass through as raw doubles; the Java side does not check their sign or whether
    // the minimum and maximum are in order.
    return nativeGetMaxScale(getHandle());
  }

  public void setMaxScale(double maxScale) {
    // Stored without validation, so any ordering between this and the minimum scale is left to
    // native code.
    nativeSetMaxScale(getHandle(), maxScale);
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public void setMinScale(double minScale) {
    nativeSetMinScale(getHandle(), minScale);
  }

  public CoreLabelMultipartStrategy getMultipartStrategy() {
    // The native int is decoded through CoreLabelMultipartStrategy.fromValue.
    return CoreLabelMultipartStrategy.fromValue(nativeGetMultipartStrategy(getHandle()));
  }

  public void setMultipartStrategy(CoreLabelMultipartStrategy multipartStrategy) {
    nativeSetMultipartStrategy(getHandle(), multipartStrategy.getValue());
  }

  public String getName() {
    // The name comes back as UTF-8 bytes, and a null array gives a null name.
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setName(String name) {
    // The Java String is handed to native as is, so converting it to native text happens on the
    // native side.
    nativeSetName(getHandle(), name);
  }

  public double getOffsetDistance() {
    // The offset distance is a raw double, passed through unchanged in both directions.
    return nativeGetOffsetDistance(getHandle());
  }

  public void setOffsetDistance(double offsetDistance) {
    nativeSetOffsetDistance(getHandle(), offsetDistance);
  }

  public CoreLabelOverrunStrategy getOverrunStrategy() {
    // The native int is decoded through CoreLabelOverrunStrategy.fromValue.
    return CoreLabelOverrunStrategy.fromValue(nativeGetOverrunStrategy(getHandle()));
  }

  public void setOverrunStrategy(CoreLabelOverrunStrategy overrunStrategy) {
    nativeSetOverrunStrategy(getHandle(), overrunStrategy.getValue());
  }

  public CoreLabelingPlacement getPlacement() {
    return CoreLabelingPlacement.fromValue(nativeGetPlacement(getHandle()));
  }

  public void setPlacement(CoreLabelingPlacement placement) {
    nativeSetPlacement(getHandle(), placement.getValue());
  }

  public double getPriority() {
    // Priority is a double passed through unchanged, not an enum or an integer rank.
    return nativeGetPriority(getHandle());
  }

  public void setPriority(double priority) {
    nativeSetPriority(getHandle(), priority);
  }

  public double getRemoveDuplicatesDistance() {
    // The duplicate-removal distance and strategy are set separately, and nothing here ties one to
    // the other.
    return nativeGetRemoveDuplicatesDistance(getHandle());
  }

  public void setRemoveDuplicatesDistance(double removeDuplicatesDistance) {
    nativeSetRemoveDuplicatesDistance(getHandle(), removeDuplicatesDistance);
  }

  public CoreLabelRemoveDuplicatesStrategy getRemoveDuplicatesStrategy() {
    return CoreLabelRemoveDuplicatesStrategy.fromValue(nativeGetRemoveDuplicatesStrategy(getHandle()));
  }

  public void setRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy removeDuplicatesStrategy) {
    nativeSetRemoveDuplicatesStrategy(getHandle(), removeDuplicatesStrategy.getValue());
  }

  public double getRepeatDistance() {
    // The repeat distance and the repeat strategy below are likewise independent native
    // properties.
    return nativeGetRepeatDistance(getHandle());
  }

  public void setRepeatDistance(double repeatDistance) {
    nativeSetRepeatDistance(getHandle(), repeatDistance);
  }

  public CoreLabelRepeatStrategy getRepeatStrategy() {
    return CoreLabelRepeatStrategy.fromValue(nativeGetRepeatStrategy(getHandle()));
  }

  public void setRepeatStrategy(CoreLabelRepeatStrategy repeatStrategy) {
    nativeSetRepeatStrategy(getHandle(), repeatStrategy.getValue());
  }

  public CoreLabelStackAlignment getStackAlignment() {
    // The stack alignment, break position, row length and strategy are four separate native
    // properties with their own setters.
    return CoreLabelStackAlignment.fromValue(nativeGetStackAlignment(getHandle()));
  }

  public void setStackAlignment(CoreLabelStackAlignment stackAlignment) {
    nativeSetStackAlignment(getHandle(), stackAlignment.getValue());
  }

  public CoreLabelStackBreakPosition getStackBreakPosition() {
    return CoreLabelStackBreakPosition.fromValue(nativeGetStackBreakPosition(getHandle()));
  }

  public void setStackBreakPosition(CoreLabelStackBreakPosition stackBreakPosition) {
    nativeSetStackBreakPosition(getHandle(), stackBreakPosition.getValue());
  }

  public double getStackRowLength() {
    // The row length is a raw double with no range check on the Java side.
    return nativeGetStackRowLength(getHandle());
  }

  public void setStackRowLength(double stackRowLength) {
    nativeSetStackRowLength(getHandle(), stackRowLength);
  }

  public CoreVector getStackSeparators() {
    // Stack separators have no setter here; each call returns a new CoreVector wrapper around the
    // native handle.
    return CoreVector.createCoreVectorFromHandle(nativeGetStackSeparators(getHandle()));
  }

  public CoreLabelStackStrategy getStackStrategy() {
    return CoreLabelStackStrategy.fromValue(nativeGetStackStrategy(getHandle()));
  }

  public void setStackStrategy(CoreLabelStackStrategy stackStrategy) {
    nativeSetStackStrategy(getHandle(), stackStrategy.getValue());
  }

  public CoreLabelTextLayout getTextLayout() {
    // The native int is decoded through CoreLabelTextLayout.fromValue, and text orientation below
    // works the same way with its own enum.
    return CoreLabelTextLayout.fromValue(nativeGetTextLayout(getHandle()));
  }

  public void setTextLayout(CoreLabelTextLayout textLayout) {
    nativeSetTextLayout(getHandle(), textLayout.getValue());
  }

  public CoreLabelTextOrientation getTextOrientation() {
    return CoreLabelTextOrientation.fromValue(nativeGetTextOrientation(getHandle()));
  }

  public void setTextOrientation(CoreLabelTextOrientation textOrientation) {
    nativeSetTextOrientation(getHandle(), textOrientation.getValue());
  }

  public CoreTextSymbol getTextSymbol() {
    // Each call builds a new CoreTextSymbol wrapper from the returned handle.
    return CoreTextSymbol.createCoreTextSymbolFromHandle(nativeGetTextSymbol(getHandle()));
  }

  public void setTextSymbol(CoreTextSymbol textSymbol) {
    // A null text symbol is passed as handle 0.
    nativeSetTextSymbol(getHandle(), (textSymbol != null ? textSymbol.getHandle() : 0));
  }

  public boolean getUseCodedValues() {
    // The boolean crosses the native boundary directly, with no enum or byte conversion.
    return nativeGetUseCodedValues(getHandle());
  }

  public void setUseCodedValues(boolean useCodedValues) {
    nativeSetUseCodedValues(getHandle(), useCodedValues);
  }

  public String getWhereClause() {
    byte[] bytes = nativeGetWhereClause(getHandle());
    // The where clause comes back as UTF-8 bytes, and a null array gives null.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setWhereClause(String whereClause) {
    // The clause is passed as a Java String, so any encoding is done by native code.
    nativeSetWhereClause(getHandle(), whereClause);
  }

  private static native long nativeCreate(long labelExpression, long textSymbol);
  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeFromJSON(String json);
  private static native long nativeGetAngle(long handle);
  private static native void nativeSetAngle(long handle, long angle);
  private static native int nativeGetDeconflictionStrategy(long handle);
  private static native void nativeSetDeconflictionStrategy(long handle, int deconflictionStrategy);
  private static native long nativeGetExpression(long handle);
  private static native void nativeSetExpression(long handle, long expression);
  private static native int nativeGetFeatureBoundaryOverlapStrategy(long handle);
  private static native void nativeSetFeatureBoundaryOverlapStrategy(long handle, int featureBoundaryOverlapStrategy);
  private static native int nativeGetFeatureInteriorOverlapStrategy(long handle);
  private static native void nativeSetFeatureInteriorOverlapStrategy(long handle, int featureInteriorOverlapStrategy);
  private static native int nativeGetLabelOverlapStrategy(long handle);
  private static native void nativeSetLabelOverlapStrategy(long handle, int labelOverlapStrategy);
  private static native int nativeGetLineConnection(long handle);
  private static native void nativeSetLineConnection(long handle, int lineConnection);
  private static native int nativeGetLineOrientation(long handle);
  private static native void nativeSetLineOrientation(long handle, int lineOrientation);
  private static native double nativeGetMaxScale(long handle);
  private static native void nativeSetMaxScale(long handle, double maxScale);
  private static native double nativeGetMinScale(long handle);
  private static native void nativeSetMinScale(long handle, double minScale);
  private static native int nativeGetMultipartStrategy(long handle);
  private static native void nativeSetMultipartStrategy(long handle, int multipartStrategy);
  private static native byte[] nativeGetName(long handle);
  private static native void nativeSetName(long handle, String name);
  private static native double nativeGetOffsetDistance(long handle);
  private static native void nativeSetOffsetDistance(long handle, double offsetDistance);
  private static native int nativeGetOverrunStrategy(long handle);
  private static native void nativeSetOverrunStrategy(long handle, int overrunStrategy);
  private static native int nativeGetPlacement(long handle);
  private static native void nativeSetPlacement(long handle, int placement);
  private static native double nativeGetPriority(long handle);
  private static native void nativeSetPriority(long handle, double priority);
  private static native double nativeGetRemoveDuplicatesDistance(long handle);
  private static native void nativeSetRemoveDuplicatesDistance(long handle, double removeDuplicatesDistance);
  private static native int nativeGetRemoveDuplicatesStrategy(long handle);
  private static native void nativeSetRemoveDuplicatesStrategy(long handle, int removeDuplicatesStrategy);
  private static native double nativeGetRepeatDistance(long handle);
  private static native void nativeSetRepeatDistance(long handle, double repeatDistance);
  private static native int nativeGetRepeatStrategy(long handle);
  private static native void nativeSetRepeatStrategy(long handle, int repeatStrategy);
  private static native int nativeGetStackAlignment(long handle);
  private static native void nativeSetStackAlignment(long handle, int stackAlignment);
  private static native int nativeGetStackBreakPosition(long handle);
  private static native void nativeSetStackBreakPosition(long handle, int stackBreakPosition);
  private static native double nativeGetStackRowLength(long handle);
  private static native void nativeSetStackRowLength(long handle, double stackRowLength);
  private static native long nativeGetStackSeparators(long handle);
  private static native int nativeGetStackStrategy(long handle);
  private static native void nativeSetStackStrategy(long handle, int stackStrategy);
  private static native int nativeGetTextLayout(long handle);
  private static native void nativeSetTextLayout(long handle, int textLayout);
  private static native int nativeGetTextOrientation(long handle);
  private static native void nativeSetTextOrientation(long handle, int textOrientation);
  private static native long nativeGetTextSymbol(long handle);
  private static native void nativeSetTextSymbol(long handle, long textSymbol);
  private static native boolean nativeGetUseCodedValues(long handle);
  private static native void nativeSetUseCodedValues(long handle, boolean useCodedValues);
  private static native byte[] nativeGetWhereClause(long handle);
  private static native void nativeSetWhereClause(long handle, String whereClause);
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
      // A wrapper that never received a handle has 0 here and skips nativeDestroy.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getHandle calls return 0 instead of a destroyed pointer.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // A cleanup exception is printed rather than thrown so the finally block still calls
      // super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
