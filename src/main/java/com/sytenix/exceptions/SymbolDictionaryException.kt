package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An error of a symbol dictionary (core error codes 19000 to 19999).
 */
public class SymbolDictionaryException internal constructor(coreError: CoreError) : ArcGISException(coreError)
