/*
 * Pairs each of the six core association type constants with one public singleton that stores it
 * in coreUtilityAssociationType. The internal field gives the core constant for an object, and
 * Factory.convertToPublic goes the other way. Converting an object's own constant therefore
 * returns that same instance, so identity comparisons against these objects hold.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationType

public sealed class UtilityAssociationType (
    internal val coreUtilityAssociationType: CoreUtilityAssociationType
) {

    public object Connectivity : UtilityAssociationType(CoreUtilityAssociationType.CONNECTIVITY)

    public object Containment : UtilityAssociationType(CoreUtilityAssociationType.CONTAINMENT)

    public object Attachment : UtilityAssociationType(CoreUtilityAssociationType.ATTACHMENT)

    /**
     * Each of the three junction edge object connectivity objects wraps its own core constant, so
     * FromSide, Midspan and ToSide stay separate after conversion.
     */
    public object JunctionEdgeObjectConnectivityFromSide : UtilityAssociationType(
        CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE)

    public object JunctionEdgeObjectConnectivityMidspan : UtilityAssociationType(
        CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN)

    public object JunctionEdgeObjectConnectivityToSide : UtilityAssociationType(
        CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE)

    public object Factory {


      public fun convertToPublic(coreUtilityAssociationType: CoreUtilityAssociationType): UtilityAssociationType {
         // With no else branch, this when must list all six core constants to compile, and each
         // maps to exactly one object; for example, CONTAINMENT gives Containment.
         return when (coreUtilityAssociationType) {
            CoreUtilityAssociationType.CONNECTIVITY -> Connectivity
            CoreUtilityAssociationType.CONTAINMENT -> Containment
            CoreUtilityAssociationType.ATTACHMENT -> Attachment
            CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE -> JunctionEdgeObjectConnectivityFromSide
            CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN -> JunctionEdgeObjectConnectivityMidspan
            CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE -> JunctionEdgeObjectConnectivityToSide
      }
        }
     }
  }
