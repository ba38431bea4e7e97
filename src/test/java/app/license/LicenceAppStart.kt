package app.license

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main thread run what was posted to it (and background work answer). */
fun idle(steps: Int = 5) = repeat(steps) {
    Thread.sleep(100)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
