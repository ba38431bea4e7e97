package com.sytenix.internal.jni;

/**
 * Pairs each element type with a fixed integer code. The codes are not contiguous: 144, 185, 191
 * and 196 are skipped, and there are jumps to 300, 500 and 1000. So ordinal() is not the code; use
 * getValue() and fromValue().
 */
public enum CoreElementType {
  /*Represents an unknown or invalid element type */
  NONE(-1),
  ARCGISFEATURE(0),
  /*Represents a Feature Service's service info */
  ARCGISFEATURESERVICEINFO(1),
  /*Represents a Map Service's service info */
  ARCGISMAPSERVICEINFO(2),
  /*Represent an ArcGIS Sublayer */
  ARCGISSUBLAYER(3),
  ARRAY(4),
  /*Represents an attachment */
  ATTACHMENT(5),
  ATTRIBUTEPARAMETERVALUE(6),
  /*Represents a basemap */
  BASEMAP(7),
  BOOKMARK(8),
  /*Represents a bool */
  BOOL(9),
  BUFFER(10),
  CLASSBREAK(11),
  CODEDVALUE(12),
  /*Represents the parameters used to generate a Closest Facility route */
  CLOSESTFACILITYPARAMETERS(13),
  /*Represents the result of the Closest Facility task */
  CLOSESTFACILITYRESULT(14),
  /*Represents a route between a facility and an incident */
  CLOSESTFACILITYROUTE(15),
  /*Represents a task for calculating the closest facility to an incident */
  CLOSESTFACILITYTASK(16),
  /*Represents a colour */
  COLOR(17),
  COSTATTRIBUTE(18),
  /*Represents a date time */
  DATETIME(19),
  DICTIONARY(20),
  /*Represents a routing event */
  DIRECTIONEVENT(21),
  /*Represents a direction maneuver */
  DIRECTIONMANEUVER(22),
  /*Represents a direction message */
  DIRECTIONMESSAGE(23),
  /*Represents a distance symbol range */
  DISTANCESYMBOLRANGE(24),
  /*Represents a domain */
  DOMAIN(25),
  /*Represents a modification result */
  EDITRESULT(26),
  /*Represents a set of elevation data */
  ELEVATIONSOURCE(27),
  ESTIMATETILECACHESIZERESULT(28),
  EXPORTTILECACHETASK(29),
  /*Represents the parameters required to create a tile cache */
  EXPORTTILECACHEPARAMETERS(30),
  EXTENSIONLICENSE(31),
  FACILITY(32),
  FEATURE(33),
  FEATURECOLLECTION(34),
  FEATURECOLLECTIONTABLE(35),
  FEATUREEDITRESULT(36),
  FEATUREQUERYRESULT(37),
  FEATURETABLE(38),
  /*Represents a Feature Template */
  FEATURETEMPLATE(39),
  /*Represents a Feature Type */
  FEATURETYPE(40),
  /*Represents a Field */
  FIELD(41),
  /*Represents a 32-bit float value */
  FLOAT32(42),
  /*Represents a 64-bit float value */
  FLOAT64(43),
  GENERATEGEODATABASEPARAMETERS(44),
  GENERATELAYEROPTION(45),
  GEOCODERESULT(46),
  /*Represents a geodatabase object */
  GEODATABASE(47),
  /*Represents the ArcGIS Geodatabase's FeatureTable */
  GEODATABASEFEATURETABLE(48),
  /*Represents the ArcGIS Geodatabase's Sync Task */
  GEODATABASESYNCTASK(49),
  /*Represents an ArcGIS Geometry */
  GEOMETRY(50),
  /*Represents a GP Feature Set */
  GEOPROCESSINGFEATURESET(51),
  /*Represents a parameter required for the geoprocessing executions */
  GEOPROCESSINGPARAMETER(52),
  /*Represents an ArcGIS Graphic */
  GRAPHIC(53),
  GRAPHICSOVERLAY(54),
  /*Represents a Globally Unique ID */
  GUID(55),
  /*Represents a GraphicOverlay's result after an identify operation */
  IDENTIFYGRAPHICSOVERLAYRESULT(56),
  /*Represents a layer's result after an identify operation */
  IDENTIFYLAYERRESULT(57),
  IDINFO(58),
  IMAGE(59),
  INCIDENT(60),
  /*Represents a 16-bit signed integer value */
  INT16(61),
  /*Represents a 32-bit signed integer value */
  INT32(62),
  /*Represents a 64-bit signed integer value */
  INT64(63),
  /*Represents a 8-bit signed integer value */
  INT8(64),
  JOB(65),
  /*Represents an asynchronous task's message */
  JOBMESSAGE(66),
  /*Represents a KML Node */
  KMLNODE(67),
  /*Represents a KMLGeometry */
  KMLGEOMETRY(68),
  /*Represents a Labeling Info */
  LABELINGINFO(69),
  /*Represents the base Layer */
  LAYER(70),
  /*Represents a Legend's Info */
  LEGENDINFO(71),
  /*Represents a map/scene's defined level of detail */
  LEVELOFDETAIL(72),
  /*Represents a loadable image */
  LOADABLEIMAGE(73),
  LOCATORATTRIBUTE(74),
  /*Represents a Locator Task */
  LOCATORTASK(75),
  MAP(76),
  MOBILEBASEMAPLAYER(77),
  /*Represents a Mobile Map Package */
  MOBILEMAPPACKAGE(78),
  /*Represents a 3D Symbol */
  MODELSCENESYMBOL(79),
  /*Represents simple ordering criteria for Query Parameters */
  ORDERBY(80),
  PICTUREMARKERSYMBOL(81),
  POINTBARRIER(82),
  POLYGONBARRIER(83),
  POLYLINEBARRIER(84),
  POPUP(85),
  /*Represents a Field for a Popup */
  POPUPFIELD(86),
  /*Represents a Media for Popup's element */
  POPUPMEDIA(87),
  /*Represents a ArcGIS Portal */
  PORTAL(88),
  PORTALITEM(89),
  /*Represents a ArcGIS Raster */
  RASTER(90),
  /*Represents a Request Attachment's data */
  REQUESTATTACHMENT(91),
  /*Represents a restriction attribute */
  RESTRICTIONATTRIBUTE(92),
  ROUTE(93),
  /*Represents Routing parameter's info */
  ROUTEPARAMETERS(94),
  ROUTERESULT(95),
  /*Represents a Routing Task */
  ROUTETASK(96),
  SCENE(97),
  /*Represents a facility */
  SERVICEAREAFACILITY(98),
  /*Represents a defined parameter request for a Service area task */
  SERVICEAREAPARAMETERS(99),
  SERVICEAREAPOLYGON(100),
  SERVICEAREAPOLYLINE(101),
  /*Represents an Operation result for a Service area's Task */
  SERVICEAREARESULT(102),
  /*Represents a Service area Task */
  SERVICEAREATASK(103),
  STOP(104),
  /*Represents a unicode String */
  STRING(105),
  /*Represents a Result for a Suggestion */
  SUGGESTRESULT(106),
  SURFACE(107),
  /*Represents a Symbol for the graphical elements, Symbol defines appearance such as color, icon or size */
  SYMBOL(108),
  SYMBOLSTYLE(109),
  /*Represents a parameters for finding Symbols in a SymbolStyle dictionary */
  SYMBOLSTYLESEARCHPARAMETERS(110),
  /*Represents symbols obtained on performing a Search result */
  SYMBOLSTYLESEARCHRESULT(111),
  SYNCGEODATABASEPARAMETERS(112),
  SYNCLAYEROPTION(113),
  /*Represents a Result for a Sync Layer */
  SYNCLAYERRESULT(114),
  TILECACHE(115),
  TRANSPORTATIONNETWORKDATASET(116),
  /*Represents a TravelMode for routing */
  TRAVELMODE(117),
  /*Represents a unsigned 16-bit value */
  UINT16(118),
  /*Represents a unsigned 32-bit value */
  UINT32(119),
  /*Represents a unsigned 64-bit value */
  UINT64(120),
  /*Represents a unsigned 8-bit value */
  UINT8(121),
  UNIQUEVALUE(122),
  VARIANT(123),
  VECTOR(124),
  VECTORTILESOURCEINFO(125),
  GEOPROCESSINGPARAMETERINFO(126),
  GEOPROCESSINGTASK(127),
  GEOPROCESSINGPARAMETERS(128),
  WMTSLAYERINFO(129),
  WMTSSERVICEINFO(130),
  /*Represents a TileMatrix info for Web tiled Map service */
  WMTSTILEMATRIX(131),
  WMTSTILEMATRIXSET(132),
  /*Represents a Supported tile image formats */
  TILEIMAGEFORMAT(133),
  OFFLINEMAPTASK(134),
  EXPORTVECTORTILESTASK(135),
  EXPORTVECTORTILESPARAMETERS(136),
  /**
   * From here on, the constants are not in alphabetical order. fromValue matches on the number,
   * not the position, so a constant can move freely. Changing its number changes which constant a
   * code maps to.
   */
  ARCGISFEATURETABLE(137),
  RELATIONSHIPINFO(138),
  RELATEDFEATUREQUERYRESULT(139),
  /*Represents a Web Map Tile Service */
  WMTSSERVICE(140),
  /**
   * ERROR is an element type with its own code (141). It is a different thing from CoreError's
   * error domain codes.
   */
  ERROR(141),
  SERVICEFEATURETABLE(142),
  GENERATEOFFLINEMAPPARAMETERS(143),
  /*Represents an image fill symbol */
  PICTUREFILLSYMBOL(145),
  OFFLINECAPABILITY(146),
  OFFLINEMAPCAPABILITIES(147),
  RENDERINGRULEINFO(148),
  /*Represents a label Definition for a Layer */
  LABELDEFINITION(149),
  RELATIONSHIPCONSTRAINTVIOLATION(150),
  OFFLINEMAPSYNCTASK(151),
  OFFLINEMAPSYNCLAYERRESULT(152),
  /*Represents a sort order for popup */
  POPUPRELATEDFEATURESSORTORDER(153),
  /*Represents a statistics Query parameter's definition */
  STATISTICDEFINITION(154),
  /*Represents Response for a statistical query */
  STATISTICSQUERYRESULT(155),
  STATISTICRECORD(156),
  KMLDATASET(157),
  PREPLANNEDMAPAREA(158),
  /*Represents a Web Map service */
  WMSSERVICE(159),
  WMSSERVICEINFO(160),
  WMSLAYERINFO(161),
  MAPSERVICEIMAGEFORMAT(162),
  /*Represents a spatial reference info */
  SPATIALREFERENCE(163),
  GEOPACKAGE(164),
  GEOPACKAGEFEATURETABLE(165),
  GEOPACKAGERASTER(166),
  /*Represents a Web Map Sublayer */
  WMSSUBLAYER(167),
  VECTORTILECACHE(168),
  ANALYSIS(169),
  ANALYSISOVERLAY(170),
  ITEMRESOURCECACHE(171),
  WMSFEATURE(172),
  NMEASATELLITEINFO(173),
  SYMBOLLAYER(174),
  VECTORMARKERSYMBOLELEMENT(175),
  GEOMETRICEFFECT(176),
  PICTUREMARKERSYMBOLLAYER(177),
  PICTUREFILLSYMBOLLAYER(178),
  FEATURESUBTYPE(179),
  LABELSTACKSEPARATOR(180),
  WFSSERVICE(181),
  WFSLAYERINFO(182),
  OFFLINEMAPPARAMETERSKEY(183),
  GENERATEOFFLINEMAPPARAMETEROVERRIDES(184),
  /*Represents an object for storing parameters that can be used when executing a Query */
  QUERYPARAMETERS(186),
  STATISTICSQUERYPARAMETERS(187),
  ROUTETRACKER(188),
  WFSFEATURETABLE(189),
  DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS(190),
  ANNOTATIONSUBLAYER(192),
  OFFLINEMAPSYNCPARAMETERS(193),
  OFFLINEMAPUPDATESINFO(194),
  DICTIONARYSYMBOLSTYLECONFIGURATION(195),
  LOCATION(197),
  IMAGEFRAME(198),
  IMAGEOVERLAY(199),
  GEODATABASEDELTAINFO(200),
  /*Represents an OGC feature service */
  OGCFEATURESERVICE(300),
  /**
   * The OGC group starts at 300. Codes 201 to 299 have no constant, and fromValue throws for them.
   */
  OGCFEATURECOLLECTIONINFO(301),
  OGCFEATURECOLLECTIONTABLE(302),
  /**
   * This group starts at 500, and 303 to 499 are unmapped.
   */
  DATUMTRANSFORMATION(500),
  GEOGRAPHICTRANSFORMATIONSTEP(501),
  HORIZONTALVERTICALTRANSFORMATIONSTEP(502),
  /*Represents an ENC cell */
  ENCCELL(1000),
  /**
   * ENCCELL begins the 1000 range. Gaps remain inside it, for example 1036, 1040, 1044 to 1046 and
   * 1051.
   */
  ENCDATASET(1001),
  ENCEXCHANGESET(1002),
  ENCFEATURE(1003),
  MOBILESCENEPACKAGE(1004),
  POPUPEXPRESSION(1005),
  UTILITYNETWORK(1006),
  UTILITYASSETTYPE(1007),
  UTILITYASSETGROUP(1008),
  UTILITYCATEGORY(1009),
  UTILITYTERMINAL(1010),
  UTILITYNETWORKATTRIBUTE(1011),
  UTILITYNETWORKSOURCE(1012),
  UTILITYELEMENT(1013),
  UTILITYTRACERESULTTYPE(1014),
  TRACKINGSTATUS(1015),
  UTILITYTRACERESULT(1016),
  UTILITYDOMAINNETWORK(1017),
  UTILITYTERMINALCONFIGURATION(1018),
  /*Represents a Utility Network Tier */
  UTILITYTIER(1019),
  UTILITYTIERGROUP(1020),
  UTILITYPROPAGATOR(1021),
  SUBTYPESUBLAYER(1022),
  UTILITYASSOCIATION(1023),
  UTILITYTRACEFUNCTIONBARRIER(1024),
  LICENSEINFO(1025),
  RASTERCELL(1026),
  /*Represents a utility network terminal path */
  UTILITYTERMINALPATH(1027),
  UTILITYTERMINALCONFIGURATIONPATH(1028),
  POPUPEXPRESSIONEVALUATION(1029),
  UTILITYTRACEFUNCTION(1030),
  UTILITYFUNCTIONTRACERESULT(1031),
  UTILITYTRACEFUNCTIONOUTPUT(1032),
  SERVICEVERSIONINFO(1033),
  UTILITYGEOMETRYTRACERESULT(1034),
  FEATURETABLEEDITRESULT(1035),
  UTILITYNAMEDTRACECONFIGURATION(1037),
  WIFIREADING(1038),
  LOCALFEATUREEDIT(1039),
  FLOORFACILITY(1041),
  FLOORLEVEL(1042),
  FLOORSITE(1043),
  LOCALFEATUREEDITSRESULT(1047),
  GEOTRIGGER(1048),
  DISPLAYFILTER(1049),
  SCALERANGEDISPLAYFILTER(1050),
  CONTINGENCY(1052),
  CONTINGENCYCONSTRAINTVIOLATION(1053),
  CONTINGENTVALUE(1054),
  FIELDGROUP(1055),
  ARCADEEVALUATIONRESULT(1056),
  SERVICEGEODATABASE(1058),
  POPUPELEMENT(1060),
  FIELDDESCRIPTION(1061),
  CODEDVALUEDESCRIPTION(1062),
  DYNAMICENTITYOBSERVATION(1063),
  POPUPATTACHMENT(1064),
  LICENSESTATUS(1065),
  ARCGISTOKENINFO(1067),
  TOKENINFO(1068),
  TOKENCREDENTIAL(1069),
  CLIENTRESPONSE(1071),
  CLIENTREFERENCE(1072),
  ARCGISCREDENTIAL(1073),
  OAUTHUSERTOKENINFO(1074),
  OAUTHUSERCREDENTIAL(1075),
  DYNAMICENTITY(1076),
  UTILITYRULE(1077),
  OAUTHAPPLICATIONTOKENINFO(1080),
  OAUTHAPPLICATIONCREDENTIAL(1081),
  AGGREGATEGEOELEMENT(1083),
  /**
   * This semicolon ends the constant list, so new constants go above it, each with a number not
   * used elsewhere.
   */
  ;
  /**
   * Scans every constant in turn, so lookup cost grows with the list, roughly 300 entries here.
   * Returns NONE only for -1. Any other unknown code throws UnsupportedOperationException, so the
   * result is never null.
   */
  public static CoreElementType fromValue(final int value) {
    CoreElementType returnedEnumValue = null;
    for (CoreElementType enumValue : CoreElementType.values()) {
      // The first match wins. A duplicated number would make the later constant unreachable
      // through fromValue.
      if (value == enumValue.getValue()) {
        returnedEnumValue = enumValue;
        break;
      }
    }
    if (null == returnedEnumValue) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreElementType.values()");
    }
    return returnedEnumValue;
  }
  /**
   * This is the code exchanged with the native layer, not ordinal().
   */
  public int getValue() {
    return mValue;
  }
  private CoreElementType(final int value) {
    mValue = value;
  }
  /**
   * Final and set once in the constructor, so a constant's code cannot change at runtime.
   */
  private final int mValue;
}
