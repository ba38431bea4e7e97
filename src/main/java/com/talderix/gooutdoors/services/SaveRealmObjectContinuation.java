/*
 * Keeps RealmManager's single-object save suspended with four object locals in L$0 to L$3, and
 * re-enters it with this frame once the awaited value arrives.
 */
package com.talderix.gooutdoors.services;

import io.realm.kotlin.Realm;
import io.realm.kotlin.UpdatePolicy;
import io.realm.kotlin.types.RealmObject;

public final class SaveRealmObjectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final RealmManager this$0;

    public SaveRealmObjectContinuation(RealmManager realmManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = realmManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The RealmObject cast selects the single-object save overload instead of the List one.
        return this.this$0.save$gooutdoors_app((Realm) null, (RealmObject) null, (UpdatePolicy) null, (kotlin.coroutines.Continuation) this);
    }
}
