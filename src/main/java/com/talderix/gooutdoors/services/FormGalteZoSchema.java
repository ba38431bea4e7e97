package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.FormGalteZo;

public final class FormGalteZoSchema extends RealmListParcelCreator {
   public static final FormGalteZoSchema INSTANCE = new FormGalteZoSchema();

   private FormGalteZoSchema() {
      // Java generics forbid a direct cast, so the cast goes through raw Class.
      super((Class<Object>) (Class) FormGalteZo.class);
   }
}
