package app.license

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.appcompat.widget.SearchView
import app.wma.WmaListFragment
import app.wma.WmaListFragment2
import com.talderix.gooutdoors.models.WMAParentEvent
import com.talderix.gooutdoors.modules.wma.viewmodels.WMAListViewModel
import com.google.android.material.textfield.TextInputLayout

/**
 * Routes each callback by type: 0 is the lookup fragment, 1 a TextInputLayout, 2 a SearchView, 3 a
 * WmaListFragment, and any other value a WmaListFragment2. The view must match its type or the
 * cast throws.
 */
class DelegatingTextWatcher(@JvmField val type: Int, @JvmField val view: Any) : TextWatcher {
    private fun flushEditable(editable: Editable?) {}
    private fun flushEditableBuffer(editable: Editable?) {}
    private fun resetEditable(editable: Editable?) {}
    private fun clearEditable(editable: Editable?) {}
    private fun onBeforeChange(start: Int, before: Int, count: Int, sequence: CharSequence?) {}
    private fun onTextInserted(start: Int, before: Int, count: Int, sequence: CharSequence?) {}
    private fun onTextRemoved(start: Int, before: Int, count: Int, sequence: CharSequence?) {}
    private fun onTextReplaced(start: Int, before: Int, count: Int, sequence: CharSequence?) {}
    private fun onSpanChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {}
    private fun onSpanRemoved(start: Int, before: Int, count: Int, sequence: CharSequence?) {}
    /**
     * Only type 1 acts after a change; every other type returns without effect.
     */
    override fun afterTextChanged(sequence: Editable?) {
        when(this.type) {
            0 -> {
            }
            1 -> {
                var view: TextInputLayout = this.view as TextInputLayout
                view.s(!view.O0, false)
                if( view.l) {
                    view.m(sequence)
                }
                if( view.t) {
                    view.t(sequence)
                    return
                }
            }
        }
    }
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when(this.type) {
            0 -> {
                var view = this.view as LicenseLookupFragment
                // The lookup number is complete at 11 characters, dashes included.
                var Equal = false
                if( sequence.toString().length == 0xb) {
                    Equal = true
                }
                // Submit is enabled only at exactly 11 characters, so any further edit disables it
                // again.
                view.binding.submitButton.setEnabled(Equal)
                // Insert a dash after the 3rd and 6th character while typing forward.
                if( ((sequence != null)) && ((sequence.length == 0x3)) || ((sequence != null)) && ((sequence.length == 0x6))) {
                    // before is 0 only when nothing was removed, so deleting back to 3 or 6 adds
                    // no dash. The append re-enters this method at length 4 or 7, which matches
                    // neither length and does not loop. Example: "123" becomes "123-", "123-456"
                    // becomes "123-456-", and three more digits reach 11.
                    if(before <= 0) {
                        view.binding.searchField.getText().append("-")
                        return
                    }
                }
            }
            1 -> {
            }
            2 -> {
                var view = this.view as SearchView
                view.p0 = view.q.getText()
                var Empty = TextUtils.isEmpty(view.p0)
                view.x(Empty xor true)
                // Empty is reused: from here it holds the combined condition, not just whether the
                // text is empty.
                Empty = view.W && (view.O xor true) && Empty
                // 8 is View.GONE and 0 is View.VISIBLE; x is shown only when the combined
                // condition holds.
                var Visibility = 8
                if(Empty) {
                    view.v.setVisibility(Visibility)
                    Visibility = 0
                }
                view.x.setVisibility(Visibility)
                view.t()
                view.w()
                sequence!!.toString()
                return
            }
            3 -> {
                var view = this.view as WmaListFragment
                view.getViewModel().searchQuery = sequence.toString()
                var searchQuery = view.getViewModel().searchByLocation.value as String?
                if( (searchQuery != null ) && (searchQuery.length > 0x0)) {
                    // Any non-empty text clears an active location search; clearing the text
                    // leaves the location search as it is.
                    if( (sequence != null)&& (sequence.length > 0x0)) {
                        view.getViewModel().searchByLocation.setValue("")
                        return
                    }
                }
            }
            else -> {
                var view: WmaListFragment2 = this.view as WmaListFragment2
                // Stays null when no event is selected and allEvents has no value, and then
                // eventList is not updated.
                var list: ArrayList<Any?>? = null
                var selectedEvent = view.selectedEvent.value as WMAParentEvent?
                if( selectedEvent != null ) {
                    var childEvents = selectedEvent.childEvents
                    var list_arrayList = ArrayList <Any?>()
                    for (childEvent in childEvents) {
                        // A null or empty query keeps every event; each item must be a
                        // WMAParentEvent or the cast throws.
                        if( (sequence == null) || (sequence.length == 0) || (childEvent as WMAParentEvent).locationName.contains(sequence.toString(), true)) {
                            list_arrayList.add(childEvent)
                        }
                    }
                    list = list_arrayList
                } else {
                    var list2 = (view.viewModel.value as WMAListViewModel).allEvents.value as List <Any?>?
                    if( list2 != null ) {
                        var list2_arrayList = ArrayList <Any?>()
                        for (event in list2) {
                            if( (sequence == null) || (sequence.length == 0) || (event as WMAParentEvent).locationName.contains(sequence.toString(), true)) {
                                list2_arrayList.add(event)
                            }
                        }
                        list = list2_arrayList
                    }
                }
                if( list != null ) {
                    view.eventList.setValue(list)
                    return
                }
            }
        }
    }
}
