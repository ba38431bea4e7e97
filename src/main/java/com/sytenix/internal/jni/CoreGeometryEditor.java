/*
 * Wraps one native geometry editor, identified by the long handle in mHandle, and forwards
 * editing, selection, undo/redo and start/stop requests to static native methods that receive that
 * handle. Point, geometry and tool arguments cross the boundary as their own handles, with null
 * sent as 0, and returned handles are wrapped again through the matching createFromHandle
 * factories. Five change notifications are registered by passing this editor to a native set
 * method, while each listener is kept only through a WeakReference and reached from the on...
 * methods. close, dispose and the finalizer all go through disposeInner, which releases callback
 * registrations before the editor handle itself and does its work only once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeometryEditor implements Closeable {

	/**
	 * Registration handle returned by nativeSetCanRedoChangedCallback; 0 means no callback is
	 * registered, which is the test each dispose...Callback method uses to decide whether to
	 * release anything.
	 */
	private long mCanRedoChangedCallbackHandle;

	/**
	 * Held weakly so that registering a listener does not keep it alive; once it has been
	 * collected, onCanRedoChanged reads null and does nothing.
	 */
	private WeakReference<CoreCanRedoChangedCallbackListener> mCanRedoChangedCallbackListener;

	private long mCanUndoChangedCallbackHandle;

	private WeakReference<CoreCanUndoChangedCallbackListener> mCanUndoChangedCallbackListener;

	private long mGeometryChangedCallbackHandle;

	private WeakReference<CoreGeometryChangedCallbackListener> mGeometryChangedCallbackListener;

	/**
	 * Set once by disposeInner through compareAndSet, so repeated or concurrent close, dispose and
	 * finalize calls destroy the native editor only once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Native editor handle; 0 after disposal, and the handle factory overwrites it with an adopted
	 * handle.
	 */
	protected long mHandle;

	private long mIsStartedChangedCallbackHandle;

	private WeakReference<CoreIsStartedChangedCallbackListener> mIsStartedChangedCallbackListener;

	private long mSelectedElementChangedCallbackHandle;

	private WeakReference<CoreSelectedElementChangedCallbackListener> mSelectedElementChangedCallbackListener;


	/**
	 * Adopts an existing native handle: the constructor has already allocated a fresh native
	 * editor, so that one is destroyed before the given handle replaces it. A handle of 0 yields
	 * null instead of a wrapper.
	 */
	public static CoreGeometryEditor createCoreGeometryEditorFromHandle(long handle) {
    CoreGeometryEditor object;
    if (handle != 0) {
      object = new CoreGeometryEditor();
      if (object.mHandle != 0) {
        nativeDestroy(object.mHandle);
        object.mHandle = 0;
      }
      object.mHandle = handle;
    }
    else {
      object = null;
    }

    return object;
  }

	static {
		// Runs when the class is loaded, before any native method of this class can be called.
		ArcGISEnvironment.initialize();
	}

	public CoreGeometryEditor() {
		super();
		// Allocates a new native editor that this wrapper owns until disposal.
		mHandle = nativeCreate();
	}

	/**
	 * Releases all five callback registrations; each helper skips a callback whose handle is
	 * already 0, so this is harmless when nothing is registered.
	 */
	private void disposeCallbacks() {
    disposeCanRedoChangedCallback();
    disposeCanUndoChangedCallback();
    disposeGeometryChangedCallback();
    disposeIsStartedChangedCallback();
    disposeSelectedElementChangedCallback();
  }

	private void disposeCanRedoChangedCallback() {
    if (mCanRedoChangedCallbackHandle != 0) {
      // Passes mHandle, so this has to run while the editor handle is still set, which is why
      // disposeInner releases callbacks first.
      nativeDestroyGeometryEditorCanRedoChangedCallback(mHandle, mCanRedoChangedCallbackHandle);
      mCanRedoChangedCallbackHandle = 0;
      mCanRedoChangedCallbackListener = null;
    }
  }

	private void disposeCanUndoChangedCallback() {
    if (mCanUndoChangedCallbackHandle != 0) {
      nativeDestroyGeometryEditorCanUndoChangedCallback(mHandle, mCanUndoChangedCallbackHandle);
      mCanUndoChangedCallbackHandle = 0;
      mCanUndoChangedCallbackListener = null;
    }
  }

	private void disposeGeometryChangedCallback() {
    if (mGeometryChangedCallbackHandle != 0) {
      nativeDestroyGeometryEditorGeometryChangedCallback(mHandle, mGeometryChangedCallbackHandle);
      mGeometryChangedCallbackHandle = 0;
      mGeometryChangedCallbackListener = null;
    }
  }

	/**
	 * Order matters: callbacks are torn down while mHandle is still valid, then the editor is
	 * destroyed and mHandle cleared. Example: close() followed later by the finalizer, where the
	 * first call wins compareAndSet and frees everything, and the second sees true and returns at
	 * once.
	 */
	private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
      if (getHandle() != 0)
        nativeDestroy(getHandle());

      mHandle = 0;
    }
  }

	private void disposeIsStartedChangedCallback() {
    if (mIsStartedChangedCallbackHandle != 0) {
      nativeDestroyGeometryEditorIsStartedChangedCallback(mHandle, mIsStartedChangedCallbackHandle);
      mIsStartedChangedCallbackHandle = 0;
      mIsStartedChangedCallbackListener = null;
    }
  }

	private void disposeSelectedElementChangedCallback() {
    if (mSelectedElementChangedCallbackHandle != 0) {
      nativeDestroyGeometryEditorSelectedElementChangedCallback(mHandle, mSelectedElementChangedCallbackHandle);
      mSelectedElementChangedCallbackHandle = 0;
      mSelectedElementChangedCallbackListener = null;
    }
  }

	private static native void nativeClearGeometry(long handle);

	private static native void nativeClearSelection(long handle);

	private static native long nativeCreate();

	private static native void nativeDeleteSelectedElement(long handle);

	public static native void nativeDestroy(long nativeHandle);

	private static native void nativeDestroyGeometryEditorCanRedoChangedCallback(long javaCallbackHandle, long nativeCallbackHandle);

	private static native void nativeDestroyGeometryEditorCanUndoChangedCallback(long javaCallbackHandle, long nativeCallbackHandle);

	private static native void nativeDestroyGeometryEditorGeometryChangedCallback(long javaCallbackHandle, long nativeCallbackHandle);

	private static native void nativeDestroyGeometryEditorIsStartedChangedCallback(long javaCallbackHandle, long nativeCallbackHandle);

	private static native void nativeDestroyGeometryEditorSelectedElementChangedCallback(long javaCallbackHandle, long nativeCallbackHandle);

	private static native boolean nativeGetCanRedo(long handle);

	private static native boolean nativeGetCanUndo(long handle);

	private static native long nativeGetGeometry(long handle);

	private static native boolean nativeGetIsStarted(long handle);

	private static native boolean nativeGetIsVisible(long handle);

	private static native long nativeGetSelectedElement(long handle);

	private static native long nativeGetTool(long handle);

	private static native void nativeInsertVertex(long handle, long screenPoint);

	private static native void nativeMoveSelectedElement(long handle, long mapPoint);

	private static native void nativeMoveSelectedElementWithDelta(long handle, double deltaX, double deltaY);

	private static native void nativeRedo(long handle);

	private static native void nativeReplaceGeometry(long handle, long value);

	private static native void nativeRotateSelectedElement(long handle, double rotationAngle, long rotationPoint);

	private static native void nativeScaleSelectedElement(long handle, double scaleFactorX, double scaleFactorY, long scaleOrigin);

	private static native void nativeSelectGeometry(long handle);

	private static native void nativeSelectMidVertex(long handle, long partIndex, long vertexIndex);

	private static native void nativeSelectPart(long handle, long partIndex);

	private static native void nativeSelectVertex(long handle, long partIndex, long vertexIndex);

	private static native long nativeSetCanRedoChangedCallback(long handle, Object listener);

	private static native long nativeSetCanUndoChangedCallback(long handle, Object listener);

	private static native long nativeSetGeometryChangedCallback(long handle, Object listener);

	private static native long nativeSetIsStartedChangedCallback(long handle, Object listener);

	private static native void nativeSetIsVisible(long handle, boolean value);

	private static native long nativeSetSelectedElementChangedCallback(long handle, Object listener);

	private static native void nativeSetTool(long handle, long value);

	private static native void nativeStartWithGeometry(long handle, long geometry);

	private static native void nativeStartWithGeometryType(long handle, int creationMode);

	private static native long nativeStop(long handle);

	private static native void nativeUndo(long handle);

	public void clearGeometry() {
		nativeClearGeometry(getHandle());
  }

	public void clearSelection() {
		nativeClearSelection(getHandle());
  }

	@Override
	public void close() {
    dispose();
  }

	public void deleteSelectedElement() {
		nativeDeleteSelectedElement(getHandle());
  }

	public void dispose() {
    disposeInner();
  }

	@Override
  @SuppressWarnings("Finalize")
	public void finalize() throws Throwable {
    try {
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeometryEditor.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

	public boolean getCanRedo() {
		return nativeGetCanRedo(getHandle());
  }

	public boolean getCanUndo() {
		return nativeGetCanUndo(getHandle());
  }

	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

	/**
	 * Returns 0 after disposal; the forwarding methods pass this value to the native side
	 * unchanged.
	 */
	public long getHandle() {
    return mHandle;
  }

	public boolean getIsStarted() {
		return nativeGetIsStarted(getHandle());
  }

	public boolean getIsVisible() {
		return nativeGetIsVisible(getHandle());
  }

	/**
	 * Returns null when the native call yields handle 0; otherwise the handle is wrapped as the
	 * subclass matching the element's native type.
	 */
	public CoreGeometryEditorElement getSelectedElement() {
		return CoreGeometryEditorElement.createFromHandle(nativeGetSelectedElement(getHandle()));
  }

	public CoreGeometryEditorTool getTool() {
		return CoreGeometryEditorTool.createFromHandle(nativeGetTool(getHandle()));
  }

	public void insertVertex(CorePoint screenPoint) {
		// A null point is sent as handle 0, the same convention used by the other methods that
		// take a point, geometry or tool.
		nativeInsertVertex(getHandle(), (screenPoint != null ? screenPoint.getHandle() : 0));
  }

	public void moveSelectedElement(CorePoint mapPoint) {
		nativeMoveSelectedElement(getHandle(), (mapPoint != null ? mapPoint.getHandle() : 0));
  }

	public void moveSelectedElementWithDelta(double deltaX, double deltaY) {
		nativeMoveSelectedElementWithDelta(getHandle(), deltaX, deltaY);
  }

	/**
	 * The weak listener is read once into a local, so the strong local reference keeps it
	 * reachable between the null check and the call; nothing happens if no listener was set or it
	 * has been collected.
	 */
	public void onCanRedoChanged(boolean canRedo) {
    CoreCanRedoChangedCallbackListener listener = null;
    if (mCanRedoChangedCallbackListener != null) {
      listener = mCanRedoChangedCallbackListener.get();
    }

    if (listener != null) {
      listener.canRedoChanged(canRedo);
    }
  }

	public void onCanUndoChanged(boolean canUndo) {
    CoreCanUndoChangedCallbackListener listener = null;
    if (mCanUndoChangedCallbackListener != null) {
      listener = mCanUndoChangedCallbackListener.get();
    }

    if (listener != null) {
      listener.canUndoChanged(canUndo);
    }
  }

	/**
	 * Wraps the native geometry before looking up the listener; a listener receives that wrapper
	 * and this method does not dispose it, but when nobody is listening the wrapper is disposed at
	 * once so its native geometry is released now rather than by the finalizer.
	 */
	public void onGeometryChanged(long newGeometry) {
    CoreGeometry coreValue = CoreGeometry.createFromHandle(newGeometry);
    CoreGeometryChangedCallbackListener listener = null;
    if (mGeometryChangedCallbackListener != null) {
      listener = mGeometryChangedCallbackListener.get();
    }

    if (listener != null) {
      listener.geometryChanged(coreValue);
    }
    else if (coreValue != null) {
      coreValue.dispose();
    }
  }

	public void onIsStartedChanged(boolean isStarted) {
    CoreIsStartedChangedCallbackListener listener = null;
    if (mIsStartedChangedCallbackListener != null) {
      listener = mIsStartedChangedCallbackListener.get();
    }

    if (listener != null) {
      listener.isStartedChanged(isStarted);
    }
  }

	/**
	 * Follows the same ownership rule as onGeometryChanged: a handle of 0 becomes null and is
	 * passed to the listener as is, and the element wrapper is disposed here only when there is no
	 * listener.
	 */
	public void onSelectedElementChanged(long newElement) {
    CoreGeometryEditorElement coreValue = CoreGeometryEditorElement.createFromHandle(newElement);
    CoreSelectedElementChangedCallbackListener listener = null;
    if (mSelectedElementChangedCallbackListener != null) {
      listener = mSelectedElementChangedCallbackListener.get();
    }

    if (listener != null) {
      listener.selectedElementChanged(coreValue);
    }
    else if (coreValue != null) {
      coreValue.dispose();
    }
  }

	public void redo() {
		nativeRedo(getHandle());
  }

	public void replaceGeometry(CoreGeometry value) {
		nativeReplaceGeometry(getHandle(), (value != null ? value.getHandle() : 0));
  }

	public void rotateSelectedElement(double rotationAngle, CorePoint rotationPoint) {
		nativeRotateSelectedElement(getHandle(), rotationAngle, (rotationPoint != null ? rotationPoint.getHandle() : 0));
  }

	public void scaleSelectedElement(double scaleFactorX, double scaleFactorY, CorePoint scaleOrigin) {
		nativeScaleSelectedElement(getHandle(), scaleFactorX, scaleFactorY, (scaleOrigin != null ? scaleOrigin.getHandle() : 0));
  }

	public void selectGeometry() {
		nativeSelectGeometry(getHandle());
  }

	/**
	 * Part and vertex indices are passed unchanged as longs; no range check happens on the Java
	 * side.
	 */
	public void selectMidVertex(long partIndex, long vertexIndex) {
		nativeSelectMidVertex(getHandle(), partIndex, vertexIndex);
  }

	public void selectPart(long index) {
		nativeSelectPart(getHandle(), index);
  }

	public void selectVertex(long partIndex, long vertexIndex) {
		nativeSelectVertex(getHandle(), partIndex, vertexIndex);
  }

	/**
	 * Releases any earlier registration first, so each editor holds at most one native can-redo
	 * callback, and passing null only unregisters. The native side receives this editor, not the
	 * listener, and the listener is stored before the native registration call.
	 */
	public void setCanRedoChangedCallback(CoreCanRedoChangedCallbackListener listener) {
    disposeCanRedoChangedCallback();
    if (listener != null) {
      mCanRedoChangedCallbackListener = new WeakReference<CoreCanRedoChangedCallbackListener>(listener);
      mCanRedoChangedCallbackHandle = nativeSetCanRedoChangedCallback(mHandle, this);
    }
  }

	public void setCanUndoChangedCallback(CoreCanUndoChangedCallbackListener listener) {
    disposeCanUndoChangedCallback();
    if (listener != null) {
      mCanUndoChangedCallbackListener = new WeakReference<CoreCanUndoChangedCallbackListener>(listener);
      mCanUndoChangedCallbackHandle = nativeSetCanUndoChangedCallback(mHandle, this);
    }
  }

	public void setGeometryChangedCallback(CoreGeometryChangedCallbackListener listener) {
    disposeGeometryChangedCallback();
    if (listener != null) {
      mGeometryChangedCallbackListener = new WeakReference<CoreGeometryChangedCallbackListener>(listener);
      mGeometryChangedCallbackHandle = nativeSetGeometryChangedCallback(mHandle, this);
    }
  }

	public void setIsStartedChangedCallback(CoreIsStartedChangedCallbackListener listener) {
    disposeIsStartedChangedCallback();
    if (listener != null) {
      mIsStartedChangedCallbackListener = new WeakReference<CoreIsStartedChangedCallbackListener>(listener);
      mIsStartedChangedCallbackHandle = nativeSetIsStartedChangedCallback(mHandle, this);
    }
  }

	public void setIsVisible(boolean value) {
		nativeSetIsVisible(getHandle(), value);
  }

	public void setSelectedElementChangedCallback(CoreSelectedElementChangedCallbackListener listener) {
    disposeSelectedElementChangedCallback();
    if (listener != null) {
      mSelectedElementChangedCallbackListener = new WeakReference<CoreSelectedElementChangedCallbackListener>(listener);
      mSelectedElementChangedCallbackHandle = nativeSetSelectedElementChangedCallback(mHandle, this);
    }
  }

	public void setTool(CoreGeometryEditorTool value) {
		nativeSetTool(getHandle(), (value != null ? value.getHandle() : 0));
  }

	public void startWithGeometry(CoreGeometry geometry) {
		nativeStartWithGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

	/**
	 * A null creationMode throws NullPointerException from getValue before any native call; only
	 * the enum's integer code crosses the boundary.
	 */
	public void startWithGeometryType(CoreGeometryType creationMode) {
		nativeStartWithGeometryType(getHandle(), creationMode.getValue());
  }

	public CoreGeometry stop() {
		return CoreGeometry.createFromHandle(nativeStop(getHandle()));
  }

	public void undo() {
		nativeUndo(getHandle());
  }

}
