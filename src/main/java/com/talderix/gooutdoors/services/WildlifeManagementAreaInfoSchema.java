package com.talderix.gooutdoors.services;

import com.talderix.gooutdoors.models.WildlifeManagementAreaInfo;

public final class WildlifeManagementAreaInfoSchema extends RealmListParcelCreator {
   public static final WildlifeManagementAreaInfoSchema INSTANCE = new WildlifeManagementAreaInfoSchema();

   private WildlifeManagementAreaInfoSchema() {
      // The double cast passes Class<WildlifeManagementAreaInfo> where the superclass constructor
      // expects Class<Object>.
      super((Class<Object>) (Class) WildlifeManagementAreaInfo.class);
   }
}
