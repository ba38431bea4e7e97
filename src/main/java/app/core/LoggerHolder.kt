package app.core

/**
 * The one [Logger] the analytics code shares.
 */
object LoggerHolder {
    @JvmField
    val logger = Logger()

    @JvmField
    val shared = logger
}
