/*
 * STAND-IN for com.google.android.libraries.places:places (the Places SDK, which the registries
 * here do not serve): a picked place with the fields the map picker asks for.
 */
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val id: String?, val name: String?, val latLng: LatLng?) {
    /** The place fields a search can be asked to fill. */
    enum class Field { ID, NAME, LAT_LNG }
}
