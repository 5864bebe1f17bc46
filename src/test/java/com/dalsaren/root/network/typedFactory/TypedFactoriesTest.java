/*
 * Reads sample server replies through the Gson that DepositNetworkUtils builds, so the typed
 * factories under test are the ones the Retrofit clients get. Each test parses one JSON string and
 * checks how the factories reshape it: funds become an ordered plan list, categories gain an "all"
 * entry, size codes and transactions are matched, related items are trimmed, image URLs gain a
 * scheme, lightbox fields are derived and purchase sizes renamed. Robolectric is needed because
 * several expected strings come from App.getStr resources.
 */
package com.dalsaren.root.network.typedFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.Purchase;
import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.network.response.AvailableFundsResponse;
import com.dalsaren.root.network.response.GetCategoriesResponse;
import com.dalsaren.root.network.response.GetRelatedItemsResponse;
import com.dalsaren.root.network.response.v3.SponsoredItemsResponse;
import com.dalsaren.root.realm.RealmCategory;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Server replies read through the Gson the app's Retrofit clients use, with its typed factories.
 */
@RunWith(RobolectricTestRunner.class)
public class TypedFactoriesTest {

    private Gson gson;

    @Before
    public void setUp() throws Exception {
        // createGson is fetched by reflection with access forced on and called with a null
        // receiver, so it must stay a static method of that name; renaming it makes setUp fail
        // with NoSuchMethodException.
        Method createGson = DepositNetworkUtils.class.getDeclaredMethod("createGson");
        createGson.setAccessible(true);
        gson = (Gson) createGson.invoke(null);
    }

    @Test
    public void fundsBecomeOrderedPlans() {
        AvailableFundsResponse funds = gson.fromJson("{\"balance\":3.5,\"creditsAvailable\":0,\"creditsExpire\":500,"
                + "\"leftBonusFiles\":4,\"onDemandDownloads\":[{\"subproduct\":\"4k\",\"balance\":2,\"expire\":100}],"
                + "\"activeSubscriptions\":[{\"id\":77,\"name\":\"Monthly\",\"count\":30,"
                + "\"renewalTime\":\"1700000000\",\"membership\":1}]}", AvailableFundsResponse.class);

        List<Plan.Type> types = new ArrayList<>();
        for (Plan plan : funds.plans) types.add(plan.getType());
        // The separate fund fields come out as one plans list in a fixed order, and an in-app plan
        // is appended though the JSON has no field for it.
        assertEquals(Arrays.asList(Plan.Type.ondemand, Plan.Type.bonus, Plan.Type.credits,
                Plan.Type.subscription, Plan.Type.balance, Plan.Type.inapp), types);
        Plan demand = funds.plans.get(0);
        // The on-demand entry with subproduct "4k" counts as video.
        assertTrue(demand.isForVideo());
        assertEquals(4, demand.getWeight());
        // Its expire of 100 is scaled by 1000 to 100000; the subscription's string renewalTime
        // "1700000000" is scaled the same way to 1700000000000 below.
        assertEquals(100000L, demand.getExpireTime());
        // The bonus plan takes leftBonusFiles, 4, as its balance.
        assertEquals(4.0, funds.plans.get(1).getBalance(), 0);
        // With creditsAvailable 0 the credits plan is expected to report 0 as its expire time, not
        // the 500 in creditsExpire.
        assertEquals(0L, funds.plans.get(2).getExpireTime());
        Plan subscription = funds.plans.get(3);
        assertEquals(77L, subscription.getId());
        assertEquals(1700000000000L, subscription.getExpireTime());
        // The server name "Monthly" is replaced by the app's flexible plan title.
        assertEquals(App.getStr(R.string.flexible_plan_title), subscription.getName());
        // The balance plan carries the top-level balance of 3.5.
        assertEquals(3.5, funds.plans.get(4).getBalance(), 0);
    }

    @Test
    public void categoriesEndWithAllCategories() {
        // The result object maps id keys to names, so the key "7" becomes category id 7.
        GetCategoriesResponse response = gson.fromJson("{\"result\":{\"7\":\"Animals\"}}", GetCategoriesResponse.class);

        // One server category plus an appended "all categories" entry with id -1 and sorting name
        // "A" gives a size of 2.
        assertEquals(2, response.result.size());
        assertEquals(7L, response.result.get(0).getCategory_id());
        assertEquals("Animals", response.result.get(0).getCategory_name());
        RealmCategory all = response.result.get(1);
        assertEquals(-1L, all.getCategory_id());
        assertEquals(App.getStr(R.string.all_categories_title), all.getCategory_name());
        assertEquals("A", all.getCategory_sorting_name());
    }

    @Test
    public void mediaData4kSizeAndTransactionsAttachToOfferedSizes() {
        DetailedMediaItem item = gson.fromJson("{\"id\":5,\"sizes\":{\"s\":{\"width\":500,\"height\":300},"
                + "\"4k\":{\"width\":3840,\"height\":2160}},\"transactions\":[{\"license_id\":11,\"option\":\"s\"},"
                + "{\"license_id\":12,\"option\":\"m\"},{\"license_id\":13,\"option\":\"4k\"}]}", DetailedMediaItem.class);

        // Every size key is expected to map to a MediaSize, so nothing is stored under a null key;
        // "4k" maps to v4k.
        assertFalse(item.sizes.containsKey(null));
        assertEquals(3840, item.sizes.get(MediaSize.v4k).width);
        // Only transactions whose option names an offered size stay: "s" and "4k" are kept and "m"
        // is dropped because the sizes have no m, which leaves 2.
        assertEquals(2, item.transactions.size());
        assertEquals(11L, item.getLicenseForSize(MediaSize.s));
        assertEquals(13L, item.getLicenseForSize(MediaSize.v4k));
        // A size without a transaction reports license -1.
        assertEquals(-1L, item.getLicenseForSize(MediaSize.m));
        // Each kept transaction is also attached to its own size entry.
        assertEquals(11L, item.sizes.get(MediaSize.s).transaction.licenseId);
        assertEquals(13L, item.sizes.get(MediaSize.v4k).transaction.licenseId);
    }

    @Test
    public void relatedItemsKeepFirstTwentyByDistinctId() {
        // The list is 1, 2, 1, then 3 to 19, which is 20 entries, and 99 comes as the 21st. Taking
        // the first 20 entries and merging the repeated 1 leaves 19 ids, and 99 is cut.
        StringBuilder items = new StringBuilder("{\"id\":1},{\"id\":2},{\"id\":1}");
        for (int id = 3; id <= 19; id++) items.append(",{\"id\":").append(id).append('}');
        items.append(",{\"id\":99}");

        GetRelatedItemsResponse response = gson.fromJson("{\"items\":[" + items + "]}", GetRelatedItemsResponse.class);

        assertEquals(19, response.getData().size());
        // The map keeps insertion order, and the repeated 1 does not move the first key.
        assertEquals(Long.valueOf(1), response.getData().keySet().iterator().next());
        assertFalse(response.getData().containsKey(99L));
    }

    @Test
    public void sponsoredImagesGetScheme() {
        SponsoredItemsResponse response = gson.fromJson("{\"result\":[{\"img\":\"//cdn.test/a.png\"},"
                + "{\"img\":\"https://cdn.test/b.png\"}]}", SponsoredItemsResponse.class);

        // A scheme-relative address gets "http:" put in front, and an address that already has a
        // scheme is left as is.
        assertEquals("http://cdn.test/a.png", response.getResult().get(0).getImg());
        assertEquals("https://cdn.test/b.png", response.getResult().get(1).getImg());
        // A reply without a result gives an empty list rather than null.
        assertTrue(gson.fromJson("{}", SponsoredItemsResponse.class).getResult().isEmpty());
    }

    @Test
    public void lightBoxTakesFirstItemAsThumbnailAndTimesInMilliseconds() {
        LightBox lightBox = gson.fromJson("{\"lightboxId\":3,\"title\":\"Trip\",\"created\":100,\"updated\":200,"
                + "\"items\":[\"http://127.0.0.1/1.jpg\",\"http://127.0.0.1/2.jpg\"]}", LightBox.class);

        // The thumbnail is the first entry of items.
        assertEquals("http://127.0.0.1/1.jpg", lightBox.getThumbnail());
        // itemsHash is expected to equal the hash of the items list as read.
        assertEquals(lightBox.items.hashCode(), lightBox.itemsHash);
        // created 100 and updated 200 are scaled by 1000.
        assertEquals(100000L, lightBox.getCreatedAt());
        assertEquals(200000L, lightBox.getUpdatedAt());
    }

    @Test
    public void purchased4kIsShownAsVideo() {
        Purchase purchase = gson.fromJson("{\"licenseId\":1,\"size\":\"4k\",\"itype\":\"video\",\"license\":\"standard\"}",
                Purchase.class);

        // The server size "4k" is stored as "v4k", and with itype video the purchase counts as
        // video; its dimension text is the v4k string in quotes.
        assertEquals("v4k", purchase.getSize());
        assertTrue(purchase.isVideo());
        assertEquals("\"" + App.getStr(R.string.v4k) + "\"", purchase.getFileDimensions());
    }
}
