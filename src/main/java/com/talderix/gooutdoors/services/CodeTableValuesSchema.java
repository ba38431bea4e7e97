package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.CodeTableValues;

public final class CodeTableValuesSchema extends RealmListParcelCreator {
   public static final CodeTableValuesSchema INSTANCE = new CodeTableValuesSchema();

   private CodeTableValuesSchema() {
      // The double cast passes Class<CodeTableValues> where Class<Object> is required.
      super((Class<Object>) (Class) CodeTableValues.class);
   }
}
