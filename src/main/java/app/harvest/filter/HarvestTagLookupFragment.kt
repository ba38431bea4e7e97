/*
 * Builds the tag lookup page: a spinner of customers from dataManager, a tag number field and two
 * buttons. The buttons' TagLookupClickListener kinds 0 and 1 run the lookup and open the history,
 * using customerId and tagEditText.
 */
package app.harvest.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import app.galtezo.SpinnerItemSelectedListener
import app.pages.CodeTableValueAdapter
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.services.GameCheckService

// Lets the user pick a customer and look up one of that customer's harvest tags by number.
class HarvestTagLookupFragment : HarvestTagLookupFragmentBase() {

    lateinit var preferenceService: GameCheckService
    /**
     * TagLookupClickListener reads this to choose the customer's tags and history, and it starts
     * at 0.
     */
    var customerId: Int = 0
    /**
     * This is assigned in onCreateView before the buttons get their listeners, so a click always
     * finds it set.
     */
    lateinit var tagEditText: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.harvest_tag_lookup_page, container, false)

        val customerSpinner = fragmentView.findViewById<View>(R.id.dropdown) as Spinner
        val adapter = CodeTableValueAdapter(requireContext(), EmptyValue = false)
        adapter.items = dataManager.customers.toListCodeTable()
        customerSpinner.adapter = adapter
        // The spinner starts on the adapter's selectedPosition rather than on the first item.
        customerSpinner.setSelection(adapter.selectedPosition)
        tagEditText = fragmentView.findViewById<View>(R.id.tag_editText) as EditText

        customerSpinner.onItemSelectedListener = SpinnerItemSelectedListener(adapter, this, 3)

        (fragmentView.findViewById<View>(R.id.tag_lookup) as Button).setOnClickListener(TagLookupClickListener(0, this))
        (fragmentView.findViewById<View>(R.id.history_button) as Button).setOnClickListener(TagLookupClickListener(1, this))

        return fragmentView
    }
}
