/*
 * Reacts to values for the group check-in fragment, one branch per type, using the fragment's view
 * model, config and syncedMember. A type 0 list with one member can offer a profile sync. After
 * that the list is handed to the adapter callback and groupMembers is cleared. Type 3 closes that
 * sync by reading and clearing syncedMember before it asks for confirmation. Every type except 1
 * returns Unit.
 */
package app.wma

import android.app.AlertDialog
import app.config.DialogButtonListener
import app.groupcheckin.GroupCheckInCustomer
import app.draronex.CustomerMatcher
import app.harvest.filter.DialogActionListener
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.services.LoadState
import com.talderix.gooutdoors.utilities.AppUtils

/**
 * Type 0 forwards a member list, type 1 returns whether a customer is selectable, type 3 confirms a
 * finished profile sync, and other types refresh the checked row.
 */
class GroupCheckInObserver(
    private val fragment: GroupWMACheckInFragment,
    private val type: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val members = value as List<GroupCheckInCustomer>?

                if (members != null) {
                    // The sync offer appears only for a single result that can check in, and only
                    // when the config enables adding a profile from the group. The list is
                    // forwarded in every case.
                    if (members.size == 1) {
                        val config = fragment.config

                        if (config != null)
                            if (config.wmaEventsSettings?.addProfileFromGroupEnabled == true) {
                                members.firstOrNull()?.also {
                                    if (it.canCheckIn) {
                                        with(AlertDialog.Builder(fragment.context, R.style.AlertDialogTheme)) {
                                            setTitle("Sync Customer " + it.name)
                                            fragment.config?.wmaEventsSettings?.addProfileFromGroupText?.let { text ->
                                                setMessage(text)
                                            }
                                            setPositiveButton(
                                                "Add Customer",
                                                DialogActionListener(5, fragment, it)
                                            )
                                            setNegativeButton(
                                                "Close",
                                                DialogButtonListener(26)
                                            )
                                            show()
                                        }
                                    }
                                }
                            }
                    }

                    // The adapter receives the list before groupMembers is reset to null, so
                    // clearing the value does not take the rows away.
                    fragment.viewModel.checkInCallback?.updateData(members)
                    fragment.viewModel.groupMembers.value = null
                }
            }

            1 -> {
                val customer = value as Customer
                var isSelectable = true

                with(fragment.viewModel) {
                    val memberList = members.value

                    // A customer already in members (by CustomerMatcher type 1) stays selectable
                    // and no availability lookup is made. Anyone else needs at least one available
                    // event check-in and must not be the wmaInfo customer. A null id or a missing
                    // availability record counts as 0, so it blocks. For example, 2 available and
                    // a different id gives true.
                    if (memberList == null || !AppUtils.anyMatch(memberList, CustomerMatcher(1, customer))) {
                        val available = customer.id?.let { fragment.dataManager.getCustomerWMAEventAvailableByCID(it) }

                        if ((available?.eventsAvailable ?: 0) > 0) {
                            if (customer.id == fragment.wmaInfo.customerId)
                                isSelectable = false
                        } else {
                            isSelectable = false
                        }
                    }
                }

                return isSelectable
            }

            3 -> {
                // The profile sync of the member added from the group has ended: confirmed once, by an OK that
                // restarts the data sync and reloads the group's check-ins.
                val member = fragment.syncedMember
                // Any state other than Complete, or a null syncedMember, falls through and returns
                // Unit.
                if (value == LoadState.Complete && member != null) {
                    fragment.syncedMember = null
                    with(AlertDialog.Builder(fragment.context, R.style.AlertDialogTheme)) {
                        setTitle("Customer Synced")
                        setMessage(member.name + " is stored on this device.")
                        // Confirming runs confirmSync(true) on the IO dispatcher through
                        // ConfirmSyncClickListener.
                        setPositiveButton(R.string.confirm, ConfirmSyncClickListener(fragment, true))
                        show()
                    }
                }
            }

            else -> {
                fragment.viewModel.let {
                    // Only the first checked-in row is refreshed, and only when there are zero or
                    // one pending ids. A null members list, no checked-in member or a null pending
                    // list does nothing. For example, members checked in as [no, yes, yes] with
                    // one pending id notifies row 1.
                    val checkedIndex = it.members.value?.indexOfFirst { member -> member.isCheckedIn }

                    when {
                        checkedIndex == null || checkedIndex == -1 -> {}
                        else -> {
                            val pendingCount = it.getPendingMemberIds()?.size

                            if (pendingCount != null && pendingCount in 0..1) {
                                it.checkInCallback?.notifyItemChanged(checkedIndex)
                            }
                        }
                    }
                }
            }
        }

        return Unit
    }
}
