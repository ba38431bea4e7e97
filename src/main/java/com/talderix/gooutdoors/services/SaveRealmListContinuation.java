/*
 * Keeps RealmManager's list save suspended with four object locals in L$0 to L$3, and re-enters it
 * with this frame when the awaited value arrives.
 */
package com.talderix.gooutdoors.services;

import io.realm.kotlin.Realm;
import io.realm.kotlin.UpdatePolicy;

import java.util.List;

public final class SaveRealmListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final RealmManager this$0;

    public SaveRealmListContinuation(RealmManager realmManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = realmManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The casts pick the save overload that takes a List rather than a single RealmObject.
        return this.this$0.save$gooutdoors_app((Realm) null, (List) null, (UpdatePolicy) null, (kotlin.coroutines.Continuation) this);
    }
}
