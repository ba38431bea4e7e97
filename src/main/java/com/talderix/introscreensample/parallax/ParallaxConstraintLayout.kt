/*
 * A ConstraintLayout whose children carry ParallaxLayoutParams, each holding a parallax factor
 * read from XML. setOffset then moves each child horizontally in proportion to its factor, which
 * gives a parallax effect as the offset changes.
 */
package com.talderix.introscreensample.parallax

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.intro2.ParallaxStyleable
import parallax.ParallaxLayout
import parallax.ParallaxLayoutParams

class ParallaxConstraintLayout(
    context: Context,
    attrs: AttributeSet
) :
    ConstraintLayout(context, attrs), ParallaxLayout {
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return ParallaxLayoutParams(p)
    }

    /**
     * Rejecting other params makes ViewGroup.addView pass them through generateLayoutParams(p), so
     * added children end up with ParallaxLayoutParams.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is ParallaxLayoutParams
    }

    override fun generateLayoutParams(attrs: AttributeSet): ParallaxLayoutParams {
        val context = context
        val result = ParallaxLayoutParams(context, attrs)

        // read the parallax factor from the layout attributes
        val a = context.obtainStyledAttributes(attrs, ParallaxStyleable.parallaxLayoutAttrs)
        // Index 0 is the first attribute in parallaxLayoutAttrs; if it is unset, the factor
        // already in result is kept.
        result.parallaxFactor =
            a.getFloat(0, result.parallaxFactor)
        a.recycle()
        return result
    }

    /**
     * # 視差効果をつける
     */
    override fun setOffset(offset: Float) {
        var i = childCount
        while (--i >= 0) {
            val child = getChildAt(i)
            val params = child.layoutParams as ParallaxLayoutParams
            if (params.parallaxFactor == 0f) continue
            // Example: width 1000, offset 0.5 and factor 0.3 give translationX -150.
            child.translationX = width * -offset * params.parallaxFactor
        }
    }
}
