package com.talderix.gooutdoors.utilities

/**
 * An item known by a text id.
 */
interface ItemWithId {
    val id: String
}
