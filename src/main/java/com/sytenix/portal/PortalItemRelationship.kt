package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.Serializable

/**
 * Represents relationships between Portal items defined in ArcGIS Online or Enterprise.
 */
@Serializable(with = PortalItemRelationshipSerializer::class)
sealed class PortalItemRelationship(@Suppress("CanBeParameter") override val encoding: String) :
  StringEncodable {
  /**
   * The parent item is a map and the child item is a service included in the map.
   */
  public object MapToService : PortalItemRelationship("Map2Service")

  /**
   * The parent item is a web mapping application that uses the application config file child item.
   */
  public object WmaToCode : PortalItemRelationship("WMA2Code")

  /**
   * The parent item is a map and the child item is a feature collection added to the map.
   */
  public object MapToFeatureCollection : PortalItemRelationship("Map2FeatureCollection")

  /**
   * The parent item is a mobile application that uses the mobile data file child item.
   */
  public object MobileAppToCode : PortalItemRelationship("MobileApp2Code")

  /**
   * The parent item is a service that uses the data file child item.
   */
  public object ServiceToData : PortalItemRelationship("Service2Data")

  /**
   * The parent item is a service that uses another service as one of its layers.
   */
  public object ServiceToService : PortalItemRelationship("Service2Service")

  /**
   * The parent item is a map used with a web mapping application that uses the application config file child item.
   */
  public object MapToAppConfig : PortalItemRelationship("Map2AppConfig")

  /**
   * The parent item is an application that uses the image file or movie file child item.
   */
  public object ItemToAttachment : PortalItemRelationship("Item2Attachment")

  /**
   * The parent item is an item and the child is the report item for the parent item.
   */
  public object ItemToReport : PortalItemRelationship("Item2Report")

  /**
   * The parent item is a listed application that has another child item that is un-listed.
   */
  public object ListedToProvisioned : PortalItemRelationship("Listed2Provisioned")

  /**
   * The parent item is a icon style set or color ramp set with an multi-part icon stored in an loosely coupled external file.
   */
  public object StyleToStyle : PortalItemRelationship("Style2Style")

  /**
   * The parent item is a REST service with an multi-part icon stored in an loosely coupled external file.
   */
  public object ServiceToStyle : PortalItemRelationship("Service2Style")

  /**
   * The parent item is a survey associated with a feature service item.
   */
  public object SurveyToService : PortalItemRelationship("Survey2Service")

  /**
   * The parent item is a survey associated with a data file item.
   */
  public object SurveyToData : PortalItemRelationship("Survey2Data")

  /**
   * The parent item is a service that consumes routes from another service.
   */
  public object ServiceToRoute : PortalItemRelationship("Service2Route")

  /**
   * The parent item is an area (i.e. MobileMapPackage) that defines a layer to include in a custom area package (i.e. MobileScenePackage).
   */
  public object AreaToPackage : PortalItemRelationship("Area2Package")

  /**
   * The parent item is a map include in an area (i.e. MobileMapPackage).
   */
  public object MapToArea : PortalItemRelationship("Map2Area")

  /**
   * The parent item is a service that is included in an area (i.e. MobileMapPackage).
   */
  public object ServiceToLayer : PortalItemRelationship("Service2Layer")

  /**
   * The parent item is an area (i.e. MobileMapPackage) that includes the custom package child item(s).
   */
  public object AreaToCustomPackage : PortalItemRelationship("Area2CustomPackage")

  /**
   * The parent item is a track view (i.e. ArcGIS for Aviation's layout definition) used in a map.
   */
  public object TrackViewToMap : PortalItemRelationship("TrackView2Map")

  /**
   * The parent item is a survey add-in that contains an file attachment with the extension .add in annotations.
   */
  public object SurveyAddInToData : PortalItemRelationship("SurveyAddIn2Data")

  /**
   * The parent item is a workforce map that includes feature service configurations in item data.
   */
  public object WorkforceMapToFeatureService : PortalItemRelationship("WorkforceMap2FeatureService")

  /**
   * The parent item is a theme.
   */
  public object ThemeToStory : PortalItemRelationship("Theme2Story")

  /**
   * The parent item is a new web style, which is used to create the child desktop style item.
   */
  public object WebStyleToDesktopStyle : PortalItemRelationship("WebStyle2DesktopStyle")

  /**
   * The parent item is a solution item.
   */
  public object SolutionToItem : PortalItemRelationship("Solution2Item")

  /**
   * The parent item is an API Key that has an @solutions.id permission containing the owning solution ID.
   */
  public object ApiKeyToItem : PortalItemRelationship("APIKey2Item")

  /**
   * Decoding finds the objects by reflection, so a new object subclass with its own encoding
   * string becomes decodable without any change here. Only `object` declarations count, because
   * `objectInstance` is null for other subclasses and `mapNotNull` drops them.
   */
  public companion object : SealedClassStringDecoder<PortalItemRelationship>() {
    // Each call walks `sealedSubclasses` again and builds a new map keyed by the exact encoding
    // strings, so lookups are case-sensitive ("map2service" does not match "Map2Service"). `toMap`
    // keeps the last pair for a repeated key, so encoding strings need to stay unique for a value
    // to survive being written and read back.
    override val decoder: Map<String, PortalItemRelationship> get() =
      PortalItemRelationship::class
        .sealedSubclasses
        .mapNotNull { it.objectInstance?.run { encoding to this } }
        .toMap()
  }
}
