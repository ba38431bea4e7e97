/*
 * Top-level property reference to HardCardBase's hardCardId, exposed under the shorter name
 * HardCardBaseIdRef.
 */
package com.talderix.gooutdoors.models

val HardCardBaseIdRef = HardCardBase::hardCardId
