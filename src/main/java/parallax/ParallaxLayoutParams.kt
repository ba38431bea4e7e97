package parallax

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Layout params of a [ParallaxLayout] child: [parallaxFactor] scales how far the child moves as
 * the page scrolls (0 keeps it in place).
 */
class ParallaxLayoutParams : ConstraintLayout.LayoutParams {
    var parallaxFactor: Float = 0f

    constructor(source: ViewGroup.LayoutParams) : super(source)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
