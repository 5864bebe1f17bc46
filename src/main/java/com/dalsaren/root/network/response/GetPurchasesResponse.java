/*
 * Response that lists purchases as Purchase objects, together with a count.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.models.Purchase;
import com.dalsaren.root.network.BaseResponse;

import java.util.List;

public class GetPurchasesResponse extends BaseResponse {
    public List<Purchase> purchases;
    public int count;
}
