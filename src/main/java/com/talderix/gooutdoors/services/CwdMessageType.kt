/*
 * A single shared RealmListParcelCreator instance bound to the CWDMessage class.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.CWDMessage

internal object CwdMessageType : RealmListParcelCreator<CWDMessage>(CWDMessage::class.java)
