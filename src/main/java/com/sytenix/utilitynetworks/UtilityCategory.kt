package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategory
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A category used to organize assets into collections.
 */
public class UtilityCategory(
  internal val coreUtilityCategory: CoreUtilityCategory
) {

    /**
     * The name of the category.
     */
    public val name: String
      get() = coreUtilityCategory.name

  /**
   * Builds a public wrapper from a core category by calling the primary constructor.
   */
  public object Factory : WrappingFactory<CoreUtilityCategory, UtilityCategory>(::UtilityCategory)
  }
