package com.sytenix

import com.sytenix.internal.jni.CoreResourceable

/**
 * Implementation of [Resourceable] backed by a [CoreResourceable].
 *
 **/
internal class ResourceableImpl(internal val coreResourceable: CoreResourceable) : Resourceable
