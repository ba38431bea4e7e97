/*
 * Holds a property reference to GoOutdoorsHomePage's tiles, usable as a getter.
 */
package com.talderix.gooutdoors.models

val GoOutdoorsHomePageTilesProperty = GoOutdoorsHomePage::tiles
