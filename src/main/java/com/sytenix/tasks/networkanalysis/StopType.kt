package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreStopType

/** Defines the type for network analysis stop.*/
public sealed class StopType(internal val coreStopType: CoreStopType) {

    /** Specifies regular stop.*/
    public object Stop : StopType(CoreStopType.STOP)

    /** Specifies waypoint stop.*/
    public object Waypoint : StopType(CoreStopType.WAYPOINT)

    /** Specifies rest break stop.*/
    public object RestBreak : StopType(CoreStopType.RESTBREAK)

    internal object Factory {
        /**
         * Maps each core stop type to its shared singleton. The when has no else branch, so a new
         * core constant stops this from compiling until it is mapped.
         */
        fun convertToPublic(coreStopType: CoreStopType): StopType {
            return when (coreStopType) {
                CoreStopType.STOP -> Stop
                CoreStopType.WAYPOINT -> Waypoint
                CoreStopType.RESTBREAK -> RestBreak
            }
        }
    }
}
