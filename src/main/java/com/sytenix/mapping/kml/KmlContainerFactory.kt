package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLContainer
import com.sytenix.internal.jni.CoreKMLDocument
import com.sytenix.internal.jni.CoreKMLFolder
import com.sytenix.internal.jni.CoreKMLNodeType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [KmlContainer] objects from [CoreKMLContainer] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class KmlContainerFactory : ArcGISFactory<CoreKMLContainer, KmlContainer>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreKMLContainer?): KmlContainer? {
        var kmlContainer: KmlContainer? = null
        coreObject?.let {
            kmlContainer = when (it.objectType) {
                CoreKMLNodeType.KMLDOCUMENT -> KmlDocument.Factory.convertToPublic(it as CoreKMLDocument)!!
                CoreKMLNodeType.KMLFOLDER -> KmlFolder.Factory.convertToPublic(it as CoreKMLFolder)!!
                else -> null
            }
        }
        return kmlContainer
    }
}
