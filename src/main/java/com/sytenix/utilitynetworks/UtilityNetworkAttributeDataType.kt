/*
 * Maps the native attribute data type enumeration to a sealed set of singleton objects, one per
 * type. Each object keeps its native counterpart for calls going back to native code, and
 * Factory.convertToPublic goes the other way, returning the matching singleton so results can be
 * compared by identity.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkAttributeDataType

/**
 * Specifies the data type of a [UtilityNetworkAttribute]'s value.
 */
public sealed class UtilityNetworkAttributeDataType(
    internal val coreUtilityNetworkAttributeDataType: CoreUtilityNetworkAttributeDataType
) {

    /**
     * Handles only the native-to-public direction; the reverse uses each object's stored native
     * value.
     */
    internal object Factory {
        /**
         * Converts a [CoreUtilityNetworkAttributeDataType] into a [UtilityNetworkAttributeDataType].
         */
        fun convertToPublic(coreUtilityNetworkAttributeDataType: CoreUtilityNetworkAttributeDataType): UtilityNetworkAttributeDataType {
            // This when is an expression with no else branch, so it must cover every native value.
            return when (coreUtilityNetworkAttributeDataType) {
                CoreUtilityNetworkAttributeDataType.INTEGER -> Integer
                // Inside this class, Float, Double and Boolean resolve to the nested objects
                // below, not the Kotlin types.
                CoreUtilityNetworkAttributeDataType.FLOAT -> Float
                CoreUtilityNetworkAttributeDataType.DOUBLE -> Double
                CoreUtilityNetworkAttributeDataType.BOOLEAN -> Boolean
            }
        }
    }

    /**
     * Integer.
     */
    public object Integer : UtilityNetworkAttributeDataType(CoreUtilityNetworkAttributeDataType.INTEGER)

    /**
     * Float.
     */
    public object Float : UtilityNetworkAttributeDataType(CoreUtilityNetworkAttributeDataType.FLOAT)

    /**
     * Double.
     */
    public object Double : UtilityNetworkAttributeDataType(CoreUtilityNetworkAttributeDataType.DOUBLE)

    /**
     * Boolean.
     */
    public object Boolean : UtilityNetworkAttributeDataType(CoreUtilityNetworkAttributeDataType.BOOLEAN)
}
