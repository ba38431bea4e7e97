/*
 * Drives onboarding visuals from pager scroll events, in one of two modes fixed by the
 * constructor. In mode 0 it passes the scroll offset to the current and next pages as parallax
 * offsets. In mode 1 it blends the intro fragment's colors between the current and next page and
 * applies them to the background, text, system bars, indicator and buttons. Both modes read
 * _instance through a cast, so it must hold the object that mode expects.
 */
package app.intro

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.view.ViewCompat
import parallax.ParallaxLayout
import app.intro2.IntroFragment
import app.intro2.OnboardingPageFragment
import app.intro2.listeners.OnPageScrollListener
import introadapter.OnboardingPagerAdapter

class IntroPageListener : OnPageScrollListener {
    /**
     * Holds the object onPageScrolled works on; only the IntroFragment constructor sets it.
     */
    var _instance: Any? = null
    /**
     * 0 selects the parallax mode, 1 the color-blending mode.
     */
    val _introType: Int

    constructor() {
        _introType = 0
    }

    constructor(fragment: IntroFragment) {
        _introType = 1
        _instance = fragment
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
        if (_introType == 0) {
            val adapter = _instance as OnboardingPagerAdapter
            if (position != adapter.items.size) {
                val fragment = adapter.getItem(position)
                val onboardingPageFragment =
                    if (position < adapter.items.size - 1) adapter.getItem(position + 1) as OnboardingPageFragment? else null
                if (fragment is ParallaxLayout) {
                    fragment.setOffset(positionOffset)
                }
                // The next page is shifted one page back, so an offset of 0.25 gives the current
                // page 0.25 and the next page -0.75.
                if (onboardingPageFragment != null && fragment is ParallaxLayout) {
                    onboardingPageFragment.setOffset(positionOffset - 1.0f)
                }
            }
        } else {
            val introFragment = _instance as IntroFragment
            val adapter = introFragment.adapter
            // Blending needs a next page: with 3 items, positions 0 and 1 blend, while position 2
            // falls to the else branch. When the adapter is null the limit is 0, so every position
            // falls there too.
            if (position < (if (adapter != null) adapter.items.size - 1 else 0)) {
                val intValue = introFragment.evaluator.evaluate(
                    positionOffset,
                    introFragment.colorAt(position)?.backgroundColor,
                    introFragment.colorAt(position + 1)?.backgroundColor
                ) as Int
                introFragment.binding?.pager?.overScrollView?.setBackgroundColor(intValue)
                // Color components are fractions from 0 to 1, so the weighted sum over 1000 is
                // also 0 to 1: white gives 1.0 and black text, pure red gives 0.299 and white
                // text.
                introFragment.binding?.titleView?.let { textView ->
                    val color = Color.valueOf(intValue)
                    // Dark text on light backgrounds, light text on dark ones.
                    textView.setTextColor(if ((color.blue() * 114 + (color.green() * 587 + color.red() * 299)) / 1000 > 0.5) Color.rgb(
                        0,
                        0,
                        0
                    ) else Color.rgb(255, 255, 255))
                }
                introFragment.binding?.subtitleView?.setTextColor(intValue)
                val pageColor =
                    introFragment.evaluator.evaluate(
                        positionOffset,
                        introFragment.colorAt(
                            position
                        )?.indicatorColor,
                        introFragment.colorAt(position + 1)?.indicatorColor
                    ) as Int
                introFragment.activity?.window?.statusBarColor = intValue
                introFragment.activity?.window?.navigationBarColor = intValue
                introFragment.binding?.indicator?.pageIndicatorColor = pageColor
                mapIntoConstraints(ColorStateList.valueOf(pageColor))
            } else {
                val adapter = introFragment.adapter
                // With a single page nothing is blended, so that page's own colors are applied
                // directly; with several pages at the last position nothing changes.
                if (adapter != null && adapter.items.size == 1) {
                    val fragment = introFragment.adapter?.getItem(position)
                    val onboardingPageFragment =
                        if (fragment is OnboardingPageFragment) fragment else null
                    if (onboardingPageFragment != null) {
                        introFragment.binding?.pager?.overScrollView?.setBackgroundColor(
                            onboardingPageFragment.backgroundColor
                        )
                    }
                    if (onboardingPageFragment != null) {
                        introFragment.binding?.subtitleView?.setTextColor(onboardingPageFragment.backgroundColor)
                    }
                    if (onboardingPageFragment != null) {
                        mapIntoConstraints(ColorStateList.valueOf(onboardingPageFragment.indicatorColor))
                    }
                }
            }
        }
    }

    /**
     * Applies one tint to both the next and skip buttons; it casts _instance to IntroFragment, so
     * it works only for the fragment constructor.
     */
    fun mapIntoConstraints(tintList: ColorStateList) {
        val introFragment = _instance as IntroFragment
        introFragment.binding?.nextButton?.let { ViewCompat.setBackgroundTintList(it, tintList) }
        introFragment.binding?.skipButton?.let { ViewCompat.setBackgroundTintList(it, tintList) }
    }
}
