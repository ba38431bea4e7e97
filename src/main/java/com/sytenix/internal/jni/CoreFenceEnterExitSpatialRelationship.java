package com.sytenix.internal.jni;


/**
 * Defines how a geotrigger determines a user has entered or exited a geofence region.
 */
public enum CoreFenceEnterExitSpatialRelationship {

    /**
     * The enter rule and exit rule are satisfied on spatial intersection and spatial disjoint, respectively.
     */
    ENTERINTERSECTSANDEXITDOESNOTINTERSECT(0), 

    /**
     * The enter rule and exit rule are satisfied on spatial containment and spatial non-containment, respectively.
     */
    ENTERCONTAINSANDEXITDOESNOTCONTAIN(1), 

    /**
     * The enter rule and exit rule are satisfied on spatial containment and spatial disjoint, respectively.
     */
    ENTERCONTAINSANDEXITDOESNOTINTERSECT(2);

    private final int mValue;

    // Ctor
    private CoreFenceEnterExitSpatialRelationship(int value) {
        mValue = value;
    }

    /**
     * Linear scan over values(). Codes 0 to 2 each resolve to one constant, and any other int,
     * such as 3 or -1, reaches the throw below.
     */
    public static CoreFenceEnterExitSpatialRelationship fromValue(int value) {
        CoreFenceEnterExitSpatialRelationship result = null;

        CoreFenceEnterExitSpatialRelationship[] entries = CoreFenceEnterExitSpatialRelationship.values();
        for (var v : entries) {
            if (value == v.getValue()) {
                result = v;
                // The first match wins, so if two constants shared a code, the later one could
                // never be returned here.
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceEnterExitSpatialRelationship.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
