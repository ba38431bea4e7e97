package functions

/**
 * Maps its argument according to [kind]: 0 through [V7.l_2.l_4], otherwise through [B8.f_2.l].
 */
class DispatchingFunction(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 takes the second branch, and an argument of the wrong type throws
        // ClassCastException.
        return when (kind) {
            0 -> (p1 as V7.l_2).l_4()
            else -> B8.f_2.l(p1 as V7.d_2)
        }
    }

    companion object {
        val PRIMARY = DispatchingFunction(0)
    }
}
