package com.sytenix.arcgisservices

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreServiceDocumentInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains descriptive information about the service resource.
 */
public class ServiceDocumentInfo(
  internal val coreServiceDocumentInfo: CoreServiceDocumentInfo
) {
  /**
   * The keywords from the service document (SDDOC).
   */
  public val keywords: List<String>
    get() = coreServiceDocumentInfo.keywords.convertToPublic()

  /**
   * The author.
   */
  public val author: String
    get() = coreServiceDocumentInfo.author

  /**
   * The default antialiasing mode for the service. Antialiasing is used to provide a smoother
   * appearance for symbols that originally appeared jagged.
   */
  public val antialiasingMode: AntialiasingMode
    get() = AntialiasingMode.Factory.convertToPublic(coreServiceDocumentInfo.antialiasingMode)

  /**
   * The category.
   */
  public val category: String
    get() = coreServiceDocumentInfo.category

  /**
   * The comments.
   */
  public val comments: String
    get() = coreServiceDocumentInfo.comments

  /**
   * The subject.
   */
  public val subject: String
    get() = coreServiceDocumentInfo.subject

  /**
   * The default text antialiasing mode for the service. Text antialiasing is used to provide a
   * smoother appearance for text that originally appeared jagged.
   */
  public val textAntialiasingMode: TextAntialiasingMode
    get() = TextAntialiasingMode.Factory.convertToPublic(coreServiceDocumentInfo.textAntialiasingMode)

  /**
   * The title.
   */
  public val title: String
    get() = coreServiceDocumentInfo.title

  /**
   * Wraps an existing core object through the primary constructor. This class caches nothing, so
   * every property read goes back to the core object, and keywords is converted again on each
   * access.
   */
  internal object Factory : WrappingFactory<CoreServiceDocumentInfo, ServiceDocumentInfo>(::ServiceDocumentInfo)
}
