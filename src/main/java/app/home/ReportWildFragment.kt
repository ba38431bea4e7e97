/*
 * Shows two lists whose adapters come from the view model's cancelHandler and submitHandler, plus
 * an optional details text with clickable links. Messages from the view model appear as error
 * dialogs through MainActivity. The binding is built in onCreateView, and onViewCreated needs it
 * already set.
 */
package app.home

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DualListBinding
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.other.viewmodels.ReportWildViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ReportWildFragment : BaseFragment() {
  lateinit var binding: DualListBinding
  private val viewModel by viewModels<ReportWildViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?): View
  {
    // The binding type is inferred from the field, so the generated binding for this layout must
    // be a DualListBinding.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_wildlife_violation, container, false)
    binding.viewModel = viewModel

    // With the view's lifecycle as owner, bound LiveData stops updating once the view is
    // destroyed, even while the fragment lives on.
    binding.setLifecycleOwner(viewLifecycleOwner)

    // The observer is tied to the view lifecycle, so a recreated view registers a new observer and
    // the old one is dropped.
    viewModel.message.observe(viewLifecycleOwner, EventObserver { message: String -> showErrorDialog(message) })
    
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    
    binding.secondList.layoutManager = LinearLayoutManager(context)
    binding.secondList.adapter = viewModel.submitHandler

    binding.firstList.layoutManager = LinearLayoutManager(context)
    binding.firstList.adapter = viewModel.cancelHandler

    val tv: TextView = view.findViewById<TextView>(R.id.tv_details)!!
    try {
      // Show the details text only when the resource isn't the "NULL" placeholder
      if (requireContext().getString(R.string.game_cheat_submit_title) != "NULL") {
        tv.setText(R.string.game_cheat_submit_title)
        // LinkMovementMethod makes links in the string respond to taps; without it they render but
        // cannot be clicked.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.visibility = View.VISIBLE
      }
    } catch(ex: Exception) {
      // A failed resource lookup is only recorded, and the details text keeps its layout
      // visibility.
      FirebaseCrashlytics.getInstance().recordException(ex)
    }
  }

  private fun showErrorDialog(message: String) {
    (activity as MainActivity).showErrorDialog("Error", message, false)
  }
}
