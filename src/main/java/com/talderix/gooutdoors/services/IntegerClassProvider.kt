/*
 * A shared RealmListParcelCreator for Int, given the primitive int class Integer.TYPE.
 */
package com.talderix.gooutdoors.services

internal object IntegerClassProvider : RealmListParcelCreator<Int>(Integer.TYPE)
