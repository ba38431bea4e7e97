/*
 * DiffUtil callback that compares two untyped lists so a RecyclerView adapter can dispatch minimal
 * updates. Mode selects how elements are cast and compared. The list-size methods also depend on
 * mode.
 */
package com.talderix.gooutdoors.utilities

import androidx.recyclerview.widget.DiffUtil
import com.braze.models.cards.Card
import com.talderix.gooutdoors.models.MapCategories

/**
 * Mode 0 compares MapCategories elements and mode 1 IdentifiedItem elements, both by equals for
 * contents. Any other mode compares Card ids for both checks.
 */
class ListDiffCallback : DiffUtil.Callback {

    val oldItems: List<Any>?
    val newItems: List<Any>?
    val mode: Int

    constructor(oldItems: List<Any>?, newItems: List<Any>?, mode: Int) {
        this.oldItems = oldItems
        this.newItems = newItems
        this.mode = mode
    }

    /**
     * Card-list constructor; it fixes mode 2, so both checks fall through to the Card id branch.
     */
    constructor(oldCards: ArrayList<Any>, newCards: ArrayList<Any>?) {
        this.oldItems = oldCards
        this.newItems = newCards
        this.mode = 2
    }

    /**
     * Modes 0 and 1 cast to nullable types, so two null elements count as equal, but an element of
     * another class throws ClassCastException.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when (mode) {
        0 -> (oldItems?.get(oldItemPosition) as MapCategories?) == (newItems?.get(newItemPosition) as MapCategories?)
        1 -> (oldItems?.get(oldItemPosition) as IdentifiedItem?) == (newItems?.get(newItemPosition) as IdentifiedItem?)
        else -> (oldItems?.get(oldItemPosition) as Card).id == (newItems?.get(newItemPosition) as Card).id
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when (mode) {
        0 -> (oldItems?.get(oldItemPosition) as MapCategories?)?.id == (newItems?.get(newItemPosition) as MapCategories?)?.id
        1 -> (oldItems?.get(oldItemPosition) as IdentifiedItem?)?.id == (newItems?.get(newItemPosition) as IdentifiedItem?)?.id
        else -> (oldItems?.get(oldItemPosition) as Card).id == (newItems?.get(newItemPosition) as Card).id
    }

    /**
     * Modes 0 and 1 treat a null list as empty (size 0); other modes throw NullPointerException
     * through !! when the list is null.
     */
    override fun getNewListSize(): Int = when (mode) {
        0, 1 -> newItems?.size ?: 0
        else -> newItems?.size!!
    }

    override fun getOldListSize(): Int = when (mode) {
        0, 1 -> oldItems?.size ?: 0
        else -> oldItems?.size!!
    }
}
