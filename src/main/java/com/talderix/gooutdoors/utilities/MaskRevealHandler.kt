/*
 * Acts as a span marking a briefly revealed character; on the main looper it removes itself from
 * the text after 1500 ms, and as an UpdateLayout span its removal triggers a re-layout showing the
 * mask.
 */
package com.talderix.gooutdoors.utilities

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.style.UpdateLayout

class MaskRevealHandler(
    val text: Spannable,
    val transformer: MaskingTransformation,
) : Handler(Looper.getMainLooper()), UpdateLayout, Runnable {
    init {
        // postAtTime counts uptime, which excludes time the device spends asleep.
        postAtTime(this, SystemClock.uptimeMillis() + MASK_TEXT_DELAY_MS)
    }

    override fun run() {
        // remove the span so the revealed character is masked again
        text.removeSpan(this)
    }

    companion object {
        private const val MASK_TEXT_DELAY_MS = 1500L
    }
}
