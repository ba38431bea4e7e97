/*
 * Unbound reference to eventDisplayID; invoke it with a HarvestTag receiver.
 */
package com.talderix.gooutdoors.models

val HarvestTagEventDisplayIdProperty = HarvestTag::eventDisplayID
