/*
 * Holds a property reference to GoOutdoorsGISMapSettings's supportedBaseMaps, usable as getter.
 */
package com.talderix.gooutdoors.models

val GoOutdoorsGISMapSettingsSupportedBaseMapsProperty = GoOutdoorsGISMapSettings::supportedBaseMaps
