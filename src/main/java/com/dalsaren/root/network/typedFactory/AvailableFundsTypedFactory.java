/*
 * Turns an available-funds JSON object into an AvailableFundsResponse whose plans list flattens
 * the different kinds of funds into Plan entries. deserialize parses the same JSON twice through
 * delegate adapters, once as the response and once as a RealmAvailableFundsModel, and fills that
 * model's active subscriptions element by element when the key is present. The private helpers
 * read only that model. Their results are appended in a fixed order: on-demand downloads, bonus
 * files, credits, subscriptions, balance, and finally an in-app plan. Timestamps taken from the
 * model are multiplied by 1000, turning seconds into milliseconds.
 */
package com.dalsaren.root.network.typedFactory;

import android.util.Log;

import com.dalsaren.root.models.OnDemandDownload;
import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.network.response.AvailableFundsResponse;
import com.dalsaren.root.realm.RealmAvailableFundsModel;
import com.dalsaren.root.realm.RealmSubscriptionModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AvailableFundsTypedFactory<B> extends CustomizedTypeAdapterFactory<AvailableFundsResponse> {

    private static final String TAG = "funds typed factory";
    public static final String ACTIVE_SUBSCRIPTION = "activeSubscriptions";

    public AvailableFundsTypedFactory(Class<AvailableFundsResponse> type) {
        super(type);
    }

    @Override
    AvailableFundsResponse deserialize(JsonElement jsonElement, Gson ctx) {
        ArrayList<Plan> listForAdapter = new ArrayList<>();
        AvailableFundsResponse availableFundsResponse = null;
        try {
            // getDelegateAdapter skips this factory, so parsing the same type here does not
            // re-enter deserialize and recurse.
            availableFundsResponse = ctx.getDelegateAdapter(this, TypeToken.get(AvailableFundsResponse.class))
                    .fromJson(String.valueOf(jsonElement));
            RealmAvailableFundsModel fundsModel = getRealmAvailableFundsModel(jsonElement, ctx);
            // Only overwrite the subscriptions when the key exists. Otherwise getSubscriptions
            // uses whatever the model parse produced and treats null as an empty list.
            if (jsonElement.getAsJsonObject().has(ACTIVE_SUBSCRIPTION)) {
                fundsModel.setActiveSubscriptions(getActiveSubscription(jsonElement, ctx));
            }
            listForAdapter.addAll(getDemands(fundsModel));
            listForAdapter.addAll(getBonusFiles(fundsModel));
            listForAdapter.addAll(getCredits(fundsModel));
            listForAdapter.addAll(getSubscriptions(fundsModel));
            listForAdapter.add(getBalance(fundsModel));

            // The list object itself is stored, not a copy, so the add below still ends up in
            // plans.
            availableFundsResponse.plans = listForAdapter;
        } catch (IOException e) {
            Log.e(TAG, "deserialize: " + e.getMessage());
        }
        // Appended after the assignment. Because plans refers to this same list, the in-app plan
        // appears last, after the balance entry.
        listForAdapter.add(Plan.asInApp());
        return availableFundsResponse;
    }

    private RealmList<RealmSubscriptionModel> getActiveSubscription(JsonElement jsonElement, Gson ctx) throws IOException {
        RealmList<RealmSubscriptionModel> realmSubscriptionModels = new RealmList<>();
        // Each array element is parsed on its own with the RealmSubscriptionModel delegate
        // adapter. The order of the JSON array is kept in the RealmList.
        for (final JsonElement subscription : jsonElement.getAsJsonObject().get(ACTIVE_SUBSCRIPTION).getAsJsonArray()) {
            realmSubscriptionModels.add(deserializeSubscriptionModel(subscription, ctx));
        }
        return realmSubscriptionModels;
    }

    private RealmAvailableFundsModel getRealmAvailableFundsModel(JsonElement jsonElement, Gson ctx) throws IOException {
        return ctx.getDelegateAdapter(this, TypeToken.get(RealmAvailableFundsModel.class))
                .fromJson(String.valueOf(jsonElement));
    }

    private RealmSubscriptionModel deserializeSubscriptionModel(JsonElement jsonElement, Gson ctx) throws IOException {
        return ctx.getDelegateAdapter(this, TypeToken.get(RealmSubscriptionModel.class))
                .fromJson(String.valueOf(jsonElement));
    }

    private List<Plan> getSubscriptions(RealmAvailableFundsModel fundsModel) {
        ArrayList<Plan> subscriptionPlans = new ArrayList<>();
        RealmList<RealmSubscriptionModel> subscriptions = fundsModel.getActiveSubscriptions();
        if (subscriptions == null) {
            subscriptions = new RealmList<>();
        }
        for (RealmSubscriptionModel subscriptionModel : subscriptions) {
            // renewalTime must be a decimal string of seconds; "1000" becomes 1000000 ms. A
            // non-numeric value makes parseLong throw NumberFormatException, which is not caught
            // here.
            long activeUntil = Long.parseLong(subscriptionModel.getRenewalTime()) * 1000L;
            // The last flag is true only when membership equals exactly 1; any other value gives
            // false.
            subscriptionPlans.add(
                    Plan.asSubscription(
                            subscriptionModel.getId(),
                            subscriptionModel.getName(),
                            subscriptionModel.getCount(),
                            activeUntil,
                            subscriptionModel.getMembership() == 1)
            );
        }
        return subscriptionPlans;
    }

    private Plan getBalance(RealmAvailableFundsModel fundsModel) {
        // Exactly one balance entry is produced, whatever the balance value.
        return Plan.asBalance(fundsModel.getBalance());
    }

    private List<Plan> getBonusFiles(RealmAvailableFundsModel fundsModel) {
        ArrayList<Plan> plans = new ArrayList<>();
        // Zero or negative counts add nothing, so the returned list holds either no entry or one.
        if (fundsModel.getLeftBonusFiles() > 0) {
            plans.add(Plan.asBonus(fundsModel.getLeftBonusFiles()));
        }
        return plans;
    }

    private List<Plan> getCredits(RealmAvailableFundsModel fundsModel) {
        ArrayList<Plan> plans = new ArrayList<>();
        // One credits entry is added in every case. With creditsAvailable 3 and creditsExpire 100,
        // the Plan gets (3, 100000). With creditsAvailable 0 or -2, both the amount and the expiry
        // become 0.
        plans.add(Plan.asCredits(
                        fundsModel.getCreditsAvailable() > 0 ? fundsModel.getCreditsAvailable() : 0,
                        fundsModel.getCreditsAvailable() > 0 ? fundsModel.getCreditsExpire() * 1000L : 0));
        return plans;
    }

    private List<Plan> getDemands(RealmAvailableFundsModel fundsModel) {
        List<Plan> onDemandDownloadList = new ArrayList<>();
        RealmList<OnDemandDownload> onDemandDownloads = fundsModel.getOnDemandDownloads();
        // A null list from the model yields an empty result rather than an exception.
        if (onDemandDownloads != null) {
            for (OnDemandDownload onDemandDownload : onDemandDownloads) {
                // The expiry is scaled from seconds to milliseconds; an expire of 60 becomes
                // 60000.
                Plan onDemand = Plan.asDemand(onDemandDownload.getSubproduct(),
                        onDemandDownload.getBalance(),
                        onDemandDownload.getExpire() * 1000L);
                onDemandDownloadList.add(onDemand);
            }
        }
        return onDemandDownloadList;
    }
}
