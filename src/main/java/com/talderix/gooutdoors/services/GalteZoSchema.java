package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.GalteZo;

public final class GalteZoSchema extends RealmListParcelCreator {
   public static final GalteZoSchema INSTANCE = new GalteZoSchema();

   private GalteZoSchema() {
      // The cast through raw Class lets Class<GalteZo> pass as Class<Object>.
      super((Class<Object>) (Class) GalteZo.class);
   }
}
