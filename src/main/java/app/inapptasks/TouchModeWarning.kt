package app.inapptasks

/**
 * The text logged when a slideup message is not shown because the device is not in touch mode.
 */
class TouchModeWarning : () -> String {
    override fun invoke(): String = "Device is not in touch mode; the slideup message is not shown."

    companion object {
        @JvmField
        val INSTANCE = TouchModeWarning()
    }
}
