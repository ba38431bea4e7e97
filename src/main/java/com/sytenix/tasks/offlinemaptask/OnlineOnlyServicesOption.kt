package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOnlineOnlyServicesOption

/**
 * Describes the options for handling online-only services.
 */
public sealed class OnlineOnlyServicesOption(internal val coreOnlineOnlyServicesOption: CoreOnlineOnlyServicesOption) {
    
    /**
     * Use the authored settings.
     */
    public object UseAuthoredSettings : OnlineOnlyServicesOption(CoreOnlineOnlyServicesOption.USEAUTHOREDSETTINGS)

    /**
     * Include the reference to online-only services during generation.
     */
    public object Include : OnlineOnlyServicesOption(CoreOnlineOnlyServicesOption.INCLUDE)

    /**
     * Exclude the reference to online-only services during generation.
     */
    public object Exclude : OnlineOnlyServicesOption(CoreOnlineOnlyServicesOption.EXCLUDE) 

    /**
     * Maps core values back to the singleton objects, so a converted value compares equal by
     * identity with Include, Exclude or UseAuthoredSettings.
     */
    internal object Factory {
        fun convertToPublic(coreOnlineOnlyServicesOption: CoreOnlineOnlyServicesOption): OnlineOnlyServicesOption {
            // The when has no else branch, so a new core constant breaks compilation here until it
            // is mapped.
            return when (coreOnlineOnlyServicesOption) {
                CoreOnlineOnlyServicesOption.EXCLUDE -> Exclude
                CoreOnlineOnlyServicesOption.INCLUDE -> Include
                CoreOnlineOnlyServicesOption.USEAUTHOREDSETTINGS -> UseAuthoredSettings
            }
        }
    }

}
