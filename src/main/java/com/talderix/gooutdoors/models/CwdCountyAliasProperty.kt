/*
 * Stores the unbound property reference CWD::countyAlias as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val cwdCountyAliasProperty = CWD::countyAlias
