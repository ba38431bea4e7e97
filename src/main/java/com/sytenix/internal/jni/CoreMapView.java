/*
 * Drives a native map view through the handle inherited from CoreGeoView. It forwards gestures,
 * geometry-editor input and magnifier control, converts between screen positions and map
 * locations, and starts viewpoint changes that return CoreTask wrappers. It also gets and sets
 * attached objects such as the map, grids and location display. Object arguments cross as handles,
 * with null sent as 0, and enums cross as ints. Rotation and scale events come back from native
 * code into onRotationChanged and onScaleChanged, which pass them to weakly held listeners;
 * dispose removes these registrations before the base class releases the view.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;

public class CoreMapView extends CoreGeoView {

  /**
   * Native token for the registered rotation callback; 0 means none is registered, and
   * disposeRotationChangedCallback relies on that.
   */
  private long mRotationChangedCallbackHandle;
  /**
   * Held weakly, so registering does not keep the listener alive; once it is collected, events are
   * silently dropped.
   */
  private WeakReference<CoreRotationChangedCallbackListener> mRotationChangedCallbackListener;
  /**
   * Scale counterpart of the rotation token, where 0 again means nothing is registered.
   */
  private long mScaleChangedCallbackHandle;
  private WeakReference<CoreScaleChangedCallbackListener> mScaleChangedCallbackListener;

  public CoreMapView() {
  }

  /**
   * value, value2 and density go to native code unchanged, along with the pulse thread's int
   * value. A null pulseThread throws NullPointerException before anything native is created.
   */
  public CoreMapView(int value, int value2, float density, CorePulseThread pulseThread) {
    mHandle = nativeCreate(value, value2, density, pulseThread.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMapView createCoreMapViewFromHandle(final long handle) {
    CoreMapView result = null;
    if (handle != 0) {
      result = new CoreMapView();
      result.mHandle = handle;
    }
    return result;
  }

  public boolean areInsetsValidAfterResize() {
    return nativeAreInsetsValidAfterResize(getHandle());
  }

  public double getUnitsPerDIP() {
    return nativeGetUnitsPerDIP(getHandle());
  }

  /**
   * Drag start, long press and tap pass the native boolean through unchanged, while drag move,
   * drag end and cancel return nothing.
   */
  public boolean geometryEditorDragStart(double[] value) {
    return nativeGeometryEditorDragStart(getHandle(), value);
  }

  public void geometryEditorDragMove(double[] value) {
    nativeGeometryEditorDragMove(getHandle(), value);
  }

  public void geometryEditorDragEnd(double[] value) {
    nativeGeometryEditorDragEnd(getHandle(), value);
  }

  public void geometryEditorCancel() {
    nativeGeometryEditorCancel(getHandle());
  }

  public boolean geometryEditorLongPress(double[] value) {
    return nativeGeometryEditorLongPress(getHandle(), value);
  }

  public boolean geometryEditorTap(double[] value) {
    return nativeGeometryEditorTap(getHandle(), value);
  }

  public void hideMagnifier() {
    nativeHideMagnifier(getHandle());
  }

  public void interactionDrag(double x, double y) {
    nativeInteractionDrag(getHandle(), x, y);
  }

  public void interactionFlingAnimated(double x, double y) {
    nativeInteractionFlingAnimated(getHandle(), x, y);
  }

  public void interactionRotate(double angle, double[] value) {
    nativeInteractionRotate(getHandle(), angle, value);
  }

  public void interactionZoomAnimated(double factor, double[] value) {
    nativeInteractionZoomAnimated(getHandle(), factor, value);
  }

  public void interactionZoomToScale(double scale, double[] value) {
    nativeInteractionZoomToScale(getHandle(), scale, value);
  }

  /**
   * A null point is sent as handle 0, and the array native code returns is handed back with no
   * check here.
   */
  public double[] locationToScreen(CorePoint point) {
    return nativeLocationToScreen(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public CorePoint screenToLocation(double[] value) {
    // The returned native location handle is wrapped through CorePoint's factory.
    return CorePoint.createCorePointFromHandle(nativeScreenToLocation(getHandle(), value));
  }

  public void setAllowMagnifierToPanMap(boolean allowMagnifierToPanMap) {
    nativeSetAllowMagnifierToPanMap(getHandle(), allowMagnifierToPanMap);
  }

  public void setMagnifierEnabled(boolean magnifierEnabled) {
    nativeSetMagnifierEnabled(getHandle(), magnifierEnabled);
  }

  public void setMagnifierImages(CoreImage magnifierImages, CoreImage image) {
    // Either image may be null, and each one is sent as handle 0 on its own.
    nativeSetMagnifierImages(getHandle(), (magnifierImages != null ? magnifierImages.getHandle() : 0), (image != null ? image.getHandle() : 0));
  }

  /**
   * Any earlier registration is removed first, so at most one rotation callback is live, and
   * passing null only clears it. Native code receives this view, not the listener, and calls back
   * into onRotationChanged.
   */
  public void setRotationChangedCallback(CoreRotationChangedCallbackListener rotationChangedCallback) {
    disposeRotationChangedCallback();
    if (rotationChangedCallback != null) {
      mRotationChangedCallbackListener = new WeakReference<>(rotationChangedCallback);
      // The returned token is kept so disposeRotationChangedCallback can later tell native code
      // which registration to remove.
      mRotationChangedCallbackHandle = nativeSetRotationChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onRotationChanged() {
    // The listener is read once into a local, so a collection between the null check and the call
    // cannot turn it into null.
    CoreRotationChangedCallbackListener l = mRotationChangedCallbackListener != null ? mRotationChangedCallbackListener.get() : null;
    if (l != null) {
      l.rotationChanged();
    }
  }

  /**
   * Follows the same sequence as the rotation callback: the old native registration is removed,
   * then a new weak listener and native token are stored, and null only clears.
   */
  public void setScaleChangedCallback(CoreScaleChangedCallbackListener scaleChangedCallback) {
    disposeScaleChangedCallback();
    if (scaleChangedCallback != null) {
      mScaleChangedCallbackListener = new WeakReference<>(scaleChangedCallback);
      mScaleChangedCallbackHandle = nativeSetScaleChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onScaleChanged() {
    CoreScaleChangedCallbackListener l = mScaleChangedCallbackListener != null ? mScaleChangedCallbackListener.get() : null;
    if (l != null) {
      l.scaleChanged();
    }
  }

  /**
   * Each viewpoint setter wraps the returned native task handle in CoreTask, and sends a null
   * point or geometry as handle 0.
   */
  public CoreTask setViewpointCenterAsync(CorePoint viewpointCenterAsync) {
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCenterAsync(getHandle(), (viewpointCenterAsync != null ? viewpointCenterAsync.getHandle() : 0)));
  }

  public CoreTask setViewpointCenterWithScaleAsync(CorePoint viewpointCenterWithScaleAsync, double scale) {
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCenterWithScaleAsync(getHandle(), (viewpointCenterWithScaleAsync != null ? viewpointCenterWithScaleAsync.getHandle() : 0), scale));
  }

  public CoreTask setViewpointGeometryAsync(CoreGeometry viewpointGeometryAsync) {
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointGeometryAsync(getHandle(), (viewpointGeometryAsync != null ? viewpointGeometryAsync.getHandle() : 0)));
  }

  public CoreTask setViewpointGeometryWithPaddingAsync(CoreGeometry viewpointGeometryWithPaddingAsync, double paddingInDips) {
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointGeometryWithPaddingAsync(getHandle(), (viewpointGeometryWithPaddingAsync != null ? viewpointGeometryWithPaddingAsync.getHandle() : 0), paddingInDips));
  }

  public CoreTask setViewpointRotationAsync(double viewpointRotationAsync) {
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointRotationAsync(getHandle(), viewpointRotationAsync));
  }

  public CoreTask setViewpointScaleAsync(double viewpointScaleAsync) {
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointScaleAsync(getHandle(), viewpointScaleAsync));
  }

  public CoreTask setViewpointWithDurationAndCurveAsync(CoreViewpoint viewpointWithDurationAndCurveAsync, float durationSeconds, CoreAnimationCurve animationCurve) {
    // animationCurve is dereferenced for its int value, so unlike the viewpoint argument it cannot
    // be null without throwing NullPointerException.
    return CoreTask.createCoreTaskFromHandle(nativeSetViewpointWithDurationAndCurveAsync(getHandle(), (viewpointWithDurationAndCurveAsync != null ? viewpointWithDurationAndCurveAsync.getHandle() : 0), durationSeconds, animationCurve.getValue()));
  }

  public void showMagnifierWithOffsetAt(double[] value) {
    nativeShowMagnifierWithOffsetAt(getHandle(), value);
  }

  public CoreBackgroundGrid getBackgroundGrid() {
    // Each getter passes the returned native handle through that type's factory on every call;
    // nothing is cached here.
    return CoreBackgroundGrid.createCoreBackgroundGridFromHandle(nativeGetBackgroundGrid(getHandle()));
  }

  public void setBackgroundGrid(CoreBackgroundGrid backgroundGrid) {
    nativeSetBackgroundGrid(getHandle(), (backgroundGrid != null ? backgroundGrid.getHandle() : 0));
  }

  public CoreGeometryEditor getGeometryEditor() {
    return CoreGeometryEditor.createCoreGeometryEditorFromHandle(nativeGetGeometryEditor(getHandle()));
  }

  public void setGeometryEditor(CoreGeometryEditor geometryEditor) {
    nativeSetGeometryEditor(getHandle(), (geometryEditor != null ? geometryEditor.getHandle() : 0));
  }

  public CoreGrid getGrid() {
    return CoreGrid.createFromHandle(nativeGetGrid(getHandle()));
  }

  public void setGrid(CoreGrid grid) {
    nativeSetGrid(getHandle(), (grid != null ? grid.getHandle() : 0));
  }

  public CoreLocationDisplay getLocationDisplay() {
    return CoreLocationDisplay.createCoreLocationDisplayFromHandle(nativeGetLocationDisplay(getHandle()));
  }

  public void setLocationDisplay(CoreLocationDisplay locationDisplay) {
    nativeSetLocationDisplay(getHandle(), (locationDisplay != null ? locationDisplay.getHandle() : 0));
  }

  public CoreMap getMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetMap(getHandle()));
  }

  public void setMap(CoreMap map) {
    // A null map is sent as handle 0, and native code decides what that means.
    nativeSetMap(getHandle(), (map != null ? map.getHandle() : 0));
  }

  public double getRotation() {
    return nativeGetRotation(getHandle());
  }

  public double getScale() {
    return nativeGetScale(getHandle());
  }

  public CoreInsets getViewInsets() {
    return CoreInsets.createCoreInsetsFromHandle(nativeGetViewInsets(getHandle()));
  }

  public void setViewInsets(CoreInsets viewInsets) {
    nativeSetViewInsets(getHandle(), (viewInsets != null ? viewInsets.getHandle() : 0));
  }

  public CorePolygon getVisibleArea() {
    return CorePolygon.createCorePolygonFromHandle(nativeGetVisibleArea(getHandle()));
  }

  public CoreWrapAroundMode getWrapAroundMode() {
    // fromValue maps the native int back to an enum. The setter below calls getValue on its
    // argument, so a null mode throws NullPointerException.
    return CoreWrapAroundMode.fromValue(nativeGetWrapAroundMode(getHandle()));
  }

  public void setWrapAroundMode(CoreWrapAroundMode wrapAroundMode) {
    nativeSetWrapAroundMode(getHandle(), wrapAroundMode.getValue());
  }

  /**
   * Has no effect when the token is 0, so calling it with nothing registered, or twice in a row,
   * changes nothing. Otherwise it removes the native registration and clears both the token and
   * the listener.
   */
  private void disposeRotationChangedCallback() {
    if (mRotationChangedCallbackHandle != 0) {
      // Needs the view's handle as well as the token, so this must run while mHandle still names
      // the view.
      nativeDestroyMapViewRotationChangedCallback(mHandle, mRotationChangedCallbackHandle);
      mRotationChangedCallbackHandle = 0;
      mRotationChangedCallbackListener = null;
    }
  }

  /**
   * Uses the same guard and reset order as the rotation teardown, applied to the scale callback.
   */
  private void disposeScaleChangedCallback() {
    if (mScaleChangedCallbackHandle != 0) {
      nativeDestroyMapViewScaleChangedCallback(mHandle, mScaleChangedCallbackHandle);
      mScaleChangedCallbackHandle = 0;
      mScaleChangedCallbackListener = null;
    }
  }

  private static native long nativeCreate(int value, int value2, float density, int pulseThread);
  private static native boolean nativeAreInsetsValidAfterResize(long handle);
  private static native double nativeGetUnitsPerDIP(long handle);
  private static native boolean nativeGeometryEditorDragStart(long handle, double[] value);
  private static native void nativeGeometryEditorDragMove(long handle, double[] value);
  private static native void nativeGeometryEditorDragEnd(long handle, double[] value);
  private static native void nativeGeometryEditorCancel(long handle);
  private static native boolean nativeGeometryEditorLongPress(long handle, double[] value);
  private static native boolean nativeGeometryEditorTap(long handle, double[] value);
  private static native void nativeHideMagnifier(long handle);
  private static native void nativeInteractionDrag(long handle, double x, double y);
  private static native void nativeInteractionFlingAnimated(long handle, double x, double y);
  private static native void nativeInteractionRotate(long handle, double angle, double[] value);
  private static native void nativeInteractionZoomAnimated(long handle, double factor, double[] value);
  private static native void nativeInteractionZoomToScale(long handle, double scale, double[] value);
  private static native double[] nativeLocationToScreen(long handle, long point);
  private static native long nativeScreenToLocation(long handle, double[] value);
  private static native void nativeSetAllowMagnifierToPanMap(long handle, boolean allowMagnifierToPanMap);
  private static native void nativeSetMagnifierEnabled(long handle, boolean magnifierEnabled);
  private static native void nativeSetMagnifierImages(long handle, long magnifierImages, long image);
  private static native long nativeSetRotationChangedCallback(long handle, Object callback);
  private static native void nativeDestroyMapViewRotationChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetScaleChangedCallback(long handle, Object callback);
  private static native void nativeDestroyMapViewScaleChangedCallback(long handle, long callbackHandle);
  private static native long nativeSetViewpointCenterAsync(long handle, long viewpointCenterAsync);
  private static native long nativeSetViewpointCenterWithScaleAsync(long handle, long viewpointCenterWithScaleAsync, double scale);
  private static native long nativeSetViewpointGeometryAsync(long handle, long viewpointGeometryAsync);
  private static native long nativeSetViewpointGeometryWithPaddingAsync(long handle, long viewpointGeometryWithPaddingAsync, double paddingInDips);
  private static native long nativeSetViewpointRotationAsync(long handle, double viewpointRotationAsync);
  private static native long nativeSetViewpointScaleAsync(long handle, double viewpointScaleAsync);
  private static native long nativeSetViewpointWithDurationAndCurveAsync(long handle, long viewpointWithDurationAndCurveAsync, float durationSeconds, int animationCurve);
  private static native void nativeShowMagnifierWithOffsetAt(long handle, double[] value);
  private static native long nativeGetBackgroundGrid(long handle);
  private static native void nativeSetBackgroundGrid(long handle, long backgroundGrid);
  private static native long nativeGetGeometryEditor(long handle);
  private static native void nativeSetGeometryEditor(long handle, long geometryEditor);
  private static native long nativeGetGrid(long handle);
  private static native void nativeSetGrid(long handle, long grid);
  private static native long nativeGetLocationDisplay(long handle);
  private static native void nativeSetLocationDisplay(long handle, long locationDisplay);
  private static native long nativeGetMap(long handle);
  private static native void nativeSetMap(long handle, long map);
  private static native double nativeGetRotation(long handle);
  private static native double nativeGetScale(long handle);
  private static native long nativeGetViewInsets(long handle);
  private static native void nativeSetViewInsets(long handle, long viewInsets);
  private static native long nativeGetVisibleArea(long handle);
  private static native int nativeGetWrapAroundMode(long handle);
  private static native void nativeSetWrapAroundMode(long handle, int wrapAroundMode);

  /**
   * Callback registrations are removed first, while mHandle still names the view; only then does
   * the base class release the view.
   */
  @Override
  public void dispose() {
    disposeRotationChangedCallback();
    disposeScaleChangedCallback();
    super.dispose();
  }
}
