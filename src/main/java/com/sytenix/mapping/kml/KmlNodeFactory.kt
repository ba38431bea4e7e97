package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLDocument
import com.sytenix.internal.jni.CoreKMLFolder
import com.sytenix.internal.jni.CoreKMLGroundOverlay
import com.sytenix.internal.jni.CoreKMLNetworkLink
import com.sytenix.internal.jni.CoreKMLNode
import com.sytenix.internal.jni.CoreKMLNodeType
import com.sytenix.internal.jni.CoreKMLPhotoOverlay
import com.sytenix.internal.jni.CoreKMLPlacemark
import com.sytenix.internal.jni.CoreKMLScreenOverlay
import com.sytenix.internal.jni.CoreKMLTour
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [KmlNode] objects from [CoreKMLNode] objects: each core object goes to the factory of
 * its own subclass, so every subclass keeps its own wrapper cache.
 */
public open class KmlNodeFactory : ArcGISFactory<CoreKMLNode, KmlNode>() {
    /**
     * A null input, or a core type without a branch below, gives null.
     */
    override fun convertToPublic(coreObject: CoreKMLNode?): KmlNode? {
        var kmlNode: KmlNode? = null
        coreObject?.let {
            kmlNode = when (it.objectType) {
                CoreKMLNodeType.KMLDOCUMENT -> KmlDocument.Factory.convertToPublic(it as CoreKMLDocument)!!
                CoreKMLNodeType.KMLFOLDER -> KmlFolder.Factory.convertToPublic(it as CoreKMLFolder)!!
                CoreKMLNodeType.KMLGROUNDOVERLAY -> KmlGroundOverlay.Factory.convertToPublic(it as CoreKMLGroundOverlay)!!
                CoreKMLNodeType.KMLNETWORKLINK -> KmlNetworkLink.Factory.convertToPublic(it as CoreKMLNetworkLink)!!
                CoreKMLNodeType.KMLPHOTOOVERLAY -> KmlPhotoOverlay.Factory.convertToPublic(it as CoreKMLPhotoOverlay)!!
                CoreKMLNodeType.KMLPLACEMARK -> KmlPlacemark.Factory.convertToPublic(it as CoreKMLPlacemark)!!
                CoreKMLNodeType.KMLSCREENOVERLAY -> KmlScreenOverlay.Factory.convertToPublic(it as CoreKMLScreenOverlay)!!
                CoreKMLNodeType.KMLTOUR -> KmlTour.Factory.convertToPublic(it as CoreKMLTour)!!
                else -> null
            }
        }
        return kmlNode
    }
}
