package com.sytenix.internal.jni;

/**
 * Indicates the content item type.
 */
public enum CorePortalItemType {
	/**
	 * There is no item type.
	 */
	UNKNOWN(-1),
	/**
	 * An add-in for ArcGIS Pro.
	 */
	ARCGISPROADDIN(0),
	/**
	 * An ArcPad package.
	 */
	ARCPADPACKAGE(1),
	/**
	 * A CAD drawing, such as a .dwg or .dgn file.
	 */
	CADDRAWING(2),
	/**
	 * A comma-separated file that usually contains location information to display on 
	 * a map. The locations can be address, a place name, or x,y coordinates.
	 */
	CSV(3),
	/**
	 * A webscene of a city.
	 */
	CITYENGINEWEBSCENE(4),
	/**
	 * A custom code attachment to an ArcGIS component or product. Examples include calculations, 
	 * expressions, custom actions, subroutines, and full extensions for ArcGIS for Desktop, Runtime, and Server.
	 */
	CODEATTACHMENT(5),
	/**
	 * A sample for a developer.
	 */
	CODESAMPLE(6),
	/**
	 * A color set in an ArcGIS application.
	 */
	COLORSET(7),
	/**
	 * An add-in for ArcMap or ArcCatalog.
	 */
	DESKTOPADDIN(8),
	/**
	 * An application using ArcMap, ArcScene, or ArcGlobe.
	 */
	DESKTOPAPPLICATION(9),
	/**
	 * A template for an ArcMap, ArcScene, or ArcGlobe application.
	 */
	DESKTOPAPPLICATIONTEMPLATE(10),
	/**
	 * A drawing or symbolization definition for ArcGIS for Desktop.
	 */
	DESKTOPSTYLE(11),
	/**
	 * A link to a desktop document (.pmf).
	 */
	DOCUMENTLINK(12),
	/**
	 * An add-in for ArcGIS Explorer Desktop.
	 */
	EXPLORERADDIN(13),
	/**
	 * A layer file.
	 */
	EXPLORERLAYER(14),
	/**
	 * A map definition and (optional) collection of complementary data to be used by an Explorer application.
	 */
	EXPLORERMAP(15),
	/**
	 * A feature collection including the OGC CSW, GeoRSS file, KML, a collection of features from a Bing 
	 * Maps query, an ArcGIS GeoDataService, or an RSS file.
	 */
	FEATURECOLLECTION(16),
	/**
	 * A template to create a feature collection item.
	 */
	FEATURECOLLECTIONTEMPLATE(17),
	/**
	 * A feature service that references features from a database.
	 */
	FEATURESERVICE(18),
	/**
	 * A file geodatabase.
	 */
	FILEGEODATABASE(19),
	/**
	 * A survey that used the ArcGIS survey product or other form collection app.
	 */
	FORM(20),
	/**
	 * A geocode locator.
	 */
	GEOCODINGSERVICE(21),
	/**
	 * A service that hosts an ArcGIS geodatabase and provides services such as copy on write and synchronization.
	 */
	GEODATASERVICE(22),
	/**
	 * A service that provides operations for manipulating geometries.
	 */
	GEOMETRYSERVICE(23),
	/**
	 * A geoprocessing package that includes a geoprocessing service and data.
	 */
	GEOPROCESSINGPACKAGE(24),
	/**
	 * A geoprocessing package for ArcGIS Pro.
	 */
	GEOPROCESSINGPACKAGEPROVERSION(25),
	/**
	 * A sample geoprocessing script.
	 */
	GEOPROCESSINGSAMPLE(26),
	/**
	 * A service that performs geoprocessing operations.
	 */
	GEOPROCESSINGSERVICE(27),
	/**
	 * Document containing a globe map.
	 */
	GLOBEDOCUMENT(28),
	/**
	 * A service with a scene that include a globe.
	 */
	GLOBESERVICE(29),
	/**
	 * Imagery in a variety of formats.
	 */
	IMAGE(30),
	/**
	 * An image collection is a collection of images with orientation metadata.
	 */
	IMAGECOLLECTION(31),
	/**
	 * Provides access to raster and mosaic dataset images.
	 */
	IMAGESERVICE(32),
	/**
	 * A model created in ArcGIS Insights, which provides drag-and-drop interface for data preparation, 
	 * exploration, and analysis tasks such as forecasting, classifying, and detecting spatial hot spots.
	 */
	INSIGHTSMODEL(33),
	/**
	 * Dashboard created in ArcGIS Insights.
	 */
	INSIGHTSPAGE(34),
	/**
	 * A workbook created in ArcGIS Insights, which gives you the ability to use multiple data sources 
	 * and create multiple pages of dashboards and reports.
	 */
	INSIGHTSWORKBOOK(35),
	/**
	 * A document created in Apple iWork Keynote.
	 */
	IWORKKEYNOTE(36),
	/**
	 * A spreadsheet created in Apple iWork Numbers.
	 */
	IWORKNUMBERS(37),
	/**
	 * A document created in Apple iWork Pages.
	 */
	IWORKPAGES(38),
	/**
	 * A KML file, a geographic file that is used to display geographic data in an Earth browser 
	 * such as Google Earth.
	 */
	KML(39),
	/**
	 * A collection of KML files packaged in a KMZ.
	 */
	KMLCOLLECTION(40),
	/**
	 * A layer definition.
	 */
	LAYER(41),
	/**
	 * A package that contains one or more layer definitions and potential associated data.
	 */
	LAYERPACKAGE(42),
	/**
	 * A page layout template used for creating maps in ArcGIS for Desktop.
	 */
	LAYOUT(43),
	/**
	 * A package that contains a locator.
	 */
	LOCATORPACKAGE(44),
	/**
	 * A document containing a map.
	 */
	MAPDOCUMENT(45),
	/**
	 * A map package.
	 */
	MAPPACKAGE(46),
	/**
	 * A service that can be invoked for creating and retrieving images from information in a map.
	 */
	MAPSERVICE(47),
	/**
	 * A template that can be used to create a new map.
	 */
	MAPTEMPLATE(48),
	/**
	 * A Microsoft Excel spreadsheet file (.xlsx, .xls, .xlsb).
	 */
	MICROSOFTEXCEL(49),
	/**
	 * A Microsoft PowerPoint file (.pptx, .ppt).
	 */
	MICROSOFTPOWERPOINT(50),
	/**
	 * A Microsoft Word file (.docx, .doc).
	 */
	MICROSOFTWORD(51),
	/**
	 * An app.
	 */
	MOBILEAPPLICATION(52),
	/**
	 * A basemap package.
	 */
	MOBILEBASEMAPPACKAGE(53),
	/**
	 * A mobile map package.
	 */
	MOBILEMAPPACKAGE(54),
	/**
	 * A native app.
	 */
	NATIVEAPPLICATION(55),
	/**
	 * An installer for a native app.
	 */
	NATIVEAPPLICATIONINSTALLER(56),
	/**
	 * A template that provides the basic functionality of an application and is intended for 
	 * users to customize or extend.
	 */
	NATIVEAPPLICATIONTEMPLATE(57),
	/**
	 * A Network Common Data Form file.
	 */
	NETCDF(58),
	/**
	 * A network analysis service.
	 */
	NETWORKANALYSISSERVICE(59),
	/**
	 * An operation view.
	 */
	OPERATIONVIEW(60),
	/**
	 * A widget for operational dashboard.
	 */
	OPERATIONSDASHBOARDADDIN(61),
	/**
	 * A data extension for the operational dashboard.
	 */
	OPERATIONSDASHBOARDEXTENSION(62),
	/**
	 * A PDF document.
	 */
	PDF(63),
	/**
	 * A file that stores information about a project (.ppkx).
	 */
	PROJECTPACKAGE(64),
	/**
	 * A template that includes layouts and other components to aid in creating a project.
	 */
	PROJECTTEMPLATE(65),
	/**
	 * A map from ArcGIS Pro.
	 */
	PROMAP(66),
	/**
	 * A published map.
	 */
	PUBLISHEDMAP(67),
	/**
	 * A template that can be applied to a raster layer or imported in ArcGIS for use in tasks.
	 */
	RASTERFUNCTIONTEMPLATE(68),
	/**
	 * A database connection file.
	 */
	RELATIONALDATABASECONNECTION(69),
	/**
	 * An ArcGIS report template file.
	 */
	REPORTTEMPLATE(70),
	/**
	 * A package that contains a rule definition (.rpk).
	 */
	RULEPACKAGE(71),
	/**
	 * A document containing a scene.
	 */
	SCENEDOCUMENT(72),
	/**
	 * A scene package (.spk).
	 */
	SCENEPACKAGE(73),
	/**
	 * A service with a scene cache.
	 */
	SCENESERVICE(74),
	/**
	 * A definition for a service.
	 */
	SERVICEDEFINITION(75),
	/**
	 * A shapefile used to hold geospatial vector data in ArcGIS.
	 */
	SHAPEFILE(76),
	/**
	 * A zip file containing statistical data collected in a survey.
	 */
	STATISTICALDATACOLLECTION(77),
	/**
	 * A symbol set in an ArcGIS application.
	 */
	SYMBOLSET(78),
	/**
	 * A task file published from a task in ArcGIS for Desktop.
	 */
	TASKFILE(79),
	/**
	 * Map of one or more layers of prerendered images used for the basemap.
	 */
	TILEPACKAGE(80),
	/**
	 * A package that contains a vector tile cache in a compact file structure with the .vtpk file extension.
	 */
	VECTORTILEPACKAGE(81),
	/**
	 * A service that provides vector tiles.
	 */
	VECTORTILESERVICE(82),
	/**
	 * A Visio drawing.
	 */
	VISIODOCUMENT(83),
	/**
	 * A 360VR experience.
	 */
	VR360EXPERIENCE(84),
	/**
	 * A Web Feature Service from an OGC web service.
	 */
	WFS(85),
	/**
	 * A Web Mapping Service from an OGC web service.
	 */
	WMS(86),
	/**
	 * A Web Mapping Service Tile layer from an OGC web service.
	 */
	WMTS(87),
	/**
	 * A web map.
	 */
	WEBMAP(88),
	/**
	 * A web mapping application.
	 */
	WEBMAPPINGAPPLICATION(89),
	/**
	 * A web scene.
	 */
	WEBSCENE(90),
	/**
	 * A package that contains an application.
	 */
	WINDOWSMOBILEPACKAGE(91),
	/**
	 * A package that contains a workflow manager definition.
	 */
	WORKFLOWMANAGERPACKAGE(92),
	/**
	 * A workflow manager service.
	 */
	WORKFLOWMANAGERSERVICE(93),
	/**
	 * A workforce project.
	 */
	WORKFORCEPROJECT(94),
	/**
	 * A SQLite geodatabase file (.geodatabase).
	 */
	SQLITEGEODATABASE(95),
	/**
	 * A map area definition.
	 */
	MAPAREA(96),
	/**
	 * An initiative.
	 */
	HUBINITIATIVE(97),
	/**
	 * A site.
	 */
	HUBSITEAPPLICATION(98),
	/**
	 * A page.
	 */
	HUBPAGE(99),
	/**
	 * An extension for building apps.
	 */
	APPBUILDEREXTENSION(100),
	/**
	 * A widget package for building apps.
	 */
	APPBUILDERWIDGETPACKAGE(101),
	/**
	 * A dashboard.
	 */
	DASHBOARD(102),
	/**
	 * A configuration.
	 */
	ARCGISPROCONFIGURATION(103),
	/**
	 * A content category set.
	 */
	CONTENTCATEGORYSET(104),
	/**
	 * A theme to use in insights.
	 */
	INSIGHTSTHEME(105),
	/**
	 * A mobile scene package.
	 */
	MOBILESCENEPACKAGE(106),
	/**
	 * Collection of oriented imagery.
	 */
	ORIENTEDIMAGERYCATALOG(107),
	/**
	 * A project for orthomapping.
	 */
	ORTHOMAPPINGPROJECT(108),
	/**
	 * A template for orthomapping.
	 */
	ORTHOMAPPINGTEMPLATE(109),
	/**
	 * A solution.
	 */
	SOLUTION(110),
	/**
	 * Building scene layer.
	 */
	BUILDINGSCENELAYER(111),
	/**
	 * A compact tile package.
	 */
	COMPACTTILEPACKAGE(112),
	/**
	 * A data store.
	 */
	DATASTORE(113),
	/**
	 * A package that contains a deep learning model.
	 */
	DEEPLEARNINGPACKAGE(114),
	/**
	 * An Excalibur imagery project.
	 */
	EXCALIBURIMAGERYPROJECT(115),
	/**
	 * A geopackage.
	 */
	GEOPACKAGE(116),
	/**
	 * A mission.
	 */
	MISSION(117),
	/**
	 * A site application.
	 */
	SITEAPPLICATION(118),
	/**
	 * A page.
	 */
	SITEPAGE(119),
	/**
	 * A file for analytics for big data.
	 */
	BIGDATAANALYTIC(120),
	/**
	 * A service for real-time feed data.
	 */
	FEED(121),
	/**
	 * A service for real-time data.
	 */
	REALTIMEANALYTIC(122),
	/**
	 * A ArcGIS Pro report.
	 */
	PROREPORT(123),
	/**
	 * A quick capture project.
	 */
	QUICKCAPTUREPROJECT(124),
	/**
	 * A plug-in for the ArcGIS Survey123 Connect.
	 */
	SURVEY123ADDIN(125),
	/**
	 * A model of a city.
	 */
	URBANMODEL(126),
	/**
	 * A web experience.
	 */
	WEBEXPERIENCE(127),
	/**
	 * A web experience template.
	 */
	WEBEXPERIENCETEMPLATE(128),
	/**
	 * A story map.
	 */
	STORYMAP(129),
	/**
	 * A workflow.
	 */
	WORKFLOW(130),
	/**
	 * A script for use in insights.
	 */
	INSIGHTSSCRIPT(131),
	/**
	 * A connection to a Jupyter kernel gateway.
	 */
	KERNELGATEWAYCONNECTION(132),
	/**
	 * An ArcGIS Knowledge item.
	 */
	KNOWLEDGEGRAPH(133),
	/**
	 * A group of related items in a graph.
	 */
	LINKCHART(134),
	/**
	 * A style.
	 */
	STYLE(135),
	/**
	 * A report definition.
	 */
	ADMINISTRATIVEREPORT(136),
	/**
	 * An export package.
	 */
	EXPORTPACKAGE(137),
	/**
	 * A file in GeoJSON format.
	 */
	GEOJSON(138),
	/**
	 * A GML file.
	 */
	GML(139),
	/**
	 * An event.
	 */
	HUBEVENT(140),
	/**
	 * An initiative template.
	 */
	HUBINITIATIVETEMPLATE(141),
	/**
	 * A theme for a story map.
	 */
	STORYMAPTHEME(142),
	/**
	 * A widget for ArcGIS Web AppBuilder.
	 */
	WEBAPPBUILDERWIDGET(143),
	/**
	 * A configuration file for ArcGIS Earth.
	 */
	EARTHCONFIGURATION(144),
	/**
	 * An OGC feature server.
	 */
	OGCFEATURESERVER(145)
	;
	
	/**
	 * Codes run without gaps from -1 (UNKNOWN) to 145 (OGCFEATURESERVER) in declaration order.
	 * Each code is one less than its ordinal; WEBMAP, for example, has ordinal 89 and code 88.
	 * Changing an existing code changes what every stored or exchanged integer decodes to. A new
	 * type therefore needs a new, unused code.
	 */
	private final int mValue;
	
	/**
	 * The code is passed in explicitly rather than derived from position. Moving a constant in the
	 * list leaves its code unchanged, but two constants must never be given the same code.
	 */
	CorePortalItemType(final int tmpValue) {
		mValue = tmpValue;
	}
	
	/**
	 * Use this, not ordinal(), wherever the integer leaves Java code; ordinal() is off by one for
	 * every constant here.
	 */
	public int getValue() {
		return mValue;
	}
	
	/**
	 * Linear search over 147 constants on every call, and values() returns a new array each time.
	 */
	public static CorePortalItemType fromValue(final int tmpValue) {
		for (final CorePortalItemType element : CorePortalItemType.values()) {
			// Only mValue decides the match. Constants with the same description, such as HUBPAGE
			// (99) and SITEPAGE (119), stay distinct codes.
			if (tmpValue == element.mValue) {
				return element;
			}
		}
		
		// Any code below -1 or above 145 lands here. It is not mapped to UNKNOWN, so callers must
		// be ready for UnsupportedOperationException.
		throw new UnsupportedOperationException("Value " + tmpValue + " not found in CorePortalItemType.values()");
	}
}
