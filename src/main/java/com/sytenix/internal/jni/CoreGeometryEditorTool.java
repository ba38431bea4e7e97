package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The CoreGeometryEditorTool is the base class for other geometry editor tools used
 * by the editor to control how vertices are created.
 *
 * Note: To release the underlying native object, call dispose() or close() instead of
 * relying on finalize().
 */
public class CoreGeometryEditorTool implements Closeable {
	@Override
	public void close() {
		this.dispose(); 
	} 

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISEnvironment.initialize();
	}

	/**
	*Creates the Java wrapper object most appropriate for the input handle.
	*
	*Note: Only used internally.
	*/
	public static CoreGeometryEditorTool createFromHandle(long handle) { 
		// A zero handle yields null rather than a wrapper.
		if(handle != 0) {
			// The native type tag picks the subclass wrapper. An unknown tag makes fromValue throw
			// before the switch is reached.
			CoreGeometryEditorToolType objectType = CoreGeometryEditorToolType.fromValue(nativeGetObjectType(handle));

			switch(objectType){
				case FREEHANDTOOL:
					return CoreFreehandTool.createCoreFreehandToolFromHandle(handle);
				case SHAPETOOL:
					return CoreShapeTool.createCoreShapeToolFromHandle(handle);
				case VERTEXTOOL:
					return CoreVertexTool.createCoreVertexToolFromHandle(handle);
				// Every current constant has a case above, so this branch runs only if a constant
				// is added without a matching case.
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString()); 
			}
		}

		return null; 
	}

	/**
	*Creates the equivalent Java wrapper for the input handle. 
	*
	*Note: Only used internally.
	*/
	public static CoreGeometryEditorTool createCoreGeometryEditorToolFromHandle(long handle) { 

		if(handle != 0) {
			// This constructor allocates nothing, so oldHandle is 0 here and no native object is
			// destroyed.
			CoreGeometryEditorTool wrapper = new CoreGeometryEditorTool();
			long oldHandle = wrapper.getHandle();

			if (oldHandle != 0) {
				nativeDestroy(oldHandle);
			}

			wrapper.mHandle = handle;

			return wrapper;
		}

		return null; 
	}

	/**
	 * Leaves mHandle at 0. The factory methods supply the handle afterwards.
	 */
	public CoreGeometryEditorTool (){

	}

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

		// Only the first call destroys the handle; repeated dispose, close or finalize calls do
		// nothing.
		if (this.mDisposed.compareAndSet(false, true)) {
			long handle = this.getHandle(); 

			if(handle != 0) {
				this.nativeDestroy(this.getHandle());
			}

			this.mHandle = 0;
		}
	} 

	/**
	*Avoid relying on finalize() and instead use dispose().
	*/
	@Override
	public void finalize() throws Throwable { 
		try{
			disposeInner(); 
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorTool.\n" + e.getMessage()); 
			e.printStackTrace(); 
		}
		finally{
			super.finalize();
		}
	}

	protected long mHandle;

	/**
	*Returns the pointer to the native Core_CoreGeometryEditorTool_.
	*/
	public long getHandle(){
		return this.mHandle; 
	} 

	/**
	*Gets the object type.
	*/
	public CoreGeometryEditorToolType getObjectType()
	{
		return CoreGeometryEditorToolType.fromValue(this.nativeGetObjectType(this.getHandle()));
	}

	private static native int nativeGetObjectType(long handle);

	/**
	*Gets the style property defining the tool's symbology definitions.
	*/
	public CoreGeometryEditorStyle getStyle()
	{
		// The returned style owns the handle it wraps, so disposing it destroys that native style.
		// It is null if native code returns 0.
		return CoreGeometryEditorStyle.createCoreGeometryEditorStyleFromHandle(this.nativeGetStyle(this.getHandle()));
	}

	private static native long nativeGetStyle(long handle);

	/**
	*Sets the style property defining the tool's symbology definitions.
	*/
	public void setStyle(CoreGeometryEditorStyle value) {
		// A null style is passed to native code as handle 0.
		this.nativeSetStyle(this.getHandle(), value != null ? value.getHandle(): 0);
	}

	private static native void nativeSetStyle(long handle, long value);
}
