/*
 * Pairs each core association role constant with one public singleton that holds it.
 * Factory.convertToPublic reverses the pairing, so NONE, CONTAINER and STRUCTURE map back to None,
 * Container and Structure.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationRole

public sealed class UtilityAssociationRole (
    internal val coreUtilityAssociationRole: CoreUtilityAssociationRole
) {

    public object None : UtilityAssociationRole(
        CoreUtilityAssociationRole.NONE)

    public object Container : UtilityAssociationRole(
        CoreUtilityAssociationRole.CONTAINER)

    public object Structure : UtilityAssociationRole(
        CoreUtilityAssociationRole.STRUCTURE)

    public object Factory {


      public fun convertToPublic(coreUtilityAssociationRole: CoreUtilityAssociationRole): UtilityAssociationRole {
         // There is no else branch, so a new core role constant stops this from compiling until a
         // branch is added for it.
         return when (coreUtilityAssociationRole) {
            CoreUtilityAssociationRole.NONE -> None
            CoreUtilityAssociationRole.CONTAINER -> Container
            CoreUtilityAssociationRole.STRUCTURE -> Structure
      }
        }
     }
  }
