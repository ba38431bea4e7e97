/*
 * Pairs a sign-in id and event name with the event's state.
 */
package com.talderix.gooutdoors.services

import app.wma.EventState

data class WMASubmissionResults constructor(
    val signInId: Int,
    val eventName: String,
    val eventState: EventState
)
