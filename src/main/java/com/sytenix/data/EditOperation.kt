package com.sytenix.data

import com.sytenix.internal.jni.CoreEditOperation

/**
 * The type of edit operation that can be performed on an object.
 */
public sealed class EditOperation(
    internal val coreEditOperation: CoreEditOperation
) {
    /**
     * Unknown edit operation.
     */
    public object Unknown : EditOperation(CoreEditOperation.UNKNOWN)

    /**
     * Added a new object.
     */
    public object Add : EditOperation(CoreEditOperation.ADD)

    /**
     * Updated an existing object.
     */
    public object Update : EditOperation(CoreEditOperation.UPDATE)

    /**
     * Deleted an existing object.
     */
    public object Delete : EditOperation(CoreEditOperation.DELETE)

    /**
     * The when has no else branch, so it compiles only while every core value is matched. A new
     * core value needs a case here, mapping to one of the singleton objects.
     */
    internal object Factory {
        fun convertToPublic(coreEditOperation: CoreEditOperation): EditOperation = when (coreEditOperation) {
            CoreEditOperation.UNKNOWN -> Unknown
            CoreEditOperation.ADD -> Add
            CoreEditOperation.UPDATE -> Update
            CoreEditOperation.DELETE -> Delete
        }
    }
}
