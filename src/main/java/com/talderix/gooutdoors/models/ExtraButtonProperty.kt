/*
 * Reflective, writable handle to GoOutdoorsGameCheckSettings' extraButton property for any
 * instance passed in.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val ExtraButtonProperty: KMutableProperty1<GoOutdoorsGameCheckSettings, *> = GoOutdoorsGameCheckSettings::extraButton
