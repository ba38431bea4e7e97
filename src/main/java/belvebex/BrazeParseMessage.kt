/*
 * Produces a value only when invoked, chosen by kind: 0 to 2 give log strings naming the action
 * data, 3 lists the JSON "args" entries, 4 gives the first element of args and any other value the
 * second.
 */
package belvebex

import brazeactions.ActionData

internal class BrazeParseMessage(private val data: ActionData, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> "Failed to run with data $data"
            1 -> "Could not parse subscription type from data: $data"
            2 -> "Could not parse subscription type from data $data"
            3 -> {
                // Collects the non-null entries of the "args" array
                val array = data.json.optJSONArray("args")
                // A missing "args" array gives an empty list instead of throwing.
                val iterator: Iterator<Any> = if (array == null) {
                    emptyList<Any>().iterator()
                } else {
                    (0 until array.length()).asSequence()
                        .filter { array.opt(it) != null }
                        .map { array.get(it) }
                        .iterator()
                }
                iterator.asSequence().toList()
            }
            // getOrNull returns null when args is too short, so a short list never throws here.
            4 -> data.args.getOrNull(0)
            else -> data.args.getOrNull(1)
        }
    }
}
