/*
 * A shared RealmDictionaryCreator for Int values, given the primitive int class Integer.TYPE.
 */
package com.talderix.gooutdoors.services

object IntPrimitiveClassProvider : RealmDictionaryCreator<Int>(Integer.TYPE)
