/*
 * Shared log tag; Class.toString yields "class " followed by the qualified name of AppUtils.
 */
package com.talderix.gooutdoors.utilities

object ClassTag {
    val TAG = AppUtils::class.java.toString()
}
