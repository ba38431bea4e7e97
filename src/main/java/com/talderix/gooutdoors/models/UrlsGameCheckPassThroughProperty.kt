/*
 * Unbound reference to getGameCheckPassThrough; invoke it with a Urls receiver.
 */
package com.talderix.gooutdoors.models

val UrlsGameCheckPassThroughProperty = Urls::getGameCheckPassThrough
