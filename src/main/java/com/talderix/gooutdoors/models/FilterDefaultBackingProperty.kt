/*
 * Unbound reference that reads defaultBacking from whichever Filter it is given.
 */
package com.talderix.gooutdoors.models

val filterDefaultBackingProperty = Filter::defaultBacking
