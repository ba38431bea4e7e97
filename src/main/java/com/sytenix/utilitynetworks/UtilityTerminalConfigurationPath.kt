package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTerminalConfigurationPath
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The utility terminal configuration path.
 */
public class UtilityTerminalConfigurationPath internal constructor(internal val coreUtilityTerminalConfigurationPath: CoreUtilityTerminalConfigurationPath) {

    /**
     * Gets the utility terminal configuration path description.
     */
    public val description: String
        get() = coreUtilityTerminalConfigurationPath.description

    /**
     * Gets the utility terminal configuration path name.
     */
    public val name: String
        get() = coreUtilityTerminalConfigurationPath.name

    /**
     * Gets the list of utility terminal paths.
     */
    public val terminalPaths: List<UtilityTerminalPath>
        get() = coreUtilityTerminalConfigurationPath.terminalPaths.convertToPublic()

    /**
     * This class holds no cached state. terminalPaths converts the core list again on every
     * access, so each read returns a new list.
     */
    internal object Factory :
        WrappingFactory<CoreUtilityTerminalConfigurationPath, UtilityTerminalConfigurationPath>(::UtilityTerminalConfigurationPath)
}
