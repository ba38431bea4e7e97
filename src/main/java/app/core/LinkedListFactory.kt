/*
 * Creates a new, empty LinkedList on every call and keeps no state, so one shared instance is
 * enough.
 */
package app.core

import java.util.LinkedList

class LinkedListFactory : () -> LinkedList<Any> {

    override fun invoke(): LinkedList<Any> = LinkedList()

    companion object {
        val instance = LinkedListFactory()
    }
}
