/*
 * Helpers for saving objects to the default Realm and checking whether a Plan is still valid. Each
 * save opens its own Realm, runs one write transaction and closes it, so callers need no open
 * Realm or transaction.
 */
package com.dalsaren.root.realm;

import com.dalsaren.root.models.plans.Plan;

import io.realm.Realm;
import io.realm.RealmObject;

public class RealmUtils {
    public static final String DEBUG = "realmDebug";

    public static void copyOrUpdate(Iterable<? extends RealmObject> collection) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            realm.copyToRealmOrUpdate(collection);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        }
        realm.close();
    }

    public static void copyOrUpdate(RealmObject object) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            realm.copyToRealmOrUpdate(object);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        }
        realm.close();
    }

    /**
     * Returns false once the object has been deleted or its Realm closed; an unmanaged object
     * counts as valid.
     */
    public static boolean objectIsValid(Plan object) {
        return RealmObject.isValid(object);
    }
}
