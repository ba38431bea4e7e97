/*
 * Unbound reference returning value from whichever Token it receives.
 */
package com.talderix.gooutdoors.models

val tokenValueProperty = Token::value
