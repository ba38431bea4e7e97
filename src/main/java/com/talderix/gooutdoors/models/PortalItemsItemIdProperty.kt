/*
 * Unbound reference to itemId; invoke it with a PortalItems receiver.
 */
package com.talderix.gooutdoors.models

val PortalItemsItemIdProperty = PortalItems::itemId
