package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.CWDCounty;

/**
 * Shared instance bound to {@link CWDCounty}.
 */
public final class CWDCountyAdapter extends RealmListParcelCreator {
  public static final CWDCountyAdapter INSTANCE;

  private CWDCountyAdapter() {
    // Passes the model class where Class<Object> is expected; the cast is unchecked.
    super((Class<Object>) (Class) CWDCounty.class);
  }

  static {
    // The one shared instance, created when the class initializes.
    CWDCountyAdapter instance = new CWDCountyAdapter();
    INSTANCE = instance;
  }
}
