package exceptions

/**
 * Thrown when a core object has a type that no public class is made for.
 *
 * @property code the code of the failed conversion.
 */
public class TypeConversionException(message: String, public val code: Int) : Exception(message)
