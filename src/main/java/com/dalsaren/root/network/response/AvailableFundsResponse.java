/*
 * Response that holds the available plans as a list of Plan objects.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.network.BaseResponse;

import java.util.ArrayList;

public class AvailableFundsResponse extends BaseResponse {

    public ArrayList<Plan> plans;

}
