/*
 * Runs cardList on executor and appends its result, null included, to list, returning what add
 * returns.
 */
package app.harvest.sync

suspend fun AppendToListLambda(
    list: MutableList<Any?>,
    cardList: suspend (Any?) -> Any?,
    executor: Any?,
): Boolean = list.add(cardList(executor))
