package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreDirectionMessageType

/**
 * An enum-like class that represents different directions message types associated with a directions event.
 * See [DirectionEvent.type].
 */
public sealed class DirectionMessageType(internal val coreDirectionMessageType: CoreDirectionMessageType) {

    /** Used with 'Drive To', 'Turn', 'Left', 'Right', 'Arrive', etc. directional events. */
    public object StreetName : DirectionMessageType(CoreDirectionMessageType.STREETNAME)

    /** Used with 'Drive To', 'Turn', 'Left', 'Right', 'Arrive', etc. directional events. */
    public object AlternativeName : DirectionMessageType(CoreDirectionMessageType.ALTERNATIVENAME)

    /** Used with 'Takes ramp' that splits into several streets. */
    public object Branch : DirectionMessageType(CoreDirectionMessageType.BRANCH)

    /** Used with 'Drive To', 'Turn', 'Left', 'Right', 'Arrive', etc. directional events. */
    public object Toward : DirectionMessageType(CoreDirectionMessageType.TOWARD)

    /** Used with 'Arrive' , 'Depart', and 'Left', 'Right' directional turns. */
    public object CrossStreet : DirectionMessageType(CoreDirectionMessageType.CROSSSTREET)

    /** Used with 'Take exit', directional events. */
    public object Exit : DirectionMessageType(CoreDirectionMessageType.EXIT)

    /**
     * Converts core values back to the public singletons. Only the six message types exposed above
     * have a public counterpart.
     */
    internal object Factory {
        /**
         * The when has no else branch, so a new core value stops compilation until it is mapped or
         * added to the throwing group.
         */
        fun convertToPublic(coreDirectionMessageType: CoreDirectionMessageType): DirectionMessageType {
            return when (coreDirectionMessageType) {
                // The core enum has more entries than this class exposes. Length, time, summary
                // and similar entries have no public object, so converting them throws
                // IllegalArgumentException instead of being mapped to a wrong type.
                CoreDirectionMessageType.LENGTH,
                CoreDirectionMessageType.TIME,
                CoreDirectionMessageType.SUMMARY,
                CoreDirectionMessageType.TIMEWINDOW,
                CoreDirectionMessageType.VIOLATIONTIME,
                CoreDirectionMessageType.WAITTIME,
                CoreDirectionMessageType.SERVICETIME,
                CoreDirectionMessageType.ESTIMATEDARRIVALTIME,
                CoreDirectionMessageType.CUMULATIVELENGTH ->
                    throw IllegalArgumentException("Could not convert internal DirectionMessageType value to public type.")
                CoreDirectionMessageType.STREETNAME -> StreetName
                CoreDirectionMessageType.ALTERNATIVENAME -> AlternativeName
                CoreDirectionMessageType.BRANCH -> Branch
                CoreDirectionMessageType.TOWARD -> Toward
                CoreDirectionMessageType.CROSSSTREET -> CrossStreet
                CoreDirectionMessageType.EXIT -> Exit
            }
        }
    }
}
