package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreJoinType

/** Defines the possible join types. */
public sealed class JoinType(
    internal val coreJoinType: CoreJoinType
) {

    /** Inner join. */
    public object InnerJoin : JoinType(CoreJoinType.INNERJOIN)

    /** Left outer join. */
    public object LeftOuterJoin : JoinType(CoreJoinType.LEFTOUTERJOIN)

    /**
     * The join type is unknown.
     */
    public object Unknown : JoinType(CoreJoinType.UNKNOWN)

    /**
     * The when has no else branch, so it compiles only while every CoreJoinType value is mapped. A
     * new core value forces a matching case here.
     */
    internal object Factory {
        fun convertToPublic(coreJoinType: CoreJoinType): JoinType {
            return when (coreJoinType) {
                CoreJoinType.INNERJOIN -> InnerJoin
                CoreJoinType.LEFTOUTERJOIN -> LeftOuterJoin
                CoreJoinType.UNKNOWN -> Unknown
            }
        }
    }
}
