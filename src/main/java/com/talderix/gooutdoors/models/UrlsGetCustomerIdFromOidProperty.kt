package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Reads and writes delegate to Urls::getCustomerIdFromOid; null is allowed.
 */
public object UrlsGetCustomerIdFromOidProperty : KMutableProperty1<Urls, String> by (Urls::getCustomerIdFromOid)
