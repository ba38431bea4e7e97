package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreMGRSGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The MilitaryGridReferenceSystem (MGRS) grid.
 */
public class MgrsGrid internal constructor(internal val coreMgrsGrid: CoreMGRSGrid) :
  Grid(coreMgrsGrid) {

  /**
   * Defines which unit is displayed on the grid label.
   */
  public var labelUnit: MgrsGridLabelUnit
    get() = coreMgrsGrid.labelUnit.let { MgrsGridLabelUnit.Factory.convertToPublic(it) }
    set(value) { coreMgrsGrid.labelUnit = value.coreMgrsGridLabelUnit }

  /**
   * Wraps an existing CoreMGRSGrid without creating a new one.
   */
  public object Factory : WrappingFactory<CoreMGRSGrid, MgrsGrid>(::MgrsGrid)

  /**
   * Creates a fresh CoreMGRSGrid to back the new grid.
   */
  public constructor() : this(CoreMGRSGrid())
}
