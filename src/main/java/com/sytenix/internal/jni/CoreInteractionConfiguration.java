/*
 * Wraps a native interaction settings object, held as a long handle, and forwards every getter and
 * setter to a static native method along with that handle; the scale mode travels as the int code
 * of CoreGeometryEditorScaleMode. The static initializer calls ArcGISEnvironment.initialize() when
 * the class loads, before any native method runs. A wrapper either creates its own native object
 * in the constructor or adopts an existing one through
 * createCoreInteractionConfigurationFromHandle. close, dispose and finalize all lead into
 * disposeInner, which destroys the native object at most once and then zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Object that specifies the allowed interactions when editing geometries of graphics in a GeometryEditor.
 */
public class CoreInteractionConfiguration implements Closeable
{
	/**
	 * Set once by disposeInner, so that the native object is destroyed at most one time, even if
	 * close, dispose and the finalizer all run or race on different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Native object reference, where 0 means there is no object. Every getter and setter passes it
	 * to native code without checking it, so after disposal those calls receive 0.
	 */
	protected long mHandle;


	/**
	 * Runs when the class is first loaded, so ArcGISEnvironment.initialize() has completed before
	 * the first nativeCreate call from the constructor.
	 */
	static
	{

		ArcGISEnvironment.initialize();

	}

	/**
	 * Adopts an existing native handle. A handle of 0 yields null rather than an empty wrapper, so
	 * callers must check the result for null.
	 */
	public static CoreInteractionConfiguration createCoreInteractionConfigurationFromHandle(long handle) {
		CoreInteractionConfiguration tempCoreInteractionConfigurationValue;
		if (handle!=0) {
			// The no-arg constructor allocates its own native object through nativeCreate. That
			// object is destroyed here before the supplied handle replaces it, so the wrapper ends
			// up owning only the passed handle and destroys it on disposal.
			tempCoreInteractionConfigurationValue = new CoreInteractionConfiguration();
			if (tempCoreInteractionConfigurationValue.getHandle() != 0) {
				CoreInteractionConfiguration.nativeDestroy(tempCoreInteractionConfigurationValue.getHandle());
			}
			tempCoreInteractionConfigurationValue.mHandle = handle;
		} else {
			tempCoreInteractionConfigurationValue = null;
		}
		return tempCoreInteractionConfigurationValue;
	}

	private static native long nativeCreate();
	private static native boolean nativeGetAllowDeletingSelectedElement(long handle);
	private static native boolean nativeGetAllowGeometrySelection(long handle);
	private static native boolean nativeGetAllowMidVertexSelection(long handle);
	private static native boolean nativeGetAllowMovingSelectedElement(long handle);
	private static native boolean nativeGetAllowPartCreation(long handle);
	private static native boolean nativeGetAllowPartSelection(long handle);
	private static native boolean nativeGetAllowRotatingSelectedElement(long handle);
	private static native boolean nativeGetAllowScalingSelectedElement(long handle);
	private static native boolean nativeGetAllowVertexCreation(long handle);
	private static native boolean nativeGetAllowVertexSelection(long handle);
	private static native boolean nativeGetRequireSelectionBeforeMove(long handle);
	private static native int nativeGetScaleMode(long handle);
	public static native void nativeDestroy(long handle);
	private static native void nativeSetAllowCreation(long handle, boolean value);
	private static native void nativeSetAllowDeletingSelectedElement(long handle, boolean value);
	private static native void nativeSetAllowDeletion(long handle, boolean value);
	private static native void nativeSetAllowGeometrySelection(long handle, boolean value);
	private static native void nativeSetAllowMidVertexSelection(long handle, boolean value);
	private static native void nativeSetAllowMovingSelectedElement(long handle, boolean value);
	private static native void nativeSetAllowPartCreation(long handle, boolean value);
	private static native void nativeSetAllowPartSelection(long handle, boolean value);
	private static native void nativeSetAllowRotatingSelectedElement(long handle, boolean value);
	private static native void nativeSetAllowScalingSelectedElement(long handle, boolean value);
	private static native void nativeSetAllowSelection(long handle, boolean value);
	private static native void nativeSetAllowTransformation(long handle, boolean value);
	private static native void nativeSetAllowVertexCreation(long handle, boolean value);
	private static native void nativeSetAllowVertexSelection(long handle, boolean value);
	private static native void nativeSetRequireSelectionBeforeMove(long handle, boolean value);
	private static native void nativeSetScaleMode(long handle, int value);

	/**
	 * Creates a fresh native object; the returned handle is stored as is, and it is not checked
	 * for 0 here.
	 */
	public CoreInteractionConfiguration()
	{
		mHandle = nativeCreate();
	}

	/**
	 * Allows try-with-resources to release the native object, with the same effect as dispose.
	 */
	@Override
	public void close()
	{
		dispose();
	}

	public void dispose()
	{
		disposeInner();
	}

	private void disposeInner()
	{
		// compareAndSet lets only the first caller through; later calls do nothing, including the
		// finalizer after an explicit close.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle()!=0) {
				CoreInteractionConfiguration.nativeDestroy(getHandle());
			}
			// Zeroing the handle means that later getter or setter calls pass 0 to native code
			// instead of the freed handle.
			mHandle = 0;
		}
	}

	/**
	 * Fallback for wrappers that were never closed. Exceptions from disposal are printed rather
	 * than rethrown, so super.finalize() still runs in the finally block.
	 */
	@Override
	public void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreInteractionConfiguration.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Each getter reads the flag directly from the native object on every call; nothing is cached
	 * on the Java side.
	 */
	public boolean getAllowDeletingSelectedElement() {
		return CoreInteractionConfiguration.nativeGetAllowDeletingSelectedElement(getHandle());
	}

	public boolean getAllowGeometrySelection() {
		return CoreInteractionConfiguration.nativeGetAllowGeometrySelection(getHandle());
	}

	public boolean getAllowMidVertexSelection() {
		return CoreInteractionConfiguration.nativeGetAllowMidVertexSelection(getHandle());
	}

	public boolean getAllowMovingSelectedElement() {
		return CoreInteractionConfiguration.nativeGetAllowMovingSelectedElement(getHandle());
	}

	public boolean getAllowPartCreation() {
		return CoreInteractionConfiguration.nativeGetAllowPartCreation(getHandle());
	}

	public boolean getAllowPartSelection() {
		return CoreInteractionConfiguration.nativeGetAllowPartSelection(getHandle());
	}

	public boolean getAllowRotatingSelectedElement() {
		return CoreInteractionConfiguration.nativeGetAllowRotatingSelectedElement(getHandle());
	}

	public boolean getAllowScalingSelectedElement() {
		return CoreInteractionConfiguration.nativeGetAllowScalingSelectedElement(getHandle());
	}

	public boolean getAllowVertexCreation() {
		return CoreInteractionConfiguration.nativeGetAllowVertexCreation(getHandle());
	}

	public boolean getAllowVertexSelection() {
		return CoreInteractionConfiguration.nativeGetAllowVertexSelection(getHandle());
	}

	/** Get the core handle
	  *@return the native handle
	 */
	public long getHandle() {
		return mHandle;
	}

	public boolean getRequireSelectionBeforeMove() {
		return CoreInteractionConfiguration.nativeGetRequireSelectionBeforeMove(getHandle());
	}

	/**
	 * Converts the int code read from native code into a constant through
	 * CoreGeometryEditorScaleMode.fromValue.
	 */
	public CoreGeometryEditorScaleMode getScaleMode() {
		return CoreGeometryEditorScaleMode.fromValue(CoreInteractionConfiguration.nativeGetScaleMode(getHandle()));
	}

	/**
	 * This setter, together with setAllowDeletion, setAllowSelection and setAllowTransformation,
	 * has no matching getter in this class, so these values cannot be read back through it.
	 */
	public void setAllowCreation(boolean allowNewGeometryCreation) {
		CoreInteractionConfiguration.nativeSetAllowCreation(getHandle(), allowNewGeometryCreation);
	}

	public void setAllowDeletingSelectedElement(boolean allowDeletingSelectedElement) {
		CoreInteractionConfiguration.nativeSetAllowDeletingSelectedElement(getHandle(), allowDeletingSelectedElement);
	}

	public void setAllowDeletion(boolean allowDeletion) {
		CoreInteractionConfiguration.nativeSetAllowDeletion(getHandle(), allowDeletion);
	}

	public void setAllowGeometrySelection(boolean allowGeometrySelection) {
		CoreInteractionConfiguration.nativeSetAllowGeometrySelection(getHandle(), allowGeometrySelection);
	}

	public void setAllowMidVertexSelection(boolean allowMidVertexSelection) {
		CoreInteractionConfiguration.nativeSetAllowMidVertexSelection(getHandle(), allowMidVertexSelection);
	}

	public void setAllowMovingSelectedElement(boolean allowMovingSelectedElement) {
		CoreInteractionConfiguration.nativeSetAllowMovingSelectedElement(getHandle(), allowMovingSelectedElement);
	}

	public void setAllowPartCreation(boolean allowPartCreation) {
		CoreInteractionConfiguration.nativeSetAllowPartCreation(getHandle(), allowPartCreation);
	}

	public void setAllowPartSelection(boolean allowPartSelection) {
		CoreInteractionConfiguration.nativeSetAllowPartSelection(getHandle(), allowPartSelection);
	}

	public void setAllowRotatingSelectedElement(boolean allowRotatingSelectedElement) {
		CoreInteractionConfiguration.nativeSetAllowRotatingSelectedElement(getHandle(), allowRotatingSelectedElement);
	}

	public void setAllowScalingSelectedElement(boolean allowScalingSelectedElement) {
		CoreInteractionConfiguration.nativeSetAllowScalingSelectedElement(getHandle(), allowScalingSelectedElement);
	}

	public void setAllowSelection(boolean allowSelection) {
		CoreInteractionConfiguration.nativeSetAllowSelection(getHandle(), allowSelection);
	}

	public void setAllowTransformation(boolean allowTransformation) {
		CoreInteractionConfiguration.nativeSetAllowTransformation(getHandle(), allowTransformation);
	}

	public void setAllowVertexCreation(boolean allowVertexCreation) {
		CoreInteractionConfiguration.nativeSetAllowVertexCreation(getHandle(), allowVertexCreation);
	}

	public void setAllowVertexSelection(boolean allowVertexSelection) {
		CoreInteractionConfiguration.nativeSetAllowVertexSelection(getHandle(), allowVertexSelection);
	}

	public void setRequireSelectionBeforeMove(boolean requireSelectionBeforeMove) {
		CoreInteractionConfiguration.nativeSetRequireSelectionBeforeMove(getHandle(), requireSelectionBeforeMove);
	}

	/**
	 * Sends the enum's int code; a null scaleMode throws NullPointerException before any native
	 * call is made.
	 */
	public void setScaleMode(CoreGeometryEditorScaleMode scaleMode) {
		CoreInteractionConfiguration.nativeSetScaleMode(getHandle(), scaleMode.getValue());
	}

}
