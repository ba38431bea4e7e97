package app.form

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ListView
import com.appboy.events.FeedUpdatedEvent
import com.appboy.ui.AppboyFeedFragment
import com.talderix.gooutdoors.models.FormQuestion
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * What first, second and third must be depends on type; a wrong class throws ClassCastException in
 * run.
 */
class TaskRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val type: Int
) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
                val adapter = first as FormAdapter
                val answerResponse = second as String
                val question = third as FormQuestion?
                adapter.viewModel.applyAnswer(question, answerResponse)
            }
            1 -> {
                val callable = first as Callable<*>
                val executor = second as Executor
                val completion = third as N4.l_2
                // An exception thrown by the callable, or a result that is not a Task, goes to
                // completion.a instead of propagating.
                try {
                    (callable.call() as Task<Any?>).e(executor, N5.F_2(2, completion))
                } catch (e: Exception) {
                    completion.a(e)
                }
            }
            2 -> {
                val call = (first as T1_2).c as Q9.m_2
                val callback = second as Q9.f_2

                if (call.c.s()) {
                    callback.a(call, IOException("Canceled"))

                } else {
                    callback.b(call, third as Q9.P_2)
                }

            }
            3 -> {
                val call = (first as T1_2).c as Q9.m_2
                (second as Q9.f_2).a(call, third as Throwable)
            }
            4 -> {
                val loader = first as A3.f_2
                val listener = second as z5.b_2
                val executor = third as ThreadPoolExecutor
                try {
                    // A missing config throws here, so the catch below handles it the same way as
                    // a load failure.
                    val config = u4.e_2.i(loader.c) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.b as androidx.emoji2.text.n_2
                    // The executor is assigned while holding metadataLoader.e.
                    synchronized(metadataLoader.e) { metadataLoader.g = executor }
                    (config.b as androidx.emoji2.text.i).a(androidx.emoji2.text.k_2(listener, executor))
                } catch (e: Throwable) {
                    // On any failure the listener is told and the executor is shut down, so it
                    // cannot be reused.
                    listener.w(e)
                    executor.shutdown()
                }
            }
            5 -> {
                val service = first as com.google.firebase.messaging.f_2
                val intent = second as Intent
                val completion = third as N4.l_2
                try {
                    service.b(intent)
                } finally {
                    completion.b(null)
                }
            }
            6 -> {
                val event = second as FeedUpdatedEvent
                AppboyFeedFragment.n(third as ListView, event, first as AppboyFeedFragment)
            }
            7 -> {
                val editText = first as EditText
                val description = second as String
                val inputKind = third as String

                editText.setHint(("Enter ").plus(description))
                // Cleared so text typed for a previous input kind does not carry over.
                editText.getText().clear()

                editText.setInputType(when {
                    // 2 is InputType.TYPE_CLASS_NUMBER; "C" and "S" get numeric input.
                    inputKind.equals("C") || inputKind.equals("S") -> 2
                    else -> InputType.TYPE_CLASS_TEXT
                })

                // Other kinds get an empty filter array, which drops a 4-character limit left from
                // an earlier "S".
                editText.filters = if (inputKind.equals("S")) {arrayOf<InputFilter>(InputFilter.LengthFilter(4))} else {arrayOf()}
                editText.setTransformationMethod(
                    if(inputKind.equals("S")) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        null
                    }
                )
            }
            else -> {
                val helper = first as r6.h_2
                val str = second as String
                val ctx = third as s6.d_2

                val state = helper.a
                // Nothing is logged without an analytics connector.
                val analyticsConnector = (state.c as h6.b_2).get() as D5.b_2? ?: return

                // Both JSON objects must have at least one entry.
                if (ctx.e.length() < 1 || ctx.b.length() < 1) return

                val chosen = ctx.e.optJSONObject(str) ?: return
                val choiceId = chosen.optString("choiceId")
                if (choiceId.isEmpty()) return

                @Suppress("UNCHECKED_CAST")
                val assignments = state.d as MutableMap<String, String>
                // Logs only when the stored choice for str changes; a repeat of the same choiceId
                // returns early.
                synchronized(assignments) {
                    if (choiceId == assignments[str]) return
                    assignments[str] = choiceId
                }

                val bundle = Bundle().apply {
                    putString("arm_key", str)
                    putString("arm_value", ctx.b.optString(str))
                    putString("personalization_id", chosen.optString("personalizationId"))
                    // armIndex falls back to -1 when absent.
                    putInt("arm_index", chosen.optInt("armIndex", -1))
                    putString("group", chosen.optString("group"))
                }
                val connector = analyticsConnector as D5.c_2
                connector.a("fp", "personalization_assignment", bundle)
                Bundle().apply {
                    putString("_fpid", choiceId)
                    connector.a("fp", "_fpc", this)
                }
            }
        }

    }


}
