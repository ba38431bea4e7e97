/*
 * Provides one Comparator whose ordering is picked by kind at construction. Each branch casts both
 * arguments to its own element type, so a comparator must only be used on the type its kind
 * expects or the cast throws ClassCastException. Keyed branches use compareValues, which places a
 * null key before any non-null one. Branches that read right before left sort descending, which
 * also moves null keys last. Kind 1, negative kinds and kinds above 28 all fall to the final
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewing

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GapWorker
import androidx.viewpager.widget.ViewPager
import app.groupcheckin.GroupCheckInCustomer
import com.talderix.gooutdoors.models.BirdRecord
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.models.HarvestRecord
import shared.RealmAnyHelper
import items.NamedItem
import panels.PanelSwitchMap
import java.util.Comparator
import java.util.Locale

class SortComparator : Comparator<Any?> {

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun compare(left: Any?, right: Any?): Int {
        when (this.kind) {
            0 -> {
                val view1 = left as View
                val view2 = right as View

                // Example: Z values 8 and 2 give -1, so the view with Z 8 comes first.
                val m1 = ViewCompat.getZ(view1)
                val m2 = ViewCompat.getZ(view2)
                // Larger values sort first.
                return if (m1 > m2) -1 else if (m1 < m2) 1 else 0
            }
            2 -> {
                val birdRecord1 = left as BirdRecord
                val birdRecord2 = right as BirdRecord
                val string1 = birdRecord1.name
                val string2 = birdRecord2.name
                // Uppercasing with the default locale makes the order case-insensitive, though
                // letter mapping can vary with the device locale.
                return compareValues(string1?.uppercase(Locale.getDefault()), string2?.uppercase(Locale.getDefault()))
            }
            3 -> {
                val value1 = left as Long
                val value2 = right as Long
                // Ascending by Long value; both arguments must be boxed Longs, not other Number
                // types.
                return value1.compareTo(value2)
            }
            4 -> {
                val formQuestion1 = left as FormQuestion
                val formQuestion2 = right as FormQuestion
                val order1 = formQuestion1.order
                val order2 = formQuestion2.order
                return compareValues(order1, order2)
            }
            5 -> {
                val codeTableValue1 = left as CodeTableValue
                val codeTableValue2 = right as CodeTableValue
                // Locale.ROOT keeps the lowercase mapping the same on every device, giving a
                // case-insensitive order by description.
                val lowerCase1 = codeTableValue1.desc.lowercase(Locale.ROOT)
                val lowerCase2 = codeTableValue2.desc.lowercase(Locale.ROOT)
                return compareValues(lowerCase1, lowerCase2)
            }
            6 -> {
                val item1 = left as ViewPager.ItemInfo
                val item2 = right as ViewPager.ItemInfo
                // Example: positions 3 and 5 give -2, so position 3 sorts first.
                val i1 = item1.position
                val i2 = item2.position
                // The result is the difference of the two positions.
                return i1 - i2
            }
            7 -> {
                val intArray1 = left as IntArray
                val intArray2 = right as IntArray
                // Only the first element is compared; both arrays need at least one element.
                return intArray1[0] - intArray2[0]
            }
            8 -> {
                // right becomes the first argument, so later dateSubmitted values sort first and
                // null dates sort last.
                val harvestRecord1 = right as HarvestRecord
                val harvestRecord2 = left as HarvestRecord
                val dateSubmitted1 = harvestRecord1.dateSubmitted
                val dateSubmitted2 = harvestRecord2.dateSubmitted
                return compareValues(dateSubmitted1, dateSubmitted2)
            }
            9 -> {
                // Records that were not sent sort last.
                val harvestRecord1 = right as HarvestRecord
                val harvestRecord2 = left as HarvestRecord
                val confirmation1 = harvestRecord1.confirmationNumber
                val confirmationNumber = "***Record Not Sent***"
                val confirmation2 = harvestRecord2.confirmationNumber
                // Example: left not sent and right sent give compareValues(true, false) = 1,
                // moving left after right; two sent or two unsent records compare 0.
                return compareValues(confirmation2 == confirmationNumber, confirmation1 == confirmationNumber)
            }
            10 -> {
                val namedItem1 = left as NamedItem
                val namedItem2 = right as NamedItem
                val name1 = namedItem1.name
                val name2 = namedItem2.name
                return compareValues(name1, name2)
            }
            11 -> {
                val number1 = right as Number
                val number2 = left as Number
                // toInt truncates floating values, so 2.9 and 2.1 compare equal; right is read
                // first, so larger values sort first.
                val value1 = number1.toInt()
                val value2 = number2.toInt()
                return compareValues(value1, value2)
            }
            12 -> {
                val cardModel1 = left as GroupCheckInCustomer
                val cardModel2 = right as GroupCheckInCustomer
                val sortKey1 = cardModel1.sortKey()
                val sortKey2 = cardModel2.sortKey()
                return compareValues(sortKey1, sortKey2)
            }
            13 -> {
                // Example: diagonals at x 4 and 9 give -5, so x 4 sorts first.
                val position1 = left as DiffUtil.Diagonal
                val position2 = right as DiffUtil.Diagonal
                // The result is the difference of the two x values.
                return position1.x - position2.x
            }
            14 -> {
                // The tiers apply in order: having a view, immediate, viewVelocity, then
                // distanceToItem; a later tier decides only when all earlier ones tie.
                val first = left as GapWorker.Task
                val second = right as GapWorker.Task
                val view1 = first.view
                // Entries without a view sort last.
                if ((view1 == null) != (second.view == null)) {
                    return if (view1 == null) 1 else -1
                }
                val z1 = first.immediate
                val z2 = second.immediate
                // Entries whose immediate is true sort before those whose immediate is false.
                if (z1 != z2) {
                    return if (!z1) 1 else -1
                }
                // A larger viewVelocity sorts first, since the second entry's value is subtracted
                // from the first's.
                val difference = second.viewVelocity - first.viewVelocity
                // Example: velocities of 10 for first and 30 for second give 20, so second sorts
                // first; a zero difference moves on to distance.
                if (difference != 0) {
                    return difference
                }
                // The final tie-break is ascending by distanceToItem.
                return first.distanceToItem - second.distanceToItem
            }
            15 -> {
                // Both panels share the same constant key, so any two compare equal.
                val switchMapInstance1 = left as PanelSwitchMap
                val switchMapInstance2 = right as PanelSwitchMap
                // The casts still run, so arguments of any other type throw before the constant 0
                // is returned.
                return compareValues(2, 2)
            }
            16 -> {
                val byteArray1 = left as ByteArray
                val byteArray2 = right as ByteArray
                // Contents are ignored: shorter arrays sort first and arrays of equal length
                // compare 0.
                return byteArray1.size - byteArray2.size
            }
            17 -> {
                val helper1 = left as RealmAnyHelper
                val helper2 = right as RealmAnyHelper
                // Kinds 17 to 22 and 24 to 28 each sort ascending by one value read from the
                // helper.
                return compareValues(helper1.idValue, helper2.idValue)
            }
            18 -> {
                val helper1 = left as RealmAnyHelper
                val helper2 = right as RealmAnyHelper
                return compareValues(helper1.tagNumberValue, helper2.tagNumberValue)
            }
            19 -> {
                val helper1 = left as RealmAnyHelper
                val helper2 = right as RealmAnyHelper
                // Ascending tag year; the final branch gives the reverse order.
                return compareValues(helper1.tagYearValue, helper2.tagYearValue)
            }
            20 -> {
                val helper1 = left as RealmAnyHelper
                val helper2 = right as RealmAnyHelper
                // Orders by hash code, so two different helpers with the same hash code compare
                // equal.
                return compareValues(helper1.hashCode(), helper2.hashCode())
            }
            21 -> {
                val helper1 = left as RealmAnyHelper
                val helper2 = right as RealmAnyHelper
                return compareValues(helper1.confirmationValue, helper2.confirmationValue)
            }
            22 -> {
                val helper1 = left as RealmAnyHelper
                val helper2 = right as RealmAnyHelper
                return compareValues(helper1.deadlineDateValue, helper2.deadlineDateValue)
            }
            23 -> {
                // Compares descriptions by their letters only.
                val helper1 = left as RealmAnyHelper
                val helper2 = right as RealmAnyHelper
                // Example: "A-12b" filters to "Ab"; a null description stays null and sorts first.
                val h1 = helper1.descriptionValue?.filter { ch -> ch.isLetter() }
                val h2 = helper2.descriptionValue?.filter { ch -> ch.isLetter() }
                return compareValues(h1, h2)
            }
            24 -> {
                val helper1 = left as RealmAnyHelper
                val helper2 = right as RealmAnyHelper
                return compareValues(helper1.harvestTagValue, helper2.harvestTagValue)
            }
            25 -> {
                val helper1 = left as RealmAnyHelper
                val helper2 = right as RealmAnyHelper
                return compareValues(helper1.licenseTypeValue, helper2.licenseTypeValue)
            }
            26 -> {
                val helper1 = left as RealmAnyHelper
                val helper2 = right as RealmAnyHelper
                return compareValues(helper1.notchedValue, helper2.notchedValue)
            }
            27 -> {
                val helper1 = left as RealmAnyHelper
                val helper2 = right as RealmAnyHelper
                return compareValues(
                    helper1.speciesDescriptionValue,
                    helper2.speciesDescriptionValue
                )
            }
            28 -> {
                val helper1 = left as RealmAnyHelper
                val helper2 = right as RealmAnyHelper
                return compareValues(helper1.startDateValue, helper2.startDateValue)
            }
            else -> {
                // Descending by tag year.
                val helper1 = right as RealmAnyHelper
                // Swapping the operands reverses the ascending order used by kind 19.
                val helper2 = left as RealmAnyHelper
                return compareValues(helper1.tagYearValue, helper2.tagYearValue)
            }
        }
    }

    /**
     * Set once in the constructor and read on every compare call to pick the branch.
     */
    private val kind: Int
}
