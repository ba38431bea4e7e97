/*
 * Shows a home page built from the bird trail settings: onCreate copies the settings from the
 * config, and onCreateView puts the settings' home page text and button label into an inflated
 * layout and gives that button a SwitchClickListener. onCreate must run before onCreateView, which
 * reads obleTroData.
 */
package app.obletro.ui

import app.home.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.maps.ui.SwitchClickListener
import com.talderix.gooutdoors.models.ObleTroSettings

class ObleTroHomeFragment : BaseFragment() {
    lateinit var obleTroData: ObleTroSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the config or its bird trail settings are null, `obleTroData` stays unset.
        // onCreateView then throws UninitializedPropertyAccessException on first access.
        config.obleTroSettings?.let {
            obleTroData = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131624031, container, false)

        (view.findViewById<View>(2131427493) as TextView).also {
            it.text = obleTroData.homePageText
        }

        (view.findViewById<View>(2131427552) as Button).also {
            // The same id is looked up again just below to set the listener, so the label and the
            // SwitchClickListener end up on one button.
            it.text = obleTroData.homePageButtonText
        }

        (view.findViewById<View>(2131427552) as Button).setOnClickListener(
            SwitchClickListener(1, this)
        )
        return view
    }
}
