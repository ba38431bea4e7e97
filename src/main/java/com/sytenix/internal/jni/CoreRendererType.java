/*
 * Maps renderer kinds to native integer codes, with UNKNOWN at -1; CoreRenderer.createFromHandle
 * switches on the result to pick a wrapper class.
 */
package com.sytenix.internal.jni;


public enum CoreRendererType {
    UNKNOWN(-1),

    CLASSBREAKSRENDERER(0),

    DICTIONARYRENDERER(1),

    SIMPLERENDERER(2),

    UNIQUEVALUERENDERER(3),

    UNSUPPORTEDRENDERER(4),

    HEATMAPRENDERER(5);

    private final int mValue;

    private CoreRendererType(int value) {
        mValue = value;
    }

    /**
     * Unmatched codes such as 6 throw UnsupportedOperationException.
     */
    static public CoreRendererType fromValue(int value) {
        for (CoreRendererType v : CoreRendererType.values()) {
            if (value == v.mValue) {
                return v;
            }
        }

        throw new UnsupportedOperationException("Value " + value + " not found in CoreRendererType.values()");
    }

    public int getValue() {
        return mValue;
    }
}
