package com.sytenix.data

import com.sytenix.internal.jni.CoreEditResult

/**
 * The plain [EditResult], such as the result of an attachment edit.
 */
internal class EditResultImpl(coreEditResult: CoreEditResult) : EditResult(coreEditResult)
