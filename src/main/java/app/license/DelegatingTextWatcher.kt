/*
 * Reacts to edits in several search and lookup fields, acting only in onTextChanged and casting
 * the held view to the fragment its type number names. For the lookup fragment it formats the
 * typed number with dashes and enables submit at full length. For the WMA list it stores the
 * filter text and drops any sort order. For the WMA parent filter dialog it filters events by
 * location name and publishes the matches to the dialog's own event list. The empty private
 * helpers and the other two callbacks do nothing.
 */
package app.license

import android.text.Editable
import android.text.TextWatcher
import app.wma.WmaListFragment
import app.wma.WmaParentFilterDialogFragment
import com.talderix.gooutdoors.models.WMAParentEvent

/**
 * Routes each callback by type: 0 is the lookup fragment, 3 a WmaListFragment, and any other value
 * a WmaParentFilterDialogFragment. Types 1 (TextInputLayout) and 2 (SearchView) do nothing: those views watch
 * their own text. The view must match its type or the cast throws.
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
     * No type acts after a change.
     */
    override fun afterTextChanged(sequence: Editable?) {
    }
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when(this.type) {
            0 -> {
                var view = this.view as LicenseLookupFragment
                // The lookup number is complete at 11 characters, dashes included.
                var Equal = false
                // The check reruns on every change, so deleting a character below 11 disables the
                // button again.
                if( sequence.toString().length == 0xb) {
                    Equal = true
                }
                view.binding.submitButton.setEnabled(Equal)
                // Insert a dash after the 3rd and 6th character while typing forward.
                if( ((sequence != null)) && ((sequence.length == 0x3)) || ((sequence != null)) && ((sequence.length == 0x6))) {
                    // before counts the characters replaced, which is 0 when typing, so deleting
                    // back to 3 or 6 characters adds no dash. The appended dash re-enters this
                    // watcher at length 4 or 7, where nothing more happens. Example: typing
                    // 123456789 gives "123-45-6789", exactly 11 characters.
                    if(before <= 0) {
                        view.binding.searchField.getText().append("-")
                        return
                    }
                }
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
                var view = this.view as WmaListFragment
                // Stored on every change, including when the field is cleared.
                view.viewModel.filterText = sequence.toString()
                var searchQuery = view.viewModel.sortOrder.value as String?
                if( (searchQuery != null ) && (searchQuery.length > 0x0)) {
                    if( (sequence != null)&& (sequence.length > 0x0)) {
                        // Any nonempty text resets a set sort order to an empty string; an empty
                        // field leaves the sort as it is.
                        view.viewModel.sortOrder.setValue("")
                        return
                    }
                }
            }
            else -> {
                var view: WmaParentFilterDialogFragment = this.view as WmaParentFilterDialogFragment
                var list: ArrayList<Any?>? = null
                // With a parent event selected, only its child events are searched; otherwise the
                // view model's whole event list is searched.
                var selectedEvent = view.selectedEvent.value as WMAParentEvent?
                if( selectedEvent != null ) {
                    var childEvents = selectedEvent.childEvents
                    var list_arrayList = ArrayList <Any?>()
                    for (childEvent in childEvents) {
                        // Matching ignores case, so "lake" keeps "Big Lake Area"; null or empty
                        // text keeps every child.
                        if( (sequence == null) || (sequence.length == 0) || (childEvent as WMAParentEvent).locationName.contains(sequence.toString(), true)) {
                            list_arrayList.add(childEvent)
                        }
                    }
                    list = list_arrayList
                } else {
                    // If no parent is selected and the view model has no list yet, list stays null
                    // and the dialog's eventList is left unchanged.
                    var list2 = view.viewModel.eventList.value as List <Any?>?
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
                    // Only the dialog's eventList is replaced; the view model's list is read but
                    // never written.
                    view.eventList.setValue(list as List<WMAParentEvent>)
                    return
                }
            }
        }
    }
}
