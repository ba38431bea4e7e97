package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureTable

/**
 * The plain [FeatureTable], for a core table of no more specific type.
 */
internal class FeatureTableImpl(coreFeatureTable: CoreFeatureTable, addToCache: Boolean) :
    FeatureTable(coreFeatureTable, addToCache)
