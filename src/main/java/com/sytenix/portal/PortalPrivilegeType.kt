/*
 * Defines a closed set of privilege values, each tied to one fixed string encoding, plus an
 * Unknown case that keeps any string outside that set. The companion builds a lookup from encoding
 * to singleton by reflecting over the sealed subclasses that are objects. It supplies an Unknown
 * instance for any string it is asked to wrap. Serialization is routed through
 * PortalPrivilegeTypeSerializer. Adding a privilege only takes a new nested object with its
 * encoding, because the reflective lookup picks it up with no further registration.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization uses the named serializer instead of a generated one, so the JSON form depends on
 * that class and not on the structure declared here.
 */
@Serializable(with = PortalPrivilegeTypeSerializer::class)
public sealed class PortalPrivilegeType : UnknownStringEncodable {

  /**
   * The constructor is private, so only types nested in this class can create instances, and each
   * one fixes its encoding here for good.
   */
  private constructor(encoding: String) {
    this.encoding = encoding
  }

  /**
   * This is final, so no subtype can report an encoding other than the one it passed to the
   * constructor.
   */
  final override val encoding: String

  /**
   * The decoder below is a property with a getter and no backing field, so every read rebuilds the
   * map through Kotlin reflection on sealedSubclasses; callers that read it often pay that cost
   * each time.
   */
  public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeType>() {
    /**
     * Wraps a string with no matching object and keeps it as both encoding and unknownState, so
     * unknownCase("newPriv").encoding is "newPriv" and the original text survives a round trip.
     */
    override fun unknownCase(unknownEncoding: String): PortalPrivilegeType {
      return Unknown(unknownEncoding)
    }

    // Maps the encoding of every object subtype to its instance.
    override val decoder: Map<String, PortalPrivilegeType>
      get() = PortalPrivilegeType::class.sealedSubclasses.mapNotNull { subclass ->
        subclass.objectInstance?.let { type -> type.encoding to type }
      }.toMap()
  }

  /**
   * Encodings are stored exactly as written, and several are all lower case, such as
   * "assigntogroups" and "featurereport" rather than camel case. The decoder keys are these exact
   * strings.
   */
  public object AddExternalMembersToGroup : PortalPrivilegeType("addExternalMembersToGroup")
  public object AssignToGroups : PortalPrivilegeType("assigntogroups")
  public object BulkPublishFromDataStores : PortalPrivilegeType("bulkPublishFromDataStores")
  public object CategorizeItems : PortalPrivilegeType("categorizeItems")
  public object ChangeUserRoles : PortalPrivilegeType("changeUserRoles")
  public object CreateAdvancedNotebooks : PortalPrivilegeType("createAdvancedNotebooks")
  public object CreateGroup : PortalPrivilegeType("createGroup")
  public object CreateItem : PortalPrivilegeType("createItem")
  public object CreateUpdateCapableGroup : PortalPrivilegeType("createUpdateCapableGroup")
  public object CreateNotebooks : PortalPrivilegeType("createNotebooks")
  public object Demographics : PortalPrivilegeType("demographics")
  public object DeleteGroups : PortalPrivilegeType("deleteGroups")
  public object DeleteItems : PortalPrivilegeType("deleteItems")
  public object DeleteUsers : PortalPrivilegeType("deleteUsers")
  public object DesignateGroup : PortalPrivilegeType("designateGroup")
  public object DisableUsers : PortalPrivilegeType("disableUsers")
  public object EnumerateDataStores : PortalPrivilegeType("enumerateDataStores")
  public object Edit : PortalPrivilegeType("edit")
  public object Elevation : PortalPrivilegeType("elevation")
  public object FeatureReport : PortalPrivilegeType("featurereport")
  public object FullEdit : PortalPrivilegeType("fullEdit")
  public object Geoanalytics : PortalPrivilegeType("geoanalytics")
  public object Geocode : PortalPrivilegeType("geocode")
  public object Geoenrichment : PortalPrivilegeType("geoenrichment")
  public object InviteUsers : PortalPrivilegeType("inviteUsers")
  public object JoinGroup : PortalPrivilegeType("joinGroup")
  public object JoinNonOrgGroup : PortalPrivilegeType("joinNonOrgGroup")
  public object Manage : PortalPrivilegeType("manage")
  public object ManageCollaborations : PortalPrivilegeType("manageCollaborations")
  public object ManageCollaborationGroupMembers : PortalPrivilegeType("manageCollaborationGroupMembers")
  public object ManageCredits : PortalPrivilegeType("manageCredits")
  public object ManageEnterpriseGroups : PortalPrivilegeType("manageEnterpriseGroups")
  public object ManageLicenses : PortalPrivilegeType("manageLicenses")
  public object ManageReplications : PortalPrivilegeType("manageReplications")
  public object ManageRoles : PortalPrivilegeType("manageRoles")
  public object ManageSecurity : PortalPrivilegeType("manageSecurity")
  public object ManageServers : PortalPrivilegeType("manageServers")
  public object ManageUtilityServices : PortalPrivilegeType("manageUtilityServices")
  public object ManageVersions : PortalPrivilegeType("manageVersions")
  public object ManageWebsite : PortalPrivilegeType("manageWebsite")
  public object Networkanalysis : PortalPrivilegeType("networkanalysis")
  public object OpenDataAdmin : PortalPrivilegeType("openDataAdmin")
  public object Purchase : PortalPrivilegeType("purchase")
  public object PublishDynamicImagery : PortalPrivilegeType("publishDynamicImagery")
  public object PublishFeatures : PortalPrivilegeType("publishFeatures")
  public object PublishScenes : PortalPrivilegeType("publishScenes")
  public object PublishServerGpServices : PortalPrivilegeType("publishServerGPServices")
  public object PublishServerServices : PortalPrivilegeType("publishServerServices")
  public object PublishTiledImagery : PortalPrivilegeType("publishTiledImagery")
  public object PublishTiles : PortalPrivilegeType("publishTiles")
  public object Rasteranalysis : PortalPrivilegeType("rasteranalysis")
  public object ReassignGroups : PortalPrivilegeType("reassignGroups")
  public object ReassignItems : PortalPrivilegeType("reassignItems")
  public object ReassignUsers : PortalPrivilegeType("reassignUsers")
  public object RegisterDataStores : PortalPrivilegeType("registerDataStores")
  public object ScheduleNotebooks : PortalPrivilegeType("scheduleNotebooks")
  public object ShareGroupToOrg : PortalPrivilegeType("shareGroupToOrg")
  public object ShareGroupToPublic : PortalPrivilegeType("shareGroupToPublic")
  public object ShareToGroup : PortalPrivilegeType("shareToGroup")
  public object ShareToOrg : PortalPrivilegeType("shareToOrg")
  public object ShareToPublic : PortalPrivilegeType("shareToPublic")
  public object Spatialanalysis : PortalPrivilegeType("spatialanalysis")
  public object StartTrial : PortalPrivilegeType("startTrial")
  public object UpdateGroups : PortalPrivilegeType("updateGroups")
  public object UpdateItemCategorySchema : PortalPrivilegeType("updateItemCategorySchema")
  public object UpdateItems : PortalPrivilegeType("updateItems")
  public object UpdateUsers : PortalPrivilegeType("updateUsers")
  public object ViewGroups : PortalPrivilegeType("viewGroups")
  /**
   * The encoding here is "viewitems" while its neighbours use camel case, so a plain map lookup of
   * "viewItems" in the decoder would not find this object.
   */
  public object ViewItems : PortalPrivilegeType("viewitems")
  public object ViewOrgGroups : PortalPrivilegeType("viewOrgGroups")
  public object ViewOrgItems : PortalPrivilegeType("viewOrgItems")
  public object ViewOrgUsers : PortalPrivilegeType("viewOrgUsers")
  public object ViewTracks : PortalPrivilegeType("viewTracks")
  public object ViewUsers : PortalPrivilegeType("viewUsers")

  /**
   * Unknown is a class, not an object, so its objectInstance is null and mapNotNull leaves it out
   * of the decoder map. Because equals is not overridden, two Unknown values holding the same
   * string compare by identity and are not equal.
   */
  public class Unknown(
    public val unknownState: String,
  ) : PortalPrivilegeType(unknownState)
}
