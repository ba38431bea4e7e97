/*
 * Mirrors the core usage-type constants as a sealed class of twelve singleton objects. Each object
 * holds its core constant so a public value can be passed down to the core. The internal Factory
 * maps a core constant read back from the core to its singleton. Because every case is an object,
 * conversion returns the same instance each time, so results can be compared with == and matched
 * exhaustively in a when.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkSourceUsageType

/**
 * The network feature usage type of the utility network source.
 */
public sealed class UtilityNetworkSourceUsageType(
    internal val coreUtilityNetworkSourceUsageType: CoreUtilityNetworkSourceUsageType
) {

    /**
     * Device usage type.
     */
    public object Device : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.DEVICE)

    /**
     * Junction usage type.
     */
    public object Junction : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.JUNCTION)

    /**
     * Line usage type.
     */
    public object Line : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.LINE)

    /**
     * Assembly usage type.
     */
    public object Assembly : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.ASSEMBLY)

    /**
     * Subnet line usage type.
     */
    public object SubnetLine : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.SUBNETLINE)

    /**
     * Structure junction usage type.
     */
    public object StructureJunction :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTION)

    /**
     * Structure line usage type.
     */
    public object StructureLine : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTURELINE)

    /**
     * Structure boundary usage type.
     */
    public object StructureBoundary :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTUREBOUNDARY)

    /**
     * Junction object usage type.
     */
    public object JunctionObject : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.JUNCTIONOBJECT)

    /**
     * Edge object usage type.
     */
    public object EdgeObject : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.EDGEOBJECT)

    /**
     * Structure junction object usage type.
     */
    public object StructureJunctionObject :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTIONOBJECT)

    /**
     * Structure edge object usage type.
     */
    public object StructureEdgeObject :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTUREEDGEOBJECT)

    /**
     * Helper class that converts from [CoreUtilityNetworkSourceUsageType] to [UtilityNetworkSourceUsageType].
     */
    internal object Factory {
        /**
         * Inverse of the constant each object passes to the base constructor: STRUCTURELINE in
         * gives StructureLine, whose coreUtilityNetworkSourceUsageType is STRUCTURELINE again. A
         * new case needs both a new object and a new branch here with the same constant, or the
         * round trip no longer returns what was passed down.
         */
        fun convertToPublic(
            coreUtilityNetworkSourceUsageType: CoreUtilityNetworkSourceUsageType
        ): UtilityNetworkSourceUsageType {
            // This when has no else branch, so it compiles only while every core constant has a
            // branch. A constant added on the core side stops the build here instead of failing at
            // run time.
            return when (coreUtilityNetworkSourceUsageType) {
                CoreUtilityNetworkSourceUsageType.DEVICE -> Device
                // Junction here is this class's nested object, not
                // UtilityNetworkSourceType.Junction, which shares the simple name; code that
                // imports both must qualify them.
                CoreUtilityNetworkSourceUsageType.JUNCTION -> Junction
                CoreUtilityNetworkSourceUsageType.LINE -> Line
                CoreUtilityNetworkSourceUsageType.ASSEMBLY -> Assembly
                CoreUtilityNetworkSourceUsageType.SUBNETLINE -> SubnetLine
                CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTION -> StructureJunction
                CoreUtilityNetworkSourceUsageType.STRUCTURELINE -> StructureLine
                CoreUtilityNetworkSourceUsageType.STRUCTUREBOUNDARY -> StructureBoundary
                CoreUtilityNetworkSourceUsageType.JUNCTIONOBJECT -> JunctionObject
                CoreUtilityNetworkSourceUsageType.EDGEOBJECT -> EdgeObject
                CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTIONOBJECT -> StructureJunctionObject
                CoreUtilityNetworkSourceUsageType.STRUCTUREEDGEOBJECT -> StructureEdgeObject
            }
        }
    }
}
