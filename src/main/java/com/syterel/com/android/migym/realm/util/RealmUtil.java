/*
 * Hands a list of d0 objects to n0 inside a block run on an opened Realm instance, and sets Realm
 * up by calling l0 with a context, then o0 with a configuration built from "default.realm" and 0L.
 */
package com.syterel.com.android.migym.realm.util;

import android.content.Context;

import io.realm.d0;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;

public class RealmUtil {
    public static void executeInsertOrUpdate(final ArrayList<d0> flagsList){
        // The try-with-resources closes the instance even if the block throws.
        try (Realm realm = Realm.i0()) {
            realm.f0(realmData -> {
                realmData.n0(flagsList);
            });
        }
    }

    public void initialiseRealmDB(Context context){

        Realm.l0(context);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.d("default.realm")
        .e(0L);
        builder.b();

        RealmConfiguration config = builder.a();
        Realm.o0(config);
    }
}
