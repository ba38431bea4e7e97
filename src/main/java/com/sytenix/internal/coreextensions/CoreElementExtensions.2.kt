package com.sytenix.internal.coreextensions

import android.graphics.drawable.BitmapDrawable

import com.sytenix.Color
import com.sytenix.ExtensionLicense
import com.sytenix.Guid
import com.sytenix.LicenseInfo
import com.sytenix.analysis.Analysis
import com.sytenix.arcade.ArcadeEvaluationResult
import com.sytenix.arcgisservices.IdInfo
import com.sytenix.arcgisservices.LevelOfDetail
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.arcgisservices.RenderingRuleInfo
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Attachment
import com.sytenix.data.CodedValue
import com.sytenix.data.CodedValueDescription
import com.sytenix.data.Contingency
import com.sytenix.data.ContingencyConstraintViolation
import com.sytenix.data.ContingentValue
import com.sytenix.data.Domain
import com.sytenix.data.EditResult
import com.sytenix.data.Feature
import com.sytenix.data.FeatureCollectionTable
import com.sytenix.data.FeatureEditResult
import com.sytenix.data.FeatureQueryResult
import com.sytenix.data.FeatureSubtype
import com.sytenix.data.FeatureTable
import com.sytenix.data.FeatureTemplate
import com.sytenix.data.FeatureType
import com.sytenix.data.Field
import com.sytenix.data.FieldDescription
import com.sytenix.data.FieldGroup
import com.sytenix.data.GeoPackageFeatureTable
import com.sytenix.data.Geodatabase
import com.sytenix.data.GeodatabaseFeatureTable
import com.sytenix.data.LocalFeatureEdit
import com.sytenix.data.OgcFeatureCollectionTable
import com.sytenix.data.OrderBy
import com.sytenix.data.QueryParameters
import com.sytenix.data.RelatedFeatureQueryResult
import com.sytenix.data.ServiceFeatureTable
import com.sytenix.data.ServiceGeodatabase
import com.sytenix.data.StatisticDefinition
import com.sytenix.data.StatisticRecord
import com.sytenix.data.StatisticsQueryParameters
import com.sytenix.data.StatisticsQueryResult
import com.sytenix.data.TransportationNetworkDataset
import com.sytenix.data.WfsFeatureTable
import com.sytenix.geometry.DatumTransformation
import com.sytenix.geometry.GeographicTransformationStep
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.HorizontalVerticalTransformationStep
import com.sytenix.geometry.SpatialReference
import com.sytenix.geotriggers.Geotrigger
import com.sytenix.httpcore.authentication.ArcGISCredential
import com.sytenix.httpcore.authentication.ArcGISTokenInfo
import com.sytenix.httpcore.authentication.OAuthApplicationCredential
import com.sytenix.httpcore.authentication.OAuthApplicationTokenInfo
import com.sytenix.httpcore.authentication.OAuthUserCredential
import com.sytenix.httpcore.authentication.OAuthUserTokenInfo
import com.sytenix.httpcore.authentication.TokenCredential
import com.sytenix.httpcore.authentication.TokenInfo
import com.sytenix.hydrography.EncDataset
import com.sytenix.hydrography.EncFeature
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.platformextensions.coreElement
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.location.Location
import com.sytenix.location.NmeaSatelliteInfo
import com.sytenix.location.WifiReading
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.ArcGISScene
import com.sytenix.mapping.Bookmark
import com.sytenix.mapping.ClientResponse
import com.sytenix.mapping.ElevationSource
import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.RequestAttachment
import com.sytenix.mapping.floor.FloorFacility
import com.sytenix.mapping.floor.FloorLevel
import com.sytenix.mapping.floor.FloorSite
import com.sytenix.mapping.kml.KmlGeometry
import com.sytenix.mapping.kml.KmlNode
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.labeling.LabelStackSeparator
import com.sytenix.mapping.labeling.LabelingInfo
import com.sytenix.mapping.layers.AnnotationSublayer
import com.sytenix.mapping.layers.ArcGISSublayer
import com.sytenix.mapping.layers.DisplayFilter
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.layers.LegendInfo
import com.sytenix.mapping.layers.OgcFeatureCollectionInfo
import com.sytenix.mapping.layers.RasterCell
import com.sytenix.mapping.layers.ScaleRangeDisplayFilter
import com.sytenix.mapping.layers.SubtypeSublayer
import com.sytenix.mapping.layers.TileCache
import com.sytenix.mapping.layers.WfsLayerInfo
import com.sytenix.mapping.layers.WmsFeature
import com.sytenix.mapping.layers.WmsLayerInfo
import com.sytenix.mapping.layers.WmsSublayer
import com.sytenix.mapping.layers.WmtsLayerInfo
import com.sytenix.mapping.layers.WmtsTileMatrix
import com.sytenix.mapping.layers.WmtsTileMatrixSet
import com.sytenix.mapping.layers.vectortiles.VectorTileCache
import com.sytenix.mapping.popup.Popup
import com.sytenix.mapping.popup.PopupAttachment
import com.sytenix.mapping.popup.PopupElement
import com.sytenix.mapping.popup.PopupExpression
import com.sytenix.mapping.popup.PopupExpressionEvaluation
import com.sytenix.mapping.popup.PopupField
import com.sytenix.mapping.popup.PopupMedia
import com.sytenix.mapping.popup.PopupRelatedFeaturesSortOrder
import com.sytenix.mapping.reduction.AggregateGeoElement
import com.sytenix.mapping.symbology.ClassBreak
import com.sytenix.mapping.symbology.DictionarySymbolStyleConfiguration
import com.sytenix.mapping.symbology.DistanceSymbolRange
import com.sytenix.mapping.symbology.GeometricEffect
import com.sytenix.mapping.symbology.Symbol
import com.sytenix.mapping.symbology.SymbolLayer
import com.sytenix.mapping.symbology.SymbolStyle
import com.sytenix.mapping.symbology.SymbolStyleSearchParameters
import com.sytenix.mapping.symbology.SymbolStyleSearchResult
import com.sytenix.mapping.symbology.UniqueValue
import com.sytenix.mapping.symbology.VectorMarkerSymbolElement
import com.sytenix.mapping.view.AnalysisOverlay
import com.sytenix.mapping.view.Graphic
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.IdentifyGraphicsOverlayResult
import com.sytenix.mapping.view.IdentifyLayerResult
import com.sytenix.mapping.view.ImageFrame
import com.sytenix.mapping.view.ImageOverlay
import com.sytenix.navigation.TrackingStatus
import com.sytenix.portal.Portal
import com.sytenix.raster.GeoPackageRaster
import com.sytenix.realtime.DynamicEntity
import com.sytenix.realtime.DynamicEntityObservation
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl
import com.sytenix.tasks.JobMessage
import com.sytenix.tasks.exportvectortiles.ExportVectorTilesParameters
import com.sytenix.tasks.exportvectortiles.ItemResourceCache
import com.sytenix.tasks.geocode.GeocodeResult
import com.sytenix.tasks.geocode.LocatorAttribute
import com.sytenix.tasks.geocode.SuggestResult
import com.sytenix.tasks.geodatabase.GenerateGeodatabaseParameters
import com.sytenix.tasks.geodatabase.GenerateLayerOption
import com.sytenix.tasks.geodatabase.GeodatabaseDeltaInfo
import com.sytenix.tasks.geodatabase.SyncGeodatabaseParameters
import com.sytenix.tasks.geodatabase.SyncLayerOption
import com.sytenix.tasks.geodatabase.SyncLayerResult
import com.sytenix.tasks.geoprocessing.GeoprocessingParameterInfo
import com.sytenix.tasks.geoprocessing.GeoprocessingParameters
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingFeatureSet
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingParameter
import com.sytenix.tasks.networkanalysis.AttributeParameterValue
import com.sytenix.tasks.networkanalysis.ClosestFacilityParameters
import com.sytenix.tasks.networkanalysis.ClosestFacilityResult
import com.sytenix.tasks.networkanalysis.ClosestFacilityRoute
import com.sytenix.tasks.networkanalysis.CostAttribute
import com.sytenix.tasks.networkanalysis.DirectionEvent
import com.sytenix.tasks.networkanalysis.DirectionManeuver
import com.sytenix.tasks.networkanalysis.DirectionMessage
import com.sytenix.tasks.networkanalysis.Facility
import com.sytenix.tasks.networkanalysis.Incident
import com.sytenix.tasks.networkanalysis.PointBarrier
import com.sytenix.tasks.networkanalysis.PolygonBarrier
import com.sytenix.tasks.networkanalysis.PolylineBarrier
import com.sytenix.tasks.networkanalysis.RestrictionAttribute
import com.sytenix.tasks.networkanalysis.Route
import com.sytenix.tasks.networkanalysis.RouteParameters
import com.sytenix.tasks.networkanalysis.RouteResult
import com.sytenix.tasks.networkanalysis.ServiceAreaFacility
import com.sytenix.tasks.networkanalysis.ServiceAreaParameters
import com.sytenix.tasks.networkanalysis.ServiceAreaPolygon
import com.sytenix.tasks.networkanalysis.ServiceAreaPolyline
import com.sytenix.tasks.networkanalysis.ServiceAreaResult
import com.sytenix.tasks.networkanalysis.Stop
import com.sytenix.tasks.networkanalysis.TravelMode
import com.sytenix.tasks.offlinemaptask.DownloadPreplannedOfflineMapParameters
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapParameterOverrides
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapParameters
import com.sytenix.tasks.offlinemaptask.OfflineCapability
import com.sytenix.tasks.offlinemaptask.OfflineMapCapabilities
import com.sytenix.tasks.offlinemaptask.OfflineMapParametersKey
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncLayerResult
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncParameters
import com.sytenix.tasks.offlinemaptask.OfflineMapUpdatesInfo
import com.sytenix.tasks.offlinemaptask.PreplannedMapArea
import com.sytenix.tasks.tilecache.EstimateTileCacheSizeResult
import com.sytenix.tasks.tilecache.ExportTileCacheParameters
import com.sytenix.utilitynetworks.UtilityAssetType
import com.sytenix.utilitynetworks.UtilityCategory
import com.sytenix.utilitynetworks.UtilityElement
import com.sytenix.utilitynetworks.UtilityNetwork
import com.sytenix.utilitynetworks.UtilityPropagator
import com.sytenix.utilitynetworks.UtilityTraceFunction
import com.sytenix.utilitynetworks.UtilityTraceFunctionBarrier

import com.sytenix.coreElementForExtensionLicense
import com.sytenix.coreElementForLicenseInfo
import com.sytenix.analysis.coreElementForAnalysis
import com.sytenix.arcade.coreElementForArcadeEvaluationResult
import com.sytenix.arcgisservices.coreElementForIdInfo
import com.sytenix.arcgisservices.coreElementForLevelOfDetail
import com.sytenix.arcgisservices.coreElementForRelationshipInfo
import com.sytenix.arcgisservices.coreElementForRenderingRuleInfo
import com.sytenix.data.coreElementForArcGISFeatureTable
import com.sytenix.data.coreElementForAttachment
import com.sytenix.data.coreElementForCodedValue
import com.sytenix.data.coreElementForCodedValueDescription
import com.sytenix.data.coreElementForContingency
import com.sytenix.data.coreElementForContingencyConstraintViolation
import com.sytenix.data.coreElementForContingentValue
import com.sytenix.data.coreElementForDomain
import com.sytenix.data.coreElementForEditResult
import com.sytenix.data.coreElementForFeature
import com.sytenix.data.coreElementForFeatureCollectionTable
import com.sytenix.data.coreElementForFeatureEditResult
import com.sytenix.data.coreElementForFeatureQueryResult
import com.sytenix.data.coreElementForFeatureSubtype
import com.sytenix.data.coreElementForFeatureTable
import com.sytenix.data.coreElementForFeatureTemplate
import com.sytenix.data.coreElementForFeatureType
import com.sytenix.data.coreElementForField
import com.sytenix.data.coreElementForFieldDescription
import com.sytenix.data.coreElementForFieldGroup
import com.sytenix.data.coreElementForGeodatabase
import com.sytenix.data.coreElementForGeodatabaseFeatureTable
import com.sytenix.data.coreElementForGeoPackageFeatureTable
import com.sytenix.data.coreElementForLocalFeatureEdit
import com.sytenix.data.coreElementForOgcFeatureCollectionTable
import com.sytenix.data.coreElementForOrderBy
import com.sytenix.data.coreElementForQueryParameters
import com.sytenix.data.coreElementForRelatedFeatureQueryResult
import com.sytenix.data.coreElementForServiceFeatureTable
import com.sytenix.data.coreElementForServiceGeodatabase
import com.sytenix.data.coreElementForStatisticDefinition
import com.sytenix.data.coreElementForStatisticRecord
import com.sytenix.data.coreElementForStatisticsQueryParameters
import com.sytenix.data.coreElementForStatisticsQueryResult
import com.sytenix.data.coreElementForTransportationNetworkDataset
import com.sytenix.data.coreElementForWfsFeatureTable
import com.sytenix.geometry.coreElementForDatumTransformation
import com.sytenix.geometry.coreElementForGeographicTransformationStep
import com.sytenix.geometry.coreElementForGeometry
import com.sytenix.geometry.coreElementForHorizontalVerticalTransformationStep
import com.sytenix.geometry.coreElementForSpatialReference
import com.sytenix.geotriggers.coreElementForGeotrigger
import com.sytenix.httpcore.authentication.coreElementForArcGISCredential
import com.sytenix.httpcore.authentication.coreElementForArcGISTokenInfo
import com.sytenix.httpcore.authentication.coreElementForOAuthApplicationCredential
import com.sytenix.httpcore.authentication.coreElementForOAuthApplicationTokenInfo
import com.sytenix.httpcore.authentication.coreElementForOAuthUserCredential
import com.sytenix.httpcore.authentication.coreElementForOAuthUserTokenInfo
import com.sytenix.httpcore.authentication.coreElementForTokenCredential
import com.sytenix.httpcore.authentication.coreElementForTokenInfo
import com.sytenix.hydrography.coreElementForEncDataset
import com.sytenix.hydrography.coreElementForEncFeature
import com.sytenix.location.coreElementForLocation
import com.sytenix.location.coreElementForNmeaSatelliteInfo
import com.sytenix.location.coreElementForWifiReading
import com.sytenix.mapping.coreElementForArcGISMap
import com.sytenix.mapping.coreElementForArcGISScene
import com.sytenix.mapping.coreElementForBookmark
import com.sytenix.mapping.coreElementForClientResponse
import com.sytenix.mapping.coreElementForElevationSource
import com.sytenix.mapping.coreElementForPortalItem
import com.sytenix.mapping.coreElementForRequestAttachment
import com.sytenix.mapping.floor.coreElementForFloorFacility
import com.sytenix.mapping.floor.coreElementForFloorLevel
import com.sytenix.mapping.floor.coreElementForFloorSite
import com.sytenix.mapping.kml.coreElementForKmlGeometry
import com.sytenix.mapping.kml.coreElementForKmlNode
import com.sytenix.mapping.labeling.coreElementForLabelDefinition
import com.sytenix.mapping.labeling.coreElementForLabelStackSeparator
import com.sytenix.mapping.labeling.coreElementForLabelingInfo
import com.sytenix.mapping.layers.coreElementForAnnotationSublayer
import com.sytenix.mapping.layers.coreElementForArcGISSublayer
import com.sytenix.mapping.layers.coreElementForDisplayFilter
import com.sytenix.mapping.layers.coreElementForLayer
import com.sytenix.mapping.layers.coreElementForLegendInfo
import com.sytenix.mapping.layers.coreElementForOgcFeatureCollectionInfo
import com.sytenix.mapping.layers.coreElementForRasterCell
import com.sytenix.mapping.layers.coreElementForScaleRangeDisplayFilter
import com.sytenix.mapping.layers.coreElementForSubtypeSublayer
import com.sytenix.mapping.layers.coreElementForTileCache
import com.sytenix.mapping.layers.coreElementForWfsLayerInfo
import com.sytenix.mapping.layers.coreElementForWmsFeature
import com.sytenix.mapping.layers.coreElementForWmsLayerInfo
import com.sytenix.mapping.layers.coreElementForWmsSublayer
import com.sytenix.mapping.layers.coreElementForWmtsLayerInfo
import com.sytenix.mapping.layers.coreElementForWmtsTileMatrix
import com.sytenix.mapping.layers.coreElementForWmtsTileMatrixSet
import com.sytenix.mapping.layers.vectortiles.coreElementForVectorTileCache
import com.sytenix.mapping.popup.coreElementForPopup
import com.sytenix.mapping.popup.coreElementForPopupAttachment
import com.sytenix.mapping.popup.coreElementForPopupElement
import com.sytenix.mapping.popup.coreElementForPopupExpression
import com.sytenix.mapping.popup.coreElementForPopupExpressionEvaluation
import com.sytenix.mapping.popup.coreElementForPopupField
import com.sytenix.mapping.popup.coreElementForPopupMedia
import com.sytenix.mapping.popup.coreElementForPopupRelatedFeaturesSortOrder
import com.sytenix.mapping.reduction.coreElementForAggregateGeoElement
import com.sytenix.mapping.symbology.coreElementForClassBreak
import com.sytenix.mapping.symbology.coreElementForDictionarySymbolStyleConfiguration
import com.sytenix.mapping.symbology.coreElementForDistanceSymbolRange
import com.sytenix.mapping.symbology.coreElementForGeometricEffect
import com.sytenix.mapping.symbology.coreElementForSymbol
import com.sytenix.mapping.symbology.coreElementForSymbolLayer
import com.sytenix.mapping.symbology.coreElementForSymbolStyle
import com.sytenix.mapping.symbology.coreElementForSymbolStyleSearchParameters
import com.sytenix.mapping.symbology.coreElementForSymbolStyleSearchResult
import com.sytenix.mapping.symbology.coreElementForUniqueValue
import com.sytenix.mapping.symbology.coreElementForVectorMarkerSymbolElement
import com.sytenix.mapping.view.coreElementForAnalysisOverlay
import com.sytenix.mapping.view.coreElementForGraphic
import com.sytenix.mapping.view.coreElementForGraphicsOverlay
import com.sytenix.mapping.view.coreElementForIdentifyGraphicsOverlayResult
import com.sytenix.mapping.view.coreElementForIdentifyLayerResult
import com.sytenix.mapping.view.coreElementForImageFrame
import com.sytenix.mapping.view.coreElementForImageOverlay
import com.sytenix.navigation.coreElementForTrackingStatus
import com.sytenix.portal.coreElementForPortal
import com.sytenix.raster.coreElementForGeoPackageRaster
import com.sytenix.realtime.coreElementForDynamicEntity
import com.sytenix.realtime.coreElementForDynamicEntityObservation
import com.sytenix.tasks.coreElementForJob
import com.sytenix.tasks.coreElementForJobMessage
import com.sytenix.tasks.exportvectortiles.coreElementForExportVectorTilesParameters
import com.sytenix.tasks.exportvectortiles.coreElementForItemResourceCache
import com.sytenix.tasks.geocode.coreElementForGeocodeResult
import com.sytenix.tasks.geocode.coreElementForLocatorAttribute
import com.sytenix.tasks.geocode.coreElementForSuggestResult
import com.sytenix.tasks.geodatabase.coreElementForGenerateGeodatabaseParameters
import com.sytenix.tasks.geodatabase.coreElementForGenerateLayerOption
import com.sytenix.tasks.geodatabase.coreElementForGeodatabaseDeltaInfo
import com.sytenix.tasks.geodatabase.coreElementForSyncGeodatabaseParameters
import com.sytenix.tasks.geodatabase.coreElementForSyncLayerOption
import com.sytenix.tasks.geodatabase.coreElementForSyncLayerResult
import com.sytenix.tasks.geoprocessing.coreElementForGeoprocessingParameterInfo
import com.sytenix.tasks.geoprocessing.coreElementForGeoprocessingParameters
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.coreElementForGeoprocessingFeatureSet
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.coreElementForGeoprocessingParameter
import com.sytenix.tasks.networkanalysis.coreElementForAttributeParameterValue
import com.sytenix.tasks.networkanalysis.coreElementForClosestFacilityParameters
import com.sytenix.tasks.networkanalysis.coreElementForClosestFacilityResult
import com.sytenix.tasks.networkanalysis.coreElementForClosestFacilityRoute
import com.sytenix.tasks.networkanalysis.coreElementForCostAttribute
import com.sytenix.tasks.networkanalysis.coreElementForDirectionEvent
import com.sytenix.tasks.networkanalysis.coreElementForDirectionManeuver
import com.sytenix.tasks.networkanalysis.coreElementForDirectionMessage
import com.sytenix.tasks.networkanalysis.coreElementForFacility
import com.sytenix.tasks.networkanalysis.coreElementForIncident
import com.sytenix.tasks.networkanalysis.coreElementForPointBarrier
import com.sytenix.tasks.networkanalysis.coreElementForPolygonBarrier
import com.sytenix.tasks.networkanalysis.coreElementForPolylineBarrier
import com.sytenix.tasks.networkanalysis.coreElementForRestrictionAttribute
import com.sytenix.tasks.networkanalysis.coreElementForRoute
import com.sytenix.tasks.networkanalysis.coreElementForRouteParameters
import com.sytenix.tasks.networkanalysis.coreElementForRouteResult
import com.sytenix.tasks.networkanalysis.coreElementForServiceAreaFacility
import com.sytenix.tasks.networkanalysis.coreElementForServiceAreaParameters
import com.sytenix.tasks.networkanalysis.coreElementForServiceAreaPolygon
import com.sytenix.tasks.networkanalysis.coreElementForServiceAreaPolyline
import com.sytenix.tasks.networkanalysis.coreElementForServiceAreaResult
import com.sytenix.tasks.networkanalysis.coreElementForStop
import com.sytenix.tasks.networkanalysis.coreElementForTravelMode
import com.sytenix.tasks.offlinemaptask.coreElementForDownloadPreplannedOfflineMapParameters
import com.sytenix.tasks.offlinemaptask.coreElementForGenerateOfflineMapParameterOverrides
import com.sytenix.tasks.offlinemaptask.coreElementForGenerateOfflineMapParameters
import com.sytenix.tasks.offlinemaptask.coreElementForOfflineCapability
import com.sytenix.tasks.offlinemaptask.coreElementForOfflineMapCapabilities
import com.sytenix.tasks.offlinemaptask.coreElementForOfflineMapParametersKey
import com.sytenix.tasks.offlinemaptask.coreElementForOfflineMapSyncLayerResult
import com.sytenix.tasks.offlinemaptask.coreElementForOfflineMapSyncParameters
import com.sytenix.tasks.offlinemaptask.coreElementForOfflineMapUpdatesInfo
import com.sytenix.tasks.offlinemaptask.coreElementForPreplannedMapArea
import com.sytenix.tasks.tilecache.coreElementForEstimateTileCacheSizeResult
import com.sytenix.tasks.tilecache.coreElementForExportTileCacheParameters
import com.sytenix.utilitynetworks.coreElementForUtilityAssetType
import com.sytenix.utilitynetworks.coreElementForUtilityCategory
import com.sytenix.utilitynetworks.coreElementForUtilityElement
import com.sytenix.utilitynetworks.coreElementForUtilityNetwork
import com.sytenix.utilitynetworks.coreElementForUtilityPropagator
import com.sytenix.utilitynetworks.coreElementForUtilityTraceFunction
import com.sytenix.utilitynetworks.coreElementForUtilityTraceFunctionBarrier

import java.time.Instant

/**
 * Use this property to convert a Kotlin primitive or class to CoreElement.
 *
 * Currently, this property works with the following types:
 * [Boolean]
 * [Float]
 * [Double]
 * [Short]
 * [Int]
 * [Long]
 * [String]
 * [Instant]
 * [Color]
 * [Guid]
 * [Iterable]
 * [Map]
 * [BitmapDrawable]
 */
@Suppress("LongMethod")
internal val Any?.coreElement: CoreElement
    get() {
        val value = this
        // Branches are tried top to bottom and the first matching `is` check wins. A type must
        // therefore be listed above any supertype or interface it also satisfies, or it silently
        // gets the broader conversion. A new type belongs above every branch its class could also
        // match. A value that matches no branch ends in the IllegalStateException at the bottom,
        // so an unsupported type fails at call time rather than producing an empty element.
        return when {
            // Null maps to a default-constructed CoreElement instead of throwing, so nullable
            // arguments can be passed straight through. This is the only input that yields that
            // default element.
            value == null -> CoreElement()
            // Each primitive branch relies on the smart cast. After `value is Boolean`,
            // `value.coreElement` binds to the Boolean-specific extension, which is more specific
            // than this Any? one. If that overload were removed or not visible here, the call
            // would bind back to this getter and recurse until the stack overflows. The same holds
            // for the Float, Double, Short, Int, Long, Iterable and Map branches.
            value is Boolean -> value.coreElement
            value is Float -> value.coreElement
            // Float and Double stay separate; a Float is not widened to Double here. Byte, Char
            // and the unsigned numbers have no branch and reach the exception, so they must be
            // converted to a supported type before calling.
            value is Double -> value.coreElement
            value is Short -> value.coreElement
            value is Int -> value.coreElement
            value is Long -> value.coreElement
            // This check sits above every library type. Any type further down that also implements
            // Iterable is taken here by the collection conversion instead of by its own branch.
            // Arrays and Sequences do not implement Iterable and end in the exception, so pass a
            // List instead.
            value is Iterable<*> -> value.coreElement
            // In Kotlin a Map is not an Iterable, so this check and the one above cannot shadow
            // each other and their relative order does not matter. Any type below that also
            // implements Map is still caught here first.
            value is Map<*, *> -> value.coreElement
            value is AggregateGeoElement -> value.coreElementForAggregateGeoElement
            value is Analysis -> value.coreElementForAnalysis
            value is AnalysisOverlay -> value.coreElementForAnalysisOverlay
            value is AnnotationSublayer -> value.coreElementForAnnotationSublayer
            // The three specific credential kinds are tested before ArcGISCredential at the end of
            // this group. If any of them is also an ArcGISCredential, moving it below that line
            // would route it through the generic credential conversion and lose its own.
            value is OAuthApplicationCredential -> value.coreElementForOAuthApplicationCredential
            value is OAuthUserCredential -> value.coreElementForOAuthUserCredential
            value is TokenCredential -> value.coreElementForTokenCredential
            // This is the catch-all for credentials and must stay below every more specific
            // credential type.
            value is ArcGISCredential -> value.coreElementForArcGISCredential
            // SubtypeSublayer is checked before ArcGISSublayer for the same first-match reason. If
            // it were moved below, a SubtypeSublayer that is also an ArcGISSublayer would take the
            // broader conversion.
            value is SubtypeSublayer -> value.coreElementForSubtypeSublayer
            value is ArcGISSublayer -> value.coreElementForArcGISSublayer
            // ArcGISTokenInfo sits well above the general TokenInfo branch near the end, as do the
            // two OAuth token info types. None of them can therefore be captured by the TokenInfo
            // conversion.
            value is ArcGISTokenInfo -> value.coreElementForArcGISTokenInfo
            value is ArcadeEvaluationResult -> value.coreElementForArcadeEvaluationResult
            value is Attachment -> value.coreElementForAttachment
            value is AttributeParameterValue -> value.coreElementForAttributeParameterValue
            // A BitmapDrawable is converted through its platform image form; see
            // coreElementForBitmapDrawable below.
            value is BitmapDrawable -> value.coreElementForBitmapDrawable
            value is Bookmark -> value.coreElementForBookmark
            value is ClassBreak -> value.coreElementForClassBreak
            value is ClientResponse -> value.coreElementForClientResponse
            value is ClosestFacilityParameters -> value.coreElementForClosestFacilityParameters
            value is ClosestFacilityResult -> value.coreElementForClosestFacilityResult
            value is ClosestFacilityRoute -> value.coreElementForClosestFacilityRoute
            value is CodedValue -> value.coreElementForCodedValue
            value is CodedValueDescription -> value.coreElementForCodedValueDescription
            // Color, Guid, Instant and String use the small converters defined at the end of this
            // file, not ones from the type's own package.
            value is Color -> value.coreElementForColor
            value is Contingency -> value.coreElementForContingency
            value is ContingencyConstraintViolation -> value.coreElementForContingencyConstraintViolation
            value is ContingentValue -> value.coreElementForContingentValue
            value is CostAttribute -> value.coreElementForCostAttribute
            value is DatumTransformation -> value.coreElementForDatumTransformation
            value is DictionarySymbolStyleConfiguration -> value.coreElementForDictionarySymbolStyleConfiguration
            value is DirectionEvent -> value.coreElementForDirectionEvent
            value is DirectionManeuver -> value.coreElementForDirectionManeuver
            value is DirectionMessage -> value.coreElementForDirectionMessage
            // The scale-range filter precedes DisplayFilter, so it keeps its specific conversion
            // when it also satisfies DisplayFilter.
            value is ScaleRangeDisplayFilter -> value.coreElementForScaleRangeDisplayFilter
            value is DisplayFilter -> value.coreElementForDisplayFilter
            value is DistanceSymbolRange -> value.coreElementForDistanceSymbolRange
            value is Domain -> value.coreElementForDomain
            value is DownloadPreplannedOfflineMapParameters -> value.coreElementForDownloadPreplannedOfflineMapParameters
            value is DynamicEntity -> value.coreElementForDynamicEntity
            value is DynamicEntityObservation -> value.coreElementForDynamicEntityObservation
            // FeatureEditResult precedes EditResult for the same reason. Swapping the two would
            // send feature edit results through the generic edit-result conversion.
            value is FeatureEditResult -> value.coreElementForFeatureEditResult
            value is EditResult -> value.coreElementForEditResult
            value is ElevationSource -> value.coreElementForElevationSource
            value is EncDataset -> value.coreElementForEncDataset
            value is EncFeature -> value.coreElementForEncFeature
            value is EstimateTileCacheSizeResult -> value.coreElementForEstimateTileCacheSizeResult
            value is ExportTileCacheParameters -> value.coreElementForExportTileCacheParameters
            value is ExportVectorTilesParameters -> value.coreElementForExportVectorTilesParameters
            value is ExtensionLicense -> value.coreElementForExtensionLicense
            value is Facility -> value.coreElementForFacility
            value is Feature -> value.coreElementForFeature
            value is FeatureQueryResult -> value.coreElementForFeatureQueryResult
            value is FeatureSubtype -> value.coreElementForFeatureSubtype
            // Feature tables are ordered from specific to general: GeodatabaseFeatureTable and
            // ServiceFeatureTable come before ArcGISFeatureTable, and every concrete table comes
            // before FeatureTable. A new table type must go above FeatureTable, and also above
            // ArcGISFeatureTable if it extends that.
            value is GeodatabaseFeatureTable -> value.coreElementForGeodatabaseFeatureTable
            value is ServiceFeatureTable -> value.coreElementForServiceFeatureTable
            // This catches ArcGISFeatureTable values not matched by the two branches above.
            value is ArcGISFeatureTable -> value.coreElementForArcGISFeatureTable
            value is FeatureCollectionTable -> value.coreElementForFeatureCollectionTable
            value is GeoPackageFeatureTable -> value.coreElementForGeoPackageFeatureTable
            value is OgcFeatureCollectionTable -> value.coreElementForOgcFeatureCollectionTable
            value is WfsFeatureTable -> value.coreElementForWfsFeatureTable
            // This is the last table branch; any FeatureTable not matched above is converted
            // generically here.
            value is FeatureTable -> value.coreElementForFeatureTable
            value is FeatureTemplate -> value.coreElementForFeatureTemplate
            value is FeatureType -> value.coreElementForFeatureType
            value is Field -> value.coreElementForField
            value is FieldDescription -> value.coreElementForFieldDescription
            value is FieldGroup -> value.coreElementForFieldGroup
            value is FloorFacility -> value.coreElementForFloorFacility
            value is FloorLevel -> value.coreElementForFloorLevel
            value is FloorSite -> value.coreElementForFloorSite
            value is GenerateGeodatabaseParameters -> value.coreElementForGenerateGeodatabaseParameters
            value is GenerateLayerOption -> value.coreElementForGenerateLayerOption
            value is GenerateOfflineMapParameterOverrides -> value.coreElementForGenerateOfflineMapParameterOverrides
            value is GenerateOfflineMapParameters -> value.coreElementForGenerateOfflineMapParameters
            value is ArcGISMap -> value.coreElementForArcGISMap
            value is ArcGISScene -> value.coreElementForArcGISScene
            value is GeocodeResult -> value.coreElementForGeocodeResult
            value is Geodatabase -> value.coreElementForGeodatabase
            value is GeodatabaseDeltaInfo -> value.coreElementForGeodatabaseDeltaInfo
            value is GeographicTransformationStep -> value.coreElementForGeographicTransformationStep
            value is GeometricEffect -> value.coreElementForGeometricEffect
            // Every Geometry that reaches this line goes through the single geometry conversion,
            // whatever its concrete shape.
            value is Geometry -> value.coreElementForGeometry
            // GeoprocessingFeatureSet is tested before GeoprocessingParameter, so it keeps its own
            // conversion if it also satisfies that type.
            value is GeoprocessingFeatureSet -> value.coreElementForGeoprocessingFeatureSet
            value is GeoprocessingParameter -> value.coreElementForGeoprocessingParameter
            value is GeoprocessingParameterInfo -> value.coreElementForGeoprocessingParameterInfo
            value is GeoprocessingParameters -> value.coreElementForGeoprocessingParameters
            value is Geotrigger -> value.coreElementForGeotrigger
            value is Graphic -> value.coreElementForGraphic
            value is GraphicsOverlay -> value.coreElementForGraphicsOverlay
            value is Guid -> value.coreElementForGuid
            value is HorizontalVerticalTransformationStep -> value.coreElementForHorizontalVerticalTransformationStep
            value is IdInfo -> value.coreElementForIdInfo
            value is IdentifyGraphicsOverlayResult -> value.coreElementForIdentifyGraphicsOverlayResult
            value is IdentifyLayerResult -> value.coreElementForIdentifyLayerResult
            value is ImageFrame -> value.coreElementForImageFrame
            value is ImageOverlay -> value.coreElementForImageOverlay
            value is Incident -> value.coreElementForIncident
            // An Instant is converted through the platform date-time form; see
            // coreElementForInstant below.
            value is Instant -> value.coreElementForInstant
            value is PortalItem -> value.coreElementForPortalItem
            value is ItemResourceCache -> value.coreElementForItemResourceCache
            value is JobMessage -> value.coreElementForJobMessage
            value is KmlGeometry -> value.coreElementForKmlGeometry
            value is KmlNode -> value.coreElementForKmlNode
            value is LabelDefinition -> value.coreElementForLabelDefinition
            value is LabelStackSeparator -> value.coreElementForLabelStackSeparator
            value is LabelingInfo -> value.coreElementForLabelingInfo
            // Layer is a broad type checked midway through the list. A layer type added below this
            // line would never be reached if it is also a Layer, so specific layer types belong
            // above it.
            value is Layer -> value.coreElementForLayer
            value is LegendInfo -> value.coreElementForLegendInfo
            value is LevelOfDetail -> value.coreElementForLevelOfDetail
            value is LicenseInfo -> value.coreElementForLicenseInfo
            value is LocalFeatureEdit -> value.coreElementForLocalFeatureEdit
            value is Location -> value.coreElementForLocation
            value is LocatorAttribute -> value.coreElementForLocatorAttribute
            value is NmeaSatelliteInfo -> value.coreElementForNmeaSatelliteInfo
            value is OAuthApplicationTokenInfo -> value.coreElementForOAuthApplicationTokenInfo
            value is OAuthUserTokenInfo -> value.coreElementForOAuthUserTokenInfo
            value is OfflineCapability -> value.coreElementForOfflineCapability
            value is OfflineMapCapabilities -> value.coreElementForOfflineMapCapabilities
            value is OfflineMapParametersKey -> value.coreElementForOfflineMapParametersKey
            value is OfflineMapSyncLayerResult -> value.coreElementForOfflineMapSyncLayerResult
            value is OfflineMapSyncParameters -> value.coreElementForOfflineMapSyncParameters
            value is OfflineMapUpdatesInfo -> value.coreElementForOfflineMapUpdatesInfo
            value is OgcFeatureCollectionInfo -> value.coreElementForOgcFeatureCollectionInfo
            value is OrderBy -> value.coreElementForOrderBy
            value is PointBarrier -> value.coreElementForPointBarrier
            value is PolygonBarrier -> value.coreElementForPolygonBarrier
            value is PolylineBarrier -> value.coreElementForPolylineBarrier
            value is Popup -> value.coreElementForPopup
            value is PopupAttachment -> value.coreElementForPopupAttachment
            value is PopupElement -> value.coreElementForPopupElement
            value is PopupExpression -> value.coreElementForPopupExpression
            value is PopupExpressionEvaluation -> value.coreElementForPopupExpressionEvaluation
            value is PopupField -> value.coreElementForPopupField
            value is PopupMedia -> value.coreElementForPopupMedia
            value is PopupRelatedFeaturesSortOrder -> value.coreElementForPopupRelatedFeaturesSortOrder
            value is Portal -> value.coreElementForPortal
            value is PreplannedMapArea -> value.coreElementForPreplannedMapArea
            value is QueryParameters -> value.coreElementForQueryParameters
            value is GeoPackageRaster -> value.coreElementForGeoPackageRaster
            value is RasterCell -> value.coreElementForRasterCell
            value is RelatedFeatureQueryResult -> value.coreElementForRelatedFeatureQueryResult
            value is RelationshipInfo -> value.coreElementForRelationshipInfo
            value is RenderingRuleInfo -> value.coreElementForRenderingRuleInfo
            value is RequestAttachment -> value.coreElementForRequestAttachment
            value is RestrictionAttribute -> value.coreElementForRestrictionAttribute
            value is Route -> value.coreElementForRoute
            value is RouteParameters -> value.coreElementForRouteParameters
            value is RouteResult -> value.coreElementForRouteResult
            value is ServiceAreaFacility -> value.coreElementForServiceAreaFacility
            value is ServiceAreaParameters -> value.coreElementForServiceAreaParameters
            value is ServiceAreaPolygon -> value.coreElementForServiceAreaPolygon
            value is ServiceAreaPolyline -> value.coreElementForServiceAreaPolyline
            value is ServiceAreaResult -> value.coreElementForServiceAreaResult
            value is ServiceGeodatabase -> value.coreElementForServiceGeodatabase
            value is SpatialReference -> value.coreElementForSpatialReference
            value is StatisticDefinition -> value.coreElementForStatisticDefinition
            value is StatisticRecord -> value.coreElementForStatisticRecord
            value is StatisticsQueryParameters -> value.coreElementForStatisticsQueryParameters
            value is StatisticsQueryResult -> value.coreElementForStatisticsQueryResult
            value is Stop -> value.coreElementForStop
            // String is final and implements neither Iterable nor Map, so no earlier branch can
            // take it and its position in the list is free.
            value is String -> value.coreElementForString
            value is SuggestResult -> value.coreElementForSuggestResult
            // Every Symbol is handled by this one branch. A specific symbol type that needs its
            // own conversion must be added above this line.
            value is Symbol -> value.coreElementForSymbol
            value is SymbolLayer -> value.coreElementForSymbolLayer
            value is SymbolStyle -> value.coreElementForSymbolStyle
            value is SymbolStyleSearchParameters -> value.coreElementForSymbolStyleSearchParameters
            value is SymbolStyleSearchResult -> value.coreElementForSymbolStyleSearchResult
            value is SyncGeodatabaseParameters -> value.coreElementForSyncGeodatabaseParameters
            value is SyncLayerOption -> value.coreElementForSyncLayerOption
            value is SyncLayerResult -> value.coreElementForSyncLayerResult
            value is TileCache -> value.coreElementForTileCache
            // This is the general TokenInfo branch. Only token info values not matched earlier by
            // ArcGISTokenInfo, OAuthApplicationTokenInfo or OAuthUserTokenInfo reach it.
            value is TokenInfo -> value.coreElementForTokenInfo
            value is TrackingStatus -> value.coreElementForTrackingStatus
            value is TransportationNetworkDataset -> value.coreElementForTransportationNetworkDataset
            value is TravelMode -> value.coreElementForTravelMode
            value is UniqueValue -> value.coreElementForUniqueValue
            value is UtilityAssetType -> value.coreElementForUtilityAssetType
            value is UtilityCategory -> value.coreElementForUtilityCategory
            value is UtilityElement -> value.coreElementForUtilityElement
            value is UtilityNetwork -> value.coreElementForUtilityNetwork
            value is UtilityPropagator -> value.coreElementForUtilityPropagator
            value is UtilityTraceFunction -> value.coreElementForUtilityTraceFunction
            value is UtilityTraceFunctionBarrier -> value.coreElementForUtilityTraceFunctionBarrier
            value is VectorMarkerSymbolElement -> value.coreElementForVectorMarkerSymbolElement
            value is VectorTileCache -> value.coreElementForVectorTileCache
            value is WfsLayerInfo -> value.coreElementForWfsLayerInfo
            value is WifiReading -> value.coreElementForWifiReading
            value is WmsFeature -> value.coreElementForWmsFeature
            value is WmsLayerInfo -> value.coreElementForWmsLayerInfo
            value is WmsSublayer -> value.coreElementForWmsSublayer
            value is WmtsLayerInfo -> value.coreElementForWmtsLayerInfo
            value is WmtsTileMatrix -> value.coreElementForWmtsTileMatrix
            value is WmtsTileMatrixSet -> value.coreElementForWmtsTileMatrixSet
            // Jobs are converted through their implementation class.
            value is Job -> (value as JobImpl).coreElementForJob
            else -> throw IllegalStateException("Cannot convert to core element")
        }
    }

/**
 * Returns the underlying core element for this bitmap drawable.
 */
internal val BitmapDrawable.coreElementForBitmapDrawable: CoreElement
    get() = CoreElement.fromImage(coreImage)

/**
 * Returns the underlying core element for this color.
 */
internal val Color.coreElementForColor: CoreElement
    get() = CoreElement.fromColor(coreColor)

/**
 * Returns the underlying core element for this guid.
 */
internal val Guid.coreElementForGuid: CoreElement
    get() = CoreElement.fromGUID(coreGuid)

/**
 * Returns the underlying core element for this instant.
 */
internal val Instant.coreElementForInstant: CoreElement
    get() = CoreElement.fromDateTime(coreDateTime)

/**
 * Returns the underlying core element for this string.
 */
internal val String.coreElementForString: CoreElement
    get() = CoreElement.fromString(this)
