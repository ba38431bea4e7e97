package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The CoreGeometryEditorStyle class contains graphic symbols for vertices, feedback vertices,
 * feedback lines, fill lines, etc.
 *
 * Note: To release the underlying native object, call dispose() or close() instead of
 * relying on finalize().
 */
public class CoreGeometryEditorStyle implements Closeable {
	/**
	 * close delegates to dispose, so try-with-resources releases the native object, and calling
	 * both close and dispose is harmless.
	 */
	@Override
	public void close() {
		this.dispose(); 
	} 

	/**
	 * Makes disposal run at most once, even if dispose, close and finalize are called repeatedly
	 * or from different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// Runs once when the class loads, before any native method of this class can be called.
		ArcGISEnvironment.initialize();
	}

	/**
	*Creates the equivalent Java wrapper for the input handle. 
	*
	*Note: Only used internally.
	*/
	public static CoreGeometryEditorStyle createCoreGeometryEditorStyleFromHandle(long handle) { 

		// A zero handle means there is no native object, so the caller gets null instead of a
		// wrapper.
		if(handle != 0) {
			// The public constructor always allocates its own native style, which the next steps
			// destroy straight away.
			CoreGeometryEditorStyle wrapper = new CoreGeometryEditorStyle();
			long oldHandle = wrapper.getHandle();

			// Release the native object created by the constructor before adopting the given handle.
			if (oldHandle != 0) {
				nativeDestroy(oldHandle);
			}

			// The wrapper now owns the given handle: disposing it or finalizing it destroys that
			// native object.
			wrapper.mHandle = handle;

			return wrapper;
		}

		return null; 
	}

	/**
	*Creates a new style backed by a new native object.
	*/
	public CoreGeometryEditorStyle (){

		// Every getter and setter passes this handle to native code, so it must be nonzero until
		// dispose.
		this.mHandle = this.nativeCreate();
	}

	private static native long nativeCreate();

	/**
	*Destructor for the underlying native object.
	*/
	public static native void nativeDestroy(long handle);

	/**
	*The garbage collector doesn't guarantee that finalize() will be called. To 
	*prevent out of memory situations and crashes, use this method to safely 
	*destroy the underlying Runtime object in any class where it is safe to do so.
	*/
	public void dispose(){
		disposeInner(); 
	} 

	private void disposeInner(){

		// Only the first caller gets past compareAndSet. Later calls do nothing, so this wrapper
		// never destroys the same handle twice.
		if (this.mDisposed.compareAndSet(false, true)) {
			long handle = this.getHandle(); 

			if(handle != 0) {
				this.nativeDestroy(this.getHandle());
			}

			// After disposal getHandle returns 0, so later getter or setter calls pass 0 to native
			// code rather than a freed pointer.
			this.mHandle = 0;
		}
	} 

	/**
	*Avoid relying on finalize() and instead use dispose().
	*/
	@Override
	public void finalize() throws Throwable { 
		// Errors from disposal are printed, not thrown, so super.finalize still runs.
		try{
			disposeInner(); 
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorStyle.\n" + e.getMessage()); 
			e.printStackTrace(); 
		}
		finally{
			super.finalize();
		}
	}

	/**
	 * Zero means no native object: either none was adopted or it has been disposed.
	 */
	protected long mHandle;

	/**
	*Returns the pointer to the native Core_CoreGeometryEditorStyle_.
	*/
	public long getHandle(){
		return this.mHandle; 
	} 

	/**
	*Returns a graphic symbol used to facilitate bounding box resizing.
	*/
	public CoreSymbol getBoundingBoxHandleSymbol()
	{
		// Each symbol getter passes this style's current handle, which is 0 after dispose.
		return CoreSymbol.createFromHandle(this.nativeGetBoundingBoxHandleSymbol(this.getHandle()));
	}

	private static native long nativeGetBoundingBoxHandleSymbol(long handle);

	/**
	*Returns a graphic symbol for the environment area.
	*/
	public CoreSymbol getBoundingBoxSymbol()
	{
		return CoreSymbol.createFromHandle(this.nativeGetBoundingBoxSymbol(this.getHandle()));
	}

	private static native long nativeGetBoundingBoxSymbol(long handle);

	/**
	*Returns a graphic symbol for the feedback lines.
	*/
	public CoreSymbol getFeedbackLineSymbol()
	{
		return CoreSymbol.createFromHandle(this.nativeGetFeedbackLineSymbol(this.getHandle()));
	}

	private static native long nativeGetFeedbackLineSymbol(long handle);

	/**
	*Returns a graphic symbol for the feedback vertices.
	*/
	public CoreSymbol getFeedbackVertexSymbol()
	{
		return CoreSymbol.createFromHandle(this.nativeGetFeedbackVertexSymbol(this.getHandle()));
	}

	private static native long nativeGetFeedbackVertexSymbol(long handle);

	/**
	*Returns a graphic symbol for the fill lines.
	*/
	public CoreSymbol getFillSymbol()
	{
		return CoreSymbol.createFromHandle(this.nativeGetFillSymbol(this.getHandle()));
	}

	private static native long nativeGetFillSymbol(long handle);

	/**
	*Returns a graphic symbol for the lines.
	*/
	public CoreSymbol getLineSymbol()
	{
		return CoreSymbol.createFromHandle(this.nativeGetLineSymbol(this.getHandle()));
	}

	private static native long nativeGetLineSymbol(long handle);

	/**
	*Returns a graphic symbol for middle vertices.
	*/
	public CoreSymbol getMidVertexSymbol()
	{
		return CoreSymbol.createFromHandle(this.nativeGetMidVertexSymbol(this.getHandle()));
	}

	private static native long nativeGetMidVertexSymbol(long handle);

	/**
	*Returns the opacity of the symbology to apply to the sketch graphics.
	*/
	public float getOpacity()
	{
		return this.nativeGetOpacity(this.getHandle());
	}

	private static native float nativeGetOpacity(long handle);

	/**
	*Returns a graphic symbol used to get rotation.
	*/
	public CoreSymbol getRotateHandleSymbol()
	{
		return CoreSymbol.createFromHandle(this.nativeGetRotateHandleSymbol(this.getHandle()));
	}

	private static native long nativeGetRotateHandleSymbol(long handle);

	/**
	*Returns a graphic symbol for selected middle vertices.
	*/
	public CoreSymbol getSelectedMidVertexSymbol()
	{
		return CoreSymbol.createFromHandle(this.nativeGetSelectedMidVertexSymbol(this.getHandle()));
	}

	private static native long nativeGetSelectedMidVertexSymbol(long handle);

	/**
	*Returns a graphic symbol for selected vertices.
	*/
	public CoreSymbol getSelectedVertexSymbol()
	{
		return CoreSymbol.createFromHandle(this.nativeGetSelectedVertexSymbol(this.getHandle()));
	}

	private static native long nativeGetSelectedVertexSymbol(long handle);

	/**
	*Returns a graphic symbol for vertices.
	*/
	public CoreSymbol getVertexSymbol()
	{
		return CoreSymbol.createFromHandle(this.nativeGetVertexSymbol(this.getHandle()));
	}

	private static native long nativeGetVertexSymbol(long handle);

	/**
	*Returns a text symbol for vertices.
	*/
	public CoreSymbol getVertexTextSymbol()
	{
		return CoreSymbol.createFromHandle(this.nativeGetVertexTextSymbol(this.getHandle()));
	}

	private static native long nativeGetVertexTextSymbol(long handle);

	/**
	*Sets a graphic symbol used to facilitate bounding box resizing.
	*/
	public void setBoundingBoxHandleSymbol(CoreSymbol value) {
		// A null symbol is passed to native code as handle 0. Only the handle crosses the
		// boundary.
		this.nativeSetBoundingBoxHandleSymbol(this.getHandle(), value != null ? value.getHandle(): 0);
	}

	private static native void nativeSetBoundingBoxHandleSymbol(long handle, long value);

	/**
	*Sets a graphic symbol for the environment area.
	*/
	public void setBoundingBoxSymbol(CoreSymbol value) {
		this.nativeSetBoundingBoxSymbol(this.getHandle(), value != null ? value.getHandle(): 0);
	}

	private static native void nativeSetBoundingBoxSymbol(long handle, long value);

	/**
	*Sets a graphic symbol for the feedback lines.
	*/
	public void setFeedbackLineSymbol(CoreSymbol value) {
		this.nativeSetFeedbackLineSymbol(this.getHandle(), value != null ? value.getHandle(): 0);
	}

	private static native void nativeSetFeedbackLineSymbol(long handle, long value);

	/**
	*Sets a graphic symbol for the feedback vertices.
	*/
	public void setFeedbackVertexSymbol(CoreSymbol value) {
		this.nativeSetFeedbackVertexSymbol(this.getHandle(), value != null ? value.getHandle(): 0);
	}

	private static native void nativeSetFeedbackVertexSymbol(long handle, long value);

	/**
	*Sets a graphic symbol for the fill lines.
	*/
	public void setFillSymbol(CoreSymbol value) {
		this.nativeSetFillSymbol(this.getHandle(), value != null ? value.getHandle(): 0);
	}

	private static native void nativeSetFillSymbol(long handle, long value);

	/**
	*Sets a graphic symbol for the lines.
	*/
	public void setLineSymbol(CoreSymbol value) {
		this.nativeSetLineSymbol(this.getHandle(), value != null ? value.getHandle(): 0);
	}

	private static native void nativeSetLineSymbol(long handle, long value);

	/**
	*Sets a graphic symbol for middle vertices.
	*/
	public void setMidVertexSymbol(CoreSymbol value) {
		this.nativeSetMidVertexSymbol(this.getHandle(), value != null ? value.getHandle(): 0);
	}

	private static native void nativeSetMidVertexSymbol(long handle, long value);

	/**
	*Sets the opacity of the symbology to apply to the sketch graphics.
	*/
	public void setOpacity(float value) {
		// No range check happens on the Java side; the float goes to native code unchanged.
		this.nativeSetOpacity(this.getHandle(), value);
	}

	private static native void nativeSetOpacity(long handle, float value);

	/**
	*Sets a graphic symbol used to get rotation.
	*/
	public void setRotateHandleSymbol(CoreSymbol value) {
		this.nativeSetRotateHandleSymbol(this.getHandle(), value != null ? value.getHandle(): 0);
	}

	private static native void nativeSetRotateHandleSymbol(long handle, long value);

	/**
	*Sets a graphic symbol for selected middle vertices.
	*/
	public void setSelectedMidVertexSymbol(CoreSymbol value) {
		this.nativeSetSelectedMidVertexSymbol(this.getHandle(), value != null ? value.getHandle(): 0);
	}

	private static native void nativeSetSelectedMidVertexSymbol(long handle, long value);

	/**
	*Sets a graphic symbol for selected vertices.
	*/
	public void setSelectedVertexSymbol(CoreSymbol value) {
		this.nativeSetSelectedVertexSymbol(this.getHandle(), value != null ? value.getHandle(): 0);
	}

	private static native void nativeSetSelectedVertexSymbol(long handle, long value);

	/**
	*Sets a graphic symbol for vertices.
	*/
	public void setVertexSymbol(CoreSymbol value) {
		this.nativeSetVertexSymbol(this.getHandle(), value != null ? value.getHandle(): 0);
	}

	private static native void nativeSetVertexSymbol(long handle, long value);

	/**
	*Sets a text symbol for vertices.
	*/
	public void setVertexTextSymbol(CoreSymbol value) {
		this.nativeSetVertexTextSymbol(this.getHandle(), value != null ? value.getHandle(): 0);
	}

	private static native void nativeSetVertexTextSymbol(long handle, long value);
}
