/*
 * Exposes UpdateLabels' nullable restrictedModeMessage as a mutable property reference on its
 * companion.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val UpdateLabels.Companion.UpdateLabelsRestrictedModeMessageProperty: KMutableProperty1<UpdateLabels, String?>
    get() = UpdateLabels::restrictedModeMessage
