/*
 * Wraps a native handle for a sublayer. Each getter and setter passes that handle to its own
 * static native method. Instances come only from createCoreSubtypeSublayerFromHandle, because the
 * constructor is private. Getters that return objects wrap the returned handle with the result
 * type's factory. Setters that take objects pass that object's handle, or 0 when it is null.
 */
package com.sytenix.internal.jni;

public class CoreSubtypeSublayer extends CoreArcGISSublayer {
    private CoreSubtypeSublayer() {
    }

    /**
     * A zero handle gives null rather than a wrapper around nothing. Any nonzero handle is adopted
     * by the new instance.
     */
    public static CoreSubtypeSublayer createCoreSubtypeSublayerFromHandle(long handle) {
        CoreSubtypeSublayer result = null;
        if (handle != 0) {
            result = new CoreSubtypeSublayer();
            // If the inherited constructor left a handle in mHandle, that handle is destroyed
            // before it is overwritten. This keeps it from being orphaned, so the instance holds
            // only the handle that was passed in.
            if (result.mHandle != 0) {
                CoreArcGISSublayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }


    // Getters:
    private static native long nativeGetFeatureTemplates(long handle);

    /**
     * Converts the handle returned by the native getter into a CoreArray through
     * CoreArray.createFromHandle. The other object getters here follow the same pattern with their
     * own factories.
     */
    public CoreArray getFeatureTemplates() {
        return (CoreArray.createFromHandle(nativeGetFeatureTemplates(getHandle())));
    }

    private static native long nativeGetLabelDefinitions(long handle);

    public CoreVector getLabelDefinitions() {
        return (CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle())));
    }

    private static native boolean nativeGetLabelsEnabled(long handle);

    /**
     * Overrides the inherited getter so the flag is read through this class's own native method
     * using the current handle.
     */
    @Override
    public boolean getLabelsEnabled() {
        return nativeGetLabelsEnabled(getHandle());
    }

    private static native double nativeGetMaxScale(long handle);

    /**
     * Like the other overriding getters, this reads the value fresh from the native side on every
     * call rather than caching it.
     */
    @Override
    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    private static native double nativeGetMinScale(long handle);

    @Override
    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    private static native float nativeGetOpacity(long handle);

    @Override
    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    private static native long nativeGetRenderer(long handle);

    @Override
    public CoreRenderer getRenderer() {
        return (CoreRenderer.createFromHandle(nativeGetRenderer(getHandle())));
    }

    private static native long nativeGetSubtype(long handle);

    /**
     * The subtype is wrapped through CoreFeatureSubtype's factory, so the result is whatever that
     * factory builds from the returned handle.
     */
    public CoreFeatureSubtype getSubtype() {
        return (CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetSubtype(getHandle())));
    }

    private static native long nativeGetUnknownJSON(long handle);

    public CoreDictionary getUnknownJSON() {
        return (CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle())));
    }

    private static native long nativeGetUnsupportedJSON(long handle);

    /**
     * Reads a separate native property from getUnknownJSON, and both are wrapped as CoreDictionary
     * objects.
     */
    public CoreDictionary getUnsupportedJSON() {
        return (CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle())));
    }


    // Setters:
    private static native void nativeSetLabelDefinitions(long handle, long data);

    public void setLabelDefinitions(CoreVector data) {
        // Passing null sends handle 0 to the native setter instead of raising a
        // NullPointerException in Java.
        nativeSetLabelDefinitions(getHandle(), (data != null ? data.getHandle() : 0));
    }

    private static native void nativeSetLabelsEnabled(long handle, boolean labelsEnabled);

    public void setLabelsEnabled(boolean labelsEnabled) {
        nativeSetLabelsEnabled(getHandle(), labelsEnabled);
    }

    private static native void nativeSetMaxScale(long handle, double maxScale);

    public void setMaxScale(double maxScale) {
        // The scale is sent to the native side unchanged, with no comparison against the current
        // minimum in Java.
        nativeSetMaxScale(getHandle(), maxScale);
    }

    private static native void nativeSetMinScale(long handle, double minScale);

    public void setMinScale(double minScale) {
        nativeSetMinScale(getHandle(), minScale);
    }

    private static native void nativeSetOpacity(long handle, float opacity);

    public void setOpacity(float opacity) {
        nativeSetOpacity(getHandle(), opacity);
    }

    private static native void nativeSetRenderer(long handle, long data);

    public void setRenderer(CoreRenderer data) {
        // A null renderer is sent as handle 0, the same convention setLabelDefinitions uses.
        nativeSetRenderer(getHandle(), (data != null ? data.getHandle() : 0));
    }

}
