package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategoryComparison
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A conditional trace expression that compares a utility category using a comparison operator.
 */
public class UtilityCategoryComparison

constructor(
    internal val coreUtilityCategoryComparison: CoreUtilityCategoryComparison
) :
    UtilityTraceConditionalExpression(coreUtilityCategoryComparison) {
    // Holds the category passed to the constructor, or the one wrapped on first read, so later
    // reads return the same object.
    private var _category: UtilityCategory? = null

    public constructor (
        categoryName: String,
        comparisonOperator: UtilityCategoryComparisonOperator): this(CoreUtilityCategoryComparison(categoryName,
    comparisonOperator.coreUtilityCategoryComparisonOperator))

    public constructor (
        category: UtilityCategory,
        comparisonOperator: UtilityCategoryComparisonOperator): this(CoreUtilityCategoryComparison(category.coreUtilityCategory,
    comparisonOperator.coreUtilityCategoryComparisonOperator)) {
      // Keeps the caller's instance so that category returns it instead of a new wrapper.
      _category = category
    }

    /**
     * The category being compared. If the comparison was not created with a category,
     * it is wrapped from the core object on first access and cached.
     */
    public val category: UtilityCategory
    get() {
      val category = _category
      return if (category != null) category else {
        // A null from the factory throws NullPointerException here, and nothing is cached.
        val newCategory = UtilityCategory.Factory.convertToPublic(coreUtilityCategoryComparison.category)!!;
        _category = newCategory;
        _category!!
    }
}

/**
     * The comparison operator for the comparison.
     */
public val comparisonOperator: UtilityCategoryComparisonOperator
get() =
  UtilityCategoryComparisonOperator.Factory.convertToPublic(coreUtilityCategoryComparison.comparisonOperator)

public object Factory : WrappingFactory<CoreUtilityCategoryComparison, UtilityCategoryComparison>(::UtilityCategoryComparison)

}
