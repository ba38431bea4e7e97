/*
 * Top-level property reference to GoOutdoorsGameCheckSettings' noConnectionTitle; invoking it with
 * an instance reads noConnectionTitle.
 */
package com.talderix.gooutdoors.models

val GoOutdoorsGameCheckSettingsNoConnectionTitleRef = GoOutdoorsGameCheckSettings::noConnectionTitle
