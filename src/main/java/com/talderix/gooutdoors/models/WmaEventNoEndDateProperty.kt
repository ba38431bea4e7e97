/*
 * Stores the unbound property reference WMAEvent::noEndDate as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val wmaEventNoEndDateProperty = WMAEvent::noEndDate
