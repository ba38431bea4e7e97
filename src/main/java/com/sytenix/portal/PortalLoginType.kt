/*
 * Sealed set of login kinds: three singletons carry fixed wire strings in encoding, and Unknown
 * keeps any other string as its encoding. The companion feeds the string-to-instance map and the
 * Unknown fallback to the inherited decoder.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PortalLoginTypeSerializer::class)
public sealed class PortalLoginType(
  override val encoding: String
) : UnknownStringEncodable {
  public object OAuth : PortalLoginType("oauth")

  public object ClientCertificate : PortalLoginType("clientcertificate")

  public object UsernamePassword : PortalLoginType("usernamepassword")

  public class Unknown(public val unknownState: String) : PortalLoginType(unknownState)

  public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalLoginType>() {
    /**
     * Rebuilt by reflection on each read; Unknown has no objectInstance, so only the three objects
     * enter the map.
     */
    override val decoder: Map<String, PortalLoginType>
      get() = PortalLoginType::class.sealedSubclasses.map {
        it.objectInstance?.let { instance ->
          instance.encoding to instance
        }
      }.filterNotNull().toMap()

    override fun unknownCase(unknownEncoding: String): PortalLoginType = Unknown(unknownEncoding)
  }
}
