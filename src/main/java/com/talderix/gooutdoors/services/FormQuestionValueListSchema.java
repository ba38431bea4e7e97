package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.FormQuestionValueList;

public final class FormQuestionValueListSchema extends RealmListParcelCreator {
   public static final FormQuestionValueListSchema INSTANCE = new FormQuestionValueListSchema();

   private FormQuestionValueListSchema() {
      // The cast through raw Class lets Class<FormQuestionValueList> pass as Class<Object>.
      super((Class<Object>) (Class) FormQuestionValueList.class);
   }
}
