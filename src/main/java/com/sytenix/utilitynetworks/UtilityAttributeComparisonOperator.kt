/*
 * Pairs each of the ten core attribute comparison operator constants with one public singleton
 * that stores it in coreUtilityAttributeComparisonOperator. The internal field yields the core
 * constant for an object, and Factory.convertToPublic goes the other way. Converting an object's
 * own constant therefore returns that same object; for example, GREATERTHANEQUAL, held by
 * GreaterThanEqual, converts back to GreaterThanEqual.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAttributeComparisonOperator

public sealed class UtilityAttributeComparisonOperator (
    internal val coreUtilityAttributeComparisonOperator: CoreUtilityAttributeComparisonOperator
) {

    public object Equal : UtilityAttributeComparisonOperator(
        CoreUtilityAttributeComparisonOperator.EQUAL)

    public object NotEqual : UtilityAttributeComparisonOperator(
        CoreUtilityAttributeComparisonOperator.NOTEQUAL)

    public object GreaterThan : UtilityAttributeComparisonOperator(
        CoreUtilityAttributeComparisonOperator.GREATERTHAN)

    public object GreaterThanEqual : UtilityAttributeComparisonOperator(
        CoreUtilityAttributeComparisonOperator.GREATERTHANEQUAL)

    public object LessThan : UtilityAttributeComparisonOperator(
        CoreUtilityAttributeComparisonOperator.LESSTHAN)

    public object LessThanEqual : UtilityAttributeComparisonOperator(
        CoreUtilityAttributeComparisonOperator.LESSTHANEQUAL)

    /**
     * The last four objects wrap the includes constants. IncludesTheValues, IncludesAny and their
     * two negations each keep their own core constant, so conversion never turns one into another.
     */
    public object IncludesTheValues : UtilityAttributeComparisonOperator(
        CoreUtilityAttributeComparisonOperator.INCLUDESTHEVALUES)

    public object DoesNotIncludeTheValues : UtilityAttributeComparisonOperator(
        CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDETHEVALUES)

    public object IncludesAny : UtilityAttributeComparisonOperator(
        CoreUtilityAttributeComparisonOperator.INCLUDESANY)

    public object DoesNotIncludeAny : UtilityAttributeComparisonOperator(
        CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDEANY)

    public object Factory {


      public fun convertToPublic(coreUtilityAttributeComparisonOperator: CoreUtilityAttributeComparisonOperator):
              UtilityAttributeComparisonOperator
      {
         // The when has no else branch, so it compiles only while all ten core constants are
         // listed, and a constant added to the core type needs a branch here. Each listed constant
         // returns a single shared object rather than a new instance.
         return when (coreUtilityAttributeComparisonOperator) {
            CoreUtilityAttributeComparisonOperator.EQUAL -> Equal
            CoreUtilityAttributeComparisonOperator.NOTEQUAL -> NotEqual
            CoreUtilityAttributeComparisonOperator.GREATERTHAN -> GreaterThan
            CoreUtilityAttributeComparisonOperator.GREATERTHANEQUAL -> GreaterThanEqual
            CoreUtilityAttributeComparisonOperator.LESSTHAN -> LessThan
            CoreUtilityAttributeComparisonOperator.LESSTHANEQUAL -> LessThanEqual
            CoreUtilityAttributeComparisonOperator.INCLUDESTHEVALUES -> IncludesTheValues
            CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDETHEVALUES -> DoesNotIncludeTheValues
            CoreUtilityAttributeComparisonOperator.INCLUDESANY -> IncludesAny
            CoreUtilityAttributeComparisonOperator.DOESNOTINCLUDEANY -> DoesNotIncludeAny
      }
        }
     }
  }
