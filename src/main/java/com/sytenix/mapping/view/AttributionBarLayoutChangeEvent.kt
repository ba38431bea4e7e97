package com.sytenix.mapping.view

import android.view.View

/**
 * AttributionBarLayoutChangeEvent holds the information associated with a layout change on the
 * AttributionBar in a GeoView.
 *
 * @property view The view associated with the event.
 * @property left The left coordinate in pixels of the [AttributionBar] on the view.
 * @property top The top coordinate in pixels of the [AttributionBar] on the view.
 * @property right The right coordinate in pixels of the [AttributionBar] on the view.
 * @property bottom The bottom coordinate in pixels of the [AttributionBar] on the view.
 * @property oldLeft The left coordinate before the event.
 * @property oldTop The top coordinate before the event.
 * @property oldRight The right coordinate before the event.
 * @property oldBottom The bottom coordinate before the event.
 */
public data class AttributionBarLayoutChangeEvent(
    val view: View,
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val oldLeft: Int,
    val oldTop: Int,
    val oldRight: Int,
    val oldBottom: Int,
)
