package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType

// Returns the function that turns a value of this element type into a CoreElement.
internal fun <E>  CoreElementType.toElementLambda(): Function1<E, CoreElement> {
    // The function is chosen only from this element type. Nothing here checks that E matches it,
    // so callers must pass values of the kind the element type names. A mismatched E still
    // compiles and is only seen when the returned function runs. The function is returned rather
    // than applied, so a caller can look it up once and reuse it for every value of a collection.
    return when (this) {
        // The six primitive element types come first. Branch order has no effect on the result
        // because each branch names a different constant. A constant listed twice would still
        // compile, but the later branch could never be reached, since when takes the first match.
        CoreElementType.BOOL -> BoolLambda
        CoreElementType.FLOAT32 -> Float32Lambda
        CoreElementType.FLOAT64 -> Float64Lambda
        CoreElementType.INT16 -> Int16Lambda
        CoreElementType.INT32 -> Int32Lambda
        CoreElementType.INT64 -> Int64Lambda
        // From here to WMTSTILEMATRIXSET the element types are listed alphabetically, each paired
        // with the lambda named after it. Keeping that order and naming makes a missing, doubled
        // or mispaired entry easy to spot when the list changes.
        CoreElementType.AGGREGATEGEOELEMENT -> AggregategeoelementLambda
        CoreElementType.ANALYSIS -> AnalysisLambda
        CoreElementType.ANALYSISOVERLAY -> AnalysisoverlayLambda
        CoreElementType.ANNOTATIONSUBLAYER -> AnnotationsublayerLambda
        CoreElementType.ARCADEEVALUATIONRESULT -> ArcadeevaluationresultLambda
        CoreElementType.ARCGISCREDENTIAL -> ArcgiscredentialLambda
        CoreElementType.ARCGISFEATURETABLE -> ArcgisfeaturetableLambda
        CoreElementType.ARCGISSUBLAYER -> ArcgissublayerLambda
        CoreElementType.ARCGISTOKENINFO -> ArcgistokeninfoLambda
        CoreElementType.ATTACHMENT -> AttachmentLambda
        CoreElementType.ATTRIBUTEPARAMETERVALUE -> AttributeparametervalueLambda
        CoreElementType.BOOKMARK -> BookmarkLambda
        CoreElementType.CLASSBREAK -> ClassbreakLambda
        CoreElementType.CLIENTRESPONSE -> ClientresponseLambda
        CoreElementType.CLOSESTFACILITYPARAMETERS -> ClosestfacilityparametersLambda
        CoreElementType.CLOSESTFACILITYRESULT -> ClosestfacilityresultLambda
        CoreElementType.CLOSESTFACILITYROUTE -> ClosestfacilityrouteLambda
        CoreElementType.CODEDVALUE -> CodedvalueLambda
        CoreElementType.CODEDVALUEDESCRIPTION -> CodedvaluedescriptionLambda
        CoreElementType.COLOR -> ColorLambda
        CoreElementType.CONTINGENCY -> ContingencyLambda
        CoreElementType.CONTINGENCYCONSTRAINTVIOLATION -> ContingencyconstraintviolationLambda
        CoreElementType.CONTINGENTVALUE -> ContingentvalueLambda
        CoreElementType.COSTATTRIBUTE -> CostattributeLambda
        CoreElementType.DATETIME -> DatetimeLambda
        CoreElementType.DATUMTRANSFORMATION -> DatumtransformationLambda
        CoreElementType.DICTIONARYSYMBOLSTYLECONFIGURATION -> DictionarysymbolstyleconfigurationLambda
        CoreElementType.DIRECTIONEVENT -> DirectioneventLambda
        CoreElementType.DIRECTIONMANEUVER -> DirectionmaneuverLambda
        CoreElementType.DIRECTIONMESSAGE -> DirectionmessageLambda
        CoreElementType.DISPLAYFILTER -> DisplayfilterLambda
        CoreElementType.DISTANCESYMBOLRANGE -> DistancesymbolrangeLambda
        CoreElementType.DOMAIN -> DomainLambda
        CoreElementType.DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS -> DownloadpreplannedofflinemapparametersLambda
        CoreElementType.DYNAMICENTITY -> DynamicentityLambda
        CoreElementType.DYNAMICENTITYOBSERVATION -> DynamicentityobservationLambda
        CoreElementType.EDITRESULT -> EditresultLambda
        CoreElementType.ELEVATIONSOURCE -> ElevationsourceLambda
        CoreElementType.ENCDATASET -> EncdatasetLambda
        CoreElementType.ENCFEATURE -> EncfeatureLambda
        CoreElementType.ESTIMATETILECACHESIZERESULT -> EstimatetilecachesizeresultLambda
        CoreElementType.EXPORTTILECACHEPARAMETERS -> ExporttilecacheparametersLambda
        CoreElementType.EXPORTVECTORTILESPARAMETERS -> ExportvectortilesparametersLambda
        CoreElementType.EXTENSIONLICENSE -> ExtensionlicenseLambda
        CoreElementType.FACILITY -> FacilityLambda
        CoreElementType.FEATURE -> FeatureLambda
        CoreElementType.FEATURECOLLECTIONTABLE -> FeaturecollectiontableLambda
        CoreElementType.FEATUREEDITRESULT -> FeatureeditresultLambda
        CoreElementType.FEATUREQUERYRESULT -> FeaturequeryresultLambda
        CoreElementType.FEATURESUBTYPE -> FeaturesubtypeLambda
        CoreElementType.FEATURETABLE -> FeaturetableLambda
        CoreElementType.FEATURETEMPLATE -> FeaturetemplateLambda
        CoreElementType.FEATURETYPE -> FeaturetypeLambda
        CoreElementType.FIELD -> FieldLambda
        CoreElementType.FIELDDESCRIPTION -> FielddescriptionLambda
        CoreElementType.FIELDGROUP -> FieldgroupLambda
        CoreElementType.FLOORFACILITY -> FloorfacilityLambda
        CoreElementType.FLOORLEVEL -> FloorlevelLambda
        CoreElementType.FLOORSITE -> FloorsiteLambda
        CoreElementType.GENERATEGEODATABASEPARAMETERS -> GenerategeodatabaseparametersLambda
        CoreElementType.GENERATELAYEROPTION -> GeneratelayeroptionLambda
        CoreElementType.GENERATEOFFLINEMAPPARAMETEROVERRIDES -> GenerateofflinemapparameteroverridesLambda
        CoreElementType.GENERATEOFFLINEMAPPARAMETERS -> GenerateofflinemapparametersLambda
        CoreElementType.GEOCODERESULT -> GeocoderesultLambda
        CoreElementType.GEODATABASE -> GeodatabaseLambda
        CoreElementType.GEODATABASEDELTAINFO -> GeodatabasedeltainfoLambda
        CoreElementType.GEODATABASEFEATURETABLE -> GeodatabasefeaturetableLambda
        CoreElementType.GEOGRAPHICTRANSFORMATIONSTEP -> GeographictransformationstepLambda
        CoreElementType.GEOMETRICEFFECT -> GeometriceffectLambda
        CoreElementType.GEOMETRY -> GeometryLambda
        CoreElementType.GEOPACKAGEFEATURETABLE -> GeopackagefeaturetableLambda
        CoreElementType.GEOPACKAGERASTER -> GeopackagerasterLambda
        CoreElementType.GEOPROCESSINGFEATURESET -> GeoprocessingfeaturesetLambda
        CoreElementType.GEOPROCESSINGPARAMETER -> GeoprocessingparameterLambda
        CoreElementType.GEOPROCESSINGPARAMETERINFO -> GeoprocessingparameterinfoLambda
        CoreElementType.GEOPROCESSINGPARAMETERS -> GeoprocessingparametersLambda
        CoreElementType.GEOTRIGGER -> GeotriggerLambda
        CoreElementType.GRAPHIC -> GraphicLambda
        CoreElementType.GRAPHICSOVERLAY -> GraphicsoverlayLambda
        CoreElementType.GUID -> GuidLambda
        CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP -> HorizontalverticaltransformationstepLambda
        CoreElementType.IDENTIFYGRAPHICSOVERLAYRESULT -> IdentifygraphicsoverlayresultLambda
        CoreElementType.IDENTIFYLAYERRESULT -> IdentifylayerresultLambda
        CoreElementType.IDINFO -> IdinfoLambda
        CoreElementType.IMAGE -> ImageLambda
        CoreElementType.IMAGEFRAME -> ImageframeLambda
        CoreElementType.IMAGEOVERLAY -> ImageoverlayLambda
        CoreElementType.INCIDENT -> IncidentLambda
        CoreElementType.ITEMRESOURCECACHE -> ItemresourcecacheLambda
        CoreElementType.JOBMESSAGE -> JobmessageLambda
        CoreElementType.KMLGEOMETRY -> KmlgeometryLambda
        CoreElementType.KMLNODE -> KmlnodeLambda
        CoreElementType.LABELDEFINITION -> LabeldefinitionLambda
        CoreElementType.LABELINGINFO -> LabelinginfoLambda
        CoreElementType.LABELSTACKSEPARATOR -> LabelstackseparatorLambda
        CoreElementType.LAYER -> LayerLambda
        CoreElementType.LEGENDINFO -> LegendinfoLambda
        CoreElementType.LEVELOFDETAIL -> LevelofdetailLambda
        CoreElementType.LICENSEINFO -> LicenseinfoLambda
        CoreElementType.LOCALFEATUREEDIT -> LocalfeatureeditLambda
        CoreElementType.LOCATION -> LocationLambda
        CoreElementType.LOCATORATTRIBUTE -> LocatorattributeLambda
        CoreElementType.MAP -> MapLambda
        CoreElementType.MAPSERVICEIMAGEFORMAT -> MapserviceimageformatLambda
        CoreElementType.NMEASATELLITEINFO -> NmeasatelliteinfoLambda
        CoreElementType.OAUTHAPPLICATIONCREDENTIAL -> OauthapplicationcredentialLambda
        CoreElementType.OAUTHAPPLICATIONTOKENINFO -> OauthapplicationtokeninfoLambda
        CoreElementType.OAUTHUSERCREDENTIAL -> OauthusercredentialLambda
        CoreElementType.OAUTHUSERTOKENINFO -> OauthusertokeninfoLambda
        CoreElementType.OFFLINECAPABILITY -> OfflinecapabilityLambda
        CoreElementType.OFFLINEMAPCAPABILITIES -> OfflinemapcapabilitiesLambda
        CoreElementType.OFFLINEMAPPARAMETERSKEY -> OfflinemapparameterskeyLambda
        CoreElementType.OFFLINEMAPSYNCLAYERRESULT -> OfflinemapsynclayerresultLambda
        CoreElementType.OFFLINEMAPSYNCPARAMETERS -> OfflinemapsyncparametersLambda
        CoreElementType.OFFLINEMAPUPDATESINFO -> OfflinemapupdatesinfoLambda
        CoreElementType.OGCFEATURECOLLECTIONINFO -> OgcfeaturecollectioninfoLambda
        CoreElementType.OGCFEATURECOLLECTIONTABLE -> OgcfeaturecollectiontableLambda
        CoreElementType.ORDERBY -> OrderbyLambda
        CoreElementType.POINTBARRIER -> PointbarrierLambda
        CoreElementType.POLYGONBARRIER -> PolygonbarrierLambda
        CoreElementType.POLYLINEBARRIER -> PolylinebarrierLambda
        CoreElementType.POPUP -> PopupLambda
        CoreElementType.POPUPATTACHMENT -> PopupattachmentLambda
        CoreElementType.POPUPELEMENT -> PopupelementLambda
        CoreElementType.POPUPEXPRESSION -> PopupexpressionLambda
        CoreElementType.POPUPEXPRESSIONEVALUATION -> PopupexpressionevaluationLambda
        CoreElementType.POPUPFIELD -> PopupfieldLambda
        CoreElementType.POPUPMEDIA -> PopupmediaLambda
        CoreElementType.POPUPRELATEDFEATURESSORTORDER -> PopuprelatedfeaturessortorderLambda
        CoreElementType.PORTAL -> PortalLambda
        CoreElementType.PORTALITEM -> PortalitemLambda
        CoreElementType.PREPLANNEDMAPAREA -> PreplannedmapareaLambda
        CoreElementType.QUERYPARAMETERS -> QueryparametersLambda
        CoreElementType.RASTERCELL -> RastercellLambda
        CoreElementType.RELATEDFEATUREQUERYRESULT -> RelatedfeaturequeryresultLambda
        CoreElementType.RELATIONSHIPCONSTRAINTVIOLATION -> RelationshipconstraintviolationLambda
        CoreElementType.RELATIONSHIPINFO -> RelationshipinfoLambda
        CoreElementType.RENDERINGRULEINFO -> RenderingruleinfoLambda
        CoreElementType.REQUESTATTACHMENT -> RequestattachmentLambda
        CoreElementType.RESTRICTIONATTRIBUTE -> RestrictionattributeLambda
        CoreElementType.ROUTE -> RouteLambda
        CoreElementType.ROUTEPARAMETERS -> RouteparametersLambda
        CoreElementType.ROUTERESULT -> RouteresultLambda
        CoreElementType.SCALERANGEDISPLAYFILTER -> ScalerangedisplayfilterLambda
        CoreElementType.SCENE -> SceneLambda
        CoreElementType.SERVICEAREAFACILITY -> ServiceareafacilityLambda
        CoreElementType.SERVICEAREAPARAMETERS -> ServiceareaparametersLambda
        CoreElementType.SERVICEAREAPOLYGON -> ServiceareapolygonLambda
        CoreElementType.SERVICEAREAPOLYLINE -> ServiceareapolylineLambda
        CoreElementType.SERVICEAREARESULT -> ServicearearesultLambda
        CoreElementType.SERVICEFEATURETABLE -> ServicefeaturetableLambda
        CoreElementType.SERVICEGEODATABASE -> ServicegeodatabaseLambda
        CoreElementType.SPATIALREFERENCE -> SpatialreferenceLambda
        CoreElementType.STATISTICDEFINITION -> StatisticdefinitionLambda
        CoreElementType.STATISTICRECORD -> StatisticrecordLambda
        CoreElementType.STATISTICSQUERYPARAMETERS -> StatisticsqueryparametersLambda
        CoreElementType.STATISTICSQUERYRESULT -> StatisticsqueryresultLambda
        CoreElementType.STOP -> StopLambda
        CoreElementType.STRING -> StringLambda
        CoreElementType.SUBTYPESUBLAYER -> SubtypesublayerLambda
        CoreElementType.SUGGESTRESULT -> SuggestresultLambda
        CoreElementType.SYMBOL -> SymbolLambda
        CoreElementType.SYMBOLLAYER -> SymbollayerLambda
        CoreElementType.SYMBOLSTYLE -> SymbolstyleLambda
        CoreElementType.SYMBOLSTYLESEARCHPARAMETERS -> SymbolstylesearchparametersLambda
        CoreElementType.SYMBOLSTYLESEARCHRESULT -> SymbolstylesearchresultLambda
        CoreElementType.SYNCGEODATABASEPARAMETERS -> SyncgeodatabaseparametersLambda
        CoreElementType.SYNCLAYEROPTION -> SynclayeroptionLambda
        CoreElementType.SYNCLAYERRESULT -> SynclayerresultLambda
        CoreElementType.TILECACHE -> TilecacheLambda
        CoreElementType.TILEIMAGEFORMAT -> TileimageformatLambda
        CoreElementType.TOKENCREDENTIAL -> TokencredentialLambda
        CoreElementType.TOKENINFO -> TokeninfoLambda
        CoreElementType.TRACKINGSTATUS -> TrackingstatusLambda
        CoreElementType.TRANSPORTATIONNETWORKDATASET -> TransportationnetworkdatasetLambda
        CoreElementType.TRAVELMODE -> TravelmodeLambda
        CoreElementType.UNIQUEVALUE -> UniquevalueLambda
        CoreElementType.UTILITYASSETTYPE -> UtilityassettypeLambda
        CoreElementType.UTILITYCATEGORY -> UtilitycategoryLambda
        CoreElementType.UTILITYELEMENT -> UtilityelementLambda
        CoreElementType.UTILITYNETWORK -> UtilitynetworkLambda
        CoreElementType.UTILITYPROPAGATOR -> UtilitypropagatorLambda
        CoreElementType.UTILITYTRACEFUNCTION -> UtilitytracefunctionLambda
        CoreElementType.UTILITYTRACEFUNCTIONBARRIER -> UtilitytracefunctionbarrierLambda
        CoreElementType.UTILITYTRACERESULTTYPE -> UtilitytraceresulttypeLambda
        CoreElementType.VECTORMARKERSYMBOLELEMENT -> VectormarkersymbolelementLambda
        CoreElementType.VECTORTILECACHE -> VectortilecacheLambda
        CoreElementType.WFSFEATURETABLE -> WfsfeaturetableLambda
        CoreElementType.WFSLAYERINFO -> WfslayerinfoLambda
        CoreElementType.WIFIREADING -> WifireadingLambda
        CoreElementType.WMSFEATURE -> WmsfeatureLambda
        CoreElementType.WMSLAYERINFO -> WmslayerinfoLambda
        CoreElementType.WMSSUBLAYER -> WmssublayerLambda
        CoreElementType.WMTSLAYERINFO -> WmtslayerinfoLambda
        CoreElementType.WMTSTILEMATRIX -> WmtstilematrixLambda
        CoreElementType.WMTSTILEMATRIXSET -> WmtstilematrixsetLambda
        // ARRAY, ERROR, JOB and VARIANT sit after the alphabetical run. They are matched exactly
        // like the other branches, so their place in the list carries no special meaning.
        CoreElementType.ARRAY -> ArrayLambda
        CoreElementType.ERROR -> ErrorLambda
        CoreElementType.JOB -> JobLambda
        CoreElementType.VARIANT -> VariantLambda
        else -> DefaultLambda
    }
}

// Returns the function that converts an element of this element's object type into its public value.
// The primitive converters read the value of this element, not of the element passed in.
fun <E> CoreElement.toPublicLambda(): (CoreElement) -> E {
  // The type is read once, when the converter is built. The returned function never checks the
  // object type of the element it is later given, so it must only be applied to elements of this
  // same type.
  return when (this.objectType) {
      // E is erased at run time, so "as E" is an unchecked cast and cannot fail inside this
      // lambda. If E does not match the value's real type, the ClassCastException is raised later,
      // where the caller first uses the result as E.
      CoreElementType.BOOLEAN -> {{ _ -> this.valueAsBool as E }}
      CoreElementType.FLOAT32 -> {{ _ -> this.valueAsFloat32 as E }}
      CoreElementType.FLOAT64 -> {{ _ -> this.valueAsFloat64 as E }}
      CoreElementType.INT16 -> {{ _ -> this.valueAsInt16 as E }}
      // Each primitive lambda holds a reference to this element, which keeps it reachable for as
      // long as the converter is held. For example, if this element holds INT32 7, the converter
      // returns 7 for every argument, including an element that holds 12.
      CoreElementType.INT32 -> {{ _ -> this.valueAsInt32 as E }}
      CoreElementType.INT64 -> {{ _ -> this.valueAsInt64 as E }}
      CoreElementType.INT8 -> {{ _ -> this.valueAsInt8 as E }}
      // Non-primitive types get their converter from a builder function for that type. Whether
      // that converter reads its argument or this element is decided in the builder, not here.
      CoreElementType.CORE_ARC_GIS_GEODETIC_PROFILE_HINT_OPTION -> geodeticProfileHintOptionLambda()
      CoreElementType.CORE_ARC_GIS_ACCUMULATE_ATTRIBUTE_TYPE -> accumulateAttributeTypeLambda()
      CoreElementType.CORE_ARC_GIS_FIELD_TYPE -> fieldTypeLambda()
      CoreElementType.CORE_ARC_GIS_UNIT_HINT -> unitHintLambda()
      CoreElementType.CORE_ARC_GIS_EDITING_RULE_NAME -> editingRuleNameLambda()
      CoreElementType.CORE_ARC_GIS_ATTACHMENT_KEYWORD -> attachmentKeywordLambda()
      CoreElementType.CORE_ARC_GIS_FIELD_DOMAIN_TYPE -> fieldDomainTypeLambda()
      CoreElementType.CORE_ARC_GIS_VERSION_ACCESS -> versionAccessLambda()
      CoreElementType.CORE_ARC_GIS_FORWARD_EDIT_OPTION -> forwardEditOptionLambda()
      CoreElementType.CORE_ARC_GIS_QUERY_FEATURE_COUNT -> queryFeatureCountLambda()
      CoreElementType.CORE_ARC_GIS_SQL_DIALECT -> sqlDialectLambda()
      CoreElementType.CORE_ARC_GIS_SQL_FUNCTION -> sqlFunctionLambda()
      CoreElementType.CORE_ARC_GIS_TRANSACTIONAL_EDITING_SUPPORT -> transactionalEditingSupportLambda()
      CoreElementType.CORE_ARC_GIS_REALIZATION -> realizationLambda()
      CoreElementType.CORE_ARC_GIS_GEOPACKAGE_GEOMETRY_ENCODING -> geopackageGeometryEncodingLambda()
      CoreElementType.CORE_ARC_GIS_GEOPACKAGE_SPATIAL_RELATIONSHIP -> geopackageSpatialRelationshipLambda()
      CoreElementType.CORE_ARC_GIS_VERTICAL_CONSTANT -> verticalConstantLambda()
      CoreElementType.CORE_ARC_GIS_GEODETIC_MODEL -> geodeticModelLambda()
      CoreElementType.CORE_ARC_GIS_COORDINATE_SYSTEM_TYPE -> coordinateSystemTypeLambda()
      CoreElementType.CORE_ARC_GIS_CORE_POINT_TYPE -> corePointTypeLambda()
      CoreElementType.CORE_ARC_GIS_SPATIAL_RELATIONSHIP -> spatialRelationshipLambda()
      CoreElementType.CORE_ARC_GIS_UNIT -> unitLambda()
      CoreElementType.CORE_ARC_GIS_FILTER_SPATIAL_INDEXES -> filterSpatialIndexesLambda()
      CoreElementType.CORE_ARC_GIS_ASPECT_RATIO_TYPE -> aspectRatioTypeLambda()
      CoreElementType.CORE_ARC_GIS_COMPARISON_TYPE -> comparisonTypeLambda()
      CoreElementType.CORE_ARC_GIS_LOGICAL_OPERATOR -> logicalOperatorLambda()
      CoreElementType.CORE_ARC_GIS_QUERY_PARAMETER_TYPE -> queryParameterTypeLambda()
      CoreElementType.CORE_ARC_GIS_RELATIONSHIP_CARDINALITY -> relationshipCardinalityLambda()
      CoreElementType.CORE_ARC_GIS_RELATIONSHIP_ROLE -> relationshipRoleLambda()
      CoreElementType.CORE_ARC_GIS_DATE_TIME_PRECISION -> dateTimePrecisionLambda()
      CoreElementType.CORE_ARC_GIS_DATE_TIME_SPECIFICITY -> dateTimeSpecificityLambda()
      CoreElementType.CORE_ARC_GIS_UNIT_TYPE -> unitTypeLambda()
      CoreElementType.CORE_ARC_GIS_Z_UNIT -> zUnitLambda()
      CoreElementType.CORE_ARC_GIS_CALENDAR -> calendarLambda()
      CoreElementType.CORE_ARC_GIS_PERIOD -> periodLambda()
      CoreElementType.CORE_ARC_GIS_TIME_REFERENCE -> timeReferenceLambda()
      CoreElementType.CORE_ARC_GIS_TIME_UNIT -> timeUnitLambda()
      CoreElementType.CORE_ARC_GIS_WORKBOOK_OPTION -> workbookOptionLambda()
      CoreElementType.CORE_ARC_GIS_ELEMENT_CODE -> elementCodeLambda()
      CoreElementType.CORE_ARC_GIS_VECTOR_FORMAT -> vectorFormatLambda()
      CoreElementType.CORE_ARC_GIS_GEOPACKAGE_GEOMETRY -> geopackageGeometryLambda()
      CoreElementType.CORE_ARC_GIS_GEOPACKAGE_GEOMETRY_ENVELOPE -> geopackageGeometryEnvelopeLambda()
      CoreElementType.CORE_ARC_GIS_SHAPEFILE_GEOMETRY -> shapefileGeometryLambda()
      CoreElementType.CORE_ARC_GIS_BOX_TYPE -> boxTypeLambda()
      CoreElementType.CORE_ARC_GIS_CONTENT_SIZE_RELATION -> contentSizeRelationLambda()
      CoreElementType.CORE_ARC_GIS_ENVELOPE_GETTER_OPTION -> envelopeGetterOptionLambda()
      CoreElementType.CORE_ARC_GIS_AXIS -> axisLambda()
      CoreElementType.CORE_ARC_GIS_COORDINATE_SYSTEM_MATCHING -> coordinateSystemMatchingLambda()
      CoreElementType.CORE_ARC_GIS_COORDINATE_SYSTEM_NAME_STYLE -> coordinateSystemNameStyleLambda()
      CoreElementType.CORE_ARC_GIS_LINK_PROPERTY_RULE -> linkPropertyRuleLambda()
      CoreElementType.CORE_ARC_GIS_TRANSFORM_DIRECTION -> transformDirectionLambda()
      CoreElementType.CORE_ARC_GIS_TRANSFORM_STORAGE -> transformStorageLambda()
      CoreElementType.CORE_ARC_GIS_VECTOR_DATA_FORMAT -> vectorDataFormatLambda()
      CoreElementType.CORE_ARC_GIS_FIELD_STATISTIC -> fieldStatisticLambda()
      CoreElementType.CORE_ARC_GIS_STRATIFIED_RANDOM_SAMPLING_VARIANT -> stratifiedRandomSamplingVariantLambda()
      CoreElementType.CORE_ARC_GIS_ORDER -> orderLambda()
      CoreElementType.CORE_ARC_GIS_ENVELOPE_LINKING_TYPE -> envelopeLinkingTypeLambda()
      CoreElementType.CORE_ARC_GIS_JSON_FORMAT -> jsonFormatLambda()
      CoreElementType.CORE_ARC_GIS_COMPATIBILITY_MODE -> compatibilityModeLambda()
      CoreElementType.CORE_ARC_GIS_SPATIAL_FILTER_OPERATION -> spatialFilterOperationLambda()
      CoreElementType.CORE_ARC_GIS_INTERSECTION_POINT_TYPE -> intersectionPointTypeLambda()
      CoreElementType.CORE_ARC_GIS_GEODESIC_DENSIFY_TYPE -> geodesicDensifyTypeLambda()
      CoreElementType.CORE_ARC_GIS_CHORD_TYPE -> chordTypeLambda()
      CoreElementType.CORE_ARC_GIS_DESERIALIZE_STRICTNESS -> deserializeStrictnessLambda()
      CoreElementType.CORE_ARC_GIS_GEOMETRY_EDIT_BEHAVIOR -> geometryEditBehaviorLambda()
      CoreElementType.CORE_ARC_GIS_GEOMETRY_REDUCE_OPERATION -> geometryReduceOperationLambda()
      CoreElementType.CORE_ARC_GIS_GEOMETRY_EDIT_SOLUTION_TYPE -> geometryEditSolutionTypeLambda()
      CoreElementType.CORE_ARC_GIS_MULTI_PART -> multiPartLambda()
      CoreElementType.CORE_ARC_GIS_NODE_TYPE -> nodeTypeLambda()
      CoreElementType.CORE_ARC_GIS_OFFSET_DIRECTION -> offsetDirectionLambda()
      CoreElementType.CORE_ARC_GIS_OFFSET_LEG -> offsetLegLambda()
      CoreElementType.CORE_ARC_GIS_OFFSET_TYPE -> offsetTypeLambda()
      CoreElementType.CORE_ARC_GIS_POINTS_IN_PATH_TYPE -> pointsInPathTypeLambda()
      CoreElementType.CORE_ARC_GIS_PROJECTIVE_TRANSFORM_ELEMENT -> projectiveTransformElementLambda()
      CoreElementType.CORE_ARC_GIS_RELATIONSHIP_TYPE -> relationshipTypeLambda()
      CoreElementType.CORE_ARC_GIS_RELATIONSHIP_NODE_TYPE -> relationshipNodeTypeLambda()
      CoreElementType.CORE_ARC_GIS_SIMPLIFY_TYPE -> simplifyTypeLambda()
      CoreElementType.CORE_ARC_GIS_SIMPLIFY_RELATIONSHIP_TYPE -> simplifyRelationshipTypeLambda()
      CoreElementType.CORE_ARC_GIS_SIMPLIFY_RELATIONSHIP_REDUCTION_OPTION -> simplifyRelationshipReductionOptionLambda()
      CoreElementType.CORE_ARC_GIS_SIMPLIFY_SOLUTION_TYPE -> simplifySolutionTypeLambda()
      CoreElementType.CORE_ARC_GIS_MULTI_PART_TRANSFORM_TYPE -> multiPartTransformTypeLambda()
      CoreElementType.CORE_ARC_GIS_MULTI_PART_MEASUREMENT -> multiPartMeasurementLambda()
      CoreElementType.CORE_ARC_GIS_TOPOLOGY_SEGMENT_RELATIONSHIP -> topologySegmentRelationshipLambda()
      CoreElementType.CORE_ARC_GIS_BREAK_INFO_CODE -> breakInfoCodeLambda()
      CoreElementType.CORE_ARC_GIS_GROUP_INFO_CODE -> groupInfoCodeLambda()
      CoreElementType.CORE_ARC_GIS_GROUP_LINK_INFO_CODE -> groupLinkInfoCodeLambda()
      CoreElementType.CORE_ARC_GIS_GROUP_RESULT_CODE -> groupResultCodeLambda()
      CoreElementType.CORE_ARC_GIS_GROUP_SPLIT_INFO_CODE -> groupSplitInfoCodeLambda()
      CoreElementType.CORE_ARC_GIS_MULTI_SPLIT_INFO_CODE -> multiSplitInfoCodeLambda()
      CoreElementType.CORE_ARC_GIS_TOPOLOGY_EDGE -> topologyEdgeLambda()
      CoreElementType.CORE_ARC_GIS_TOPOLOGY_RING -> topologyRingLambda()
      CoreElementType.CORE_ARC_GIS_TOPOLOGY_JOIN_TYPE -> topologyJoinTypeLambda()
      CoreElementType.CORE_ARC_GIS_TOPOLOGY_RELATIONSHIP -> topologyRelationshipLambda()
      CoreElementType.CORE_ARC_GIS_CORE_ELEMENT_OBJECT_TYPE -> coreElementObjectTypeLambda()
      CoreElementType.CORE_ARC_GIS_INDEX_INFO_PROPERTY -> indexInfoPropertyLambda()
      CoreElementType.CORE_ARC_GIS_INTERNED_STRING_TABLE -> internedStringTableLambda()
      CoreElementType.CORE_ARC_GIS_ERROR_CODE -> errorCodeLambda()
      CoreElementType.CORE_ARC_GIS_COPY_FEATURE_CLASS_FIELD_TYPE_HANDLING -> copyFeatureClassFieldTypeHandlingLambda()
      CoreElementType.CORE_ARC_GIS_TABLE_NAMES_STYLE -> tableNamesStyleLambda()
      CoreElementType.CORE_ARC_GIS_EVENT_DATABASE_SYSTEM -> eventDatabaseSystemLambda()
      CoreElementType.CORE_ARC_GIS_ARCGIS_CODE_TABLE_INFO_LEVEL -> arcgisCodeTableInfoLevelLambda()
      CoreElementType.CORE_ARC_GIS_GEOMETRY_ATTRIBUTE_STORAGE -> geometryAttributeStorageLambda()
      CoreElementType.CORE_ARC_GIS_DATA_ELEMENT_NAME -> dataElementNameLambda()
      CoreElementType.CORE_ARC_GIS_DATA_ELEMENT_DISPLAY_MODIFIERS -> dataElementDisplayModifiersLambda()
      CoreElementType.CORE_ARC_GIS_LEGEND_AND_DERIVER_PREFERENCES_SORT_METHOD -> legendAndDeriverPreferencesSortMethodLambda()
      CoreElementType.CORE_ARC_GIS_GEOMETRY_DATA_FORMAT -> geometryDataFormatLambda()
      CoreElementType.CORE_ARC_GIS_IMPORT_CLASS_PROBLEM_OPTIONS -> importClassProblemOptionsLambda()
      CoreElementType.CORE_ARC_GIS_GEODATABASE_DATASET_REPLICA_PROPERTIES -> geodatabaseDatasetReplicaPropertiesLambda()
      CoreElementType.CORE_ARC_GIS_GEODATABASE_REPLICA_ACCESS -> geodatabaseReplicaAccessLambda()
      CoreElementType.CORE_ARC_GIS_GEODATABASE_REPLICA_DIRECTION -> geodatabaseReplicaDirectionLambda()
      CoreElementType.CORE_ARC_GIS_SPATIAL_REFERENCE_USAGE -> spatialReferenceUsageLambda()
      CoreElementType.CORE_ARC_GIS_GEODATABASE_REPLICA_TYPE -> geodatabaseReplicaTypeLambda()
      CoreElementType.CORE_ARC_GIS_WORKSPACE_FORMAT -> workspaceFormatLambda()
      CoreElementType.CORE_ARC_GIS_SIZE_STRICTNESS -> sizeStrictnessLambda()
      CoreElementType.CORE_ARC_GIS_FEEDBACK_PRESENTATION -> feedbackPresentationLambda()
      CoreElementType.CORE_ARC_GIS_FEEDBACK_ICON -> feedbackIconLambda()
      CoreElementType.CORE_ARC_GIS_FEEDBACK_MODE -> feedbackModeLambda()
      CoreElementType.CORE_ARC_GIS_ATTACHMENT_TYPE -> attachmentTypeLambda()
      CoreElementType.CORE_ARC_GIS_PRIVILEGE -> privilegeLambda()
      CoreElementType.CORE_ARC_GIS_EQUALITY_TYPE -> equalityTypeLambda()
      CoreElementType.CORE_ARC_GIS_EXTENT_TYPE -> extentTypeLambda()
      CoreElementType.CORE_ARC_GIS_PARAMETER_DIRECTION -> parameterDirectionLambda()
      CoreElementType.CORE_ARC_GIS_CACHE_REUSE_TYPE -> cacheReuseTypeLambda()
      CoreElementType.CORE_ARC_GIS_ATTRIBUTES_ENCODING -> attributesEncodingLambda()
      CoreElementType.CORE_ARC_GIS_DIRECTIONAL_TILERS -> directionalTilersLambda()
      CoreElementType.CORE_ARC_GIS_OPERATOR_TYPE -> operatorTypeLambda()
      CoreElementType.CORE_ARC_GIS_OPERATION -> operationLambda()
      CoreElementType.CORE_ARC_GIS_ELEMENT_TYPE -> elementTypeLambda()
      CoreElementType.CORE_ARC_GIS_EIGHT_BIT_STORAGE_TYPE -> eightBitStorageTypeLambda()
      CoreElementType.CORE_ARC_GIS_OVERLAP_POLICY -> overlapPolicyLambda()
      CoreElementType.CORE_ARC_GIS_BUFFER_TYPE -> bufferTypeLambda()
      CoreElementType.CORE_ARC_GIS_GEOMETRY_INTERSECTION_COMPRESSION_LEVEL -> geometryIntersectionCompressionLevelLambda()
      CoreElementType.CORE_ARC_GIS_SIMPLIFY_COMPRESSION_LEVEL -> simplifyCompressionLevelLambda()
      CoreElementType.CORE_ARC_GIS_SRSTRANSFORM_TYPE -> srsTransformTypeLambda()
      CoreElementType.CORE_ARC_GIS_VIEWSHED_OUTPUT_TYPE -> viewshedOutputTypeLambda()
      CoreElementType.CORE_ARC_GIS_STITCHING_POLICY -> stitchingPolicyLambda()
      CoreElementType.CORE_ARC_GIS_REPLICA_INSTANTIATION_MODEL -> replicaInstantiationModelLambda()
      CoreElementType.CORE_ARC_GIS_REPLICA_SERVICE_TYPE -> replicaServiceTypeLambda()
      CoreElementType.CORE_ARC_GIS_REPLICA_STORAGE_TYPE -> replicaStorageTypeLambda()
      CoreElementType.CORE_ARC_GIS_REPLICA_CONFLICT -> replicaConflictLambda()
      CoreElementType.CORE_ARC_GIS_FORMAT -> formatLambda()
      CoreElementType.CORE_ARC_GIS_HATCH_LINE_PITCH -> hatchLinePitchLambda()
      CoreElementType.CORE_ARC_GIS_REFERENCE_DIRECTION -> referenceDirectionLambda()
      CoreElementType.CORE_ARC_GIS_COORDINATE_SYSTEM_STORAGE -> coordinateSystemStorageLambda()
      CoreElementType.CORE_ARC_GIS_TABLE_LOCK_PROPERTY -> tableLockPropertyLambda()
      CoreElementType.CORE_ARC_GIS_ALTER_FIELD_ACTION -> alterFieldActionLambda()
      CoreElementType.CORE_ARC_GIS_UNICODE_SUPPORT -> unicodeSupportLambda()
      CoreElementType.CORE_ARC_GIS_KIND_OF_PROPERTIES -> kindOfPropertiesLambda()
      CoreElementType.CORE_ARC_GIS_INPLACE_EDIT_ATTRIBUTE_TYPE -> inplaceEditAttributeTypeLambda()
      CoreElementType.CORE_ARC_GIS_BIG_INSTANCE_ACCESS -> bigInstanceAccessLambda()
      CoreElementType.CORE_ARC_GIS_ALTERNATE_DATABASE_POSITION_VALUE -> alternateDatabasePositionValueLambda()
      CoreElementType.CORE_ARC_GIS_NULLABLE -> nullableLambda()
      CoreElementType.CORE_ARC_GIS_VALID_RELATIONSHIP_LOCATION -> validRelationshipLocationLambda()
      CoreElementType.CORE_ARC_GIS_RELATIONSHIP_FORWARD_PATH_LABEL_STYLE -> relationshipForwardPathLabelStyleLambda()
      CoreElementType.CORE_ARC_GIS_RELATIONSHIP_BACKWARD_PATH_LABEL_STYLE -> relationshipBackwardPathLabelStyleLambda()
      CoreElementType.CORE_ARC_GIS_GENERIC_INDEX_SPACING_TYPE -> genericIndexSpacingTypeLambda()
      CoreElementType.CORE_ARC_GIS_OGCIMAGE_FORMAT -> ogcImageFormatLambda()
      CoreElementType.CORE_ARC_GIS_SPATIAL_INDEX_INFO_PROPERTY -> spatialIndexInfoPropertyLambda()
      CoreElementType.CORE_ARC_GIS_STATISTICS_INFO_PROPERTY -> statisticsInfoPropertyLambda()
      CoreElementType.CORE_ARC_GIS_USER_MODE -> userModeLambda()
      CoreElementType.CORE_ARC_GIS_MERGE_POLICY -> mergePolicyLambda()
      CoreElementType.CORE_ARC_GIS_TARGET_COORDINATE_SYSTEM -> targetCoordinateSystemLambda()
      CoreElementType.CORE_ARC_GIS_CODED_VALUE_ORDER_VALUE -> codedValueOrderValueLambda()
      CoreElementType.CORE_ARC_GIS_BREAK_CODE -> breakCodeLambda()
      CoreElementType.CORE_ARC_GIS_FIELD_NAME_VALIDATION -> fieldNameValidationLambda()
      CoreElementType.CORE_ARC_GIS_ERROR_FIELD -> errorFieldLambda()
      CoreElementType.CORE_ARC_GIS_ERROR_VALUE -> errorValueLambda()
      CoreElementType.CORE_ARC_GIS_TRANSACTION_STATUS -> transactionStatusLambda()
      CoreElementType.CORE_ARC_GIS_LOAD_AS -> loadAsLambda()
      CoreElementType.CORE_ARC_GIS_LOADER_SCHEMA -> loaderSchemaLambda()
      CoreElementType.CORE_ARC_GIS_LOADER_GEOMETRY -> loaderGeometryLambda()
      CoreElementType.CORE_ARC_GIS_LOADER_FIELD -> loaderFieldLambda()
      CoreElementType.CORE_ARC_GIS_SELECTION_RESULT -> selectionResultLambda()
      CoreElementType.CORE_ARC_GIS_SELECTION_COMBINATION -> selectionCombinationLambda()
      CoreElementType.CORE_ARC_GIS_SELECTION_TYPE -> selectionTypeLambda()
      CoreElementType.CORE_ARC_GIS_META_DATA_KEY -> metaDataKeyLambda()
      CoreElementType.CORE_ARC_GIS_NEW_FEATURE_PLACEMENT_STRATEGY -> newFeaturePlacementStrategyLambda()
      CoreElementType.CORE_ARC_GIS_JUSTIFICATION -> justificationLambda()
      CoreElementType.CORE_ARC_GIS_JOIN_TYPE -> joinTypeLambda()
      CoreElementType.CORE_ARC_GIS_ATTACHMENT_PROVIDER_ERROR_TYPE -> attachmentProviderErrorTypeLambda()
      CoreElementType.CORE_ARC_GIS_COMMIT_AN_EMPTY_FEATURE -> commitAnEmptyFeatureLambda()
      CoreElementType.CORE_ARC_GIS_LEGEND_PRINT_LEVEL -> legendPrintLevelLambda()
      CoreElementType.CORE_ARC_GIS_ELEMENT_POSITION -> elementPositionLambda()
      CoreElementType.CORE_ARC_GIS_PUT_STRATEGY -> putStrategyLambda()
      CoreElementType.CORE_ARC_GIS_RANGE -> rangeLambda()
      CoreElementType.CORE_ARC_GIS_MEL_FUNCTIONS -> melFunctionsLambda()
      CoreElementType.CORE_ARC_GIS_SET -> setLambda()
      CoreElementType.CORE_ARC_GIS_STRING_COMPARISON_METHOD -> stringComparisonMethodLambda()
      CoreElementType.CORE_ARC_GIS_TONE_MAPPING -> toneMappingLambda()
      CoreElementType.CORE_ARC_GIS_IMAGE_TILE_FORMAT -> imageTileFormatLambda()
      CoreElementType.CORE_ARC_GIS_IMAGE_TILE_COMPRESSION_QUALITY -> imageTileCompressionQualityLambda()
      CoreElementType.CORE_ARC_GIS_RELATIONSHIP_CHANGE_TYPE -> relationshipChangeTypeLambda()
      CoreElementType.CORE_ARC_GIS_SERVICE_DATA_TYPE -> serviceDataTypeLambda()
      CoreElementType.CORE_ARC_GIS_DECONFLICT_METHOD -> deconflictMethodLambda()
      CoreElementType.CORE_ARC_GIS_EXTENT_REPRESENTATION -> extentRepresentationLambda()
      CoreElementType.CORE_ARC_GIS_HTTP_REQUEST_VERB -> httpRequestVerbLambda()
      CoreElementType.CORE_ARC_GIS_INPUT_SRSMATCHING_OPTION -> inputSrsMatchingOptionLambda()
      CoreElementType.CORE_ARC_GIS_FILE_EXTENSION -> fileExtensionLambda()
      CoreElementType.CORE_ANGLE -> coreAngleLambda()
      CoreElementType.CORE_ANGLE_UNIT -> coreAngleUnitLambda()
      CoreElementType.CORE_AREA -> coreAreaLambda()
      CoreElementType.CORE_AREA_UNIT -> coreAreaUnitLambda()
      // Every branch matches a different enum constant, so the order of the branches has no
      // effect, and the unsigned types can sit between the unit groups. If a constant were listed
      // twice, the later branch could never be reached.
      CoreElementType.UINT16 -> {{ _ -> this.valueAsUInt16 as E }}
      CoreElementType.UINT32 -> {{ _ -> this.valueAsUInt32 as E }}
      CoreElementType.UINT64 -> {{ _ -> this.valueAsUInt64 as E }}
      CoreElementType.UINT8 -> {{ _ -> this.valueAsUInt8 as E }}
      CoreElementType.CORE_ATTACHMENT_VARIANT -> coreAttachmentVariantLambda()
      CoreElementType.CORE_ATTRIBUTE -> coreAttributeLambda()
      CoreElementType.CORE_ENVELOPE_ATTRIBUTES -> coreEnvelopeAttributesLambda()
      CoreElementType.CORE_FEATURE_ATTACHMENT -> coreFeatureAttachmentLambda()
      CoreElementType.CORE_FEATURE_TABLE -> coreFeatureTableLambda()
      CoreElementType.CORE_LENGTH -> coreLengthLambda()
      CoreElementType.CORE_LENGTH_UNIT -> coreLengthUnitLambda()
      CoreElementType.CORE_POINT -> corePointLambda()
      CoreElementType.CORE_SPEED -> coreSpeedLambda()
      CoreElementType.CORE_SPEED_UNIT -> coreSpeedUnitLambda()
      CoreElementType.CORE_TIME -> coreTimeLambda()
      CoreElementType.CORE_TIME_UNIT -> coreTimeUnitLambda()
      // The SET_ constants are separate enum values from the single-unit constants above, so each
      // one needs its own branch. A match on CORE_ANGLE_UNIT does not cover SET_CORE_ANGLE_UNIT.
      CoreElementType.SET_CORE_ANGLE_UNIT -> setCoreAngleUnitLambda()
      CoreElementType.SET_CORE_AREA_UNIT -> setCoreAreaUnitLambda()
      CoreElementType.SET_CORE_LENGTH_UNIT -> setCoreLengthUnitLambda()
      CoreElementType.SET_CORE_SPEED_UNIT -> setCoreSpeedUnitLambda()
      CoreElementType.SET_CORE_TIME_UNIT -> setCoreTimeUnitLambda()
      // Any object type without a branch above reaches the else case and throws
      // IllegalArgumentException naming that type. This includes values added to CoreElementType
      // later, so such a value cannot be converted until a branch is added here.
      CoreElementType.CORE_ARC_GIS_WARP_OUTPUT_OPTION -> warpOutputOptionLambda()
      else -> throw IllegalArgumentException("conversion to ${this.objectType} from CoreElement is not supported")
    }
}
