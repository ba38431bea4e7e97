/*
 * Converts values in both directions between the native CoreElement container and the SDK's public
 * Kotlin types. CoreElement.convertToPublic switches on the element's objectType. It either
 * returns a plain value, such as a number, string, Instant or BitmapDrawable, or hands the typed
 * native value to the matching public type's Factory.convertToPublic. Arrays, vectors,
 * dictionaries and errors go to other convertToPublic extensions instead. Any?.coreElement runs
 * the other way: it tests the runtime class of any value and calls the coreElementFor property of
 * the first type it matches. Input that neither direction knows raises an exception rather than
 * yielding a default.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.Color
import com.sytenix.ExtensionLicense
import com.sytenix.Guid
import com.sytenix.LicenseInfo
import com.sytenix.LicenseStatus
import com.sytenix.analysis.Analysis
import com.sytenix.arcade.ArcadeEvaluationResult
import com.sytenix.arcgisservices.IdInfo
import com.sytenix.arcgisservices.LevelOfDetail
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.arcgisservices.RenderingRuleInfo
import com.sytenix.arcgisservices.ServiceVersionInfo
import com.sytenix.data.ArcGISFeature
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
import com.sytenix.data.FeatureTableEditResult
import com.sytenix.data.FeatureTemplate
import com.sytenix.data.FeatureType
import com.sytenix.data.Field
import com.sytenix.data.FieldDescription
import com.sytenix.data.FieldGroup
import com.sytenix.data.GeoPackageFeatureTable
import com.sytenix.data.Geodatabase
import com.sytenix.data.GeodatabaseFeatureTable
import com.sytenix.data.LocalFeatureEdit
import com.sytenix.data.LocalFeatureEditsResult
import com.sytenix.data.OgcFeatureCollectionTable
import com.sytenix.data.OrderBy
import com.sytenix.data.QueryParameters
import com.sytenix.data.RelatedFeatureQueryResult
import com.sytenix.data.RelationshipConstraintViolation
import com.sytenix.data.ServiceFeatureTable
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
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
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
import com.sytenix.mapping.layers.MapServiceImageFormat
import com.sytenix.mapping.layers.OgcFeatureCollectionInfo
import com.sytenix.mapping.layers.RasterCell
import com.sytenix.mapping.layers.ScaleRangeDisplayFilter
import com.sytenix.mapping.layers.SubtypeSublayer
import com.sytenix.mapping.layers.TileCache
import com.sytenix.mapping.layers.TileImageFormat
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
import com.sytenix.utilitynetworks.UtilityAssetGroup
import com.sytenix.utilitynetworks.UtilityAssetType
import com.sytenix.utilitynetworks.UtilityAssociation
import com.sytenix.utilitynetworks.UtilityCategory
import com.sytenix.utilitynetworks.UtilityDomainNetwork
import com.sytenix.utilitynetworks.UtilityElement
import com.sytenix.utilitynetworks.UtilityFunctionTraceResult
import com.sytenix.utilitynetworks.UtilityGeometryTraceResult
import com.sytenix.utilitynetworks.UtilityNamedTraceConfiguration
import com.sytenix.utilitynetworks.UtilityNetwork
import com.sytenix.utilitynetworks.UtilityNetworkAttribute
import com.sytenix.utilitynetworks.UtilityNetworkSource
import com.sytenix.utilitynetworks.UtilityPropagator
import com.sytenix.utilitynetworks.UtilityRule
import com.sytenix.utilitynetworks.UtilityTerminal
import com.sytenix.utilitynetworks.UtilityTerminalConfiguration
import com.sytenix.utilitynetworks.UtilityTerminalConfigurationPath
import com.sytenix.utilitynetworks.UtilityTerminalPath
import com.sytenix.utilitynetworks.UtilityTier
import com.sytenix.utilitynetworks.UtilityTierGroup
import com.sytenix.utilitynetworks.UtilityTraceFunction
import com.sytenix.utilitynetworks.UtilityTraceFunctionBarrier
import com.sytenix.utilitynetworks.UtilityTraceFunctionOutput
import com.sytenix.utilitynetworks.UtilityTraceResult
import com.sytenix.utilitynetworks.UtilityTraceResultType
import android.graphics.drawable.BitmapDrawable
import com.sytenix.data.ServiceGeodatabase
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.platformextensions.coreElement
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.tasks.Job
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
 * Converts this element to its public type, picked by the element's object type.
 */
public fun <E> CoreElement.convertToPublic(): E {
  // The suppression covers the cast to E that closes the when. E is not reified, so that cast is
  // erased and checks nothing at run time, and a mismatch surfaces only where the caller uses the
  // result. For example, an element whose objectType is INT32 yields the value of valueAsInt32.
  // Assigning it with val s: String = element.convertToPublic() passes through this function
  // untouched, then throws ClassCastException at the assignment in the caller.
  @Suppress("UNCHECKED_CAST")
  return when (objectType) {
    // The six numeric and boolean cases return the accessor's value unchanged, boxed because the
    // result type is generic. No widening or narrowing happens here, so the caller must ask for
    // exactly the type the accessor returns, since a boxed value of one width is not cast to
    // another. The order of branches in this when does not change the result, because each
    // CoreElementType constant can match only one branch.
    CoreElementType.BOOL -> valueAsBool
    CoreElementType.FLOAT32 -> valueAsFloat32
    CoreElementType.FLOAT64 -> valueAsFloat64
    CoreElementType.INT16 -> valueAsInt16
    CoreElementType.INT32 -> valueAsInt32
    CoreElementType.INT64 -> valueAsInt64
    // Most branches follow this shape: read the native value through the valueAs accessor that
    // matches the enum constant, then pass it to the Factory.convertToPublic of the public type.
    // Supporting a new type means adding a branch here. If values of that type must also travel to
    // native code, it also needs an is-check and a coreElementFor property in the coreElement
    // property below, as AggregateGeoElement has there.
    CoreElementType.AGGREGATEGEOELEMENT -> AggregateGeoElement.Factory.convertToPublic(valueAsAggregateGeoElement)
    CoreElementType.ANALYSIS -> Analysis.Factory.convertToPublic(valueAsAnalysis)
    CoreElementType.ANALYSISOVERLAY -> AnalysisOverlay.Factory.convertToPublic(valueAsAnalysisOverlay)
    CoreElementType.ANNOTATIONSUBLAYER -> AnnotationSublayer.Factory.convertToPublic(valueAsAnnotationSublayer)
    CoreElementType.ARCADEEVALUATIONRESULT -> ArcadeEvaluationResult.Factory.convertToPublic(valueAsArcadeEvaluationResult)
    // Each credential kind has its own constant here: ARCGISCREDENTIAL,
    // OAUTHAPPLICATIONCREDENTIAL, OAUTHUSERCREDENTIAL and TOKENCREDENTIAL. Which factory runs is
    // therefore decided by the native objectType, not by any class test. In the reverse direction
    // the order of is-checks decides it instead, which is why the three specific credentials are
    // tested before ArcGISCredential there.
    CoreElementType.ARCGISCREDENTIAL -> ArcGISCredential.Factory.convertToPublic(valueAsArcGISCredential)
    // Feature tables likewise arrive under separate constants, such as ARCGISFEATURETABLE,
    // FEATURETABLE, GEODATABASEFEATURETABLE and SERVICEFEATURETABLE, and each is sent to its own
    // factory. In the coreElement property the table checks are ordered instead, with FeatureTable
    // tested last among them.
    CoreElementType.ARCGISFEATURETABLE -> ArcGISFeatureTable.Factory.convertToPublic(valueAsArcGISFeatureTable)
    CoreElementType.ARCGISSUBLAYER -> ArcGISSublayer.Factory.convertToPublic(valueAsArcGISSublayer)
    CoreElementType.ARCGISTOKENINFO -> ArcGISTokenInfo.Factory.convertToPublic(valueAsArcGISTokenInfo)
    CoreElementType.ATTACHMENT -> Attachment.Factory.convertToPublic(valueAsAttachment)
    CoreElementType.ATTRIBUTEPARAMETERVALUE -> AttributeParameterValue.Factory.convertToPublic(valueAsAttributeParameterValue)
    CoreElementType.BOOKMARK -> Bookmark.Factory.convertToPublic(valueAsBookmark)
    CoreElementType.CLASSBREAK -> ClassBreak.Factory.convertToPublic(valueAsClassBreak)
    CoreElementType.CLIENTRESPONSE -> ClientResponse.Factory.convertToPublic(valueAsClientResponse)
    // Network-analysis types each have a constant here and an is-check in coreElement, so values
    // of these types can travel both ways. They cover closest facility, service area, routes,
    // stops, barriers, directions, travel modes and cost and restriction attributes. Their
    // conversions live in the networkanalysis package's Factory objects and coreElementFor
    // properties.
    CoreElementType.CLOSESTFACILITYPARAMETERS -> ClosestFacilityParameters.Factory.convertToPublic(valueAsClosestFacilityParameters)
    CoreElementType.CLOSESTFACILITYRESULT -> ClosestFacilityResult.Factory.convertToPublic(valueAsClosestFacilityResult)
    CoreElementType.CLOSESTFACILITYROUTE -> ClosestFacilityRoute.Factory.convertToPublic(valueAsClosestFacilityRoute)
    CoreElementType.CODEDVALUE -> CodedValue.Factory.convertToPublic(valueAsCodedValue)
    CoreElementType.CODEDVALUEDESCRIPTION -> CodedValueDescription.Factory.convertToPublic(valueAsCodedValueDescription)
    // Color.Factory converts COLOR here. The reverse path is the Color branch of coreElement,
    // which uses coreElementForColor at the end of this file and so
    // CoreElement.fromColor(coreColor).
    CoreElementType.COLOR -> Color.Factory.convertToPublic(valueAsColor)
    CoreElementType.CONTINGENCY -> Contingency.Factory.convertToPublic(valueAsContingency)
    CoreElementType.CONTINGENCYCONSTRAINTVIOLATION -> ContingencyConstraintViolation.Factory.convertToPublic(valueAsContingencyConstraintViolation)
    CoreElementType.CONTINGENTVALUE -> ContingentValue.Factory.convertToPublic(valueAsContingentValue)
    CoreElementType.COSTATTRIBUTE -> CostAttribute.Factory.convertToPublic(valueAsCostAttribute)
    // Date-times skip the factory pattern: the element's date-time value is unwrapped to a
    // java.time Instant through its instant property, so callers must ask for Instant. The reverse
    // path is the Instant branch of coreElement, which builds the element with
    // CoreElement.fromDateTime(coreDateTime).
    CoreElementType.DATETIME -> valueAsDateTime.instant
    CoreElementType.DATUMTRANSFORMATION -> DatumTransformation.Factory.convertToPublic(valueAsDatumTransformation)
    CoreElementType.DICTIONARYSYMBOLSTYLECONFIGURATION -> DictionarySymbolStyleConfiguration.Factory.convertToPublic(valueAsDictionarySymbolStyleConfiguration)
    CoreElementType.DIRECTIONEVENT -> DirectionEvent.Factory.convertToPublic(valueAsDirectionEvent)
    CoreElementType.DIRECTIONMANEUVER -> DirectionManeuver.Factory.convertToPublic(valueAsDirectionManeuver)
    CoreElementType.DIRECTIONMESSAGE -> DirectionMessage.Factory.convertToPublic(valueAsDirectionMessage)
    CoreElementType.DISPLAYFILTER -> DisplayFilter.Factory.convertToPublic(valueAsDisplayFilter)
    CoreElementType.DISTANCESYMBOLRANGE -> DistanceSymbolRange.Factory.convertToPublic(valueAsDistanceSymbolRange)
    CoreElementType.DOMAIN -> Domain.Factory.convertToPublic(valueAsDomain)
    CoreElementType.DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS -> DownloadPreplannedOfflineMapParameters.Factory.convertToPublic(valueAsDownloadPreplannedOfflineMapParameters)
    CoreElementType.DYNAMICENTITY -> DynamicEntity.Factory.convertToPublic(valueAsDynamicEntity)
    CoreElementType.DYNAMICENTITYOBSERVATION -> DynamicEntityObservation.Factory.convertToPublic(valueAsDynamicEntityObservation)
    CoreElementType.EDITRESULT -> EditResult.Factory.convertToPublic(valueAsEditResult)
    CoreElementType.ELEVATIONSOURCE -> ElevationSource.Factory.convertToPublic(valueAsElevationSource)
    // Accessor names do not always follow the casing of the public class name, for example
    // valueAsENCDataset for EncDataset. The same holds further down for valueAsKMLNode,
    // valueAsNMEASatelliteInfo, valueAsOGCFeatureCollectionInfo, valueAsWFSLayerInfo and
    // valueAsWMSLayerInfo. A new branch must copy the accessor name from CoreElement rather than
    // derive it from the public type.
    CoreElementType.ENCDATASET -> EncDataset.Factory.convertToPublic(valueAsENCDataset)
    CoreElementType.ENCFEATURE -> EncFeature.Factory.convertToPublic(valueAsENCFeature)
    CoreElementType.ESTIMATETILECACHESIZERESULT -> EstimateTileCacheSizeResult.Factory.convertToPublic(valueAsEstimateTileCacheSizeResult)
    CoreElementType.EXPORTTILECACHEPARAMETERS -> ExportTileCacheParameters.Factory.convertToPublic(valueAsExportTileCacheParameters)
    CoreElementType.EXPORTVECTORTILESPARAMETERS -> ExportVectorTilesParameters.Factory.convertToPublic(valueAsExportVectorTilesParameters)
    CoreElementType.EXTENSIONLICENSE -> ExtensionLicense.Factory.convertToPublic(valueAsExtensionLicense)
    CoreElementType.FACILITY -> Facility.Factory.convertToPublic(valueAsFacility)
    // FEATURE and ARCGISFEATURE are separate constants sent to different factories:
    // Feature.Factory here, and ArcGISFeature.Factory near the end of the when. The native
    // objectType alone decides which of the two public types a caller receives.
    CoreElementType.FEATURE -> Feature.Factory.convertToPublic(valueAsFeature)
    CoreElementType.FEATURECOLLECTIONTABLE -> FeatureCollectionTable.Factory.convertToPublic(valueAsFeatureCollectionTable)
    CoreElementType.FEATUREEDITRESULT -> FeatureEditResult.Factory.convertToPublic(valueAsFeatureEditResult)
    CoreElementType.FEATUREQUERYRESULT -> FeatureQueryResult.Factory.convertToPublic(valueAsFeatureQueryResult)
    CoreElementType.FEATURESUBTYPE -> FeatureSubtype.Factory.convertToPublic(valueAsFeatureSubtype)
    CoreElementType.FEATURETABLE -> FeatureTable.Factory.convertToPublic(valueAsFeatureTable)
    CoreElementType.FEATURETEMPLATE -> FeatureTemplate.Factory.convertToPublic(valueAsFeatureTemplate)
    CoreElementType.FEATURETYPE -> FeatureType.Factory.convertToPublic(valueAsFeatureType)
    CoreElementType.FIELD -> Field.Factory.convertToPublic(valueAsField)
    CoreElementType.FIELDDESCRIPTION -> FieldDescription.Factory.convertToPublic(valueAsFieldDescription)
    CoreElementType.FIELDGROUP -> FieldGroup.Factory.convertToPublic(valueAsFieldGroup)
    CoreElementType.FLOORFACILITY -> FloorFacility.Factory.convertToPublic(valueAsFloorFacility)
    CoreElementType.FLOORLEVEL -> FloorLevel.Factory.convertToPublic(valueAsFloorLevel)
    CoreElementType.FLOORSITE -> FloorSite.Factory.convertToPublic(valueAsFloorSite)
    // The geodatabase task types each appear both here and as is-checks in coreElement, so they
    // can be read from and sent to native code. These are the generate and sync parameters, the
    // generate and sync layer options, the sync layer result and the delta info.
    CoreElementType.GENERATEGEODATABASEPARAMETERS -> GenerateGeodatabaseParameters.Factory.convertToPublic(valueAsGenerateGeodatabaseParameters)
    CoreElementType.GENERATELAYEROPTION -> GenerateLayerOption.Factory.convertToPublic(valueAsGenerateLayerOption)
    CoreElementType.GENERATEOFFLINEMAPPARAMETEROVERRIDES -> GenerateOfflineMapParameterOverrides.Factory.convertToPublic(valueAsGenerateOfflineMapParameterOverrides)
    CoreElementType.GENERATEOFFLINEMAPPARAMETERS -> GenerateOfflineMapParameters.Factory.convertToPublic(valueAsGenerateOfflineMapParameters)
    CoreElementType.GEOCODERESULT -> GeocodeResult.Factory.convertToPublic(valueAsGeocodeResult)
    CoreElementType.GEODATABASE -> Geodatabase.Factory.convertToPublic(valueAsGeodatabase)
    CoreElementType.GEODATABASEDELTAINFO -> GeodatabaseDeltaInfo.Factory.convertToPublic(valueAsGeodatabaseDeltaInfo)
    CoreElementType.GEODATABASEFEATURETABLE -> GeodatabaseFeatureTable.Factory.convertToPublic(valueAsGeodatabaseFeatureTable)
    CoreElementType.GEOGRAPHICTRANSFORMATIONSTEP -> GeographicTransformationStep.Factory.convertToPublic(valueAsGeographicTransformationStep)
    CoreElementType.GEOMETRICEFFECT -> GeometricEffect.Factory.convertToPublic(valueAsGeometricEffect)
    // All geometries share the one GEOMETRY constant, so nothing in this when separates geometry
    // kinds. Any such distinction is left to Geometry.Factory.convertToPublic.
    CoreElementType.GEOMETRY -> Geometry.Factory.convertToPublic(valueAsGeometry)
    CoreElementType.GEOPACKAGEFEATURETABLE -> GeoPackageFeatureTable.Factory.convertToPublic(valueAsGeoPackageFeatureTable)
    CoreElementType.GEOPACKAGERASTER -> GeoPackageRaster.Factory.convertToPublic(valueAsGeoPackageRaster)
    CoreElementType.GEOPROCESSINGFEATURESET -> GeoprocessingFeatureSet.Factory.convertToPublic(valueAsGeoprocessingFeatureSet)
    CoreElementType.GEOPROCESSINGPARAMETER -> GeoprocessingParameter.Factory.convertToPublic(valueAsGeoprocessingParameter)
    CoreElementType.GEOPROCESSINGPARAMETERINFO -> GeoprocessingParameterInfo.Factory.convertToPublic(valueAsGeoprocessingParameterInfo)
    CoreElementType.GEOPROCESSINGPARAMETERS -> GeoprocessingParameters.Factory.convertToPublic(valueAsGeoprocessingParameters)
    CoreElementType.GEOTRIGGER -> Geotrigger.Factory.convertToPublic(valueAsGeotrigger)
    CoreElementType.GRAPHIC -> Graphic.Factory.convertToPublic(valueAsGraphic)
    CoreElementType.GRAPHICSOVERLAY -> GraphicsOverlay.Factory.convertToPublic(valueAsGraphicsOverlay)
    // GUID is read with valueAsGUID and wrapped by Guid.Factory. Going the other way, the Guid
    // branch of coreElement uses coreElementForGuid, which calls CoreElement.fromGUID(coreGuid).
    CoreElementType.GUID -> Guid.Factory.convertToPublic(valueAsGUID)
    CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP -> HorizontalVerticalTransformationStep.Factory.convertToPublic(valueAsHorizontalVerticalTransformationStep)
    CoreElementType.IDENTIFYGRAPHICSOVERLAYRESULT -> IdentifyGraphicsOverlayResult.Factory.convertToPublic(valueAsIdentifyGraphicsOverlayResult)
    CoreElementType.IDENTIFYLAYERRESULT -> IdentifyLayerResult.Factory.convertToPublic(valueAsIdentifyLayerResult)
    CoreElementType.IDINFO -> IdInfo.Factory.convertToPublic(valueAsIdInfo)
    // Images are returned as the BitmapDrawable taken from the native image's bitmapDrawable
    // property, with no factory involved, so a caller must ask for BitmapDrawable or a supertype
    // of it.
    CoreElementType.IMAGE -> valueAsImage.bitmapDrawable
    CoreElementType.IMAGEFRAME -> ImageFrame.Factory.convertToPublic(valueAsImageFrame)
    CoreElementType.IMAGEOVERLAY -> ImageOverlay.Factory.convertToPublic(valueAsImageOverlay)
    CoreElementType.INCIDENT -> Incident.Factory.convertToPublic(valueAsIncident)
    CoreElementType.ITEMRESOURCECACHE -> ItemResourceCache.Factory.convertToPublic(valueAsItemResourceCache)
    CoreElementType.JOBMESSAGE -> JobMessage.Factory.convertToPublic(valueAsJobMessage)
    CoreElementType.KMLGEOMETRY -> KmlGeometry.Factory.convertToPublic(valueAsKMLGeometry)
    CoreElementType.KMLNODE -> KmlNode.Factory.convertToPublic(valueAsKMLNode)
    CoreElementType.LABELDEFINITION -> LabelDefinition.Factory.convertToPublic(valueAsLabelDefinition)
    CoreElementType.LABELINGINFO -> LabelingInfo.Factory.convertToPublic(valueAsLabelingInfo)
    CoreElementType.LABELSTACKSEPARATOR -> LabelStackSeparator.Factory.convertToPublic(valueAsLabelStackSeparator)
    // LAYER covers only elements reported under that constant. The sublayer constants
    // ANNOTATIONSUBLAYER, ARCGISSUBLAYER, SUBTYPESUBLAYER and WMSSUBLAYER each have a branch and a
    // factory of their own.
    CoreElementType.LAYER -> Layer.Factory.convertToPublic(valueAsLayer)
    CoreElementType.LEGENDINFO -> LegendInfo.Factory.convertToPublic(valueAsLegendInfo)
    CoreElementType.LEVELOFDETAIL -> LevelOfDetail.Factory.convertToPublic(valueAsLevelOfDetail)
    CoreElementType.LICENSEINFO -> LicenseInfo.Factory.convertToPublic(valueAsLicenseInfo)
    CoreElementType.LOCALFEATUREEDIT -> LocalFeatureEdit.Factory.convertToPublic(valueAsLocalFeatureEdit)
    CoreElementType.LOCATION -> Location.Factory.convertToPublic(valueAsLocation)
    CoreElementType.LOCATORATTRIBUTE -> LocatorAttribute.Factory.convertToPublic(valueAsLocatorAttribute)
    // The enum constant MAP maps to ArcGISMap, and SCENE further down maps to ArcGISScene. These
    // branches are placed by constant name, because the block from AGGREGATEGEOELEMENT to
    // WMTSTILEMATRIXSET is sorted by constant, not by public class.
    CoreElementType.MAP -> ArcGISMap.Factory.convertToPublic(valueAsMap)
    CoreElementType.MAPSERVICEIMAGEFORMAT -> MapServiceImageFormat.Factory.convertToPublic(valueAsMapServiceImageFormat)
    CoreElementType.NMEASATELLITEINFO -> NmeaSatelliteInfo.Factory.convertToPublic(valueAsNMEASatelliteInfo)
    CoreElementType.OAUTHAPPLICATIONCREDENTIAL -> OAuthApplicationCredential.Factory.convertToPublic(valueAsOAuthApplicationCredential)
    CoreElementType.OAUTHAPPLICATIONTOKENINFO -> OAuthApplicationTokenInfo.Factory.convertToPublic(valueAsOAuthApplicationTokenInfo)
    CoreElementType.OAUTHUSERCREDENTIAL -> OAuthUserCredential.Factory.convertToPublic(valueAsOAuthUserCredential)
    CoreElementType.OAUTHUSERTOKENINFO -> OAuthUserTokenInfo.Factory.convertToPublic(valueAsOAuthUserTokenInfo)
    // The offline map task types each have a constant here and an is-check in coreElement, so they
    // convert in both directions. These are the capability, capabilities, parameters key, sync
    // parameters, sync layer result and updates info, and they include the preplanned map area and
    // the generate and download parameters listed elsewhere.
    CoreElementType.OFFLINECAPABILITY -> OfflineCapability.Factory.convertToPublic(valueAsOfflineCapability)
    CoreElementType.OFFLINEMAPCAPABILITIES -> OfflineMapCapabilities.Factory.convertToPublic(valueAsOfflineMapCapabilities)
    CoreElementType.OFFLINEMAPPARAMETERSKEY -> OfflineMapParametersKey.Factory.convertToPublic(valueAsOfflineMapParametersKey)
    CoreElementType.OFFLINEMAPSYNCLAYERRESULT -> OfflineMapSyncLayerResult.Factory.convertToPublic(valueAsOfflineMapSyncLayerResult)
    CoreElementType.OFFLINEMAPSYNCPARAMETERS -> OfflineMapSyncParameters.Factory.convertToPublic(valueAsOfflineMapSyncParameters)
    CoreElementType.OFFLINEMAPUPDATESINFO -> OfflineMapUpdatesInfo.Factory.convertToPublic(valueAsOfflineMapUpdatesInfo)
    CoreElementType.OGCFEATURECOLLECTIONINFO -> OgcFeatureCollectionInfo.Factory.convertToPublic(valueAsOGCFeatureCollectionInfo)
    CoreElementType.OGCFEATURECOLLECTIONTABLE -> OgcFeatureCollectionTable.Factory.convertToPublic(valueAsOGCFeatureCollectionTable)
    CoreElementType.ORDERBY -> OrderBy.Factory.convertToPublic(valueAsOrderBy)
    CoreElementType.POINTBARRIER -> PointBarrier.Factory.convertToPublic(valueAsPointBarrier)
    CoreElementType.POLYGONBARRIER -> PolygonBarrier.Factory.convertToPublic(valueAsPolygonBarrier)
    CoreElementType.POLYLINEBARRIER -> PolylineBarrier.Factory.convertToPublic(valueAsPolylineBarrier)
    CoreElementType.POPUP -> Popup.Factory.convertToPublic(valueAsPopup)
    CoreElementType.POPUPATTACHMENT -> PopupAttachment.Factory.convertToPublic(valueAsPopupAttachment)
    CoreElementType.POPUPELEMENT -> PopupElement.Factory.convertToPublic(valueAsPopupElement)
    CoreElementType.POPUPEXPRESSION -> PopupExpression.Factory.convertToPublic(valueAsPopupExpression)
    CoreElementType.POPUPEXPRESSIONEVALUATION -> PopupExpressionEvaluation.Factory.convertToPublic(valueAsPopupExpressionEvaluation)
    CoreElementType.POPUPFIELD -> PopupField.Factory.convertToPublic(valueAsPopupField)
    CoreElementType.POPUPMEDIA -> PopupMedia.Factory.convertToPublic(valueAsPopupMedia)
    CoreElementType.POPUPRELATEDFEATURESSORTORDER -> PopupRelatedFeaturesSortOrder.Factory.convertToPublic(valueAsPopupRelatedFeaturesSortOrder)
    CoreElementType.PORTAL -> Portal.Factory.convertToPublic(valueAsPortal)
    CoreElementType.PORTALITEM -> PortalItem.Factory.convertToPublic(valueAsPortalItem)
    CoreElementType.PREPLANNEDMAPAREA -> PreplannedMapArea.Factory.convertToPublic(valueAsPreplannedMapArea)
    CoreElementType.QUERYPARAMETERS -> QueryParameters.Factory.convertToPublic(valueAsQueryParameters)
    CoreElementType.RASTERCELL -> RasterCell.Factory.convertToPublic(valueAsRasterCell)
    CoreElementType.RELATEDFEATUREQUERYRESULT -> RelatedFeatureQueryResult.Factory.convertToPublic(valueAsRelatedFeatureQueryResult)
    CoreElementType.RELATIONSHIPCONSTRAINTVIOLATION -> RelationshipConstraintViolation.Factory.convertToPublic(valueAsRelationshipConstraintViolation)
    CoreElementType.RELATIONSHIPINFO -> RelationshipInfo.Factory.convertToPublic(valueAsRelationshipInfo)
    CoreElementType.RENDERINGRULEINFO -> RenderingRuleInfo.Factory.convertToPublic(valueAsRenderingRuleInfo)
    CoreElementType.REQUESTATTACHMENT -> RequestAttachment.Factory.convertToPublic(valueAsRequestAttachment)
    CoreElementType.RESTRICTIONATTRIBUTE -> RestrictionAttribute.Factory.convertToPublic(valueAsRestrictionAttribute)
    CoreElementType.ROUTE -> Route.Factory.convertToPublic(valueAsRoute)
    CoreElementType.ROUTEPARAMETERS -> RouteParameters.Factory.convertToPublic(valueAsRouteParameters)
    CoreElementType.ROUTERESULT -> RouteResult.Factory.convertToPublic(valueAsRouteResult)
    CoreElementType.SCALERANGEDISPLAYFILTER -> ScaleRangeDisplayFilter.Factory.convertToPublic(valueAsScaleRangeDisplayFilter)
    CoreElementType.SCENE -> ArcGISScene.Factory.convertToPublic(valueAsScene)
    CoreElementType.SERVICEAREAFACILITY -> ServiceAreaFacility.Factory.convertToPublic(valueAsServiceAreaFacility)
    CoreElementType.SERVICEAREAPARAMETERS -> ServiceAreaParameters.Factory.convertToPublic(valueAsServiceAreaParameters)
    CoreElementType.SERVICEAREAPOLYGON -> ServiceAreaPolygon.Factory.convertToPublic(valueAsServiceAreaPolygon)
    CoreElementType.SERVICEAREAPOLYLINE -> ServiceAreaPolyline.Factory.convertToPublic(valueAsServiceAreaPolyline)
    CoreElementType.SERVICEAREARESULT -> ServiceAreaResult.Factory.convertToPublic(valueAsServiceAreaResult)
    CoreElementType.SERVICEFEATURETABLE -> ServiceFeatureTable.Factory.convertToPublic(valueAsServiceFeatureTable)
    CoreElementType.SPATIALREFERENCE -> SpatialReference.Factory.convertToPublic(valueAsSpatialReference)
    CoreElementType.STATISTICDEFINITION -> StatisticDefinition.Factory.convertToPublic(valueAsStatisticDefinition)
    CoreElementType.STATISTICRECORD -> StatisticRecord.Factory.convertToPublic(valueAsStatisticRecord)
    CoreElementType.STATISTICSQUERYPARAMETERS -> StatisticsQueryParameters.Factory.convertToPublic(valueAsStatisticsQueryParameters)
    CoreElementType.STATISTICSQUERYRESULT -> StatisticsQueryResult.Factory.convertToPublic(valueAsStatisticsQueryResult)
    CoreElementType.STOP -> Stop.Factory.convertToPublic(valueAsStop)
    // Strings come back directly from valueAsString with no wrapper. The reverse String branch of
    // coreElement calls coreElementForString, which is CoreElement.fromString on the same text.
    CoreElementType.STRING -> valueAsString
    CoreElementType.SUBTYPESUBLAYER -> SubtypeSublayer.Factory.convertToPublic(valueAsSubtypeSublayer)
    CoreElementType.SUGGESTRESULT -> SuggestResult.Factory.convertToPublic(valueAsSuggestResult)
    CoreElementType.SYMBOL -> Symbol.Factory.convertToPublic(valueAsSymbol)
    CoreElementType.SYMBOLLAYER -> SymbolLayer.Factory.convertToPublic(valueAsSymbolLayer)
    CoreElementType.SYMBOLSTYLE -> SymbolStyle.Factory.convertToPublic(valueAsSymbolStyle)
    CoreElementType.SYMBOLSTYLESEARCHPARAMETERS -> SymbolStyleSearchParameters.Factory.convertToPublic(valueAsSymbolStyleSearchParameters)
    CoreElementType.SYMBOLSTYLESEARCHRESULT -> SymbolStyleSearchResult.Factory.convertToPublic(valueAsSymbolStyleSearchResult)
    CoreElementType.SYNCGEODATABASEPARAMETERS -> SyncGeodatabaseParameters.Factory.convertToPublic(valueAsSyncGeodatabaseParameters)
    CoreElementType.SYNCLAYEROPTION -> SyncLayerOption.Factory.convertToPublic(valueAsSyncLayerOption)
    CoreElementType.SYNCLAYERRESULT -> SyncLayerResult.Factory.convertToPublic(valueAsSyncLayerResult)
    CoreElementType.TILECACHE -> TileCache.Factory.convertToPublic(valueAsTileCache)
    CoreElementType.TILEIMAGEFORMAT -> TileImageFormat.Factory.convertToPublic(valueAsTileImageFormat)
    CoreElementType.TOKENCREDENTIAL -> TokenCredential.Factory.convertToPublic(valueAsTokenCredential)
    CoreElementType.TOKENINFO -> TokenInfo.Factory.convertToPublic(valueAsTokenInfo)
    CoreElementType.TRACKINGSTATUS -> TrackingStatus.Factory.convertToPublic(valueAsTrackingStatus)
    CoreElementType.TRANSPORTATIONNETWORKDATASET -> TransportationNetworkDataset.Factory.convertToPublic(valueAsTransportationNetworkDataset)
    CoreElementType.TRAVELMODE -> TravelMode.Factory.convertToPublic(valueAsTravelMode)
    CoreElementType.UNIQUEVALUE -> UniqueValue.Factory.convertToPublic(valueAsUniqueValue)
    // Utility network constants are split. UTILITYASSETTYPE through UTILITYTRACERESULTTYPE sit in
    // the sorted block, while UTILITYASSETGROUP, UTILITYASSOCIATION, UTILITYTIER and the others
    // follow after the collection, error and job branches. Search both places before adding a
    // utility constant, because a constant listed twice in a when over an enum only ever reaches
    // its first branch.
    CoreElementType.UTILITYASSETTYPE -> UtilityAssetType.Factory.convertToPublic(valueAsUtilityAssetType)
    CoreElementType.UTILITYCATEGORY -> UtilityCategory.Factory.convertToPublic(valueAsUtilityCategory)
    CoreElementType.UTILITYELEMENT -> UtilityElement.Factory.convertToPublic(valueAsUtilityElement)
    CoreElementType.UTILITYNETWORK -> UtilityNetwork.Factory.convertToPublic(valueAsUtilityNetwork)
    CoreElementType.UTILITYPROPAGATOR -> UtilityPropagator.Factory.convertToPublic(valueAsUtilityPropagator)
    CoreElementType.UTILITYTRACEFUNCTION -> UtilityTraceFunction.Factory.convertToPublic(valueAsUtilityTraceFunction)
    CoreElementType.UTILITYTRACEFUNCTIONBARRIER -> UtilityTraceFunctionBarrier.Factory.convertToPublic(valueAsUtilityTraceFunctionBarrier)
    CoreElementType.UTILITYTRACERESULTTYPE -> UtilityTraceResultType.Factory.convertToPublic(valueAsUtilityTraceResultType)
    CoreElementType.VECTORMARKERSYMBOLELEMENT -> VectorMarkerSymbolElement.Factory.convertToPublic(valueAsVectorMarkerSymbolElement)
    CoreElementType.VECTORTILECACHE -> VectorTileCache.Factory.convertToPublic(valueAsVectorTileCache)
    CoreElementType.WFSFEATURETABLE -> WfsFeatureTable.Factory.convertToPublic(valueAsWFSFeatureTable)
    CoreElementType.WFSLAYERINFO -> WfsLayerInfo.Factory.convertToPublic(valueAsWFSLayerInfo)
    CoreElementType.WIFIREADING -> WifiReading.Factory.convertToPublic(valueAsWifiReading)
    CoreElementType.WMSFEATURE -> WmsFeature.Factory.convertToPublic(valueAsWMSFeature)
    CoreElementType.WMSLAYERINFO -> WmsLayerInfo.Factory.convertToPublic(valueAsWMSLayerInfo)
    CoreElementType.WMSSUBLAYER -> WmsSublayer.Factory.convertToPublic(valueAsWMSSublayer)
    CoreElementType.WMTSLAYERINFO -> WmtsLayerInfo.Factory.convertToPublic(valueAsWMTSLayerInfo)
    CoreElementType.WMTSTILEMATRIX -> WmtsTileMatrix.Factory.convertToPublic(valueAsWMTSTileMatrix)
    CoreElementType.WMTSTILEMATRIXSET -> WmtsTileMatrixSet.Factory.convertToPublic(valueAsWMTSTileMatrixSet)
    // Arrays go to the collections convertToPublic extension with Any? as the element type, so
    // elements may be null. Because of erasure, the elements are never checked against whatever
    // element type the caller's E names. Converting a collection back goes through the single
    // Iterable branch of coreElement, so that branch, not this one, decides what kind of element
    // is built.
    CoreElementType.ARRAY -> valueAsArray.convertToPublic<Any?>()
    // VECTOR is handled like ARRAY, through a convertToPublic extension on the vector value with
    // Any? elements. The same caveats about null elements and unchecked element types apply.
    CoreElementType.VECTOR -> valueAsVector.convertToPublic<Any?>()
    // An ERROR element is converted by the convertToPublic extension imported from
    // com.sytenix.internal. Its result is returned as the value and is not thrown by this
    // function, so a caller that expects a result object must check what it actually received.
    CoreElementType.ERROR -> valueAsError.convertToPublic()
    // Jobs are wrapped by JobImpl.Factory. The Job branch of coreElement casts back to JobImpl, so
    // only Job objects that are JobImpl instances can be sent to native code again.
    CoreElementType.JOB -> JobImpl.Factory.convertToPublic(valueAsJob)
    CoreElementType.ARCGISFEATURE -> ArcGISFeature.Factory.convertToPublic(valueAsArcGISFeature)
    CoreElementType.FEATURETABLEEDITRESULT -> FeatureTableEditResult.Factory.convertToPublic(valueAsFeatureTableEditResult)
    // INT8 and the four unsigned widths at the end follow the same rule as the numeric cases at
    // the top. The accessor's value is returned boxed and unconverted, so the caller's E must
    // match the accessor's type exactly.
    CoreElementType.INT8 -> valueAsInt8
    CoreElementType.LICENSESTATUS -> LicenseStatus.Factory.convertToPublic(valueAsLicenseStatus)
    CoreElementType.LOCALFEATUREEDITSRESULT -> LocalFeatureEditsResult.Factory.convertToPublic(valueAsLocalFeatureEditsResult)
    CoreElementType.SERVICEVERSIONINFO -> ServiceVersionInfo.Factory.convertToPublic(valueAsServiceVersionInfo)
    CoreElementType.UINT16 -> valueAsUInt16
    CoreElementType.UINT32 -> valueAsUInt32
    CoreElementType.UINT64 -> valueAsUInt64
    CoreElementType.UINT8 -> valueAsUInt8
    CoreElementType.UTILITYASSETGROUP -> UtilityAssetGroup.Factory.convertToPublic(valueAsUtilityAssetGroup)
    CoreElementType.UTILITYASSOCIATION -> UtilityAssociation.Factory.convertToPublic(valueAsUtilityAssociation)
    CoreElementType.UTILITYDOMAINNETWORK -> UtilityDomainNetwork.Factory.convertToPublic(valueAsUtilityDomainNetwork)
    CoreElementType.UTILITYFUNCTIONTRACERESULT -> UtilityFunctionTraceResult.Factory.convertToPublic(valueAsUtilityFunctionTraceResult)
    CoreElementType.UTILITYGEOMETRYTRACERESULT -> UtilityGeometryTraceResult.Factory.convertToPublic(valueAsUtilityGeometryTraceResult)
    CoreElementType.UTILITYNAMEDTRACECONFIGURATION -> UtilityNamedTraceConfiguration.Factory.convertToPublic(valueAsUtilityNamedTraceConfiguration)
    CoreElementType.UTILITYNETWORKATTRIBUTE -> UtilityNetworkAttribute.Factory.convertToPublic(valueAsUtilityNetworkAttribute)
    CoreElementType.UTILITYNETWORKSOURCE -> UtilityNetworkSource.Factory.convertToPublic(valueAsUtilityNetworkSource)
    CoreElementType.UTILITYRULE -> UtilityRule.Factory.convertToPublic(valueAsUtilityRule)
    CoreElementType.UTILITYTERMINAL -> UtilityTerminal.Factory.convertToPublic(valueAsUtilityTerminal)
    CoreElementType.UTILITYTERMINALCONFIGURATION -> UtilityTerminalConfiguration.Factory.convertToPublic(valueAsUtilityTerminalConfiguration)
    CoreElementType.UTILITYTERMINALCONFIGURATIONPATH -> UtilityTerminalConfigurationPath.Factory.convertToPublic(valueAsUtilityTerminalConfigurationPath)
    CoreElementType.UTILITYTERMINALPATH -> UtilityTerminalPath.Factory.convertToPublic(valueAsUtilityTerminalPath)
    CoreElementType.UTILITYTIER -> UtilityTier.Factory.convertToPublic(valueAsUtilityTier)
    CoreElementType.UTILITYTIERGROUP -> UtilityTierGroup.Factory.convertToPublic(valueAsUtilityTierGroup)
    CoreElementType.UTILITYTRACEFUNCTIONOUTPUT -> UtilityTraceFunctionOutput.Factory.convertToPublic(valueAsUtilityTraceFunctionOutput)
    CoreElementType.UTILITYTRACERESULT -> UtilityTraceResult.Factory.convertToPublic(valueAsUtilityTraceResult)
    // Dictionaries are converted with String keys and Any? values. Those type arguments are
    // erased, so a caller asking for a map of narrower types gets no check until it reads an
    // entry. After the VARIANT case, any objectType without a branch throws
    // IllegalArgumentException naming that type, so a new native type needs a branch here before
    // elements of it can be read.
    CoreElementType.DICTIONARY -> valueAsDictionary.convertToPublic<String, Any?>()
    // An empty element (VARIANT, as made by CoreElement()) yields null, and the unchecked cast
    // lets that null through even when E is declared non-null. Callers that can receive this type
    // must ask for a nullable E, or they will hold a null where their type says none can be.
    CoreElementType.VARIANT -> null
    else -> throw IllegalArgumentException("conversion to ${this.objectType} from CoreElement is not supported")
  } as E
}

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
        // The receiver is copied to a local so that each is-check below smart-casts value. Each
        // branch can then call the property written for that exact type.
        val value = this
        // This when has no subject and takes the first condition that holds, so, unlike the enum
        // switch above, order matters here. A value that passes several is-checks, such as an
        // instance of a class that is also an instance of its supertype, is converted by whichever
        // branch comes first. Any new type must go above every branch whose check its instances
        // would also pass.
        return when {
            // null becomes a fresh empty CoreElement. Read back through convertToPublic, that
            // element takes the VARIANT case and returns null again.
            value == null -> CoreElement()
            // These branches call coreElement again on the smart-cast value. They avoid looping
            // back into this property only because the name resolves to the coreElement imported
            // from platformextensions for that type. If that import were removed, or had no
            // overload for one of these types, the call would resolve to this property, match the
            // same branch and recurse until the stack overflows. For example, 3 takes the Int
            // branch and is converted by the imported Int overload.
            value is Boolean -> value.coreElement
            value is Float -> value.coreElement
            value is Double -> value.coreElement
            value is Short -> value.coreElement
            value is Int -> value.coreElement
            value is Long -> value.coreElement
            // Iterable is tested before every SDK class check, so any value that is Iterable is
            // converted as a collection even if it would also pass a later check. A String is not
            // Iterable in Kotlin and reaches its own branch further down. A list such as listOf(1,
            // null) comes here, and it depends on an imported coreElement for Iterable just as the
            // primitives above do.
            value is Iterable<*> -> value.coreElement
            // A Kotlin Map is not an Iterable, so maps are not caught by the branch above and
            // arrive here. Like the collection branch, this one sits above the class checks and
            // depends on the imported coreElement accepting a Map.
            value is Map<*, *> -> value.coreElement
            // From here the SDK class checks mostly run in alphabetical order by class name. That
            // order is broken wherever one type must precede another, as in the credential,
            // sublayer, display filter, edit result and table groups. Placing a new type
            // alphabetically is only correct if its instances pass no other check in this when.
            value is AggregateGeoElement -> value.coreElementForAggregateGeoElement
            value is Analysis -> value.coreElementForAnalysis
            value is AnalysisOverlay -> value.coreElementForAnalysisOverlay
            value is AnnotationSublayer -> value.coreElementForAnnotationSublayer
            // The three specific credential checks come before ArcGISCredential. Any of them that
            // is also an ArcGISCredential therefore gets its own coreElementFor property. Moving
            // ArcGISCredential above them would route such values through the general conversion
            // instead.
            value is OAuthApplicationCredential -> value.coreElementForOAuthApplicationCredential
            value is OAuthUserCredential -> value.coreElementForOAuthUserCredential
            value is TokenCredential -> value.coreElementForTokenCredential
            value is ArcGISCredential -> value.coreElementForArcGISCredential
            // SubtypeSublayer is tested before ArcGISSublayer for the same first-match reason. Any
            // other sublayer kind that needs its own conversion and also passes the ArcGISSublayer
            // check must be placed above that branch.
            value is SubtypeSublayer -> value.coreElementForSubtypeSublayer
            value is ArcGISSublayer -> value.coreElementForArcGISSublayer
            // ArcGISTokenInfo is tested here, while OAuthApplicationTokenInfo and
            // OAuthUserTokenInfo are tested much later and TokenInfo later still. Any value that
            // passes this check is converted here, whatever later check it would also pass.
            value is ArcGISTokenInfo -> value.coreElementForArcGISTokenInfo
            value is ArcadeEvaluationResult -> value.coreElementForArcadeEvaluationResult
            value is Attachment -> value.coreElementForAttachment
            value is AttributeParameterValue -> value.coreElementForAttributeParameterValue
            // Only BitmapDrawable is accepted, and it is converted by coreElementForBitmapDrawable
            // at the end of this file through CoreElement.fromImage(coreImage). Other Drawable
            // classes find no branch and reach the else branch, which throws
            // IllegalStateException.
            value is BitmapDrawable -> value.coreElementForBitmapDrawable
            value is Bookmark -> value.coreElementForBookmark
            value is ClassBreak -> value.coreElementForClassBreak
            value is ClientResponse -> value.coreElementForClientResponse
            value is ClosestFacilityParameters -> value.coreElementForClosestFacilityParameters
            value is ClosestFacilityResult -> value.coreElementForClosestFacilityResult
            value is ClosestFacilityRoute -> value.coreElementForClosestFacilityRoute
            value is CodedValue -> value.coreElementForCodedValue
            value is CodedValueDescription -> value.coreElementForCodedValueDescription
            // Color, like Guid, Instant, String and BitmapDrawable, is converted by a property
            // defined at the end of this file rather than by one imported from the type's own
            // package.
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
            // ScaleRangeDisplayFilter precedes DisplayFilter, so a value passing both checks gets
            // the scale-range conversion. The DisplayFilter branch then receives only display
            // filters that this check rejected.
            value is ScaleRangeDisplayFilter -> value.coreElementForScaleRangeDisplayFilter
            value is DisplayFilter -> value.coreElementForDisplayFilter
            value is DistanceSymbolRange -> value.coreElementForDistanceSymbolRange
            value is Domain -> value.coreElementForDomain
            value is DownloadPreplannedOfflineMapParameters -> value.coreElementForDownloadPreplannedOfflineMapParameters
            value is DynamicEntity -> value.coreElementForDynamicEntity
            value is DynamicEntityObservation -> value.coreElementForDynamicEntityObservation
            // FeatureEditResult is tested before EditResult under the same first-match rule. A
            // value passing both checks keeps the FeatureEditResult conversion.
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
            // Feature is tested once, and no narrower feature class is checked after it. Every
            // Feature not caught by an earlier check, such as EncFeature, therefore goes through
            // coreElementForFeature.
            value is Feature -> value.coreElementForFeature
            value is FeatureQueryResult -> value.coreElementForFeatureQueryResult
            value is FeatureSubtype -> value.coreElementForFeatureSubtype
            // GeodatabaseFeatureTable and ServiceFeatureTable are tested before
            // ArcGISFeatureTable, the other table kinds follow, and FeatureTable comes last. A
            // table that passes several of these checks gets the conversion of the earliest one. A
            // new table type belongs above the first table check its instances would also pass.
            value is GeodatabaseFeatureTable -> value.coreElementForGeodatabaseFeatureTable
            value is ServiceFeatureTable -> value.coreElementForServiceFeatureTable
            value is ArcGISFeatureTable -> value.coreElementForArcGISFeatureTable
            value is FeatureCollectionTable -> value.coreElementForFeatureCollectionTable
            value is GeoPackageFeatureTable -> value.coreElementForGeoPackageFeatureTable
            value is OgcFeatureCollectionTable -> value.coreElementForOgcFeatureCollectionTable
            value is WfsFeatureTable -> value.coreElementForWfsFeatureTable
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
            // ArcGISMap and ArcGISScene are the public types that convertToPublic produces for the
            // MAP and SCENE constants. These branches are their route back to native code.
            value is ArcGISMap -> value.coreElementForArcGISMap
            value is ArcGISScene -> value.coreElementForArcGISScene
            value is GeocodeResult -> value.coreElementForGeocodeResult
            value is Geodatabase -> value.coreElementForGeodatabase
            value is GeodatabaseDeltaInfo -> value.coreElementForGeodatabaseDeltaInfo
            value is GeographicTransformationStep -> value.coreElementForGeographicTransformationStep
            value is GeometricEffect -> value.coreElementForGeometricEffect
            // Every Geometry not caught earlier meets this single check, which matches the single
            // GEOMETRY constant on the reading side.
            value is Geometry -> value.coreElementForGeometry
            value is GeoprocessingFeatureSet -> value.coreElementForGeoprocessingFeatureSet
            value is GeoprocessingParameter -> value.coreElementForGeoprocessingParameter
            value is GeoprocessingParameterInfo -> value.coreElementForGeoprocessingParameterInfo
            value is GeoprocessingParameters -> value.coreElementForGeoprocessingParameters
            value is Geotrigger -> value.coreElementForGeotrigger
            value is Graphic -> value.coreElementForGraphic
            value is GraphicsOverlay -> value.coreElementForGraphicsOverlay
            // A Guid is converted by coreElementForGuid at the end of this file, which passes its
            // coreGuid to CoreElement.fromGUID.
            value is Guid -> value.coreElementForGuid
            value is HorizontalVerticalTransformationStep -> value.coreElementForHorizontalVerticalTransformationStep
            value is IdInfo -> value.coreElementForIdInfo
            value is IdentifyGraphicsOverlayResult -> value.coreElementForIdentifyGraphicsOverlayResult
            value is IdentifyLayerResult -> value.coreElementForIdentifyLayerResult
            value is ImageFrame -> value.coreElementForImageFrame
            value is ImageOverlay -> value.coreElementForImageOverlay
            value is Incident -> value.coreElementForIncident
            // An Instant becomes a native date-time through
            // CoreElement.fromDateTime(coreDateTime). Other java.time types, such as LocalDate or
            // ZonedDateTime, match no branch and throw IllegalStateException, so callers must
            // convert them to Instant first.
            value is Instant -> value.coreElementForInstant
            value is PortalItem -> value.coreElementForPortalItem
            value is ItemResourceCache -> value.coreElementForItemResourceCache
            value is JobMessage -> value.coreElementForJobMessage
            value is KmlGeometry -> value.coreElementForKmlGeometry
            value is KmlNode -> value.coreElementForKmlNode
            value is LabelDefinition -> value.coreElementForLabelDefinition
            value is LabelStackSeparator -> value.coreElementForLabelStackSeparator
            value is LabelingInfo -> value.coreElementForLabelingInfo
            // Layer is tested after AnnotationSublayer, SubtypeSublayer and ArcGISSublayer. If any
            // of those are Layers, they keep their sublayer conversions. A new layer class that
            // needs its own conversion must be placed above this branch.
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
            // The service area types each have their own check, and none of them is tested against
            // another service area class. Their relative order therefore only matters if a class
            // passes more than one of these checks.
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
            // String is final and passes none of the earlier checks, so its late position does not
            // change the outcome. It becomes a native string through CoreElement.fromString.
            value is String -> value.coreElementForString
            value is SuggestResult -> value.coreElementForSuggestResult
            value is Symbol -> value.coreElementForSymbol
            value is SymbolLayer -> value.coreElementForSymbolLayer
            value is SymbolStyle -> value.coreElementForSymbolStyle
            value is SymbolStyleSearchParameters -> value.coreElementForSymbolStyleSearchParameters
            value is SymbolStyleSearchResult -> value.coreElementForSymbolStyleSearchResult
            value is SyncGeodatabaseParameters -> value.coreElementForSyncGeodatabaseParameters
            value is SyncLayerOption -> value.coreElementForSyncLayerOption
            value is SyncLayerResult -> value.coreElementForSyncLayerResult
            value is TileCache -> value.coreElementForTileCache
            // TokenInfo comes after ArcGISTokenInfo, OAuthApplicationTokenInfo and
            // OAuthUserTokenInfo, so it only receives token-info values that none of those checks
            // accepted.
            value is TokenInfo -> value.coreElementForTokenInfo
            value is TrackingStatus -> value.coreElementForTrackingStatus
            value is TransportationNetworkDataset -> value.coreElementForTransportationNetworkDataset
            value is TravelMode -> value.coreElementForTravelMode
            value is UniqueValue -> value.coreElementForUniqueValue
            // The utility checks here cover asset types, categories, elements, networks,
            // propagators, trace functions and trace function barriers. Values of other utility
            // classes that convertToPublic can return, such as UtilityTier or UtilityTraceResult,
            // reach the else branch and throw unless an earlier check accepts them.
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
            // WmtsTileMatrixSet is the last class check. After it, a Job is cast to JobImpl, so a
            // Job of any other class throws ClassCastException from that cast instead of reaching
            // the else branch. Anything matched by nothing throws IllegalStateException. That is a
            // different exception class from the IllegalArgumentException that convertToPublic
            // throws for an unknown element type, so code that catches one will not catch the
            // other.
            value is WmtsTileMatrixSet -> value.coreElementForWmtsTileMatrixSet
            // Jobs are converted through their implementation class.
            value is Job<*> -> (value as JobImpl<*>).coreElementForJob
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
