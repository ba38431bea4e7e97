/*
 * Wraps a native renderer object reached through a long handle, and exposes its rotation, scene
 * properties, JSON form and symbol lookup for features, graphics and dynamic entities. Handles
 * that come back from native code go through createFromHandle, which reads the native object type
 * and builds the matching subclass wrapper, so callers get a typed wrapper, or null for handle 0.
 * Each wrapper owns its handle: close, dispose and finalize all lead to disposeInner, which frees
 * the handle once. After that every getter and setter passes handle 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRenderer implements Closeable, CoreInstanceId, CoreJSONSerializable {

	/**
	 * Runs the environment initializer when the class is first initialized, before any of its
	 * native methods can be called.
	 */
	static
	{
		ArcGISEnvironment.initialize();
	}

    /**
     * Guards disposeInner so the native object is destroyed at most once, even if close, dispose
     * and the finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Raw native pointer; 0 means no native object, either because none is attached yet or because
     * it was already disposed.
     */
    protected long mHandle;
    /**
     * Cached result of nativeGetInstanceId; volatile so a value written by one thread is seen by
     * others.
     */
    private volatile Long mInstanceId;

    /**
     * Copies the object natively and wraps the new handle through createFromHandle, so the clone
     * gets the subtype of the native copy and must be disposed on its own.
     */
    @Override
    public CoreRenderer clone() {
        return CoreRenderer.createFromHandle(nativeClone(getHandle()));
    }

    /**
     * Wraps a handle as a plain CoreRenderer without checking its native type and takes over
     * freeing it; handle 0 gives null.
     */
    public static CoreRenderer createCoreRendererFromHandle(long handle) {
        CoreRenderer value = null;

        if (handle != 0) {
            value = new CoreRenderer();
            long oldHandle = value.mHandle;
            if (oldHandle != 0) {
                nativeDestroy(oldHandle);
            }

            value.mHandle = handle;
        }

        return value;
    }

    /**
     * Chooses the wrapper class from the native object type: for example, a type code of 2 maps to
     * SIMPLERENDERER and yields a CoreSimpleRenderer. Handle 0 returns null without a native call.
     */
    public static CoreRenderer createFromHandle(long handle) {
        CoreRenderer value = null;

        if (handle != 0) {
            // Codes with no matching constant throw here, inside fromValue, before the switch is
            // reached.
            CoreRendererType objectType = CoreRendererType.fromValue(CoreRenderer.nativeGetObjectType(handle));
            switch (objectType) {

                case CLASSBREAKSRENDERER:
                    value = CoreClassBreaksRenderer.createCoreClassBreaksRendererFromHandle(handle);
                    break;

                case DICTIONARYRENDERER:
                    value = CoreDictionaryRenderer.createCoreDictionaryRendererFromHandle(handle);
                    break;

                case HEATMAPRENDERER:
                    value = CoreHeatmapRenderer.createCoreHeatmapRendererFromHandle(handle);
                    break;

                case SIMPLERENDERER:
                    value = CoreSimpleRenderer.createCoreSimpleRendererFromHandle(handle);
                    break;

                case UNIQUEVALUERENDERER:
                    value = CoreUniqueValueRenderer.createCoreUniqueValueRendererFromHandle(handle);
                    break;

                case UNSUPPORTEDRENDERER:
                    value = CoreUnsupportedRenderer.createCoreUnsupportedRendererFromHandle(handle);
                    break;

                // Reached only for UNKNOWN, the one constant without a case, so a handle whose
                // native type is -1 fails here.
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
            }

        }

        return value;
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Frees the native object if the wrapper is collected without close; exceptions are logged to
     * standard error and super.finalize still runs.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRenderer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is CoreRenderer. Native code compares the two objects, and null is sent as
     * handle 0.
     */
    public boolean equals(CoreRenderer other) {
        return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
    }

    public long getHash() {
        return nativeGetHash(getHandle());
    }

    public CoreRendererType getObjectType() {
        return CoreRendererType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * Native code returns UTF-8 bytes, which are decoded here; a null array stays null.
     */
    public String getRotationExpression() {
        byte[] temp = nativeGetRotationExpression(getHandle());
        return temp != null ? new String(temp, StandardCharsets.UTF_8) : null;
    }

    public CoreRotationType getRotationType() {
        return CoreRotationType.fromValue(nativeGetRotationType(getHandle()));
    }

    public CoreRendererSceneProperties getSceneProperties() {
        return CoreRendererSceneProperties.createCoreRendererScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
    }

    /**
     * Each symbol lookup below works the same way: a null argument is sent as handle 0, the
     * overrides flag is passed through unchanged, and the returned handle is wrapped by
     * CoreSymbol.createFromHandle.
     */
    public CoreSymbol getSymbolForDynamicEntity(CoreDynamicEntity entity) {
        return CoreSymbol.createFromHandle(nativeGetSymbolForDynamicEntity(getHandle(), entity != null ? entity.getHandle() : 0));
    }

    public CoreSymbol getSymbolForDynamicEntityObservation(CoreDynamicEntityObservation observation) {
        return CoreSymbol.createFromHandle(nativeGetSymbolForDynamicEntityObservation(getHandle(), observation != null ? observation.getHandle() : 0));
    }

    public CoreSymbol getSymbolForDynamicEntityObservationWithAttributeOverrides(CoreDynamicEntityObservation observation, boolean shouldApplyAttributeOverrides) {
        return CoreSymbol.createFromHandle(nativeGetSymbolForDynamicEntityObservationWithAttributeOverrides(getHandle(), observation != null ? observation.getHandle() : 0, shouldApplyAttributeOverrides));
    }

    public CoreSymbol getSymbolForDynamicEntityWithAttributeOverrides(CoreDynamicEntity entity, boolean shouldApplyAttributeOverrides) {
        return CoreSymbol.createFromHandle(nativeGetSymbolForDynamicEntityWithAttributeOverrides(getHandle(), entity != null ? entity.getHandle() : 0, shouldApplyAttributeOverrides));
    }

    public CoreSymbol getSymbolForFeature(CoreFeature feature) {
        return CoreSymbol.createFromHandle(nativeGetSymbolForFeature(getHandle(), feature != null ? feature.getHandle() : 0));
    }

    public CoreSymbol getSymbolForFeatureWithAttributeOverrides(CoreFeature feature, boolean shouldApplyAttributeOverrides) {
        return CoreSymbol.createFromHandle(nativeGetSymbolForFeatureWithAttributeOverrides(getHandle(), feature != null ? feature.getHandle() : 0, shouldApplyAttributeOverrides));
    }

    public CoreSymbol getSymbolForGraphic(CoreGraphic graphic) {
        return CoreSymbol.createFromHandle(nativeGetSymbolForGraphic(getHandle(), graphic != null ? graphic.getHandle() : 0));
    }

    public CoreSymbol getSymbolForGraphicWithAttributeOverrides(CoreGraphic graphic, boolean shouldApplyAttributeOverrides) {
        return CoreSymbol.createFromHandle(nativeGetSymbolForGraphicWithAttributeOverrides(getHandle(), graphic != null ? graphic.getHandle() : 0, shouldApplyAttributeOverrides));
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    @Override
    public Long getInstanceId() {
        if (mInstanceId == null) {
            mInstanceId = nativeGetInstanceId(getHandle());
        }

        return mInstanceId;
    }

    public void setRotationExpression(String value) {
        nativeSetRotationExpression(getHandle(), value);
    }

    /**
     * A null value throws NullPointerException from getValue before anything reaches native code.
     */
    public void setRotationType(CoreRotationType value) {
        nativeSetRotationType(getHandle(), value.getValue());
    }

    /**
     * Null is sent to native code as handle 0.
     */
    public void setSceneProperties(CoreRendererSceneProperties value) {
        nativeSetSceneProperties(getHandle(), value != null ? value.getHandle() : 0);
    }

    @Override
    public String toJSON() {
        byte[] temp = nativeToJSON(getHandle());
        return temp != null ? new String(temp, StandardCharsets.UTF_8) : null;
    }

    /**
     * Parses natively and dispatches on the parsed object's type through createFromHandle, so a 0
     * result gives null.
     */
    public static CoreRenderer fromJSON(String json) {
        return CoreRenderer.createFromHandle(nativeFromJSON(json));
    }

    /**
     * compareAndSet lets only the first caller destroy the handle; zeroing mHandle afterwards
     * means later calls pass 0 instead of the freed pointer.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    /**
     * Every native entry point takes the raw handle as a long; long results are native handles
     * that the Java methods above wrap, and enum results arrive as int codes.
     */
    private static native long nativeClone(long handle);

    private static native boolean nativeEquals(long handle, long other);

    /**
     * Public, unlike the other native methods here, so it can be called from outside this class;
     * within it, disposeInner uses it.
     */
    public static native void nativeDestroy(long handle);

    private static native long nativeGetHash(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native byte[] nativeGetRotationExpression(long handle);

    private static native int nativeGetRotationType(long handle);

    private static native long nativeGetSceneProperties(long handle);

    private static native long nativeGetSymbolForDynamicEntity(long handle, long entity);

    private static native long nativeGetSymbolForDynamicEntityObservation(long handle, long observation);

    private static native long nativeGetSymbolForDynamicEntityObservationWithAttributeOverrides(long handle, long observation, boolean shouldApplyAttributeOverrides);

    private static native long nativeGetSymbolForDynamicEntityWithAttributeOverrides(long handle, long entity, boolean shouldApplyAttributeOverrides);

    private static native long nativeGetSymbolForFeature(long handle, long feature);

    private static native long nativeGetSymbolForFeatureWithAttributeOverrides(long handle, long feature, boolean shouldApplyAttributeOverrides);

    private static native long nativeGetSymbolForGraphic(long handle, long graphic);

    private static native long nativeGetSymbolForGraphicWithAttributeOverrides(long handle, long graphic, boolean shouldApplyAttributeOverrides);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native void nativeSetRotationExpression(long handle, String value);

    private static native void nativeSetRotationType(long handle, int value);

    private static native void nativeSetSceneProperties(long handle, long value);

    private static native byte[] nativeToJSON(long handle);

    private static native long nativeFromJSON(String json);
}
