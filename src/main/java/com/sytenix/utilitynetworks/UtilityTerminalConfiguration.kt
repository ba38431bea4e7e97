package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTerminalConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The utility terminal configuration.
 */
public class UtilityTerminalConfiguration internal constructor(internal val coreUtilityTerminalConfiguration: CoreUtilityTerminalConfiguration) {

    // wrapper created on first access and kept afterwards
    private var _defaultConfigurationPath: UtilityTerminalConfigurationPath? = null

    /**
     * Gets the list of terminal configuration paths associated with this terminal configuration.
     */
    public val configurationPaths: List<UtilityTerminalConfigurationPath>
        get() = coreUtilityTerminalConfiguration.configurationPaths.convertToPublic()

    /**
     * Gets the default terminal configuration path.
     */
    public val defaultConfigurationPath: UtilityTerminalConfigurationPath?
        get() {
            // The default path is wrapped once and kept. A configuration with no default gets
            // null, which is not remembered, so the core object is queried again on every read.
            if (_defaultConfigurationPath == null) {
                // Unlike configurationPaths and terminals, which convert the core list on every
                // read, this value is converted once and reused.
                _defaultConfigurationPath = UtilityTerminalConfigurationPath.Factory.convertToPublic(coreUtilityTerminalConfiguration.defaultConfigurationPath)
            }
            return _defaultConfigurationPath
        }

    /**
     * Gets terminal configuration's directionality. The directionality indicates the default setting for whether the terminal allows
     * connections on the same side of the terminal.
     */
    public val directionality: UtilityTerminalDirectionality
        get() = UtilityTerminalDirectionality.Factory.convertToPublic(coreUtilityTerminalConfiguration.directionality)

    /**
     * Gets the name for terminal configuration.
     */
    public val name: String
        get() = coreUtilityTerminalConfiguration.name

    /**
     * Gets the identifier for terminal configuration.
     */
    public val terminalConfigurationId: Int
        get() = coreUtilityTerminalConfiguration.terminalConfigurationId

    /**
     * Gets the list of utility terminals associated with this terminal configuration.
     */
    public val terminals: List<UtilityTerminal>
        get() = coreUtilityTerminalConfiguration.terminals.convertToPublic()

    /**
     * Plain wrapping factory. Every property except defaultConfigurationPath reads the core object
     * directly, so name, id and directionality are never stale.
     */
    internal object Factory :
        WrappingFactory<CoreUtilityTerminalConfiguration, UtilityTerminalConfiguration>(::UtilityTerminalConfiguration)
}
