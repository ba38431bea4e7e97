/*
 * Supplies a fixed log message for a Braze action that could not be decoded.
 */
package belvebex

object DecodeFailureMessage : () -> String {
    override fun invoke(): String {
        return "Failed to decode Braze Action into both version and json components. Doing " +
                "nothing."
    }
}
