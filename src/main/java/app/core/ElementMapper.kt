package app.core

/** Maps an element to a string; the behaviour is picked by [case]. */
class ElementMapper(val case: Int) : (Any?) -> Any? {

    override fun invoke(element: Any?): Any? {
        return when (case) {
            // Throws StringIndexOutOfBoundsException when the id has fewer than five characters.
            0 -> (element as com.braze.models.cards.Card).id.substring(0, 5)
            else -> "${(element as StackTraceElement).toString()}\n"
        }
    }

    companion object {
        val shortIdMapper = app.core.ElementMapper(0)

        val stackTraceMapper = app.core.ElementMapper(1)
    }
}
