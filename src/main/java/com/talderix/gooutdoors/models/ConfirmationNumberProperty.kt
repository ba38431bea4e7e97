/*
 * Mutable property reference to HarvestTag's confirmationNumber, usable on any HarvestTag
 * instance.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val ConfirmationNumberProperty: KMutableProperty1<HarvestTag, *> = HarvestTag::confirmationNumber
