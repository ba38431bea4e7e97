package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PagerBinding
import app.homepager.HomePagerController
import com.talderix.gooutdoors.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : FieldViewHolder() {
    private lateinit var binding: PagerBinding
    private lateinit var viewPager: HomePagerController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PagerBinding.inflate(inflater, container, false)
        viewPager = HomePagerController(binding.homeViewPager, this, config)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val mainActivity = activity as MainActivity
        // The drawer toggle stays disabled while the pager is showing.
        mainActivity.setDrawerToggleEnabled(false)
    }

    /**
     * Reports page 0 until onCreateView has built the pager.
     */
    val currentPage: Int
        get() = if (::viewPager.isInitialized) viewPager.pager.currentItem else 0

    fun selectPage(position: Int, animate: Boolean) {
        // Calls made before the view exists are ignored rather than failing on the uninitialized
        // pager.
        if (::viewPager.isInitialized) {
            viewPager.apply {
                // Runs on the main dispatcher because updatePager moves the pager, which must
                // happen on the UI thread.
                CoroutineScope(Dispatchers.Main).launch {
                    updatePager(animate, position)
                }
            }
        }
    }
}
