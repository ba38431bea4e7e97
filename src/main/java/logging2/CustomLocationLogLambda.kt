/*
 * Wraps a key and a coordinate pair as a function over T_2. When invoked, it runs two checks in
 * order, the key against event.d.b() and then the coordinates. Only when both pass does it build a
 * value through j_2.h.a and hand it to event.b.a. Each failed check, and any thrown Exception,
 * goes to n_2.c instead.
 */
package logging2

import K2.E_2
import K2.P_2
import K2.Q_2
import K2.T_2
import Y2.l_2
import Y2.n_2
import Y2.t_2
import client.app.a0_2
import client.app.j_2

/**
 * Checks the key and the coordinates and, when both are valid, adds the value built from them to [T_2].
 */
internal class CustomLocationLogLambda(
    private val key: String,
    private val latitude: Double,
    private val longitude: Double,
) : (T_2) -> Unit {
  override fun invoke(event: T_2) {
    try {
      if (!a0_2.a(key, event.d.b())) {
        n_2.c(n_2.a, event, l_2.W, null, E_2.w, 6)
      } else if (!t_2.b(
              latitude,
              longitude
          )
      ) {
        n_2.c(n_2.a, event, l_2.W, null,
            P_2(latitude, longitude), 6
        )
      } else {
        val normalizedKey = t_2.a(key)
        val location = j_2.h.a(
            normalizedKey, latitude, longitude
        )
        // A null result from j_2.h.a is dropped without any call to n_2.c.
        if (location != null) {
          event.b.a(location)
        }
      }
    } catch (e: Exception) {
      n_2.c(n_2.a, event, l_2.W, e,
          Q_2(key, latitude, longitude), 4
      )
    }
  }
}
