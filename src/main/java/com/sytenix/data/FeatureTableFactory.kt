package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureTable

/**
 * The declared type fixes the argument order: the core table first, then the snapshot-protocol
 * flag.
 */
private val featureTableImplConstructor: (CoreFeatureTable, isSnapshotProtocolSupported: Boolean) -> FeatureTableImpl = ::FeatureTableImpl
