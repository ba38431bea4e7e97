package app.core

import android.util.Log

/**
 * The analytics library's log: each line goes to logcat under the caller's tag.
 */
class Logger {
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    companion object {
        /** Logs a failure; these lines are always written. */
        @JvmStatic
        fun log(tag: String, msg: String) {
            Log.e(tag, msg)
        }
    }
}
