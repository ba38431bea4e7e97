/*
 * Compares two items by the field that kind selects, casting both arguments to the type that kind
 * expects, so the sorted list must hold only that type or compare throws ClassCastException. Cases
 * that pass rhs before lhs to compareValues sort descending. Since compareValues ranks null below
 * any value, those descending cases put nulls last, while the ascending cases put them first.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.License
import com.talderix.gooutdoors.models.WMAEvent

import app.groupcheckin.GroupCheckInCustomer
import shared.RealmAnyHelper
import app.arcgis.offline.FieldDescriptor
import ranking.RankedItem
import androidx.constraintlayout.core.SolverVariable

import java.util.Comparator

class SortComparator(
    val kind: Int,
) : Comparator<Any> {
    override fun compare(
        lhs: Any,
        rhs: Any,
    ): Int {
        return when (kind) {
            // Descending by confirmationValue; the same rhs-first pattern makes kinds 1 through 8,
            // 11 through 14 and 18 descending.
            0 ->
                compareValues(
                    (rhs as RealmAnyHelper).confirmationValue,
                    (lhs as RealmAnyHelper).confirmationValue,
                )
            1 -> compareValues((rhs as RealmAnyHelper).deadlineDateValue, (lhs as RealmAnyHelper).deadlineDateValue)
            2 -> {
                // lhsDescription is taken from rhs, so this case is descending; only letters are
                // kept, so "A-1 Deer" compares as "ADeer".
                val lhsDescription =
                    (rhs as RealmAnyHelper).descriptionValue?.filter { it.isLetter() }?.let { String(it.toCharArray()) }
                val rhsDescription =
                    (lhs as RealmAnyHelper).descriptionValue?.filter { it.isLetter() }?.let { String(it.toCharArray()) }
                compareValues(lhsDescription, rhsDescription)
            }
            3 -> compareValues((rhs as RealmAnyHelper).harvestTagValue, (lhs as RealmAnyHelper).harvestTagValue)
            4 -> compareValues((rhs as RealmAnyHelper).licenseTypeValue, (lhs as RealmAnyHelper).licenseTypeValue)
            5 -> compareValues((rhs as RealmAnyHelper).notchedValue, (lhs as RealmAnyHelper).notchedValue)
            6 -> compareValues((rhs as RealmAnyHelper).speciesDescriptionValue, (lhs as RealmAnyHelper).speciesDescriptionValue)
            7 -> compareValues((rhs as RealmAnyHelper).startDateValue, (lhs as RealmAnyHelper).startDateValue)
            8 -> compareValues((rhs as RealmAnyHelper).tagNumberValue, (lhs as RealmAnyHelper).tagNumberValue)
            // Ascending by rank, through the difference of the two ranks.
            9 -> (lhs as RankedItem).rank - (rhs as RankedItem).rank
            10 -> {
                // Ascending by letters-only description, the reverse direction of kind 2.
                val lhsName = (lhs as License).description?.filter { it.isLetter() }
                val rhsName = (rhs as License).description?.filter { it.isLetter() }
                compareValues(lhsName, rhsName)
            }
            11 -> compareValues((rhs as License).orderDate, (lhs as License).orderDate)
            // Kinds 12, 13 and 14 compare alike: Boolean false ranks below true, so with rhs first
            // the primary users come first.
            12 -> compareValues((rhs as Customer).isPrimaryUser, (lhs as Customer).isPrimaryUser)
            13 -> compareValues((rhs as Customer).isPrimaryUser, (lhs as Customer).isPrimaryUser)
            14 -> compareValues((rhs as Customer).isPrimaryUser, (lhs as Customer).isPrimaryUser)
            // Kinds 15 and 16 compare alike, ascending by sortKey().
            15 -> compareValues((lhs as GroupCheckInCustomer).sortKey(), (rhs as GroupCheckInCustomer).sortKey())
            16 -> compareValues((lhs as GroupCheckInCustomer).sortKey(), (rhs as GroupCheckInCustomer).sortKey())
            // Kind 17 sorts displayName ascending and kind 18 sorts it descending.
            17 -> compareValues((lhs as WMAEvent).displayName, (rhs as WMAEvent).displayName)
            18 -> compareValues((rhs as WMAEvent).displayName, (lhs as WMAEvent).displayName)
            // Ascending by id; any other kind, negative ones included, falls to the last branch
            // and sorts FieldDescriptor items by scale ascending.
            19 -> (lhs as SolverVariable).id - (rhs as SolverVariable).id
            else -> compareValues((lhs as FieldDescriptor).scale, (rhs as FieldDescriptor).scale)
        }
    }
}
