package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityRuleType

/**
 * Utility rule types available in a utility network.
 */
public sealed class UtilityRuleType(
    internal val coreUtilityRuleType: CoreUtilityRuleType
){

    /**
     * A connectivity rule that connects two junctions.
     */
    public object JunctionJunctionConnectivity : UtilityRuleType(CoreUtilityRuleType.JUNCTIONJUNCTIONCONNECTIVITY)

    /**
     * A containment rule between assets.
     */
    public object Containment : UtilityRuleType(CoreUtilityRuleType.CONTAINMENT)

    /**
     * An attachment rule between assets.
     */
    public object Attachment : UtilityRuleType(CoreUtilityRuleType.ATTACHMENT)

    /**
     * A connectivity rule between a junction, via an edge to another junction.
     */
    public object JunctionEdgeConnectivity : UtilityRuleType(CoreUtilityRuleType.JUNCTIONEDGECONNECTIVITY)

    /**
     * A connectivity rule between an edge, via junctions to a second edge.
     */
    public object EdgeJunctionEdgeConnectivity : UtilityRuleType(CoreUtilityRuleType.EDGEJUNCTIONEDGECONNECTIVITY)

    /**
     * Each core value maps to a singleton object, so results can be compared with === and matched
     * exhaustively in a when.
     */
    internal object Factory {
        fun convertToPublic(coreUtilityRuleType: CoreUtilityRuleType): UtilityRuleType {
            // This when has no else branch, so it must cover every CoreUtilityRuleType value.
            // Adding a core constant without a branch here stops compilation.
            return when(coreUtilityRuleType) {
                CoreUtilityRuleType.JUNCTIONJUNCTIONCONNECTIVITY -> JunctionJunctionConnectivity
                CoreUtilityRuleType.CONTAINMENT -> Containment
                CoreUtilityRuleType.ATTACHMENT -> Attachment
                CoreUtilityRuleType.JUNCTIONEDGECONNECTIVITY -> JunctionEdgeConnectivity
                CoreUtilityRuleType.EDGEJUNCTIONEDGECONNECTIVITY -> EdgeJunctionEdgeConnectivity
            }
        }
    }
}
