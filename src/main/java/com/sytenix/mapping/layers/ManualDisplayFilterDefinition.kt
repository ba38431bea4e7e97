/*
 * Wraps a core manual display filter definition and keeps local caches of the active filter and
 * the available filters, both filled from the core object on first read. The public constructor
 * builds the core object from the given filters and then seeds the active-filter cache. Setting
 * the active filter writes to both the cache and the core.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreManualDisplayFilterDefinition
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A manually selectable display filter.
 */
public class ManualDisplayFilterDefinition : DisplayFilterDefinition {
  internal val coreManualDisplayFilterDefinition: CoreManualDisplayFilterDefinition
  public constructor(activeFilter: DisplayFilter?, availableFilters: Iterable<DisplayFilter>):
    this(CoreManualDisplayFilterDefinition(activeFilter?.coreDisplayFilter, availableFilters.createCoreVector(CoreElementType.DISPLAYFILTER))) 
  {
    // This runs after the delegated constructor and its property initializers, so the seeded value
    // is not reset to null and later reads return this same instance.
    this._activeFilter = activeFilter
  }

  internal constructor(coreManualDisplayFilterDefinition: CoreManualDisplayFilterDefinition): 
    super(coreManualDisplayFilterDefinition)
  {
    this.coreManualDisplayFilterDefinition = coreManualDisplayFilterDefinition
  }

  /**
   * The DisplayFilter that is currently used for filtering.
   */
  private var _activeFilter: DisplayFilter? = null
  /**
   * If the cache is null, the core's active filter is converted and stored. A null result stays
   * null, so each read repeats the conversion until a filter is set.
   */
  public var activeFilter: DisplayFilter?
    get() = _activeFilter ?: DisplayFilter.Factory.convertToPublic(coreManualDisplayFilterDefinition.activeFilter).also { 
      _activeFilter = it
    }
    set(value) { 
      _activeFilter = value
      // The cache and the core object are updated together so reads and core filtering agree, and
      // a null value is passed through to the core.
      coreManualDisplayFilterDefinition.activeFilter = value?.coreDisplayFilter 
    }

  /**
   * The available filters that represent different subsets of features
   * to display.
   */
  private var _availableFilters: MutableListImpl<DisplayFilter>? = null
  public val availableFilters: List<DisplayFilter>
    get() = _availableFilters ?: coreManualDisplayFilterDefinition.availableFilters.convertToPublic<DisplayFilter>().also { 
      _availableFilters = it
    }

  public object Factory : WrappingFactory<CoreManualDisplayFilterDefinition, ManualDisplayFilterDefinition>(::ManualDisplayFilterDefinition)
}
