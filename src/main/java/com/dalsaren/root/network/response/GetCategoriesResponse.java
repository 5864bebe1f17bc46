/*
 * Response that carries categories as a Realm list of RealmCategory objects.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.network.BaseResponse;
import com.dalsaren.root.realm.RealmCategory;

import io.realm.RealmList;

public class GetCategoriesResponse extends BaseResponse {

    public RealmList<RealmCategory> result;
}
