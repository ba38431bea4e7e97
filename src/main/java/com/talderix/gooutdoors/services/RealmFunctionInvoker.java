/*
 * Wraps a MutableRealm as a one-argument function that, depending on kind, passes each object to
 * RealmManager's delete or apply callback, for use wherever a Function1 is expected.
 */
package com.talderix.gooutdoors.services;

import io.realm.kotlin.MutableRealm;
import io.realm.kotlin.types.RealmObject;

import kotlin.jvm.functions.Function1;

public final class RealmFunctionInvoker implements Function1 {
   // Selects which RealmManager callback this function runs.
   public final int kind;
   public final MutableRealm $realm;

   public RealmFunctionInvoker(MutableRealm realm, int kind) {
      this.kind = kind;
      this.$realm = realm;
   }

   @Override
   public final Object invoke(Object it) {
      // Only 0 selects delete, and every other value, for example 1 or 7, falls to apply.
      switch (kind) {
         case 0:
            // The argument must be a RealmObject, or the cast throws ClassCastException.
            return RealmManager.deleteObjectInWrite(this.$realm, (RealmObject) it);
         default:
            return RealmManager.applyObjectInWrite(this.$realm, (RealmObject) it);
      }
   }
}
