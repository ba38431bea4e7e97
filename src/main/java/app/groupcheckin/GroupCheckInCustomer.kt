package app.groupcheckin

import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.formatAs
import com.talderix.gooutdoors.utilities.IdentifiedItem

/**
 * One row of the group check-in list: a customer who may be checked in with the group leader.
 * isSelected marks the row as picked for check-in; canCheckIn tells whether the customer has an
 * event check-in left; isEnabled whether the row can be picked at all.
 */
class GroupCheckInCustomer(
    val customerId: Int,
    val name: String,
    var dateOfBirth: String? = null,
    var isSelected: Boolean = false,
    var canCheckIn: Boolean = false,
    var isEnabled: Boolean = false,
    var checkInsAvailable: Int = 0,
) : IdentifiedItem {
    /** The list diff tells rows apart by customer. */
    override val id: Number get() = customerId

    var isGroupLeader: Boolean = false
    var isFamilyMember: Boolean = false
    var isSubmitted: Boolean = false
    var number: String? = null

    val isCheckedIn: Boolean get() = isSelected

    /** A copy of this row, its flags included, so a list edit leaves the old row unchanged. */
    fun copy(): GroupCheckInCustomer =
        GroupCheckInCustomer(customerId, name, dateOfBirth, isSelected, canCheckIn, isEnabled, checkInsAvailable).also {
            it.isGroupLeader = isGroupLeader
            it.isFamilyMember = isFamilyMember
            it.isSubmitted = isSubmitted
            it.number = number
        }

    /** Leader first, then by name. */
    fun sortKey(): String = (if (isGroupLeader) "0" else "1") + name.lowercase()
}

/**
 * The customer as a group member, with their date of birth and the check-ins left to them from the
 * stored availability.
 * A customer without an id gives null.
 */
fun Customer.toGroupCheckInCustomer(dataManager: DataManager): GroupCheckInCustomer? {
    val cid = id ?: return null
    val available = dataManager.getCustomerWMAEventAvailableByCID(cid)?.eventsAvailable ?: 0
    return GroupCheckInCustomer(
        customerId = cid,
        name = fullName(),
        dateOfBirth = birthDate?.formatAs("yyyy-MM-dd'T'HH:mm:ss"),
        canCheckIn = available > 0,
        isEnabled = available > 0,
        checkInsAvailable = available,
    )
}
