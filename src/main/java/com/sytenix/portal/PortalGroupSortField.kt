package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * The field by which a list of portal groups can be sorted.
 */
@Serializable(with = PortalGroupSortFieldSerializer::class)
public sealed class PortalGroupSortField(encoding: String) : UnknownStringEncodable {

    override val encoding: String = encoding

    /**
     * Sort by average user rating of the group.
     */
    public object AverageRating : PortalGroupSortField("avgRating")

    /**
     * Sort by date the group was created.
     */
    public object Created : PortalGroupSortField("created")

    /**
     * Sort by date the group was last modified.
     */
    public object Modified : PortalGroupSortField("modified")

    /**
     * Sort by username of group owner.
     */
    public object Owner : PortalGroupSortField("owner")

    /**
     * Sort by group title.
     */
    public object Title : PortalGroupSortField("title")

    /**
     * Sort by count of the group views.
     */
    public object ViewCount : PortalGroupSortField("numViews")

    /**
     * Unknown is a class, not an object, so the decoder map skips it, and its encoding is whatever
     * string was received.
     */
    public class Unknown(unknownState: String) : PortalGroupSortField(unknownState)

    /**
     * The decoder getter rebuilds its map by reflection on every access.
     */
    public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalGroupSortField>() {
        /**
         * Called for an encoding that matches no object, so the value is still decoded and keeps
         * its original string.
         */
        override fun unknownCase(unknownEncoding: String): PortalGroupSortField =
            Unknown(unknownEncoding)

        // maps the encoding of every object subclass to that object
        override val decoder: Map<String, PortalGroupSortField>
            get() = PortalGroupSortField::class.sealedSubclasses
                .mapNotNull { it.objectInstance?.let { item -> item.encoding to item } }
                .toMap()
    }
}
