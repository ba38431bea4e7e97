/*
 * A bottom sheet that lists PDF search matches. onCreate copies the DataItem list from the "data"
 * argument into the view model. onCreateView inflates the data-bound layout. onViewCreated
 * attaches a MultiModeAdapter, backed by the same view model, to the list and observes the view
 * model's search state. The binding is held only between onCreateView and onDestroyView.
 */
package app.home

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.obletro.ui.ActionDispatcher
import app.obletro.ui.CallbackObserver
import app.galtezo.ExpandOnShowListener
import app.databinding.FragmentPdfSearchResultsBottomSheetBinding
import app.pages.DividerItemDecoration
import app.search.DataItem
import app.ui.MultiModeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.other.viewmodels.PDFSearchResultsBottomSheetViewModel

class PdfSearchResultsBottomSheet : PdfSearchResultsBottomSheetBase() {

    private var binding: FragmentPdfSearchResultsBottomSheetBinding? = null
    private val viewModel: PDFSearchResultsBottomSheetViewModel by viewModels()
    /**
     * Defaults to a no-op; SearchNavigationListener replaces it before showing the sheet.
     */
    var resultCallback: (Any?) -> Any? = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class returns any dialog other than a
        // BottomSheetDialog.
        val dialog: Dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener(ExpandOnShowListener(2))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = this.viewModel
        // API 33 and later use the typed getParcelableArrayList overload, while older versions use
        // the untyped one; results becomes null when there are no arguments or no "data" key.
        viewModel.results = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList("data", DataItem::class.java)?.toList()
        } else {
            arguments?.getParcelableArrayList<DataItem>("data")?.toList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentPdfSearchResultsBottomSheetBinding>(inflater, R.layout.fragment_pdf_search_results_bottom_sheet, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding

        // List setup is skipped entirely when the binding is null.
        binding?.listView?.apply {
            val adapter = MultiModeAdapter(viewModel)
            setAdapter(adapter)

            val layoutManager = LinearLayoutManager(this@apply.getContext())
            this@apply.setLayoutManager(layoutManager)

            val decoration = DividerItemDecoration(this@apply.getContext())
            this@apply.addItemDecoration(decoration)
        }

        val callback = ActionDispatcher(13, this)
        // distinctUntilChanged drops repeats of an equal state, so the dispatcher runs only on
        // real changes; observing with viewLifecycleOwner stops delivery once the view is
        // destroyed.
        viewModel.searchState.distinctUntilChanged().observe(viewLifecycleOwner, CallbackObserver(17, callback::invoke))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // itself may live on.
        binding = null
    }
}
