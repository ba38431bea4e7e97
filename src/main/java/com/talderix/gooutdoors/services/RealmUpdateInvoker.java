/*
 * Wraps a MutableRealm and an UpdatePolicy as a one-argument function that passes each object to
 * RealmManager's copy or store callback with that policy. kind picks the callback once at
 * construction, so one instance always takes the same path.
 */
package com.talderix.gooutdoors.services;

import io.realm.kotlin.MutableRealm;
import io.realm.kotlin.UpdatePolicy;
import io.realm.kotlin.types.RealmObject;

import kotlin.jvm.functions.Function1;

public final class RealmUpdateInvoker implements Function1 {
   // Selects which RealmManager callback this function runs.
   public final int kind;
   public final MutableRealm $realm;
   /**
    * Kept as given and passed on unchanged to whichever callback runs.
    */
   public final UpdatePolicy $updatePolicy;

   public RealmUpdateInvoker(MutableRealm realm, UpdatePolicy updatePolicy, int kind) {
      this.kind = kind;
      this.$realm = realm;
      this.$updatePolicy = updatePolicy;
   }

   @Override
   public final Object invoke(Object it) {
      // Only 0 selects copy, and every other value, for example 1 or 3, falls to store.
      switch (kind) {
         case 0:
            // The argument must be a RealmObject, or the cast throws ClassCastException.
            return RealmManager.copyObjectInWrite(this.$realm, this.$updatePolicy, (RealmObject) it);
         default:
            return RealmManager.storeObjectInWrite(this.$realm, this.$updatePolicy, (RealmObject) it);
      }
   }
}
