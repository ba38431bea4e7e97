package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PagerBinding
import app.databinding.FragmentHomeViewPagerBinding
import com.talderix.gooutdoors.R

import com.talderix.gooutdoors.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment() {
    private lateinit var binding: PagerBinding
    lateinit var viewPager: HomePagerController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home_view_pager, container, false)
        binding = FragmentHomeViewPagerBinding(null, view, view.findViewById(R.id.pager))
        // The same fragment is shown again after other pages replaced it (its child pages gone with
        // its child fragment manager), so the pager keeps no state of its pages to restore.
        binding.pager.isSaveEnabled = false
        viewPager = HomePagerController(binding.pager, this, config)
        viewPager.updatePager(false, tab)
        return binding.root
    }

    /** The tab that showed when a page opened over home: Back shows home at it again. */
    private var tab = 0

    override fun onDestroyView() {
        tab = binding.pager.currentItem
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        val mainActivity = activity as MainActivity
        // The drawer toggle's indicator shows while the pager is showing: it opens the side menu.
        mainActivity.setDrawerToggleEnabled(true)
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
