/*
 * Gives get and set access to the tidePredicition property of Urls via reflection.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val TidePredictionProperty: KMutableProperty1<Urls, *> = Urls::tidePredicition
