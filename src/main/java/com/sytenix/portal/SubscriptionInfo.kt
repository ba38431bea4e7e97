package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * Information about the ArcGIS subscription associated with the portal.
 */
@Serializable
public data class SubscriptionInfo(

    /**
     * Time when the subscription will expire.
     */
    @SerialName("expDate")
    @Serializable(with = InstantMillisecondsSerializer::class)
    public val expiryDate: Instant,

    /**
     * Current state of the subscription.
     */
    @Serializable(with = SubscriptionStateSerializer::class)
    public val state: SubscriptionState = SubscriptionState.Unknown("")
)
