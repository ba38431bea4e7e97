package com.sytenix.internal.jni;


/**
 * Options defining the features queried for each layer.
 */
public enum CoreGenerateLayerQueryOption {

    /**
     * All features are retrieved for the layer.
     */
    ALL(0), 

    /**
     * Features are ignored.
     */
    NONE(1), 

    /**
     * The layer-specific query filter is used.
     */
    USEFILTER(2);

    /**
     * NONE is code 1 rather than 0. Code 0 means ALL, so a zero-valued code requests every
     * feature.
     */
    private final int mValue;

    // Ctor
    private CoreGenerateLayerQueryOption(int value) {
        mValue = value;
    }

    public static CoreGenerateLayerQueryOption fromValue(int value) {
        CoreGenerateLayerQueryOption result = null;

        CoreGenerateLayerQueryOption[] entries = CoreGenerateLayerQueryOption.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                break;
            }
        }

        if (result == null) {
            // Codes outside 0 to 2 throw rather than mapping to NONE.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGenerateLayerQueryOption.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
