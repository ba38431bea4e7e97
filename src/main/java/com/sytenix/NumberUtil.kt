package com.sytenix

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

/**
 * Utility functions for formatting numbers and converting values to numbers.
 */
internal object NumberUtil {

  /**
   * Returns [number] formatted with the given [precision] and [useThousandsSeparator].
   *
   * Returning `"NaN"` or `"Infinity"` for nonfinite values.
   */
  fun formatNumber(
    number: Double,
    precision: Int,
    usedAsDecimalPlaces: Boolean,
    useThousandsSeparator: Boolean
  ): String {
    // BigDecimal(Double) throws NumberFormatException for NaN and infinities, so those values must
    // return here, before either branch runs.
    if (number.isInfinite() || number.isNaN()) {
      return number.toString()
    }
    return if (usedAsDecimalPlaces) {
      // This is the device default locale, so the decimal and grouping symbols follow the user's
      // settings.
      val format = DecimalFormat.getInstance()
      format.roundingMode = RoundingMode.HALF_UP
      format.maximumFractionDigits = precision
      format.minimumFractionDigits = precision
      format.isGroupingUsed = useThousandsSeparator
      // BigDecimal(number) carries the exact binary value of the double, so HALF_UP rounds that
      // exact value rather than the shortest decimal text for it.
      removeNegativeSignForZero(format.format(BigDecimal(number)))
    } else {
      getSignificantNumber(number, precision, useThousandsSeparator)
    }
  }

  /**
   * Returns [number] formatted with the given number of [significantDigits]. Returns the number
   * with zero decimal places if the number of significant digits is less than 1.
   */
  private fun getSignificantNumber(
    number: Double,
    significantDigits: Int,
    useThousandsSeparator: Boolean
  ): String {
    var formatted: String
    var maxFractionDigits = 0
    val formatter = DecimalFormat.getInstance(Locale.ENGLISH)
    formatter.isGroupingUsed = false

    if (significantDigits > 0) {
      // With 3 significant digits, 12345.0 becomes "1.23E4" and then "12300" (no fraction digits),
      // and 0.012345 becomes "1.23E-2" and then "0.0123" (4 fraction digits).
      applyScientificNotation(formatter, significantDigits)

      val number = formatter.format(number)
      formatted = BigDecimal(number).toPlainString()
      // There are only two parts when the plain string has a fraction. Their count fixes the
      // fraction digits of the final output.
      val split = formatted.split(Regex("\\.")).toTypedArray()
      if (split.size == 2) {
        maxFractionDigits = split[1].length
      }
    } else {
      // A digit count of zero or less formats to a whole number.
      formatter.maximumFractionDigits = 0
      formatter.minimumFractionDigits = 0
      formatted = formatter.format(number)
    }

    // The final text uses the device default locale, unlike the English intermediate above.
    val numberFormat = NumberFormat.getInstance()
    numberFormat.minimumFractionDigits = maxFractionDigits
    numberFormat.maximumFractionDigits = maxFractionDigits

    // Apply digit grouping (e.g. thousands separator) according to the platform's
    // default locale.
    numberFormat.isGroupingUsed = useThousandsSeparator
    // formatted is always English plain or whole-number text, so this parse does not depend on the
    // locale.
    val string = numberFormat.format(formatted.toDouble())
    return removeNegativeSignForZero(string)
  }

  /**
   * Applies scientific notation with the appropriate number of [significantDigits], to
   * the [numberFormat].
   */
  private fun applyScientificNotation(numberFormat: NumberFormat, significantDigits: Int) {
    // One integer digit keeps the mantissa in the range 1 to 10, so the mantissa holds exactly the
    // requested significant digits.
    numberFormat.maximumIntegerDigits = 1
    numberFormat.minimumIntegerDigits = 1
    if (numberFormat is DecimalFormat) {
      numberFormat.applyPattern("#." + "#".repeat(significantDigits - 1) + "E0")
    }
  }

  /**
   * Removes negative sign if the number is zero.
   */
  private fun removeNegativeSignForZero(formattedNumber: String): String {
    // A leading minus is dropped when every digit in the text is zero.
    return if (formattedNumber.startsWith("-") &&
      formattedNumber.none { it.isDigit() && Character.getNumericValue(it) != 0 }
    ) formattedNumber.substring(1) else formattedNumber
  }

  /**
   * Determines whether two double values [d1] and [d2] are equal within a given [tolerance].
   */
  fun approxEqual(d1: Double, d2: Double, tolerance: Double): Boolean {
    // Check both numbers are NaN first as NaN comparisons are not possible.
    return d1 == d2 || (d1.isNaN() && d2.isNaN()) || abs(d1 - d2) <= tolerance
  }

  /**
   * Checks if a given value is numeric.
   */
  fun isNumeric(value: Any?): Boolean {
    return when (value) {
      is Number -> true
      is String -> try {
        // Any text Double parsing accepts counts as numeric, including exponent forms such as
        // "1e3".
        value.toDouble()
        true
      } catch (e: NumberFormatException) {
        false
      }
      else -> false
    }
  }

  /**
   * Gets the numeric value as Double. Supports [Number] and [String] types.
   */
  fun getDoubleValue(value: Any?): Double = when (value) {
    is Number -> value.toDouble()
    is String -> value.toDouble()
    else -> 0.0
  }

  /**
   * Gets the numeric value as Long. Supports [Number] and [String] types.
   */
  fun getLongValue(value: Any?): Long = when (value) {
    is Number -> value.toLong()
    is String -> value.toLong()
    else -> 0L
  }

  /**
   * Gets the numeric value as Int. Supports [Number] and [String] types.
   */
  fun getIntegerValue(value: Any?): Int = when (value) {
    is Number -> value.toInt()
    is String -> value.toInt()
    else -> 0
  }

  /**
   * Gets the numeric value as Float. Supports [Number] and [String] types.
   */
  fun getFloatValue(value: Any?): Float = when (value) {
    is Number -> value.toFloat()
    is String -> value.toFloat()
    else -> 0f
  }
}
