package app.intro2

import android.animation.ArgbEvaluator
import android.database.DataSetObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.intro.IntroPageListener
import app.intro2.listeners.OnPageScrollListener
import app.intro2.listeners.OnPageSelectedListener
import androidx.fragment.app.Fragment
import introadapter.OnboardingPagerAdapter
import introcallback.OverScrollController

/**
 * Shows slides in an over-scrolling pager with a page indicator, a back link, next and skip
 * buttons, and a done label on the last slide. Scrolling past the last slide, or done, leaves
 * through handleBack; skip asks through showSkipPopup. Subclasses add the slides to [adapter].
 */
abstract class IntroFragment : Fragment() {
    var binding: IntroBinding? = null
    var adapter: OnboardingPagerAdapter? = null

    /** Blends the colors of two neighboring slides while scrolling. */
    val evaluator = ArgbEvaluator()

    private val scrollListeners = ArrayList<OnPageScrollListener>()
    private val selectedListeners = ArrayList<OnPageSelectedListener>()

    /** Leaves the intro. */
    open fun handleBack() {
        activity?.onBackPressed()
    }

    /** Asks whether to skip the rest of the intro. */
    open fun showSkipPopup() {
        handleBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val introBinding = IntroBinding.inflate(inflater, container)
        binding = introBinding
        val pagerAdapter = OnboardingPagerAdapter(childFragmentManager)
        adapter = pagerAdapter
        introBinding.pager.controller = OverScrollController(this)
        introBinding.pager.overScrollView.adapter = pagerAdapter
        // Slides are added after the view is made; the chrome follows the slide shown then.
        pagerAdapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                showCurrentSlide()
            }
        })
        scrollListeners.add(IntroPageListener(this))
        scrollListeners.add(PageScrollListener(this))
        selectedListeners.add(PageSelectedListener(this))
        introBinding.pager.overScrollView.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                scrollListeners.forEach { it.onPageScrolled(position, positionOffset) }
            }

            override fun onPageSelected(position: Int) {
                selectedListeners.forEach { it.onPageSelected(position) }
            }
        })
        introBinding.titleView.setOnClickListener(SlideNavClickListener(this, 1))
        introBinding.nextButton.setOnClickListener {
            val pager = introBinding.pager.overScrollView
            pager.setCurrentItem(pager.currentItem + 1, true)
        }
        introBinding.skipButton.setOnClickListener { showSkipPopup() }
        introBinding.subtitleView.setOnClickListener { onLastPageReached() }
        return introBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scrollListeners.clear()
        selectedListeners.clear()
        binding = null
    }

    /** The slide at [position], for its colors; null when there is none. */
    fun colorAt(position: Int): SlideFragment? {
        val pagerAdapter = adapter ?: return null
        if (position < 0 || position >= pagerAdapter.items.size) return null
        return pagerAdapter.getItem(position) as? SlideFragment
    }

    /** Moves the indicator to [position] and shows the back link on all slides but the first. */
    fun updatePageIndicator(position: Int) {
        val introBinding = binding ?: return
        introBinding.indicator.pageCount = adapter?.items?.size ?: 0
        introBinding.indicator.selectedPage = position
        introBinding.titleView.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
    }

    /** A new slide was settled on: the next button and done label follow whether more slides come. */
    fun onSlideChanged(position: Int, fragment: SlideFragment) {
        val introBinding = binding ?: return
        val last = position == (adapter?.items?.size ?: 0) - 1
        introBinding.nextButton.visibility = if (last) View.GONE else View.VISIBLE
        introBinding.subtitleView.visibility = if (last) View.VISIBLE else View.GONE
        introBinding.skipButton.visibility =
            if ((fragment as? OnboardingPageFragment)?.isSkipButtonEnabled == true) View.VISIBLE else View.GONE
        introBinding.pager.overScrollView.setBackgroundColor(fragment.backgroundColor)
        updatePageIndicator(position)
        if (last) showDoneButton()
    }

    fun showDoneButton() {
        binding?.nextButton?.visibility = View.GONE
        binding?.subtitleView?.visibility = View.VISIBLE
    }

    /** Shows the slide the pager is on again, after the slides changed. */
    fun refreshSlides() {
        adapter?.notifyDataSetChanged()
    }

    private fun showCurrentSlide() {
        val pager = binding?.pager?.overScrollView ?: return
        val position = pager.currentItem
        colorAt(position)?.let { onSlideChanged(position, it) }
    }

    /** The last slide was scrolled past, or done was tapped: the intro is over. */
    fun onLastPageReached() {
        handleBack()
    }
}
