/*
 * Stores the unbound property reference License::duration as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val licenseDurationProperty = License::duration
