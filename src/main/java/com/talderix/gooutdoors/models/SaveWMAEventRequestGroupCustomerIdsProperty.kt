package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

/**
 * Delegates to SaveWMAEventRequest::groupCustomerIds; its entries may be null.
 */
public object SaveWMAEventRequestGroupCustomerIdsProperty : KMutableProperty1<SaveWMAEventRequest, RealmList<String?>> by (SaveWMAEventRequest::groupCustomerIds)
