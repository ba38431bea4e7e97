package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.FormCodeTableChild;

public final class FormCodeTableChildSchema extends RealmListParcelCreator {
   public static final FormCodeTableChildSchema INSTANCE = new FormCodeTableChildSchema();

   private FormCodeTableChildSchema() {
      // The double cast passes Class<FormCodeTableChild> where Class<Object> is expected.
      super((Class<Object>) (Class) FormCodeTableChild.class);
   }
}
