/*
 * Top-level property reference to GlobalKeys' encryptionSalt; invoking it with a GlobalKeys reads
 * that property.
 */
package com.talderix.gooutdoors.models

val GlobalKeysEncryptionSaltRef = GlobalKeys::encryptionSalt
