package scheduling

import a9.E_2
import a9.N_2
import a9.z_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DelayScope : CoroutineScope {
    private val context: CoroutineContext = N_2.c + ScopeContextElement(z_2.b, 0) + E_2.d()

    override val coroutineContext: CoroutineContext
        get() = context

    /**
     * The delay is in milliseconds and toLong drops fractions, so 1.9 waits 1 ms. Zero or negative
     * runs at once.
     */
    fun launchAfterDelay(number: Number, action: suspend () -> Unit) = launch(context) {
        delay(number.toLong())
        action()
    }
}
