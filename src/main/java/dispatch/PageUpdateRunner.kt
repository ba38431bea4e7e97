package dispatch

import app.form.DeferredAction
import app.form.FormAdapter
import app.form.FormViewHolder

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.talderix.gooutdoors.utilities.AppUtils
import app.intro2.IntroFragment
import app.intro2.SlideFragment
import app.intro2.SlideNavClickListener


/**
 * Runs one of several small tasks for [position], chosen by [kind], on [target].
 */
class PageUpdateRunner(
    val position: Int,
    val kind: Int,
    val target: Any
) : Runnable {

    /**
     * kind picks the task, and every branch acts on position.
     */
    override fun run() {
        when (kind) {

            0 -> (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(position)

            1 -> (target as FormAdapter).notifyItemChanged(position)

            2 -> {
                val holder = (target as RecyclerView).findViewHolderForLayoutPosition(position)
                // Only a FormViewHolder at that position flashes; any other holder, or none, does
                // nothing.
                if (holder is FormViewHolder) {
                    val binding = holder.binding
                    val background = binding.root.background
                    // One pass: 800 ms of orange, then 800 ms of the old background, with 300 ms
                    // fades.
                    val colorAnim = AnimationDrawable()
                    colorAnim.addFrame(ColorDrawable(Color.parseColor("#E06900")), 800)
                    colorAnim.setEnterFadeDuration(300)
                    // The original background is the second frame and is also handed to the
                    // DeferredAction.
                    colorAnim.addFrame(background, 800)
                    colorAnim.setExitFadeDuration(300)
                    colorAnim.isOneShot = true // So the flash only happens once
                    binding.root.background = colorAnim
                    colorAnim.start()

                    // Send an action to take on completion of the animation
                    AppUtils.runAfterAnimation(
                        colorAnim, binding,
                        DeferredAction(
                            1, holder, background
                        )
                    )
                }
            }

            3 -> (target as RecyclerView.Adapter<*>).notifyItemChanged(position)

            else -> {
                val fragment = target as IntroFragment
                // getSlide must return a SlideFragment or the cast throws.
                val slide = fragment.adapter?.getItem(position) as SlideFragment

                // Moving to the item and resetting dots happen only when the slide's requirement
                // is met. The next-button update below runs either way.
                if (slide.isSatisfied(slide.requirement)) {
                    val binding1 = fragment.binding
                    val overScrollView = binding1?.pager?.overScrollView
                    if (overScrollView != null) {
                        // Clears the pending populate and moves there with a smooth scroll.
                        overScrollView.setCurrentItem(position, true)
                    }

                    // Moves the indicator's dot to the item and redraws it.
                    fragment.updatePageIndicator(position)
                }

                // Show the next button only for slides that have one
                val macroSlide = fragment.colorAt(position)
                // A missing slide, or the last one, hides the button. The click listener is set
                // again each time the button is shown.
                if (macroSlide != null && position < (fragment.adapter?.items?.size ?: 0) - 1) {
                    val binding1 = fragment.binding
                    binding1?.nextButton?.setVisibility(View.VISIBLE)
                    val binding2 = fragment.binding
                    binding2?.nextButton?.setOnClickListener(
                        SlideNavClickListener(fragment, 2)
                    )
                } else {
                    val binding3 = fragment.binding
                    binding3?.nextButton?.setVisibility(View.GONE)
                }
            }
        }
    }
}
