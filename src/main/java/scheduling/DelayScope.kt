/*
 * Provides a process-wide coroutine scope on the IO dispatcher for running actions after a delay.
 * Its SupervisorJob keeps one failing child from cancelling the others, and exceptions are only
 * logged.
 */
package scheduling

import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DelayScope : CoroutineScope {
    private val context: CoroutineContext = Dispatchers.IO + CoroutineExceptionHandler { _, e ->
        Log.e("DelayScope", "Child job of DelayScope got exception: $e", e)
    } + SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = context

    fun launchAfterDelay(number: Number, action: suspend () -> Unit) = launch(context) {
        // The Number is truncated to whole milliseconds, so 1.9 becomes 1.
        delay(number.toLong())
        action()
    }
}
