/*
 * Exposes SaveWMAEventRequest.wmaSignInId as a singleton KMutableProperty1 delegating to the
 * property reference.
 */
package com.talderix.gooutdoors.models

object WmaSignInIdProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.SaveWMAEventRequest, kotlin.Int?> by com.talderix.gooutdoors.models.SaveWMAEventRequest::wmaSignInId {

    override fun get(receiver: com.talderix.gooutdoors.models.SaveWMAEventRequest): kotlin.Int? = receiver.wmaSignInId

    /**
     * Takes a nullable Int, so null clears the sign-in id on the request.
     */
    override fun set(receiver: com.talderix.gooutdoors.models.SaveWMAEventRequest, value: kotlin.Int?) {
        receiver.wmaSignInId = value
    }
}
