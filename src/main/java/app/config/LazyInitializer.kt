package app.config

/**
 * The sync bar's completions that have nothing left to do; kind tells the caller (5 after the bar
 * slides in, 6 after it slides out, 7 when the bar is shown while the side menu is set up).
 */
class LazyInitializer(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
