/*
 * Stores the unbound property reference ListItem::description as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val listItemDescriptionProperty = ListItem::description
