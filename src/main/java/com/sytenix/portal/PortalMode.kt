/*
 * Sealed set of tenancy modes, each a singleton with a fixed wire string. The companion rebuilds
 * its decoder map by reflection over the sealed subclasses on each read, giving two entries;
 * unlike the other sealed types here it has no Unknown class and no unknownCase.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PortalModeSerializer::class)
public sealed class PortalMode(
  override val encoding: String
) : StringEncodable {
  public object MultiTenant : PortalMode("multitenant")

  public object SingleTenant : PortalMode("singletenant")

  public companion object : SealedClassStringDecoder<PortalMode>() {
    override val decoder: Map<String, PortalMode>
      get() = PortalMode::class.sealedSubclasses.map {
        it.objectInstance?.let { instance ->
          instance.encoding to instance
        }
      }.filterNotNull().toMap()
  }
}
