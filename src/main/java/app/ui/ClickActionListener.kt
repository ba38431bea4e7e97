package app.ui

import android.app.AlertDialog
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.home.PdfViewerFragment
import app.list.ImageItemViewModelBase
import app.list.RegulationDeleteListener
import app.list.downloadRegulation
import app.downloads.PortalItemsAdapter
import app.form.FormGalteZoAdapter
import app.form.FormViewModel
import app.pages.LayoutItemAdapter
import com.talderix.gooutdoors.MainApplication
import obletro.ObleTroViewModel
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.TagAction
import com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.SyteNixViewModel
import com.talderix.gooutdoors.modules.arcGIS.viewmodels.GoSdMapItemViewModel
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.HarvestFilterViewModel
import com.talderix.gooutdoors.modules.other.viewmodels.HuntingRegulationsViewModel
import com.talderix.gooutdoors.modules.other.viewmodels.RegulationViewModel
import com.talderix.gooutdoors.modules.profiles.viewmodels.CustomerViewBottomSheetDialogViewModel
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseListPageViewModel
import com.talderix.gooutdoors.services.DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects the click action to run; target is the adapter it acts on
class ClickActionListener(@JvmField val position: Int, @JvmField val target: RecyclerView.Adapter<*>, @JvmField val kind: Int) :
    View.OnClickListener {

    /**
     * Same object as the primary constructor, with the adapter and position arguments in the other
     * order.
     */
    constructor(target: RecyclerView.Adapter<*>, position: Int, kind: Int) : this(position, target, kind)

    override fun onClick(view: View) {
        // Each kind assumes one adapter and view model type, and the casts throw
        // ClassCastException on a mismatch. Values outside 0 to 9 and 11 to 14 fall to the else branch.
        when (kind) {
            0 -> (target as MultiTypeListAdapter).apply {
                (this.viewModel as ObleTroViewModel).clickedPosition.setValue(position)
            }
            1 -> (target as FormGalteZoAdapter).apply {
                val questions = viewModel.questionsLiveData
                if (questions.value?.size == 1) {
                    // removing the only question clears the list
                    questions.setValue(emptyList())
                    // The list is first set to empty, then appendQuestionCopies is called to
                    // refill it.
                    viewModel.appendQuestionCopies()
                }
                else {
                    // Drops the clicked index. A null list value gives a null result, which is
                    // then posted as null.
                    val currentList = questions.value?.filterIndexed { index, _ ->
                        index != position
                    }?.toMutableList()

                    // When the last question was removed, the new last one is replaced by its clone
                    if (questions.value != null && position == (questions.value!!.size - 1) && currentList != null) {
                        // Clone the question
                        val clonedQuestion = currentList?.lastOrNull()?.clone()
                        // Safely replace it in the list if both exist
                        if (currentList != null && clonedQuestion != null) {
                            // The check compares against the size before removal. With 3 questions
                            // and position 2, two remain and index 1 is swapped for its clone.
                            currentList[currentList.size - 1] = clonedQuestion
                        }
                    }

                    // Only the last question shows the add button
                    currentList?.forEachIndexed { index, question ->
                        question.showAddButton = (index == currentList.size - 1)
                    }

                    questions.setValue(currentList)
                }
            }
            2 -> (target as MultiTypeListAdapter).apply {
                (this.viewModel as FormViewModel).formConfiguration.setValue(
                    (this.viewModel as FormViewModel).formConfigurations.value[position]
                )
            }
            3 -> (target as MultiTypeListAdapter).apply{
                val vm = this.viewModel as HarvestFilterViewModel
                // Posts null when selectedOptions holds no value.
                vm.tappedOption.setValue(
                    vm.selectedOptions.value?.get(position)
                )
            }
            4 -> (target as LayoutItemAdapter).apply{
                val msg = "clicked: $position"
                // A new DataManager is built on each click, and logging happens only once
                // AppContext is ready.
                if (MainApplication.isInitialized() && DataManager(MainApplication.context()).shouldLogData()) {
                    Log.i("ListViewAdapter", msg)
                }
                // The selection is forwarded only while clicks are on (ListViewFragment turns them
                // off while paused). Otherwise the click is just logged.
                if(this.clickEnabled){
                    pageViewModel.clickedItem.setValue(
                        pageViewModel.items?.get(position)
                    )
                }
            }
            5 -> (target as MultiTypeListAdapter).apply{
                var vm = this.viewModel as RegulationViewModel

                vm.regulation.setValue(position)
            }
            6 -> (target as MultiModeAdapter).apply{
                var vm = this.viewModel as CustomerViewBottomSheetDialogViewModel

                @Suppress("UNCHECKED_CAST")
                vm.customerState.setValue(
                    (this.items as LinkedHashMap<TagAction, *>?)?.keys?.elementAt(
                        position
                    )
                )
            }
            7 -> (target as MultiModeAdapter).apply {
                // The message is built before the logging check, so the cast and get(position)
                // always run.
                val msg = "Clicked position $position customer name: ${
                    (this.items as List<Customer>).get(
                        position
                    ).id
                }"
                if (MainApplication.isInitialized() && DataManager(MainApplication.context()).shouldLogData()) {
                    Log.i("CustomerListAdapter", msg)
                }

                var vm = this.viewModel as LicenseListPageViewModel
                // Nothing is posted when getCustomer returns null.
                vm.getCustomer(position)?.let {
                    vm.selectedCustomer.setValue(
                        it
                    )
                }
            }
            8 -> (target as MultiTypeListAdapter).apply {
                val msg = "clicked: $position"
                if (MainApplication.isInitialized() && DataManager(MainApplication.context()).shouldLogData()) {
                    Log.i("ListViewAdapter", msg)
                }
                (this.viewModel as GoSdMapItemViewModel).state.setValue(position)
            }
            9 -> (target as PortalItemsAdapter).apply {
                val msg = "clicked: $position"
                if (MainApplication.isInitialized() && DataManager(MainApplication.context()).shouldLogData()) {
                    Log.i("ListViewAdapter", msg)
                }
                viewModel.selectedPin.setValue(position)
            }
            11 -> (target as MultiTypeListAdapter).apply {
                // A handbook row opens its PDF in the viewer: online from the server of the handbook
                // list, a downloaded one from its file on the device.
                val vm = this.viewModel as HuntingRegulationsViewModel
                val regulation = vm.regulations.value?.get(position)
                val online = vm.selected == false
                val path = if (online) vm.config?.urls?.getRegulationHandbooks?.substringBefore(".gov/") + ".gov/" + regulation?.fileName else regulation?.fileName
                val page = Page().apply { title = regulation?.title ?: ""; type = 0 }
                vm.detail.setValue(android.util.Pair(page, PdfViewerFragment.newInstance(path, online, online)))
            }
            12 -> (target as MultiTypeListAdapter).apply {
                // A handbook's download icon: the handbook comes from the server of the handbook list.
                val vm = this.viewModel as HuntingRegulationsViewModel
                val baseUrl = vm.config?.urls?.getRegulationHandbooks?.substringBefore(".gov/") + ".gov/"
                val api = vm.helperService.createHuntingRegulationInterface(baseUrl)
                val regulation = vm.regulations.value?.get(position)
                if (api != null && regulation != null) {
                    vm.loading.setValue(true)
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        downloadRegulation(vm, api, regulation.fileName, position, view.context)
                        // The row is rebound, so its icons show the handbook as downloaded.
                        vm.regulations.postValue(vm.regulations.value)
                    }
                }
            }
            13 -> (target as MultiTypeListAdapter).apply {
                // A downloaded handbook's icon asks before deleting it from the device.
                AlertDialog.Builder(view.context)
                    .setMessage("Delete this handbook from the device?")
                    .setPositiveButton("Delete", RegulationDeleteListener(this.viewModel as HuntingRegulationsViewModel, position, view.context))
                    .setNegativeButton("Cancel", null)
                    .show()
            }
            14 -> (target as MultiTypeListAdapter).apply {
                // An image card opens the page its list item redirects to.
                val vm = this.viewModel as ImageItemViewModelBase
                val item = vm.getItem(position)
                vm.events.setValue(vm.config?.pages?.firstOrNull { it.name == item?.redirect })
            }
            else -> (target as MultiTypeListAdapter).apply {
                (this.viewModel as SyteNixViewModel).selectedFeature.setValue(
                    (this.viewModel as SyteNixViewModel).features[position]
                )
            }
        }
    }
}
