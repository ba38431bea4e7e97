/*
 * STAND-IN for com.google.android.libraries.places:places (the Places SDK, which the registries
 * here do not serve): the listener that AutocompleteSupportFragment reports to.
 */
package com.google.android.libraries.places.widget.listener

import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place

interface PlaceSelectionListener {
    fun onPlaceSelected(place: Place)

    fun onError(status: Status)
}
