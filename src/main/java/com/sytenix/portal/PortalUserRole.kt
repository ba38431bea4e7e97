package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * Specifies the role of a [PortalUser].
 */
@Serializable(with = PortalUserRoleSerializer::class)
public sealed class PortalUserRole(public override val encoding: String) :
    UnknownStringEncodable {

    /**
     * Each object's encoding string is its key in the decoder map, so encodings must stay distinct
     * across objects.
     */
    public object Publisher : PortalUserRole("org_publisher")

    public object Admin : PortalUserRole("org_admin")

    public object User : PortalUserRole("org_user")

    /**
     * Case for encountering an unknown [PortalUserRole].
     *
     * @param unknownState string representation of the unknown state. This string is not typically
     * meaningful to the user but can be provided to ArcGIS if it's believed that certain
     * unknown encoding values may be helpful.
     */
    public class Unknown(public val unknownState: String) : PortalUserRole(unknownState)

    public companion object :
        SealedClassStringDecoderWithUnknownEncoding<PortalUserRole>() {
        /**
         * A role missing from the decoder map is kept as its raw string rather than dropped.
         */
        override fun unknownCase(unknownEncoding: String): PortalUserRole =
            Unknown(unknownEncoding)

        /**
         * Built by reflection on each access. Only object subclasses have an objectInstance, so
         * Unknown never appears as a key.
         */
        override val decoder: Map<String, PortalUserRole>
            get() = PortalUserRole::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .associateBy { it.encoding }
    }
}
