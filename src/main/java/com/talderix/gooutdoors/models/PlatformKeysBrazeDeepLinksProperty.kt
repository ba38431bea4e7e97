/*
 * Singleton KMutableProperty1 forwarding every call to a Boolean deep-link property of
 * PlatformKeys.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object PlatformKeysBrazeDeepLinksProperty : KMutableProperty1<PlatformKeys, Boolean> by (PlatformKeys::brazeHandleDeepLinksAutomatically)
