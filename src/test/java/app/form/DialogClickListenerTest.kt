/*
 * Checks, for each kind value, whether DialogClickListener runs its action and dismisses the
 * dialog, and in which order. The recorder dialog and the action append to the same list, so the
 * list shows the order of the calls.
 */
package app.form

import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Test

class DialogClickListenerTest {
    /** Records, in order, the action and the dialog calls. */
    private class Recorder : DialogInterface {
        val steps = mutableListOf<String>()
        override fun cancel() { steps += "cancel" }
        override fun dismiss() { steps += "dismiss" }
    }

    private fun stepsFor(kind: Int): List<String> {
        val dialog = Recorder()
        // The button is always BUTTON_POSITIVE, so only the kind changes the outcome.
        DialogClickListener({ dialog.steps += "action" }, kind).onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        return dialog.steps
    }

    @Test
    fun kindZeroRunsTheActionBeforeDismissing() {
        assertEquals(listOf("action", "dismiss"), stepsFor(0))
    }

    @Test
    fun kindThreeOnlyRunsTheAction() {
        assertEquals(listOf("action"), stepsFor(3))
    }

    @Test
    fun otherKindsDismissBeforeTheAction() {
        assertEquals(listOf("dismiss", "action"), stepsFor(2))
        // Kinds 2 and 9 are checked together, since both expect the same order.
        assertEquals(listOf("dismiss", "action"), stepsFor(9))
    }
}
