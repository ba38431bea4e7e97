package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.DeerManagementUnitInfo;

/**
 * Shared instance bound to {@link DeerManagementUnitInfo}.
 */
public final class DeerManagementUnitInfoAdapter extends RealmListParcelCreator {
  /**
   * Single shared creator for DeerManagementUnitInfo.
   */
  public static final DeerManagementUnitInfoAdapter INSTANCE;

  private DeerManagementUnitInfoAdapter() {
    // The double cast lets the model class pass where Class<Object> is expected; no generic check
    // happens here.
    super((Class<Object>) (Class) DeerManagementUnitInfo.class);
  }

  static {
    // Created once during class initialization.
    DeerManagementUnitInfoAdapter instance = new DeerManagementUnitInfoAdapter();
    INSTANCE = instance;
  }
}
