package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLListItemType

/**
 * The list item types of a KML node.
 */
public sealed class KmlListItemType {
  internal val coreKmlListItemType: CoreKMLListItemType

  /**
   * The constructor is private, so the nested objects are the only instances and each core value
   * has exactly one public counterpart.
   */
  private constructor(coreKmlListItemType: CoreKMLListItemType) {
    this.coreKmlListItemType = coreKmlListItemType
  }

  /**
   * The check list item type.
   */
  public object Check : KmlListItemType(CoreKMLListItemType.CHECK)

  /**
   * The radio folder list item type.
   */
  public object RadioFolder : KmlListItemType(CoreKMLListItemType.RADIOFOLDER)

  /**
   * The check-hide-children list item type.
   */
  public object CheckHideChildren : KmlListItemType(CoreKMLListItemType.CHECKHIDECHILDREN)

  /**
   * An unknown list item type.
   */
  public object Unknown : KmlListItemType(CoreKMLListItemType.UNKNOWN)

  /**
   * The check-off-only list item type.
   */
  public object CheckOffOnly : KmlListItemType(CoreKMLListItemType.CHECKOFFONLY)

  public object Factory {
    public fun convertToPublic(coreKmlListItemType: CoreKMLListItemType): KmlListItemType {
      // This has no else branch and must cover every core value, so a new core value will not
      // compile until it is mapped here.
      return when (coreKmlListItemType) {
        CoreKMLListItemType.CHECK -> Check
        CoreKMLListItemType.RADIOFOLDER -> RadioFolder
        CoreKMLListItemType.CHECKHIDECHILDREN -> CheckHideChildren
        CoreKMLListItemType.UNKNOWN -> Unknown
        CoreKMLListItemType.CHECKOFFONLY -> CheckOffOnly
      }
    }
  }
}
