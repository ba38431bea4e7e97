/*
 * Exposes PlatformKeys' tealiumDataSource as a mutable property reference for reflective access.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val TealiumDataSourceProperty: KMutableProperty1<PlatformKeys, *> = PlatformKeys::tealiumDataSource
