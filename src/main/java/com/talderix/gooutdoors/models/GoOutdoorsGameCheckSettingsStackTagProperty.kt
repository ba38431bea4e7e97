/*
 * Unbound reference; invoking it with GoOutdoorsGameCheckSettings reads its stackTag.
 */
package com.talderix.gooutdoors.models

val goOutdoorsGameCheckSettingsStackTagProperty = GoOutdoorsGameCheckSettings::stackTag
