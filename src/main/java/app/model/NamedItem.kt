/*
 * Base for named items, whose toString always returns the name and whose subclasses supply
 * computePriority.
 */
package app.model

import app.wma.EventState

abstract class NamedItem(val name:String, val enabled:Boolean) {
    var owner:EventState? = null
    var timestamp:Long = -1
    final override fun toString(): String {
        return name
    }
    abstract fun computePriority():Long
}
