package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * Represents the state of a [SubscriptionInfo].
 */
@Serializable(with = SubscriptionStateSerializer::class)
public sealed class SubscriptionState(
    public override val encoding: String
) : UnknownStringEncodable {

    /**
     * Corresponds to an Active subscription state.
     */
    public object Active : SubscriptionState("active")

    /**
     * Corresponds to a Canceled subscription state.
     */
    public object Canceled : SubscriptionState("cancelled")

    /**
     * Corresponds to a Deleted subscription state.
     */
    public object Deleted : SubscriptionState("deleted")

    /**
     * Corresponds to an Expired subscription state.
     */
    public object Expired : SubscriptionState("expired")

    /**
     * Corresponds to a Restricted subscription state.
     */
    public object Restricted : SubscriptionState("restricted")

    /**
     * Corresponds to a Suspended subscription state.
     */
    public object Suspended : SubscriptionState("suspended")

    /**
     * Case for encountering an unknown [SubscriptionState].
     *
     * @param unknownState string representation of the unknown state. This string is not typically
     * meaningful to the user but can be provided to ArcGIS if it's believed that certain
     * unknown encoding values may be helpful.
     */
    public class Unknown(public val unknownState: String) : SubscriptionState(unknownState)

    /**
     * Supplies the encoding-to-case table and the fallback case used when decoding a subscription
     * state.
     */
    public companion object :
        SealedClassStringDecoderWithUnknownEncoding<SubscriptionState>() {
        /**
         * An unrecognized state keeps its raw string in unknownState, so it can still be reported.
         */
        override fun unknownCase(unknownEncoding: String): SubscriptionState =
            Unknown(unknownEncoding)

        /**
         * Rebuilt by reflection on each access from object subclasses only, so Unknown is never a
         * key. Canceled is keyed by "cancelled" with a double l, so the key follows the encoding
         * string, not the object name. If two objects shared an encoding, associateBy would keep
         * the last one.
         */
        override val decoder: Map<String, SubscriptionState>
            get() = SubscriptionState::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .associateBy { it.encoding }
    }
}
