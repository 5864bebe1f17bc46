/*
 * Checks SearchParams, the query model for search. Getters return null for unset filters so they
 * are left out of the request, and set filters are translated to their query values. The tests
 * also cover the clearPartly reset, equality and hash, and emptiness and titles per search type.
 * Setters that return the params object are chained.
 */
package com.dalsaren.root.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.models.SearchParams.SearchType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchParamsTest {

    @Test
    public void unsetFiltersAreLeftOutOfRequest() {
        // A category of -1 counts as unset, so getCategory returns null like the filters that were
        // never touched.
        SearchParams params = new SearchParams("cats").setCategory(-1);

        assertNull(params.getCategory());
        assertNull(params.getPeopleOnly());
        assertNull(params.getPeopleCount());
        assertNull(params.getColor());
        assertNull(params.getUser());
        assertNull(params.getEditorial());
        assertNull(params.getOrientationString());
        assertNull(params.getGender());
        assertNull(params.getAge());
        assertNull(params.getRace());
        assertEquals(SearchFileType.all_files, params.searchFileType);
        assertEquals(SearchSort.best_match, params.sort);
        // Defaults are all file types, best-match order and a page size of 20.
        assertEquals(20, params.limit);
    }

    @Test
    public void setFiltersGiveTheirQueryValues() {
        SearchParams params = new SearchParams("cats").setCategory(7).setOrientation(1).setPeopleOnly(true)
                .setPeopleCount(3).setColor(4).setUserId(9).setEditorial(1);
        params.setGender(2);
        params.setAge(1);
        params.setRace(4);

        assertEquals("7", params.getCategory());
        // Orientation code 1 is sent as "horizontal".
        assertEquals("horizontal", params.getOrientationString());
        assertEquals(Boolean.TRUE, params.getPeopleOnly());
        assertEquals(Integer.valueOf(3), params.getPeopleCount());
        assertEquals(Integer.valueOf(4), params.getColor());
        assertEquals(Long.valueOf(9), params.getUser());
        assertEquals(Boolean.TRUE, params.getEditorial());
        // Editorial code 1 gives true and code 2 gives false, so the value is a three-state filter
        // rather than a plain flag.
        assertEquals(Boolean.FALSE, params.setEditorial(2).getEditorial());
        assertEquals("female", params.getGender());
        assertEquals("infant", params.getAge());
        assertEquals("caucasian", params.getRace());
    }

    @Test
    public void bareZeroQueryIsQuotedAndEmptyQueryDropped() {
        // A bare "0" query is wrapped in double quotes, and an empty query gives null so it is not
        // sent.
        assertEquals("\"0\"", new SearchParams("0").getQueryWithColons());
        assertNull(new SearchParams("").getQueryWithColons());
    }

    @Test
    public void clearPartlyKeepsQueryUserAndPaging() {
        SearchParams params = new SearchParams(9L, "anna").setQuery("cats").setOffset(40).setLimit(10)
                .setContributorName("bob").setSort(SearchSort.newest).setFileType(SearchFileType.videos)
                .setColor(4).setMediaId(5).setSearchType(SearchType.SEARCH_RELATED);
        params.setSearchHash("h1");

        // The params are expected to equal a fresh object with the same user, query, offset and
        // limit and an empty contributor name. So sort, file type, colour, media id and search
        // type must be back to their defaults.
        params.clearPartly();

        assertEquals(new SearchParams(9L, "anna").setQuery("cats").setOffset(40).setLimit(10).setContributorName(""),
                params);
    }

    @Test
    public void equalSearchesShareHashAndAnyFilterTellsThemApart() {
        SearchParams a = new SearchParams("cats").setOrientation(2);
        SearchParams b = new SearchParams("cats").setOrientation(2);

        assertEquals(a, b);
        assertEquals(a.hash(), b.hash());
        // setOffset changes b in place and returns it, so b now differs from a and its hash
        // changes too.
        assertNotEquals(a, b.setOffset(20));
        assertNotEquals(a.hash(), b.hash());
        // clone returns a separate copy; setting a contributor on it leaves a unchanged, and the
        // two are unequal.
        assertNotEquals(a, a.clone().setContributorName("bob"));
    }

    @Test
    public void emptinessAndTitleFollowSearchType() {
        LightBox lightBox = new LightBox();
        lightBox.setTitle("Trip");

        assertTrue(new SearchParams("").isEmpty());
        assertFalse(new SearchParams("cats").isEmpty());
        // A related search without a media id counts as empty. A contributor search without a user
        // is empty. Free-items and lightbox searches count as non-empty even with no query.
        assertTrue(new SearchParams().setSearchType(SearchType.SEARCH_RELATED).isEmpty());
        assertFalse(new SearchParams().setMediaId(5).setSearchType(SearchType.SEARCH_RELATED).isEmpty());
        assertTrue(new SearchParams().setSearchType(SearchType.SEARCH_CONTRIBUTOR).isEmpty());
        assertFalse(new SearchParams().setSearchType(SearchType.SEARCH_FREE_ITEMS).isEmpty());
        assertFalse(new SearchParams(lightBox).isEmpty());

        assertEquals("Trip", new SearchParams(lightBox).getTitle());
        assertEquals(App.getStr(R.string.free_files_title),
                new SearchParams("x").setSearchType(SearchType.SEARCH_FREE_ITEMS).getTitle());
        // The contributor title puts the user name first, then a space, then the localised
        // portfolio text.
        assertEquals("anna " + App.getStr(R.string.search_portfolio),
                new SearchParams(9L, "anna").setSearchType(SearchType.SEARCH_CONTRIBUTOR).getTitle());
    }
}
