/*
 * Maps the native integer codes 0 to 25 to the 26 Arcade profile constants, with getValue giving
 * the code for native calls and fromValue turning a code back into a constant.
 */
package com.sytenix.internal.jni;


/**
 * The profile used when validating an Arcade expression.
 */
public enum CoreArcadeProfile {

    RESTRICTED(0),

    UNRESTRICTED(1),

    ALIAS(2),

    ATTRIBUTERULECALCULATION(3),

    ATTRIBUTERULECONSTRAINT(4),

    ATTRIBUTERULEVALIDATION(5),

    CONSTRAINT(6),

    DASHBOARDFORMATTING(7),

    DASHBOARDDATA(8),

    DICTIONARYRENDERER(9),

    FEATUREZ(10),

    FIELDCALCULATION(11),

    FIELDMAPPING(12),

    GEOANALYTICS(13),

    LABELING(14),

    LAYOUT(15),

    MEASUREVISUALIZATION(16),

    POPUP(17),

    VELOCITY(18),

    VISUALIZATION(19),

    GEOTRIGGERNOTIFICATION(20),

    FORMCALCULATION(21),

    TASK(22),

    POPUPELEMENT(23),

    LOCATIONUPDATECONSTRAINT(24),

    QUICKCAPTURE(25);

    private final int mValue;

    CoreArcadeProfile(int value) { mValue = value; }

    /**
     * Returns the constant with the given native value; throws if none matches.
     */
    public static CoreArcadeProfile fromValue(int value) {
        CoreArcadeProfile ret = null;
        // Linear scan over values(): fromValue(17) returns POPUP, while fromValue(26) or any
        // negative code matches nothing.
        for( CoreArcadeProfile temp : CoreArcadeProfile.values() ) {
            if( value == temp.mValue ) {
                ret = temp;
                break;
            }
        }
        if( ret == null ) {
            // An unknown code is never mapped to a default constant; the caller gets an
            // UnsupportedOperationException that names the value.
            throw new UnsupportedOperationException("Value " + value + " not found in CoreArcadeProfile.values()");
        }
        return ret;
    }

    public int getValue(){ return mValue; }

}
