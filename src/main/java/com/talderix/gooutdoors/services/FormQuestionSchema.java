package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.FormQuestion;

public final class FormQuestionSchema extends RealmListParcelCreator {
   public static final FormQuestionSchema INSTANCE = new FormQuestionSchema();

   private FormQuestionSchema() {
      // The double cast passes Class<FormQuestion> where Class<Object> is required.
      super((Class<Object>) (Class) FormQuestion.class);
   }
}
