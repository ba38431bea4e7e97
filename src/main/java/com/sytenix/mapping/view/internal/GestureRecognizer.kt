package com.sytenix.mapping.view.internal

import android.view.MotionEvent

/**
 * A recognizer that is given every touch event of a view and reports the gesture it detects.
 */
internal interface GestureRecognizer {
    fun onTouch(event: MotionEvent)
}
