package com.sytenix

import com.sytenix.internal.jni.CoreColor
import com.sytenix.internal.jni.CoreRGBColor

/**
 * A color stored as a packed ARGB integer.
 */
@JvmInline
public value class Color(public val argb: Int) {

    internal constructor(coreColor: CoreColor) : this(coreColor.getArgb())

    /**
     * Contains the alpha components of the color.
     */
    public val alpha: Int
        get() = argb shr 24 and 0xff

    /**
     * Contains the red components of the color.
     */
    public val red: Int
        get() = argb shr 16 and 0xff
    /**
     * Contains the green components of the color.
     */
    public val green: Int
        get() = argb shr 8 and 0xff

    /**
     * Contains the blue components of the color.
     */
    public val blue: Int
        get() = argb and 0xff

    /**
     * Factory object for [Color].
     */
    public object Factory : ColorFactory()

    internal val coreColor: CoreColor
        get() = CoreRGBColor(red.toShort(), green.toShort(), blue.toShort(), alpha.toShort())

    public companion object {

        // 0xFFFFFFFF is a Long literal. toInt keeps the bit pattern, giving -1.
        public val white: Color = Color(0xFFFFFFFF.toInt())

        public val black: Color = Color(0xFF000000.toInt())

        public val red: Color = Color(0xFFFF0000.toInt())

        public val green: Color = Color(0xFF00FF00.toInt())

        public val transparent: Color = Color(0x00000000)

        public val cyan: Color = Color(0xFF00FFFF.toInt())

        public fun fromRgba(r: Int, g: Int, b: Int, a: Int = 255): Color {
            // Each channel is masked to 8 bits, so 256 becomes 0. fromRgba(255, 0, 0) equals red,
            // 0xFFFF0000.
            return Color(
                ((r and 0xff) shl 16) or ((a and 0xff) shl 24) or ((g and 0xff) shl 8) or (b and 0xff)
            )
        }
    }

    /**
     * Destructuring components: alpha, red, green and blue.
     */
    public operator fun component1(): Int = argb shr 24 and 0xff
    /**
     * Destructuring order is alpha, red, green, blue.
     */
    public operator fun component2(): Int = argb shr 16 and 0xff
    public operator fun component3(): Int = argb shr 8 and 0xff
    public operator fun component4(): Int = argb and 0xff
}
