/*
 * A function object whose integer type, fixed when it is built, picks one of many small
 * conversions on the argument: reading a field, testing a predicate, building a value or setting a
 * flag. Each code must be paired with an argument of the matching model type, because every branch
 * casts the argument and a mismatch fails with a ClassCastException.
 */
package app.form

import android.view.View
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.LicenseStatus
import com.talderix.gooutdoors.models.OnboardingRecord
import com.talderix.gooutdoors.models.ReservationModal
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.models.SyncCategory
import com.talderix.gooutdoors.models.Module
import app.search.DataItem

class ModelMapper<in T, out R>(val type: Int) : (T) -> R {
    override fun invoke(model: T): R {
        // Branches yield values of different types, and the final cast to the erased R is
        // unchecked, so a wrong R only fails where the caller uses the result. Codes above 28
        // treat the argument as a Char and return whether it is not '-'.
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            0 -> (model as CodeTableValue).valueId
            1 -> !(model as FormQuestion).alias.equals(
                "CoordinateStop",
                ignoreCase = true
            )
            2 -> (model as FormQuestion).alias.equals("CoordinateStop", ignoreCase = true)
            3 -> model as String
            4 -> {
                // Codes 4, 5 and 24 to 27 only check the argument's type and return Unit, so they
                // act as no-op callbacks.
                model as View
                Unit
            }
            5 -> {
                model as View
                Unit
            }
            6 -> {
                (model as Customer).isPrimaryUser
            }
            7 -> (model as HarvestTag).year
            8 -> {
                val intValue = model as Int
                // For example, 7 becomes a CodeTableValue whose two fields are both "7".
                CodeTableValue(
                    intValue.toString(),
                    intValue.toString()
                )
            }
            // Types 9 to 23 are the lambdas HarvestTagState and DataManager pass inline.
            9 -> (model as LicenseStatus) == LicenseStatus.LIMIT_REACHED
            10 -> (model as LicenseStatus) == LicenseStatus.OUT_OF_SEASON
            11 -> (model as LicenseStatus) == LicenseStatus.ACTIVE
            12 -> (model as OnboardingRecord).onboardingShown()
            13 -> {
                (model as Customer).isPrimaryUser = false
                Unit
            }
            14 -> (model as OnboardingRecord).onBoardingCompleted()
            15 -> (model as ReservationModal).dayUse
            16 -> (model as ReservationModal).isExpired(0)
            17 -> (model as ReservationModal).checkInDate
            18 -> (model as ReservationModal).facilityName
            19 -> {
                (model as SaveHarvestRecordRequest).isFeralSwineComplete = true
                Unit
            }
            20 -> !(model as HarvestTag).notched
            21 -> (model as HarvestTag).id
            22 -> (model as HarvestTag).notched
            23 -> (model as HarvestTag).id
            24 -> {
                model as DataItem
                Unit
            }
            25 -> {
                model as View
                Unit
            }
            26 -> {
                model as View
                Unit
            }
            27 -> {
                model as View
                Unit
            }
            28 -> (model as Module).moduleId == SyncCategory.CustomerAwardPermits
            else -> model as Char != '-'
        } as R
    }
}
