/*
 * An item with a numeric id that may be null; WMAEvent's id is a non-null Int.
 */
package com.talderix.gooutdoors.utilities

interface IdentifiedItem {
    val id: Number?
}
