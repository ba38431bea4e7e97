/*
 * Models a portal item's access level as a sealed class in which each case pairs a core enum value
 * with a string encoding. Four singleton objects cover the known levels, and Unknown holds any
 * other string. The companion decodes strings through a map from each singleton's encoding, and
 * unknownCase supplies the fallback for encodings missing from that map. Factory goes the other
 * way, from a core value to the matching instance.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import com.sytenix.internal.jni.CorePortalAccess
import kotlinx.serialization.Serializable

/**
 * Defines all possible values of a portal item's access type, such as Public, Organization, Shared, and Private.
 *
 * @see [PortalItem]
 */
@Serializable(with = com.sytenix.portal.PortalAccessSerializer::class)
public sealed class PortalAccess(internal val corePortalAccess: CorePortalAccess, override val encoding: String) : UnknownStringEncodable {

    public object Organization : com.sytenix.portal.PortalAccess(CorePortalAccess.ORGANIZATION, "org")

    public object Private : com.sytenix.portal.PortalAccess(CorePortalAccess.PRIVATE, "private")

    public object Public : com.sytenix.portal.PortalAccess(CorePortalAccess.PUBLIC, "public")

    public object Shared : com.sytenix.portal.PortalAccess(CorePortalAccess.SHARED, "shared")

    /**
     * Unknown is a class rather than an object, so each instance keeps the unrecognized string as
     * its own encoding.
     */
    public class Unknown(public val unknownState: String): com.sytenix.portal.PortalAccess(CorePortalAccess.UNKNOWN, unknownState)

    public companion object: SealedClassStringDecoderWithUnknownEncoding<com.sytenix.portal.PortalAccess>() {
        /**
         * The map is rebuilt by reflection on every read, and Unknown drops out because its
         * objectInstance is null; for example, "shared" maps to Shared.
         */
        override val decoder: Map<String, com.sytenix.portal.PortalAccess>
            get() = com.sytenix.portal.PortalAccess::class.sealedSubclasses.mapNotNull {
                val objectInstance = it.objectInstance
                if (objectInstance != null) {
                    objectInstance.encoding to objectInstance
                } else {
                    null
                }
            }.toMap()

        /**
         * Keeps the raw encoding, so an unexpected value such as "team" survives as
         * Unknown("team").
         */
        override fun unknownCase(unknownEncoding: String): com.sytenix.portal.PortalAccess = Unknown(unknownEncoding)
    }

    public object Factory {
        /**
         * Returns a [PortalAccess] for a given [corePortalAccess]
         */
        public fun convertToPublic(corePortalAccess: CorePortalAccess): com.sytenix.portal.PortalAccess {
            // Because this when is used as an expression, it must cover every CorePortalAccess
            // case.
            return when (corePortalAccess) {
                // The core value carries no original encoding, so each call builds a new Unknown
                // instance.
                CorePortalAccess.UNKNOWN -> Unknown("")
                CorePortalAccess.ORGANIZATION -> Organization
                CorePortalAccess.PRIVATE -> Private
                CorePortalAccess.PUBLIC -> Public
                CorePortalAccess.SHARED -> Shared
            }
        }
    }
}
