/*
 * Unbound reference to options; call it with a Filter instance to read it.
 */
package com.talderix.gooutdoors.models

val FilterOptionsProperty = Filter::options
