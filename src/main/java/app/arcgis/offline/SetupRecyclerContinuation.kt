package app.arcgis.offline

import androidx.recyclerview.widget.LinearLayoutManager
import app.pages.DividerItemDecoration
import app.ui2.PopUpAdapter
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment

class SetupRecyclerContinuation(
    private val fragment: PopUpFragment
) {
    suspend operator fun invoke() {
        fragment.binding.itemList.apply {
            // The layout manager and adapter are replaced on each call.
            layoutManager = LinearLayoutManager(fragment.requireContext())
            adapter = PopUpAdapter(fragment.viewModel, 0)
            // One divider decoration is kept across reloads.
            if (itemDecorationCount == 0) addItemDecoration(
                DividerItemDecoration(
                    fragment.requireContext()
                )
            )
            isNestedScrollingEnabled = true
            // Stops the parent from taking over the scroll so the list scrolls inside the sheet.
            setOnTouchListener { _, _ ->
                parent.requestDisallowInterceptTouchEvent(true)
                false
            }
        }
    }
}
