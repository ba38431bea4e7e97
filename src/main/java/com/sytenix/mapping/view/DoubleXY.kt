package com.sytenix.mapping.view

import kotlin.math.abs
import kotlin.math.hypot

/**
 * A two-dimensional vector of Double values.
 *
 * @property x the x component of this instance.
 * @property y the y component of this instance.
 * */
public data class DoubleXY(val x: Double, val y: Double) {

    /**
     * Creates a vector from Float components, such as the positions of a MotionEvent.
     */
    internal constructor(x: Float, y: Float) : this(x.toDouble(), y.toDouble())

    /**
     * Computes the absolute value of each component.
     * */
    public val absoluteValue: DoubleXY
        get() = copy(abs(x), abs(y))

    /**
     * Calculates the length of the vector.
     *
     * @return the length of the vector.
     * */
    public fun length(): Double = hypot(x, y)

    /**
     * Subtracts the two given DoubleXY objects.
     *
     * @param other the DoubleXY to subtract from this object.
     * @return the resulting DoubleXY Vector calculated from the two given DoubleXY objects.
     * */
    public operator fun minus(other: DoubleXY): DoubleXY =
        DoubleXY(x - other.x, y - other.y)

    /**
     * Adds the two given DoubleXY objects and returns the resulting vector.
     *
     * @param other the DoubleXY to add to this object.
     * @return the resulting DoubleXY Vector calculated by adding the two given DoubleXY objects.
     * */
    public operator fun plus(other: DoubleXY): DoubleXY =
        DoubleXY(x + other.x, y + other.y)

    /**
     * Divides this DoubleXY object by the given double.
     *
     * @param divisor double to divide this DoubleXY by.
     * @return the resulting DoubleXY.
     * */
    public operator fun div(divisor: Double): DoubleXY =
        DoubleXY(x / divisor, y / divisor)

    /**
     * Replaces the data-class default format "DoubleXY(x=1.0, y=2.0)" with "DoubleXY(1.0, 2.0)".
     */
    override fun toString(): String = "DoubleXY($x, $y)"

    /**
     * Converts a core coordinate array to a [DoubleXY], internal use only.
     */
    public object Factory {
        /**
         * Reads only indices 0 and 1, so any extra elements are ignored. An array shorter than two
         * throws ArrayIndexOutOfBoundsException.
         */
        internal fun convertToPublic(coreCoordinate: DoubleArray): DoubleXY =
            DoubleXY(coreCoordinate[0], coreCoordinate[1])
    }

  /**
   * This empty companion lets extensions such as DoubleXY.zero be declared on DoubleXY itself.
   */
  public companion object {}
}
