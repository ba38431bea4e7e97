package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.FormQuestionValue;

public final class FormQuestionValueSchema extends RealmListParcelCreator {
   public static final FormQuestionValueSchema INSTANCE = new FormQuestionValueSchema();

   private FormQuestionValueSchema() {
      // The double cast passes Class<FormQuestionValue> where Class<Object> is required.
      super((Class<Object>) (Class) FormQuestionValue.class);
   }
}
