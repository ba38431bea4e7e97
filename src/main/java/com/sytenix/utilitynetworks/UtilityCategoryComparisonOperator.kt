/*
 * Pairs the two core category comparison operator constants with the singletons Exists and
 * DoesNotExist. Factory.convertToPublic maps each back, and UtilityCategoryComparison reads its
 * comparisonOperator through it on every access.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategoryComparisonOperator

public sealed class UtilityCategoryComparisonOperator (
    internal val coreUtilityCategoryComparisonOperator: CoreUtilityCategoryComparisonOperator
) {

    public object Exists : UtilityCategoryComparisonOperator(
        CoreUtilityCategoryComparisonOperator.EXISTS)

    public object DoesNotExist : UtilityCategoryComparisonOperator(
        CoreUtilityCategoryComparisonOperator.DOESNOTEXIST)

    public object Factory {


      public fun convertToPublic(coreUtilityCategoryComparisonOperator: CoreUtilityCategoryComparisonOperator): UtilityCategoryComparisonOperator {
         // There is no else branch, so this compiles only while both core constants are covered.
         return when (coreUtilityCategoryComparisonOperator) {
            CoreUtilityCategoryComparisonOperator.EXISTS -> Exists
            CoreUtilityCategoryComparisonOperator.DOESNOTEXIST -> DoesNotExist
      }
        }
     }
  }
