package com.sytenix.tasks.geocode

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Point
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSuggestParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains the parameters that may be used to get search suggestions.
 *
 * @property categories The category filter used to limit the returned suggestions
 * @property countryCode The country code used to limit the returned suggestions
 * @property maxResults The maximum number of returned suggest results
 * @property preferredSearchLocation The preferred search location
 * @property searchArea The search area used to bias the returned suggestions
 */
public class SuggestParameters(
    internal val coreSuggestParameters: CoreSuggestParameters
) {

  private lateinit var _categories: MutableListImpl<String>
  public val categories: List<String>
    get() {
      // The category list wrapper is created on first read and reused on every later read.
      if (!::_categories.isInitialized) {
        _categories = coreSuggestParameters.getCategories().convertToPublic<String>()
      }
      return _categories
    }

  public var countryCode: String
    get() = coreSuggestParameters.getCountryCode()
    set(value) {
      coreSuggestParameters.setCountryCode(value)
    }

  public var maxResults: Int
    get() = coreSuggestParameters.getMaxResults()
    set(value) {
      coreSuggestParameters.setMaxResults(value)
    }

  private var _preferredSearchLocation: Point? = null
  public var preferredSearchLocation: Point?
    get() {
      // A null cache makes each read query the core. A converted non-null point is kept for later
      // reads.
      if (_preferredSearchLocation == null) {
        val corePreferredSearchLocation =
            coreSuggestParameters.getPreferredSearchLocation()
        return Point.Factory.convertToPublic(corePreferredSearchLocation).also {
          _preferredSearchLocation = it
        }
      }
      return _preferredSearchLocation!!
    }
    set(value) {
      // The assigned instance is cached first, so reads return it without converting the core
      // point again.
      value.also {
        _preferredSearchLocation = it
      }
      coreSuggestParameters.setPreferredSearchLocation(value?.corePoint)
    }

  private var _searchArea: Geometry? = null
  public var searchArea: Geometry?
    get() {
      // Same caching as preferredSearchLocation. A null search area is re-read from the core on
      // every access.
      if (_searchArea == null) {
        val coreSearchArea =
            coreSuggestParameters.getSearchArea()
        return Geometry.Factory.convertToPublic(coreSearchArea).also {
          _searchArea = it
        }
      }
      return _searchArea!!
    }
    set(value) {
      // The cache holds the caller's geometry so the getter returns that same object.
      value.also {
        _searchArea = it
      }
      coreSuggestParameters.setSearchArea(value?.coreGeometry)
    }

  public constructor() : this(CoreSuggestParameters())

  public object Factory : WrappingFactory<CoreSuggestParameters, SuggestParameters>(
      ::SuggestParameters)
}
