package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFieldGroup
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Nothing here is cached; each property goes to CoreFieldGroup again on every access.
 */
public class FieldGroup internal constructor(internal val coreFieldGroup: CoreFieldGroup) {

  /** Returns a list of contingency constraints defined for the group of fields. */
  public val contingencies: List<Contingency>
    get() = coreFieldGroup.contingencies.convertToPublic()

  /**
   * Returns a list of field names that are part of the group.
   */
  public val fields: List<String>
    get() = coreFieldGroup.fields.convertToPublic()

  /** Returns the name of the group of fields. */
  public val name: String
    get() = coreFieldGroup.name

  /** Whether editing of the group of fields is restrictive. */
  public val isEditingRestrictive: Boolean
    get() = coreFieldGroup.getIsEditingRestrictive()

  /**
   * Wraps core instances through the constructor reference for internal conversion.
   */
  internal object Factory :
    WrappingFactory<CoreFieldGroup, FieldGroup>(::FieldGroup)
}
