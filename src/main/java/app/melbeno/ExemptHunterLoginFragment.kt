/*
 * Builds the exempt hunter login screen by inflating the customer lookup layout, hiding the
 * activity's custom ball, filling the lookup label from the config's exempt hunter login text, and
 * handing search button clicks to a SwitchClickListener bound to this fragment.
 */
package app.melbeno

import app.home.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.CustomerLookupBindingBase
import app.maps.ui.SwitchClickListener
import com.talderix.gooutdoors.MainActivity

class ExemptHunterLoginFragment : BaseFragment() {

    lateinit var binding: CustomerLookupBindingBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomerLookupBindingBase.inflate(inflater, container, false)
        (activity as MainActivity).showCustomBall(false)
        val textView = binding.lookupView.binding.labelView
        // A missing config or text passes null, which leaves the label empty.
        textView.setText(config?.goOutdoorsGameCheckSettings?.exemptHunterReport?.exemptHunterLoginText)
        binding.searchButton.setOnClickListener(SwitchClickListener(8, this))

        return binding.root

    }

}
