/*
 * Models portal item types as a closed set of singleton objects, each pairing a CorePortalItemType
 * constant from the internal jni package with the display text used as its string encoding, plus
 * an Unknown data class for text that matches none of them. Decoding from text goes through the
 * companion, which builds a map from encoding string to singleton and supplies a fallback that
 * wraps unmatched text in Unknown. Converting from the core constant goes through
 * Factory.convertToPublic, a when over the constants that returns the paired singleton or throws
 * for any value it does not list. Serialization is handled by PortalItemTypeSerializer rather than
 * a generated serializer. Adding a type takes two edits that must agree: a new object declared
 * with its constant and text, and a matching branch in Factory.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import com.sytenix.internal.jni.CorePortalItemType
import kotlinx.serialization.Serializable

/**
 * The with argument makes kotlinx.serialization use PortalItemTypeSerializer for PortalItemType
 * values instead of generating a serializer from the properties. The private constructor means
 * only subclasses declared inside this class body can exist, so those nested declarations are the
 * whole hierarchy that sealedSubclasses in the companion walks. Every instance holds two values:
 * corePortalItemType, internal, which Factory.convertToPublic maps back to an object, and
 * encoding, the text required by UnknownStringEncodable. Objects are singletons and compare by
 * identity, while Unknown is a data class that compares by its text.
 */
@Serializable(with = PortalItemTypeSerializer::class)
public sealed class PortalItemType private constructor(
    internal val corePortalItemType: CorePortalItemType,
    override val encoding: String
) : UnknownStringEncodable {
    /**
     * Because the companion extends SealedClassStringDecoderWithUnknownEncoding, PortalItemType
     * itself can be passed wherever that decoder type is expected. It overrides two members:
     * decoder, the map of every known encoding, and unknownCase, which builds a value for text
     * outside that map. Neither override keeps any state between calls.
     */
    companion object : SealedClassStringDecoderWithUnknownEncoding<PortalItemType>() {
        /**
         * This property has a custom getter and no initializer, so it has no backing field, and
         * every read reflects over sealedSubclasses again and builds a new map. For Unknown, a
         * data class, objectInstance is null, so mapNotNull drops it and only singletons become
         * values; for example the key "CSV" gives Csv and "Geo Json" gives GeoJson. associateBy
         * keeps the last element for a repeated key, so two objects given the same text would
         * leave one of them unreachable by text. sealedSubclasses belongs to full Kotlin
         * reflection and needs kotlin-reflect on the runtime classpath.
         */
        override val decoder: Map<String, PortalItemType>
            get() = PortalItemType::class.sealedSubclasses.mapNotNull { it.objectInstance }
                .associateBy { it.encoding }

        /**
         * Given text that is not a key of decoder, this wraps it unchanged, and Unknown passes the
         * same text up as its encoding. For example, "Notebook Draft" becomes Unknown("Notebook
         * Draft"), whose encoding is again "Notebook Draft", so the text is kept rather than lost.
         * The result's corePortalItemType is always CorePortalItemType.UNKNOWN, so passing that
         * constant to Factory.convertToPublic gives back Unknown(""), not an instance holding the
         * original text.
         */
        override fun unknownCase(unknownEncoding: String): PortalItemType =
            Unknown(unknownEncoding)
    }

    /**
     * An unknown Item Type.
     *
     * @param unknownState the unknown encoding.
     */
    public data class Unknown(
        public val unknownState: String
    ) : PortalItemType(CorePortalItemType.UNKNOWN, unknownState)

    /** An ArcGIS Pro Add In. */
    public object ArcGISProAddIn : PortalItemType(CorePortalItemType.ARCGISPROADDIN, "ArcGIS Pro Add In")

    /** An ArcPad Package. */
    public object ArcPadPackage : PortalItemType(CorePortalItemType.ARCPADPACKAGE, "ArcPad Package")

    /** A CAD Drawing. */
    public object CadDrawing : PortalItemType(CorePortalItemType.CADDRAWING, "Cad Drawing")

    /** A CSV file. */
    public object Csv : PortalItemType(CorePortalItemType.CSV, "CSV")

    /** A City Engine Web Scene. */
    public object CityEngineWebScene : PortalItemType(CorePortalItemType.CITYENGINEWEBSCENE, "City Engine Web Scene")

    /** A Code Attachment. */
    public object CodeAttachment : PortalItemType(CorePortalItemType.CODEATTACHMENT, "Code Attachment")

    /** A Code Sample. */
    public object CodeSample : PortalItemType(CorePortalItemType.CODESAMPLE, "Code Sample")

    /** A Color Set. */
    public object ColorSet : PortalItemType(CorePortalItemType.COLORSET, "Color Set")

    /** A Desktop Add In. */
    public object DesktopAddIn : PortalItemType(CorePortalItemType.DESKTOPADDIN, "Desktop Add In")

    /** A Desktop Application. */
    public object DesktopApplication : PortalItemType(CorePortalItemType.DESKTOPAPPLICATION, "Desktop Application")

    /** A Desktop Application Template. */
    public object DesktopApplicationTemplate : PortalItemType(CorePortalItemType.DESKTOPAPPLICATIONTEMPLATE, "Desktop Application Template")

    /** A Desktop Style. */
    public object DesktopStyle : PortalItemType(CorePortalItemType.DESKTOPSTYLE, "Desktop Style")

    /** A Document Link. */
    public object DocumentLink : PortalItemType(CorePortalItemType.DOCUMENTLINK, "Document Link")

    /** An Explorer Add-in. */
    public object ExplorerAddIn : PortalItemType(CorePortalItemType.EXPLORERADDIN, "Explorer Add In")

    /** A Explorer Layer. */
    public object ExplorerLayer : PortalItemType(CorePortalItemType.EXPLORERLAYER, "Explorer Layer")

    /** An Explorer Map. */
    public object ExplorerMap : PortalItemType(CorePortalItemType.EXPLORERMAP, "Explorer Map")

    /** A Feature Collection. */
    public object FeatureCollection : PortalItemType(CorePortalItemType.FEATURECOLLECTION, "Feature Collection")

    /** A Feature Collection Template. */
    public object FeatureCollectionTemplate : PortalItemType(CorePortalItemType.FEATURECOLLECTIONTEMPLATE, "Feature Collection Template")

    /** A Feature Service. */
    public object FeatureService : PortalItemType(CorePortalItemType.FEATURESERVICE, "Feature Service")

    /** A File Geodatabase. */
    public object FileGeodatabase : PortalItemType(CorePortalItemType.FILEGEODATABASE, "File Geodatabase")

    /** A Form. */
    public object Form : PortalItemType(CorePortalItemType.FORM, "Form")

    /** A Geocoding Service. */
    public object GeocodingService : PortalItemType(CorePortalItemType.GEOCODINGSERVICE, "Geocoding Service")

    /** A Geodata Service. */
    public object GeodataService : PortalItemType(CorePortalItemType.GEODATASERVICE, "Geodata Service")

    /** A Geometry Service. */
    public object GeometryService : PortalItemType(CorePortalItemType.GEOMETRYSERVICE, "Geometry Service")

    /** A Geoprocessing Package. */
    public object GeoprocessingPackage : PortalItemType(CorePortalItemType.GEOPROCESSINGPACKAGE, "Geoprocessing Package")

    /**
     * A Geoprocessing Package Pro Version.
     */
    public object GeoprocessingPackageProVersion : PortalItemType(CorePortalItemType.GEOPROCESSINGPACKAGEPROVERSION, "Geoprocessing Package Pro Version")

    /** A Geoprocessing Sample. */
    public object GeoprocessingSample : PortalItemType(CorePortalItemType.GEOPROCESSINGSAMPLE, "Geoprocessing Sample")

    /** A Geoprocessing Service. */
    public object GeoprocessingService : PortalItemType(CorePortalItemType.GEOPROCESSINGSERVICE, "Geoprocessing Service")

    /** A Globe Document. */
    public object GlobeDocument : PortalItemType(CorePortalItemType.GLOBEDOCUMENT, "Globe Document")

    /** A Globe Service. */
    public object GlobeService : PortalItemType(CorePortalItemType.GLOBESERVICE, "Globe Service")

    /** An image. */
    public object Image : PortalItemType(CorePortalItemType.IMAGE, "Image")

    /** An Image Collection. */
    public object ImageCollection : PortalItemType(CorePortalItemType.IMAGECOLLECTION, "Image Collection")

    /** An Image Service. */
    public object ImageService : PortalItemType(CorePortalItemType.IMAGESERVICE, "Image Service")

    /** An Insights Model. */
    public object InsightsModel : PortalItemType(CorePortalItemType.INSIGHTSMODEL, "Insights Model")

    /** An Insights Page. */
    public object InsightsPage : PortalItemType(CorePortalItemType.INSIGHTSPAGE, "Insights Page")

    /** An Insights Workbook. */
    public object InsightsWorkbook : PortalItemType(CorePortalItemType.INSIGHTSWORKBOOK, "Insights Workbook")

    /** An iWork Keynote. */
    public object iWorkKeynote : PortalItemType(CorePortalItemType.IWORKKEYNOTE, "iWork Keynote")

    /** An iWork Numbers. */
    public object iWorkNumbers : PortalItemType(CorePortalItemType.IWORKNUMBERS, "iWork Numbers")

    /** An iWork Pages. */
    public object iWorkPages : PortalItemType(CorePortalItemType.IWORKPAGES, "iWork Pages")

    /** A KML file. */
    public object Kml : PortalItemType(CorePortalItemType.KML, "KML")

    /** A KML Collection. */
    public object KmlCollection : PortalItemType(CorePortalItemType.KMLCOLLECTION, "KML Collection")

    /** A Layer. */
    public object Layer : PortalItemType(CorePortalItemType.LAYER, "Layer")

    /** A Layer Package. */
    public object LayerPackage : PortalItemType(CorePortalItemType.LAYERPACKAGE, "Layer Package")

    /** A Layout. */
    public object Layout : PortalItemType(CorePortalItemType.LAYOUT, "Layout")

    /** A Locator Package. */
    public object LocatorPackage : PortalItemType(CorePortalItemType.LOCATORPACKAGE, "Locator Package")

    /** A Map Document. */
    public object MapDocument : PortalItemType(CorePortalItemType.MAPDOCUMENT, "Map Document")

    /** A Map Package. */
    public object MapPackage : PortalItemType(CorePortalItemType.MAPPACKAGE, "Map Package")

    /** A Map Template. */
    public object MapTemplate : PortalItemType(CorePortalItemType.MAPTEMPLATE, "Map Template")

    /** A Map Service. */
    public object MapService : PortalItemType(CorePortalItemType.MAPSERVICE, "Map Service")

    /** A Microsoft Excel file. */
    public object MicrosoftExcel : PortalItemType(CorePortalItemType.MICROSOFTEXCEL, "Microsoft Excel")

    /** A Microsoft Powerpoint file. */
    public object MicrosoftPowerpoint : PortalItemType(CorePortalItemType.MICROSOFTPOWERPOINT, "Microsoft Powerpoint")

    /** A Microsoft Word file. */
    public object MicrosoftWord : PortalItemType(CorePortalItemType.MICROSOFTWORD, "Microsoft Word")

    /** A Mobile Application. */
    public object MobileApplication : PortalItemType(CorePortalItemType.MOBILEAPPLICATION, "Mobile Application")

    /** A Mobile Basemap Package. */
    public object MobileBasemapPackage : PortalItemType(CorePortalItemType.MOBILEBASEMAPPACKAGE, "Mobile Basemap Package")

    /** A Mobile Map Package. */
    public object MobileMapPackage : PortalItemType(CorePortalItemType.MOBILEMAPPACKAGE, "Mobile Map Package")

    /** A Native Application. */
    public object NativeApplication : PortalItemType(CorePortalItemType.NATIVEAPPLICATION, "Native Application")

    /** A Native Application Installer. */
    public object NativeApplicationInstaller : PortalItemType(CorePortalItemType.NATIVEAPPLICATIONINSTALLER, "Native Application Installer")

    /** A Native Application Template. */
    public object NativeApplicationTemplate : PortalItemType(CorePortalItemType.NATIVEAPPLICATIONTEMPLATE, "Native Application Template")

    /** A netCDF file. */
    public object NetCdf : PortalItemType(CorePortalItemType.NETCDF, "netCDF")

    /** A Network Analysis Service. */
    public object NetworkAnalysisService : PortalItemType(CorePortalItemType.NETWORKANALYSISSERVICE, "Network Analysis Service")

    /** An Operation View. */
    public object OperationView : PortalItemType(CorePortalItemType.OPERATIONVIEW, "Operation View")

    /** A PDF file. */
    public object Pdf : PortalItemType(CorePortalItemType.PDF, "PDF")

    /** A Project package. */
    public object ProjectPackage : PortalItemType(CorePortalItemType.PROJECTPACKAGE, "Project Package")

    /** A Project template. */
    public object ProjectTemplate : PortalItemType(CorePortalItemType.PROJECTTEMPLATE, "Project Template")

    /** A Pro Map. */
    public object ProMap : PortalItemType(CorePortalItemType.PROMAP, "Pro Map")

    /** A Published Map. */
    public object PublishedMap : PortalItemType(CorePortalItemType.PUBLISHEDMAP, "Published Map")

    /** A Raster Function Template. */
    public object RasterFunctionTemplate : PortalItemType(CorePortalItemType.RASTERFUNCTIONTEMPLATE, "Raster Function Template")

    /** A Relational Database Connection. */
    public object RelationalDatabaseConnection : PortalItemType(CorePortalItemType.RELATIONALDATABASECONNECTION, "Relational Database Connection")

    /** A Report Template. */
    public object ReportTemplate : PortalItemType(CorePortalItemType.REPORTTEMPLATE, "Report Template")

    /** A Rule Package. */
    public object RulePackage : PortalItemType(CorePortalItemType.RULEPACKAGE, "Rule Package")

    /** A Scene Document. */
    public object SceneDocument : PortalItemType(CorePortalItemType.SCENEDOCUMENT, "Scene Document")

    /** A Scene Package. */
    public object ScenePackage : PortalItemType(CorePortalItemType.SCENEPACKAGE, "Scene Package")

    /** A Scene Service. */
    public object SceneService : PortalItemType(CorePortalItemType.SCENESERVICE, "Scene Service")

    /** A Service Definition. */
    public object ServiceDefinition : PortalItemType(CorePortalItemType.SERVICEDEFINITION, "Service Definition")

    /** A Shapefile. */
    public object Shapefile : PortalItemType(CorePortalItemType.SHAPEFILE, "Shapefile")

    /** A Statistical Data Collection. */
    public object StatisticalDataCollection : PortalItemType(CorePortalItemType.STATISTICALDATACOLLECTION, "Statistical Data Collection")

    /** A Symbol Set. */
    public object SymbolSet : PortalItemType(CorePortalItemType.SYMBOLSET, "Symbol Set")

    /** A Task File. */
    public object TaskFile : PortalItemType(CorePortalItemType.TASKFILE, "Task File")

    /** A Tile Package. */
    public object TilePackage : PortalItemType(CorePortalItemType.TILEPACKAGE, "Tile Package")

    /** A Vector Tile Package. */
    public object VectorTilePackage : PortalItemType(CorePortalItemType.VECTORTILEPACKAGE, "Vector Tile Package")

    /** A Vector Tile Service. */
    public object VectorTileService : PortalItemType(CorePortalItemType.VECTORTILESERVICE, "Vector Tile Service")

    /** A Visio Document. */
    public object VisioDocument : PortalItemType(CorePortalItemType.VISIODOCUMENT, "Visio Document")

    /** A 360 VR Experience. */
    public object Vr360Experience : PortalItemType(CorePortalItemType.VR360EXPERIENCE, "360 VR Experience")

    /** A WFS. */
    public object Wfs : PortalItemType(CorePortalItemType.WFS, "WFS")

    /** A WMS. */
    public object Wms : PortalItemType(CorePortalItemType.WMS, "WMS")

    /** A WMTS. */
    public object Wmts : PortalItemType(CorePortalItemType.WMTS, "WMTS")

    /** A Web Map. */
    public object WebMap : PortalItemType(CorePortalItemType.WEBMAP, "Web Map")

    /** A Web Mapping Application. */
    public object WebMappingApplication : PortalItemType(CorePortalItemType.WEBMAPPINGAPPLICATION, "Web Mapping Application")

    /** A Web Scene. */
    public object WebScene : PortalItemType(CorePortalItemType.WEBSCENE, "Web Scene")

    /** A Windows Mobile Package. */
    public object WindowsMobilePackage : PortalItemType(CorePortalItemType.WINDOWSMOBILEPACKAGE, "Windows Mobile Package")

    /** A Workflow Manager Package. */
    public object WorkflowManagerPackage : PortalItemType(CorePortalItemType.WORKFLOWMANAGERPACKAGE, "Workflow Manager Package")

    /** A Workflow Manager Service. */
    public object WorkflowManagerService : PortalItemType(CorePortalItemType.WORKFLOWMANAGERSERVICE, "Workflow Manager Service")

    /** A Workforce Project. */
    public object WorkforceProject : PortalItemType(CorePortalItemType.WORKFORCEPROJECT, "Workforce Project")

    /** A SQLite Geodatabase. */
    public object SQLiteGeodatabase : PortalItemType(CorePortalItemType.SQLITEGEODATABASE, "SQLite Geodatabase")

    /**
     * A Map Area.
     */
    public object MapArea : PortalItemType(CorePortalItemType.MAPAREA, "Map Area")

    /** A Hub Initiative. */
    public object HubInitiative : PortalItemType(CorePortalItemType.HUBINITIATIVE, "Hub Initiative")

    /** A Hub Site Application. */
    public object HubSiteApplication : PortalItemType(CorePortalItemType.HUBSITEAPPLICATION, "Hub Site Application")

    /** A Hub Page. */
    public object HubPage : PortalItemType(CorePortalItemType.HUBPAGE, "Hub Page")

    /** An App Builder Extension. */
    public object AppBuilderExtension : PortalItemType(CorePortalItemType.APPBUILDEREXTENSION, "App Builder Extension")

    /** An App Builder Widget Package. */
    public object AppBuilderWidgetPackage : PortalItemType(CorePortalItemType.APPBUILDERWIDGETPACKAGE, "App Builder Widget Package")

    /**
     * A Dashboard.
     */
    public object Dashboard : PortalItemType(CorePortalItemType.DASHBOARD, "Dashboard")

    /**
     * An ArcGIS Pro Configuration.
     */
    public object ArcGISProConfiguration : PortalItemType(CorePortalItemType.ARCGISPROCONFIGURATION, "ArcGIS Pro Configuration")

    /**
     * A Content Category Set.
     */
    public object ContentCategorySet : PortalItemType(CorePortalItemType.CONTENTCATEGORYSET, "Content Category Set")

    /**
     * An Insights Theme.
     */
    public object InsightsTheme : PortalItemType(CorePortalItemType.INSIGHTSTHEME, "Insights Theme")

    /**
     * A Mobile Scene Package.
     */
    public object MobileScenePackage : PortalItemType(CorePortalItemType.MOBILESCENEPACKAGE, "Mobile Scene Package")

    /**
     * An Oriented Imagery Catalog.
     */
    public object OrientedImageryCatalog : PortalItemType(CorePortalItemType.ORIENTEDIMAGERYCATALOG, "Oriented Imagery Catalog")

    /**
     * An Ortho Mapping Project.
     */
    public object OrthoMappingProject : PortalItemType(CorePortalItemType.ORTHOMAPPINGPROJECT, "Ortho Mapping Project")

    /**
     * An Ortho Mapping Template.
     */
    public object OrthoMappingTemplate : PortalItemType(CorePortalItemType.ORTHOMAPPINGTEMPLATE, "Ortho Mapping Template")

    /**
     * A Solution.
     */
    public object Solution : PortalItemType(CorePortalItemType.SOLUTION, "Solution")

    /** A Building Scene Layer. */
    public object BuildingSceneLayer : PortalItemType(CorePortalItemType.BUILDINGSCENELAYER, "Building Scene Layer")

    /** A Compact Tile Package. */
    public object CompactTilePackage : PortalItemType(CorePortalItemType.COMPACTTILEPACKAGE, "Compact Tile Package")

    /**
     * A Data Store.
     */
    public object DataStore : PortalItemType(CorePortalItemType.DATASTORE, "Data Store")

    /** A Deep Learning Package. */
    public object DeepLearningPackage : PortalItemType(CorePortalItemType.DEEPLEARNINGPACKAGE, "Deep Learning Package")

    /** An Excalibur Imagery Project. */
    public object ExcaliburImageryProject : PortalItemType(CorePortalItemType.EXCALIBURIMAGERYPROJECT, "Excalibur Imagery Project")

    /** A GeoPackage. */
    public object GeoPackage : PortalItemType(CorePortalItemType.GEOPACKAGE, "GeoPackage")

    /**
     * A Mission.
     */
    public object Mission : PortalItemType(CorePortalItemType.MISSION, "Mission")

    /** A Site Application. */
    public object SiteApplication : PortalItemType(CorePortalItemType.SITEAPPLICATION, "Site Application")

    /** A Site Page. */
    public object SitePage : PortalItemType(CorePortalItemType.SITEPAGE, "Site Page")

    /**
     * A Big Data Analytic.
     */
    public object BigDataAnalytic : PortalItemType(CorePortalItemType.BIGDATAANALYTIC, "Big Data Analytic")

    /**
     * A Feed.
     */
    public object Feed : PortalItemType(CorePortalItemType.FEED, "Feed")

    /**
     * A Real Time Analytic.
     */
    public object RealTimeAnalytic : PortalItemType(CorePortalItemType.REALTIMEANALYTIC, "Real Time Analytic")

    /**
     * A Pro Report.
     */
    public object ProReport : PortalItemType(CorePortalItemType.PROREPORT, "Pro Report")

    /**
     * A Quick Capture Project.
     */
    public object QuickCaptureProject : PortalItemType(CorePortalItemType.QUICKCAPTUREPROJECT, "Quick Capture Project")

    /**
     * A Survey123 Add In.
     */
    public object Survey123AddIn : PortalItemType(CorePortalItemType.SURVEY123ADDIN, "Survey123 Add In")

    /**
     * An Urban Model.
     */
    public object UrbanModel : PortalItemType(CorePortalItemType.URBANMODEL, "Urban Model")

    /**
     * A Web Experience.
     */
    public object WebExperience : PortalItemType(CorePortalItemType.WEBEXPERIENCE, "Web Experience")

    /**
     * A Web Experience Template.
     */
    public object WebExperienceTemplate : PortalItemType(CorePortalItemType.WEBEXPERIENCETEMPLATE, "Web Experience Template")

    /**
     * A Story Map.
     */
    public object StoryMap : PortalItemType(CorePortalItemType.STORYMAP, "Story Map")

    /**
     * A Workflow.
     */
    public object Workflow : PortalItemType(CorePortalItemType.WORKFLOW, "Workflow")

    /**
     * An Insights Script.
     */
    public object InsightsScript : PortalItemType(CorePortalItemType.INSIGHTSSCRIPT, "Insights Script")

    /**
     * A Kernel Gateway Connection.
     */
    public object KernelGatewayConnection : PortalItemType(CorePortalItemType.KERNELGATEWAYCONNECTION, "Kernel Gateway Connection")

    /**
     * A Knowledge Graph.
     */
    public object KnowledgeGraph : PortalItemType(CorePortalItemType.KNOWLEDGEGRAPH, "Knowledge Graph")

    /**
     * A Link Chart.
     */
    public object LinkChart : PortalItemType(CorePortalItemType.LINKCHART, "Link Chart")

    /**
     * A Style.
     */
    public object Style : PortalItemType(CorePortalItemType.STYLE, "Style")

    /**
     * An Administrative Report.
     */
    public object AdministrativeReport : PortalItemType(CorePortalItemType.ADMINISTRATIVEREPORT, "Administrative Report")

    /**
     * An Export Package.
     */
    public object ExportPackage : PortalItemType(CorePortalItemType.EXPORTPACKAGE, "Export Package")

    /**
     * A Geo Json.
     */
    public object GeoJson : PortalItemType(CorePortalItemType.GEOJSON, "Geo Json")

    /**
     * A Gml.
     */
    public object Gml : PortalItemType(CorePortalItemType.GML, "Gml")

    /**
     * A Hub Event.
     */
    public object HubEvent : PortalItemType(CorePortalItemType.HUBEVENT, "Hub Event")

    /**
     * A Hub Initiative Template.
     */
    public object HubInitiativeTemplate : PortalItemType(CorePortalItemType.HUBINITIATIVETEMPLATE, "Hub Initiative Template")

    /**
     * A Story Map Theme.
     */
    public object StoryMapTheme : PortalItemType(CorePortalItemType.STORYMAPTHEME, "Story Map Theme")

    /**
     * A Web App Builder Widget.
     */
    public object WebAppBuilderWidget : PortalItemType(CorePortalItemType.WEBAPPBUILDERWIDGET, "Web App Builder Widget")

    /**
     * An Earth Configuration.
     */
    public object EarthConfiguration : PortalItemType(CorePortalItemType.EARTHCONFIGURATION, "Earth Configuration")

    /**
     * An Ogc Feature Server.
     */
    public object OgcFeatureServer : PortalItemType(CorePortalItemType.OGCFEATURESERVER, "Ogc Feature Server")

    /**
     * Holds the single conversion from a core constant to the public type, the reverse of reading
     * corePortalItemType from an object. Being internal, it cannot be used from outside the
     * module, and it keeps no state.
     */
    internal object Factory {
        // Each branch compares the argument against one constant and returns an existing
        // singleton, so only the UNKNOWN branch creates a new object. Each object declared above
        // is paired with a branch: for example WEBMAP returns WebMap, whose own corePortalItemType
        // is WEBMAP, so convertToPublic(WebMap.corePortalItemType) is WebMap. Because of the
        // trailing else, the compiler does not report a constant left without a branch; such a
        // value shows up only when it reaches this call, which then throws
        // IllegalArgumentException.
        fun convertToPublic(corePortalItemType: CorePortalItemType): PortalItemType = when(corePortalItemType) {
            // UNKNOWN brings no encoding text with it, so the result wraps an empty string.
            // Data-class equality compares unknownState, so this value equals any other
            // Unknown("") but not one built from real text such as Unknown("X").
            CorePortalItemType.UNKNOWN -> Unknown("")
            // The encoding "ArcGIS Pro Add In" splits AddIn into two words; the same split appears
            // in the text of DesktopAddIn, ExplorerAddIn and Survey123AddIn. Decoder keys
            // therefore cannot be derived from the object names and must be copied exactly from
            // each declaration.
            CorePortalItemType.ARCGISPROADDIN -> ArcGISProAddIn
            CorePortalItemType.ARCPADPACKAGE -> ArcPadPackage
            // CadDrawing's encoding is "Cad Drawing" with only the first letter capitalized, so
            // the decoder key is "Cad Drawing" and not "CAD Drawing", while the constant runs both
            // words together in capitals.
            CorePortalItemType.CADDRAWING -> CadDrawing
            // Csv's encoding "CSV" is all capitals, as are "KML", "PDF", "WFS", "WMS" and "WMTS",
            // so for these the object name and its text differ in case.
            CorePortalItemType.CSV -> Csv
            CorePortalItemType.CITYENGINEWEBSCENE -> CityEngineWebScene
            CorePortalItemType.CODEATTACHMENT -> CodeAttachment
            CorePortalItemType.CODESAMPLE -> CodeSample
            CorePortalItemType.COLORSET -> ColorSet
            CorePortalItemType.DESKTOPADDIN -> DesktopAddIn
            CorePortalItemType.DESKTOPAPPLICATION -> DesktopApplication
            CorePortalItemType.DESKTOPAPPLICATIONTEMPLATE -> DesktopApplicationTemplate
            CorePortalItemType.DESKTOPSTYLE -> DesktopStyle
            CorePortalItemType.DOCUMENTLINK -> DocumentLink
            CorePortalItemType.EXPLORERADDIN -> ExplorerAddIn
            CorePortalItemType.EXPLORERLAYER -> ExplorerLayer
            CorePortalItemType.EXPLORERMAP -> ExplorerMap
            CorePortalItemType.FEATURECOLLECTION -> FeatureCollection
            CorePortalItemType.FEATURECOLLECTIONTEMPLATE -> FeatureCollectionTemplate
            CorePortalItemType.FEATURESERVICE -> FeatureService
            CorePortalItemType.FILEGEODATABASE -> FileGeodatabase
            CorePortalItemType.FORM -> Form
            CorePortalItemType.GEOCODINGSERVICE -> GeocodingService
            CorePortalItemType.GEODATASERVICE -> GeodataService
            CorePortalItemType.GEOMETRYSERVICE -> GeometryService
            CorePortalItemType.GEOPROCESSINGPACKAGE -> GeoprocessingPackage
            CorePortalItemType.GEOPROCESSINGPACKAGEPROVERSION -> GeoprocessingPackageProVersion
            CorePortalItemType.GEOPROCESSINGSAMPLE -> GeoprocessingSample
            CorePortalItemType.GEOPROCESSINGSERVICE -> GeoprocessingService
            CorePortalItemType.GLOBEDOCUMENT -> GlobeDocument
            CorePortalItemType.GLOBESERVICE -> GlobeService
            CorePortalItemType.IMAGE -> Image
            CorePortalItemType.IMAGECOLLECTION -> ImageCollection
            CorePortalItemType.IMAGESERVICE -> ImageService
            CorePortalItemType.INSIGHTSMODEL -> InsightsModel
            CorePortalItemType.INSIGHTSPAGE -> InsightsPage
            CorePortalItemType.INSIGHTSWORKBOOK -> InsightsWorkbook
            // The three iWork objects, iWorkKeynote, iWorkNumbers and iWorkPages, are the only
            // objects here whose names begin with a lower-case letter. Callers must write them
            // exactly that way, and their encodings begin with "iWork" as well.
            CorePortalItemType.IWORKKEYNOTE -> iWorkKeynote
            CorePortalItemType.IWORKNUMBERS -> iWorkNumbers
            CorePortalItemType.IWORKPAGES -> iWorkPages
            CorePortalItemType.KML -> Kml
            CorePortalItemType.KMLCOLLECTION -> KmlCollection
            // Layer and LayerPackage have separate constants and separate texts; as map keys,
            // "Layer" and "Layer Package" are distinct, so the text "Layer" matches only Layer.
            CorePortalItemType.LAYER -> Layer
            CorePortalItemType.LAYERPACKAGE -> LayerPackage
            CorePortalItemType.LAYOUT -> Layout
            CorePortalItemType.LOCATORPACKAGE -> LocatorPackage
            CorePortalItemType.MAPDOCUMENT -> MapDocument
            CorePortalItemType.MAPPACKAGE -> MapPackage
            // MAPSERVICE comes before MAPTEMPLATE here, the reverse of the order in which the
            // objects are declared. Since these two branches test different constants, their order
            // changes no result.
            CorePortalItemType.MAPSERVICE -> MapService
            CorePortalItemType.MAPTEMPLATE -> MapTemplate
            CorePortalItemType.MICROSOFTEXCEL -> MicrosoftExcel
            CorePortalItemType.MICROSOFTPOWERPOINT -> MicrosoftPowerpoint
            CorePortalItemType.MICROSOFTWORD -> MicrosoftWord
            CorePortalItemType.MOBILEAPPLICATION -> MobileApplication
            CorePortalItemType.MOBILEBASEMAPPACKAGE -> MobileBasemapPackage
            CorePortalItemType.MOBILEMAPPACKAGE -> MobileMapPackage
            CorePortalItemType.NATIVEAPPLICATION -> NativeApplication
            CorePortalItemType.NATIVEAPPLICATIONINSTALLER -> NativeApplicationInstaller
            CorePortalItemType.NATIVEAPPLICATIONTEMPLATE -> NativeApplicationTemplate
            // NetCdf's encoding "netCDF" starts in lower case, so its decoder key differs in case
            // from both the object name and the constant NETCDF.
            CorePortalItemType.NETCDF -> NetCdf
            CorePortalItemType.NETWORKANALYSISSERVICE -> NetworkAnalysisService
            CorePortalItemType.OPERATIONVIEW -> OperationView
            CorePortalItemType.PDF -> Pdf
            CorePortalItemType.PROJECTPACKAGE -> ProjectPackage
            CorePortalItemType.PROJECTTEMPLATE -> ProjectTemplate
            CorePortalItemType.PROMAP -> ProMap
            CorePortalItemType.PUBLISHEDMAP -> PublishedMap
            CorePortalItemType.RASTERFUNCTIONTEMPLATE -> RasterFunctionTemplate
            CorePortalItemType.RELATIONALDATABASECONNECTION -> RelationalDatabaseConnection
            CorePortalItemType.REPORTTEMPLATE -> ReportTemplate
            CorePortalItemType.RULEPACKAGE -> RulePackage
            CorePortalItemType.SCENEDOCUMENT -> SceneDocument
            CorePortalItemType.SCENEPACKAGE -> ScenePackage
            CorePortalItemType.SCENESERVICE -> SceneService
            CorePortalItemType.SERVICEDEFINITION -> ServiceDefinition
            CorePortalItemType.SHAPEFILE -> Shapefile
            CorePortalItemType.STATISTICALDATACOLLECTION -> StatisticalDataCollection
            CorePortalItemType.SYMBOLSET -> SymbolSet
            CorePortalItemType.TASKFILE -> TaskFile
            CorePortalItemType.TILEPACKAGE -> TilePackage
            CorePortalItemType.VECTORTILEPACKAGE -> VectorTilePackage
            CorePortalItemType.VECTORTILESERVICE -> VectorTileService
            CorePortalItemType.VISIODOCUMENT -> VisioDocument
            // The object name and constant put the digits after VR, but the encoding puts them
            // first: "360 VR Experience".
            CorePortalItemType.VR360EXPERIENCE -> Vr360Experience
            CorePortalItemType.WFS -> Wfs
            CorePortalItemType.WMS -> Wms
            CorePortalItemType.WMTS -> Wmts
            CorePortalItemType.WEBMAP -> WebMap
            CorePortalItemType.WEBMAPPINGAPPLICATION -> WebMappingApplication
            CorePortalItemType.WEBSCENE -> WebScene
            CorePortalItemType.WINDOWSMOBILEPACKAGE -> WindowsMobilePackage
            CorePortalItemType.WORKFLOWMANAGERPACKAGE -> WorkflowManagerPackage
            CorePortalItemType.WORKFLOWMANAGERSERVICE -> WorkflowManagerService
            CorePortalItemType.WORKFORCEPROJECT -> WorkforceProject
            // The constant is written SQLITEGEODATABASE while the object is SQLiteGeodatabase, and
            // its encoding keeps the mixed case with a space: "SQLite Geodatabase".
            CorePortalItemType.SQLITEGEODATABASE -> SQLiteGeodatabase
            CorePortalItemType.MAPAREA -> MapArea
            CorePortalItemType.HUBINITIATIVE -> HubInitiative
            CorePortalItemType.HUBSITEAPPLICATION -> HubSiteApplication
            CorePortalItemType.HUBPAGE -> HubPage
            CorePortalItemType.APPBUILDEREXTENSION -> AppBuilderExtension
            CorePortalItemType.APPBUILDERWIDGETPACKAGE -> AppBuilderWidgetPackage
            CorePortalItemType.DASHBOARD -> Dashboard
            CorePortalItemType.ARCGISPROCONFIGURATION -> ArcGISProConfiguration
            CorePortalItemType.CONTENTCATEGORYSET -> ContentCategorySet
            CorePortalItemType.INSIGHTSTHEME -> InsightsTheme
            CorePortalItemType.MOBILESCENEPACKAGE -> MobileScenePackage
            CorePortalItemType.ORIENTEDIMAGERYCATALOG -> OrientedImageryCatalog
            CorePortalItemType.ORTHOMAPPINGPROJECT -> OrthoMappingProject
            CorePortalItemType.ORTHOMAPPINGTEMPLATE -> OrthoMappingTemplate
            CorePortalItemType.SOLUTION -> Solution
            CorePortalItemType.BUILDINGSCENELAYER -> BuildingSceneLayer
            CorePortalItemType.COMPACTTILEPACKAGE -> CompactTilePackage
            CorePortalItemType.DATASTORE -> DataStore
            CorePortalItemType.DEEPLEARNINGPACKAGE -> DeepLearningPackage
            CorePortalItemType.EXCALIBURIMAGERYPROJECT -> ExcaliburImageryProject
            CorePortalItemType.GEOPACKAGE -> GeoPackage
            CorePortalItemType.MISSION -> Mission
            CorePortalItemType.SITEAPPLICATION -> SiteApplication
            CorePortalItemType.SITEPAGE -> SitePage
            CorePortalItemType.BIGDATAANALYTIC -> BigDataAnalytic
            CorePortalItemType.FEED -> Feed
            CorePortalItemType.REALTIMEANALYTIC -> RealTimeAnalytic
            CorePortalItemType.PROREPORT -> ProReport
            CorePortalItemType.QUICKCAPTUREPROJECT -> QuickCaptureProject
            // The encoding "Survey123 Add In" keeps the digits joined to the first word with no
            // space, then splits AddIn like the other add-in types.
            CorePortalItemType.SURVEY123ADDIN -> Survey123AddIn
            CorePortalItemType.URBANMODEL -> UrbanModel
            CorePortalItemType.WEBEXPERIENCE -> WebExperience
            CorePortalItemType.WEBEXPERIENCETEMPLATE -> WebExperienceTemplate
            CorePortalItemType.STORYMAP -> StoryMap
            CorePortalItemType.WORKFLOW -> Workflow
            CorePortalItemType.INSIGHTSSCRIPT -> InsightsScript
            CorePortalItemType.KERNELGATEWAYCONNECTION -> KernelGatewayConnection
            CorePortalItemType.KNOWLEDGEGRAPH -> KnowledgeGraph
            CorePortalItemType.LINKCHART -> LinkChart
            // Style is separate from DesktopStyle and StoryMapTheme; their texts "Style", "Desktop
            // Style" and "Story Map Theme" are three distinct decoder keys, and "Style" matches
            // only this object.
            CorePortalItemType.STYLE -> Style
            CorePortalItemType.ADMINISTRATIVEREPORT -> AdministrativeReport
            CorePortalItemType.EXPORTPACKAGE -> ExportPackage
            // GeoJson's encoding "Geo Json" is two words, while GeoPackage's is the single word
            // "GeoPackage", another case where the text cannot be derived from the object name by
            // a fixed rule.
            CorePortalItemType.GEOJSON -> GeoJson
            CorePortalItemType.GML -> Gml
            CorePortalItemType.HUBEVENT -> HubEvent
            CorePortalItemType.HUBINITIATIVETEMPLATE -> HubInitiativeTemplate
            CorePortalItemType.STORYMAPTHEME -> StoryMapTheme
            CorePortalItemType.WEBAPPBUILDERWIDGET -> WebAppBuilderWidget
            CorePortalItemType.EARTHCONFIGURATION -> EarthConfiguration
            // This is the last listed constant. Any value matching none of the branches falls
            // through to else, whose message inserts that value's string form after
            // "unsupported/deprecated Portal Item Type encountered", so the thrown exception names
            // the value that had no branch.
            CorePortalItemType.OGCFEATURESERVER -> OgcFeatureServer
            else -> throw IllegalArgumentException("unsupported/deprecated Portal Item Type encountered $corePortalItemType")
        }
    }
}
