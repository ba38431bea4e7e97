/*
 * Stores the unbound property reference PortalItems::id as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val portalItemsIdProperty = PortalItems::id
