package app.intro2

import com.talderix.gooutdoors.R

/**
 * The styleable of the intro screens' parallax layouts; index 0 is the child's parallax factor.
 */
object ParallaxStyleable {
    val parallaxLayoutAttrs: IntArray = R.styleable.ParallaxLayout
}
