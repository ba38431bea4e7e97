/*
 * Pairs each core deletion semantics constant with one public singleton that stores it.
 * Factory.convertToPublic maps a core constant back, so converting the constant held by Cascade
 * returns Cascade itself.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationDeletionSemantics

public sealed class UtilityAssociationDeletionSemantics (
    internal val coreUtilityAssociationDeletionSemantics: CoreUtilityAssociationDeletionSemantics
) {

    public object None : UtilityAssociationDeletionSemantics(
        CoreUtilityAssociationDeletionSemantics.NONE)

    public object Cascade : UtilityAssociationDeletionSemantics(
        CoreUtilityAssociationDeletionSemantics.CASCADE)

    public object Restricted : UtilityAssociationDeletionSemantics(
        CoreUtilityAssociationDeletionSemantics.RESTRICTED)

    public object Factory {

      public fun convertToPublic(coreUtilityAssociationDeletionSemantics:
                          CoreUtilityAssociationDeletionSemantics): UtilityAssociationDeletionSemantics
      {
         // The when has no else branch, so it compiles only while it covers every core constant; a
         // constant added to the core type needs a branch here.
         return when (coreUtilityAssociationDeletionSemantics) {
            CoreUtilityAssociationDeletionSemantics.NONE -> None
            CoreUtilityAssociationDeletionSemantics.CASCADE -> Cascade
            CoreUtilityAssociationDeletionSemantics.RESTRICTED -> Restricted
      }
        }
     }
  }
