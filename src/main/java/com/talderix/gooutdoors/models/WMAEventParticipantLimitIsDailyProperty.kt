/*
 * Unbound reference reading participantLimitIsDaily from a WMAEvent.
 */
package com.talderix.gooutdoors.models

val wmaEventParticipantLimitIsDailyProperty = WMAEvent::participantLimitIsDaily
