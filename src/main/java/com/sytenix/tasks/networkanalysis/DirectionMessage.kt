package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreDirectionMessage
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A direction message provides additional information about a direction maneuver, such as warning drivers of oncoming traffic, or congratulating users that they have arrived at their stop.
 */
public class DirectionMessage internal constructor(internal val coreDirectionMessage: CoreDirectionMessage) {

    /**
     * Gets the message text.
     */
    public val text: String
        get() = coreDirectionMessage.getText()

    /**
     * Gets the type of the message.
     */
    public val type: DirectionMessageType
        get() = DirectionMessageType.Factory.convertToPublic(coreDirectionMessage.getType())

    /**
     * Creates a DirectionMessage around a CoreDirectionMessage. Nothing is cached: text and type
     * read from the core object on every access, and type is converted to its public singleton
     * each time.
     */
    internal object Factory : WrappingFactory<CoreDirectionMessage, DirectionMessage>(::DirectionMessage)
}

/**
 * The core element for direction message.
 */
internal val DirectionMessage.coreElementForDirectionMessage: CoreElement
    get() = CoreElement.fromDirectionMessage(coreDirectionMessage)
