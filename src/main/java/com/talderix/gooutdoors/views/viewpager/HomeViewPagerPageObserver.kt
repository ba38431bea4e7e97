/*
 * Ties a page-change callback to a lifecycle owner and restores the last shown page. After init
 * registers the observer, onStart adds the callback and asks the controller, on a main-thread
 * coroutine, to show the saved position. onStop stores the controller pager's current item and
 * removes the callback.
 */
package com.talderix.gooutdoors.views.viewpager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.home.HomePagerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewPagerPageObserver
    (
    owner: LifecycleOwner,
    private val viewPager: ViewPager2,
    private val listener: ViewPager2.OnPageChangeCallback,
    private val viewModel: HomePagerController,
) : DefaultLifecycleObserver {

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        viewPager.registerOnPageChangeCallback(listener)

        // restore the page that was shown when the owner was last stopped
        val position = savedPosition
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.updatePage(true, position)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        savedPosition = viewModel.pager.currentItem
        viewPager.unregisterOnPageChangeCallback(listener)
    }

    companion object {
        /**
         * Lives in the companion, so every instance shares it; it stays 0 until the first onStop.
         */
        private var savedPosition = 0
    }
}
