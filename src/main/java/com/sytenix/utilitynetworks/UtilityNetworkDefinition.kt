package com.sytenix.utilitynetworks

import com.sytenix.geometry.Envelope
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityNetworkDefinition
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * Describes the definition of a utility network.
 */
public class UtilityNetworkDefinition(
    internal val coreUtilityNetworkDefinition: CoreUtilityNetworkDefinition
) {
    /**
     * Cached after the first read. The !! means a null native value throws NullPointerException.
     */
    private var _capabilities: UtilityNetworkCapabilities? = null

    /**
     * The capabilities of this utility network.
     */
    public val capabilities: UtilityNetworkCapabilities
        get() = _capabilities ?: UtilityNetworkCapabilities.Factory.convertToPublic(
            coreUtilityNetworkDefinition.capabilities
        )!!.also { _capabilities = it }

    /**
     * Returns a list of [UtilityCategory]s associated with this utility network.
     */
    public val categories: List<UtilityCategory>
        get() = coreUtilityNetworkDefinition.categories.convertToPublic()

    /**
     * Gets the utility domain network with the given name , or null if there isn't.
     */
    public fun getDomainNetwork(domainNetworkName: String): UtilityDomainNetwork? =
        UtilityDomainNetwork.Factory.convertToPublic(coreUtilityNetworkDefinition.getDomainNetwork(domainNetworkName))

    /**
     * Returns a list of UtilityDomainNetworks in this utility network.
     */
    public val domainNetworks: List<UtilityDomainNetwork>
        get() = coreUtilityNetworkDefinition.domainNetworks.convertToPublic()

    /**
     * Cached after the first read. A null native extent throws NullPointerException instead of
     * being returned.
     */
    private var _extent: Envelope? = null

    /**
     * Returns the extent of this utility network.
     */
    public val extent: Envelope
        get() =
            _extent ?: Envelope.Factory.convertToPublic(coreUtilityNetworkDefinition.extent)!!.also { _extent = it }

    /**
     * Returns the utility network attribute with the given name, or null if there isn't.
     */
    public fun getNetworkAttribute(networkAttributeName: String): UtilityNetworkAttribute? =
        UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityNetworkDefinition.getNetworkAttribute(networkAttributeName))

    /**
     * Returns a [List] of UtilityNetworkAttributes for this utility network.
     */
    public val networkAttributes: List<UtilityNetworkAttribute>
        get() = coreUtilityNetworkDefinition.networkAttributes.convertToPublic()

    /**
     * Returns the utility network source with the given name, or `null` if there isn't.
     */
    public fun getNetworkSource(networkSourceName: String): UtilityNetworkSource? =
        UtilityNetworkSource.Factory.convertToPublic(coreUtilityNetworkDefinition.getNetworkSource(networkSourceName))

    /**
     * Created once and reused, so every collector shares a single ObservableListFlow over the
     * native collection instead of each read creating a new one.
     */
    private var _networkSources: StateFlow<List<UtilityNetworkSource>>? = null

    /**
     * The [StateFlow] of UtilityNetworkSources in this [UtilityNetworkDefinition].
     */
    public val networkSources: StateFlow<List<UtilityNetworkSource>>
        get() = _networkSources ?: ObservableListFlow<UtilityNetworkSource>(coreUtilityNetworkDefinition.networkSources)
            .also { _networkSources = it }

    /**
     * Returns a list of [UtilityRule]s for the given [assetTypes]. Failures are returned in the [Result];
     * a [CancellationException] is rethrown.
     */
    public suspend fun getRules(
        assetTypes: Iterable<UtilityAssetType>
    ): Result<List<UtilityRule>> {
        // runCatching also catches CancellationException, which is handled below.
        val result = runCatching {
            // A null task wrapper throws NullPointerException here, and the result comes back as a
            // failed Result.
            CoreTaskWrapper.Factory.convertToPublic(
                coreUtilityNetworkDefinition.getRulesAsync(
                    assetTypes.createCoreVector(CoreElementType.UTILITYASSETTYPE)
                )
            )!!.await { coreElement ->
                @Suppress("UNCHECKED_CAST")
                coreElement.convertToPublic() as List<UtilityRule>
            }
        }
        // Coroutine cancellation uses java.util.concurrent.CancellationException on the JVM, so
        // this check matches it.
        val exception = result.exceptionOrNull()
        // Rethrowing lets cancellation reach the caller's coroutine instead of being returned as
        // an ordinary failure.
        if (exception != null && exception is CancellationException) {
            throw exception
        }
        // Any other error, native or conversion, is returned as a failed Result rather than
        // thrown.
        return result
    }

    /**
     * Returns the schema version for this utility network.
     */
    public val schemaVersion: Int
        get() = coreUtilityNetworkDefinition.schemaVersion.toInt()

    /**
     * Returns a list of [UtilityTerminalConfiguration] associated with this utility network.
     */
    public val terminalConfigurations: List<UtilityTerminalConfiguration>
        get() = coreUtilityNetworkDefinition.terminalConfigurations.convertToPublic()

    /**
     * Builds the wrapper through the primary constructor around the given native object.
     */
    internal object Factory :
        WrappingFactory<CoreUtilityNetworkDefinition, UtilityNetworkDefinition>(
            ::UtilityNetworkDefinition
        )
}
