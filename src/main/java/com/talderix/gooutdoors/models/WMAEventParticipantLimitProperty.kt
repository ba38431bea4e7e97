/*
 * Unbound property reference to participantLimit; pass a WMAEvent to read it.
 */
package com.talderix.gooutdoors.models

val WMAEventParticipantLimitProperty = WMAEvent::participantLimit
