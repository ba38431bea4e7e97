package app.form

import android.view.View
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.HarvestTagState
import com.talderix.gooutdoors.models.LicenseStatus2
import com.talderix.gooutdoors.models.OnboardingRecord
import com.talderix.gooutdoors.models.ReservationModal
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.models.SyncCategory
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.models.Module
import app.jalvanor.DataItem

/**
 * type picks the mapping. A model of the wrong class throws ClassCastException inside invoke.
 */
class ModelMapper<in T, out R>(val type: Int) : (T) -> R {
    override fun invoke(model: T): R {
        // The result is cast to R unchecked, so a mismatched R fails only where the caller uses
        // the value.
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            0 -> (model as CodeTableValue).valueId
            // Types 1 and 2 are complements; the alias match ignores case.
            1 -> !(model as FormQuestion).alias.equals(
                "CoordinateStop",
                ignoreCase = true
            )
            2 -> (model as FormQuestion).alias.equals("CoordinateStop", ignoreCase = true)
            3 -> model as String
            // Types 4, 5 and 24 to 27 only check the model's class and return Unit.
            4 -> {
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
                // The number becomes both fields of the CodeTableValue.
                CodeTableValue(
                    intValue.toString(),
                    intValue.toString()
                )
            }
            9 -> HarvestTagState.isStatusLimitReached(model as LicenseStatus2)
            10 -> HarvestTagState.isStatusOutOfSeason(model as LicenseStatus2)
            11 -> HarvestTagState.isStatusActive(model as LicenseStatus2)
            12 -> DataManager.markOnBoardingRecordShown(model as OnboardingRecord)
            13 -> DataManager.clearPrimaryUser(model as Customer)
            14 -> DataManager.markOnBoardingRecordCompleted(model as OnboardingRecord)
            15 -> DataManager.getReservationDayUse(model as ReservationModal)
            16 -> DataManager.isReservationExpired(model as ReservationModal)
            17 -> DataManager.getReservationCheckInDate(model as ReservationModal)
            18 -> DataManager.getReservationFacilityName(model as ReservationModal)
            19 -> DataManager.markSwineTransportCompleted(model as SaveHarvestRecordRequest)
            20 -> DataManager.isHarvestTagUnnotched(model as HarvestTag)
            21 -> DataManager.getHarvestTagId(model as HarvestTag)
            22 -> DataManager.isHarvestTagNotched(model as HarvestTag)
            23 -> DataManager.getHarvestTagIdForStack(model as HarvestTag)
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
            // Any unlisted type treats the model as a Char and returns true unless it is '-'.
            28 -> (model as Module).moduleId == SyncCategory.CustomerAwardPermits
            else -> model as Char != '-'
        } as R
    }
}
