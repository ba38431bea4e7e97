/*
 * Routes ViewPager2 page events by kind: kind 0 updates the hard card page label and spinner, kind
 * 1 fans events out to a list of callbacks, kind 2 asks a fragment lifecycle enforcer to
 * re-evaluate, and any other kind updates the home screen's title, tab bar and hard card button.
 * The target's type must match the kind, since each branch casts it. onPageScrolled does work only
 * for kind 1, and onPageScrollStateChanged only for kinds 1 and 2.
 */
package app.draronex

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import app.home.HomePagerController
import app.listeners.BallTabAction
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.services.DataManager
import java.util.ArrayList
import java.util.ConcurrentModificationException

// kind 0: hard card pager, 1: list of callbacks, 2: fragment lifecycle enforcer, other: home pager
class PageChangeDispatcher(val kind: Int, val target: Any) : ViewPager2.OnPageChangeCallback() {
    /**
     * Creates a kind 1 dispatcher over an empty list with room for three callbacks.
     */
    constructor() : this(1, ArrayList<ViewPager2.OnPageChangeCallback>(3))

    private fun updateFragmentMaxLifecycle(enforcer: Any) {
        // getDeclaredMethod looks only at the enforcer's own class and throws
        // NoSuchMethodException if that class lacks a boolean updateFragmentMaxLifecycle.
        enforcer.javaClass.getDeclaredMethod("updateFragmentMaxLifecycle", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .invoke(enforcer, false)
    }

    override fun onPageSelected(position: Int) = when (kind) {
        0 -> {
            val fragment = target as HardCardPageFragment
            val binding = fragment.binding
            // Positions are 0-based and the label is 1-based: page index 2 of 5 shows "3" and "5"
            // in xOfY, and without an adapter the count reads "null".
            val pagerText = (position + 1).toString()
            val adapter = fragment.pager.adapter
            val count = adapter?.itemCount.toString()
            val formattedString = fragment.getString(R.string.xOfY, pagerText, count)
            binding.label.text = formattedString
            
            // In this mode, selecting page i also selects spinner item i.
            if (fragment.mode == HarvestMode.HARVEST_NUMBERS) {
                val spinner = fragment.binding.spinner
                spinner.setSelection(position)
            }
            Unit
        }
        1 -> try {
            val callbacks = target as ArrayList<ViewPager2.OnPageChangeCallback>
            // A callback that adds to or removes from the list during the loop causes
            // ConcurrentModificationException, which is rethrown as IllegalStateException.
            callbacks.forEach { callback ->
                callback.onPageSelected(position)
            }
        } catch (e: ConcurrentModificationException) {
            throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
        }
        2 -> {
            // Every page selection or scroll state change makes the enforcer re-evaluate fragment
            // lifecycles, passing false. FragmentStateAdapter.FragmentMaxLifecycleEnforcer is
            // package-private, so its method is called by name.
            updateFragmentMaxLifecycle(target)
        }
        else -> {
            val controller = target as HomePagerController
            
            // The message, including items.get, is built on every selection, even when logging is
            // off.
            val positionMessage = "Position $position was selected : ${controller.items.get(position)}"
            if (MainApplication.isInitialized() && DataManager(MainApplication.context()).shouldLogData()) {
                Log.i("HomeViewPager", positionMessage)
            }
            
            val page = controller.getPage(position)
            val title = page?.title
            val baseActivity = controller.activity
            baseActivity.setAppTitle(title)
            
            // initialized is false until the first selection finishes, so the first selection
            // leaves the tab bar untouched; later selections reset it, select the tab and queue a
            // BallTabAction after layout.
            if (controller.initialized) {
                val ballTab = controller.ballTab
                ballTab.resetTabs()
                ballTab.setSelectedTabIndex(position)
                ballTab.runAfterLayout(BallTabAction(ballTab, 0))
            }
            
            val isZeroPosition = position == 0
            // The hard card button state follows whether the first page is selected.
            baseActivity.updateHardCardButton(isZeroPosition, null)
            controller.initialized = true
            Unit
        }
    }

    override fun onPageScrollStateChanged(state: Int) = when (kind) {
        1 -> try {
            val callbacks = target as ArrayList<ViewPager2.OnPageChangeCallback>
            callbacks.forEach { callback ->
                callback.onPageScrollStateChanged(state)
            }
        } catch (e: ConcurrentModificationException) {
            throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
        }
        2 -> {
            updateFragmentMaxLifecycle(target)
        }
        else -> Unit
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = when (kind) {
        1 -> try {
            val callbacks = target as ArrayList<ViewPager2.OnPageChangeCallback>
            callbacks.forEach { callback ->
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        } catch (e: ConcurrentModificationException) {
            throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
        }
        else -> Unit
    }
}
