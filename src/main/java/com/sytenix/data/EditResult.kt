package com.sytenix.data

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreEditResult

/**
 * The result of an edit operation on an object.
 */
public sealed class EditResult(internal val coreEditResult: CoreEditResult) {

    /**
     * Indicates if the operation on the object completed with errors.
     */
    public val completedWithErrors: Boolean
        get() = coreEditResult.getCompletedWithErrors()

    /**
     * The type of edit operation that was performed on the object.
     */
    public val editOperation: EditOperation
        get() = EditOperation.Factory.convertToPublic(coreEditResult.getEditOperation())

    /**
     * Holds the converted error after the first access, so later reads skip the conversion.
     */
    private var _error: Throwable? = null

    /**
     * The error of the edit operation, if any.
     */
    public val error: Throwable?
        get() {
            // Null also means there is no error, so in that case every read queries the core
            // result again.
            if (_error == null) {
                _error = coreEditResult.getError()?.convertToPublic()
            }
            return _error
        }

    /**
     * The global ID.
     */
    public val globalId: String
        get() = coreEditResult.getGlobalId()

    /**
     * The object ID.
     */
    public val objectId: Long
        get() = coreEditResult.getObjectId()

    /**
     * The type of object the edit result contains.
     */
    internal val objectType: EditResultType
        get() = EditResultType.Factory.convertToPublic(coreEditResult.getObjectType())

    /**
     * Builds the public EditResult subclass that wraps a given core result.
     */
    internal object Factory : EditResultFactory()
}
