/*
 * Exposes a mutable property reference to the non-null solarLunar string of Urls.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val UrlsSolarLunarProperty: KMutableProperty1<Urls, String> = Urls::solarLunar
