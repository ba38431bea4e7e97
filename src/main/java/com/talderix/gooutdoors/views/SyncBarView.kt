/*
 * Shows a bottom bar with a module title and an error flag, and slides it on and off screen.
 * slideIn animates the bar to GONE and slideOut animates it back to VISIBLE; each runs the given
 * action on the view's message queue after the change. Titles come from the online config's module
 * list, looked up by module id name, and fall back to the name passed in.
 */
package com.talderix.gooutdoors.views

import android.content.Context
import android.transition.Slide
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.EntryPoints
import app.di.SingletonComponentImpl
import app.migration.RealmListener
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.services.DataManager
import app.databinding.ProgressItemBinding

class SyncBarView(context: Context, attr : AttributeSet) : ConstraintLayout(context, attr) {
    val binding = ProgressItemBinding.inflate(LayoutInflater.from(context), this, true)
    // The entry point is served by the application component (the application context), which holds the provider
    private val syncService = (EntryPoints.get(context.applicationContext, RealmListener::class.java) as SingletonComponentImpl).dataManagerProvider.get() as DataManager
    var transitionRunning = false
    /**
     * Read lazily on the first title lookup, so the data manager is queried once per view; a null
     * config leaves titles as the raw names.
     */
    private val config : Config? by lazy { syncService.configFromOnline.config }

    fun slideIn(postable: () -> Unit) {
        // Hides only a visible bar with no transition flagged as running; otherwise nothing
        // happens and postable is not run.
        if (visibility == View.VISIBLE && !transitionRunning) {
            val parentView: ViewGroup = parent as ViewGroup
            val slide = Slide(Gravity.BOTTOM)
            slide.addTarget(this)
            slide.duration = 750
            // The transition must begin before the visibility change so that the change is
            // animated; posting defers that change to a later pass of the message queue.
            TransitionManager.beginDelayedTransition(parentView, slide)
            post {
                visibility = View.GONE
                postable()
            }
        }
    }

    fun showWithTitle(module: String, error : Boolean = false, postable: () -> Unit) {
        // Pending offline reports are titled like the harvest history module
        val key = if (module == "PendingOfflineReports") "CustomerJalroRen" else module

        // An unknown id or a missing config falls back to the given name; for example, "Maps" with
        // no match shows "Maps".
        val title = config?.module?.find { it.moduleId.name == key }?.title ?: module

        post {
            binding.label.text = title
            binding.label.isActivated = error
            postable()
        }
    }

    fun showTitle(name : String, error : Boolean) {
        // Same lookup as showWithTitle, but with no follow-up action.
        val key = if (name == "PendingOfflineReports") "CustomerJalroRen" else name

        val title = config?.module?.find { it.moduleId.name == key }?.title ?: name

        post {
            binding.label.text = title
            binding.label.isActivated = error
        }
    }

    fun slideOut(postable: () -> Unit) {
        // Shows only a gone bar that has a title set or is flagged mid-transition; here the slide
        // uses its default duration, unlike the 750 ms hide.
        if (visibility == View.GONE && (binding.label.text != "" || transitionRunning)) {
            val parentView: ViewGroup = parent as ViewGroup
            val slide = Slide(Gravity.BOTTOM)
            slide.addTarget(this)
            TransitionManager.beginDelayedTransition(parentView, slide)
            post {
                visibility = View.VISIBLE
                postable()
            }
        }
    }
}
