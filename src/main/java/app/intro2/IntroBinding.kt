/*
 * Finds the intro screen's views once in an inflated fragment_intro root, so IntroFragment reads
 * them as fields; requireViewById throws on a missing id, so a layout missing any of these views
 * fails at construction.
 */
package app.intro2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.talderix.gooutdoors.R
import com.talderix.introscreensample.widgets.OverScrollViewPager

/** The views of fragment_intro that IntroFragment and its listeners use. */
class IntroBinding(val root: View) {
    val pager: OverScrollViewPager = root.requireViewById(R.id.intro_pager)
    val bottomView: View = root.requireViewById(R.id.intro_bottom)
    /**
     * Holds intro_back, the back link; subtitleView holds intro_done, the done label.
     */
    val titleView: TextView = root.requireViewById(R.id.intro_back)
    val subtitleView: TextView = root.requireViewById(R.id.intro_done)
    val indicator: PageIndicatorView = root.requireViewById(R.id.intro_indicator)
    val nextButton: Button = root.requireViewById(R.id.intro_next)
    val skipButton: Button = root.requireViewById(R.id.intro_skip)

    companion object {
        // Does not attach to container; the fragment returns the root instead.
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): IntroBinding =
            IntroBinding(inflater.inflate(R.layout.fragment_intro, container, false))
    }
}
