/*
 * Mutable, serializable description of one search: query text, mode (SearchType), filters, paging,
 * and the lightbox or media id it targets. Most setters return this for chaining. Getters turn the
 * stored codes into request values, returning null for defaults such as 0 or delegating to the
 * Orientation, Gender, Age, Race and Editorial helpers. equals and hashCode cover every instance
 * field, and hash() exposes hashCode as text. clearPartly resets the filters and the mode but
 * keeps query, user, paging and related type.
 */
package com.dalsaren.root.models;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.utils.TxtUtils;

import java.io.Serializable;
import java.util.Arrays;

public class SearchParams implements Serializable, Cloneable {

    /**
     * Static and not final, so a change affects only instances created afterwards.
     */
    private static int PAGE_LIMIT = 20;
    // QUERY PARAMS
    public String query;
    public SearchFileType searchFileType = SearchFileType.all_files;
    public String searchHash;
    // FILTERS

    public SearchSort sort = SearchSort.best_match;
    /**
     * getCategory maps only -1 to null; any other value, 0 included, is passed on as its decimal
     * string.
     */
    public long category;
    /**
     * orientation, gender, age, race and editorial are integer codes that the matching helper
     * classes translate into request values.
     */
    public int orientation;
    public long userId;
    public String userName;
    public int editorial;
    public int peopleCount;
    public int gender;
    public int age;
    public String relatedType;
    public int searchOffset;
    public boolean peopleOnly;
    public String contributorName;
    public int race;
    public long mediaId;

    /**
     * When set by name this is an index into R.array.colors; getColor reports 0 as null.
     */
    public int color;
    public int offset;
    public int limit = PAGE_LIMIT;

    public SearchType searchType = SearchType.SEARCH_BY_QUERY;
    /**
     * Only read in SEARCH_BY_LIGHTBOX mode by getTitle and isEmpty, where getTitle dereferences
     * it.
     */
    public LightBox lightBox;

    public SearchParams() {
    }

    public SearchParams(String query) {
        this.query = query;
    }

    public SearchParams(String query, String searchHash) {
        this.query = query;
        this.searchHash = searchHash;
    }

    /**
     * This is the only constructor that changes the mode; the others keep SEARCH_BY_QUERY.
     */
    public SearchParams(LightBox lightBox) {
        this.lightBox = lightBox;
        this.searchType = SearchType.SEARCH_BY_LIGHTBOX;
    }

    public SearchParams(String query, SearchFileType type) {
        this.query = query;
        this.searchFileType = type;
    }

    /**
     * user is unboxed into the long userId, so a null argument throws NullPointerException.
     */
    public SearchParams(String query, SearchFileType type, SearchSort sort, Long user, int orientation, int selectedEditorial) {
        this.query = query;
        this.searchFileType = type;
        this.sort = sort;
        this.userId = user;
        this.orientation = orientation;
        this.editorial = selectedEditorial;
    }

    /**
     * userId is unboxed, so null throws NullPointerException.
     */
    public SearchParams(Long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
        searchFileType = SearchFileType.all_files;
    }

    public String getSortString(Context context, int sort) {
        // Looks up the given index, not the sort field, in R.array.sort. An index outside the
        // array throws ArrayIndexOutOfBoundsException.
        return context.getResources().getTextArray(R.array.sort)[sort].toString();
    }

    public String getSearchHash() {
        return searchHash;
    }

    public void setSearchHash(String searchHash) {
        this.searchHash = searchHash;
    }

    public String getContributorName() {
        return contributorName;
    }

    public SearchParams setContributorName(String contributorName) {
        if (!TxtUtils.validateTextNotEmpty(contributorName)) {
            this.contributorName = null;
        }
        this.contributorName = contributorName;
        return this;
    }

    public SearchParams setColor(String colorName) {
        Resources res = App.getAppContext().getResources();
        String[] colors = res.getStringArray(R.array.colors);
        // Arrays.binarySearch needs R.array.colors sorted. A name that is found gives its index,
        // for example 3. A missing name gives -(insertion point)-1, such as -1 for a name that
        // would sort first, and getColor returns that negative value as non-null.
        color = Arrays.binarySearch(colors, colorName);
        return this;
    }

    public Integer getPeopleCount() {
        // 0 means no people-count filter and becomes null.
        return this.peopleCount == 0 ? null : peopleCount;
    }

    public SearchParams setPeopleCount(int count) {
        this.peopleCount = count;
        return this;
    }

    public String getCategory() {
        return this.category == -1 ? null : String.valueOf(category);
    }

    public SearchParams setCategory(long category) {
        this.category = category;
        return this;
    }

    public SearchParams setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public SearchParams setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public String getOrientationString() {
        return Orientation.getQueryOrientation(orientation);
    }

    public String getGender() {
        return Gender.getQueryGender(gender);
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return Age.getQueryAge(age);
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getRace() {
        return Race.getQueryRace(race);
    }

    public void setRace(int race) {
        this.race = race;
    }

    public Integer getColor() {
        // 0 means no color filter, so it is returned as null.
        return this.color == 0 ? null : color;
    }

    public SearchParams setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * Returns null for a query that TxtUtils treats as empty or null. The exact query 0 is wrapped
     * in double quotes, giving "0" with its quotes. Any other query is returned unchanged.
     */
    public String getQueryWithColons() {
        if (TxtUtils.isEmptyOrNull(query)) {
            return null;
        } else {
            if (query.equals("0")) {
                return "\"" + query + "\"";
            } else {
                return query;
            }
        }
    }

    public Long getUser() {
        // A userId of 0 means no user filter and becomes null.
        return userId == 0 ? null : userId;
    }

    public void setSearchFileType(SearchFileType searchFileType) {
        this.searchFileType = searchFileType;
    }

    /**
     * This overload takes an Integer and returns void; a null argument throws on unboxing. Calls
     * with an int literal, as in clearPartly, resolve to the int overload below.
     */
    public void setEditorial(Integer editorial) {
        this.editorial = editorial;
    }

    public SearchParams setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public SearchParams setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SearchParams setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public SearchParams setSort(SearchSort sort) {
        this.sort = sort;
        return this;
    }

    public SearchParams setQuery(String query) {
        this.query = query;
        return this;
    }

    public SearchParams setFileType(SearchFileType searchFileType) {
        this.searchFileType = searchFileType;
        return this;
    }

    public SearchType getSearchType() {
        return searchType;
    }

    public SearchParams setSearchType(SearchType searchType) {
        this.searchType = searchType;
        return this;
    }

    public LightBox getLightBox() {
        return lightBox;
    }

    public void setLightBox(LightBox lightBox) {
        this.lightBox = lightBox;
    }

    /**
     * Resets filters, sort, file type, mode, media id and lightbox to their defaults. query,
     * userId, userName, relatedType, offset, limit and searchOffset are kept.
     */
    public void clearPartly() {
        // The query is not reset.
        setContributorName("");
        setSearchHash(null);
        setSort(SearchSort.best_match);
        setFileType(SearchFileType.all_files);
        setCategory(0);
        setEditorial(0);
        setPeopleOnly(false);
        setPeopleCount(0);
        setGender(0);
        setAge(0);
        setRace(0);
        setColor(0);
        setOrientation(0);
        setMediaId(0);

        setSearchType(SearchType.SEARCH_BY_QUERY);

        setMediaId(0);
        setLightBox(null);
    }

    @Override
    public String toString() {
        // Fields are joined without separators, and a null query or lightBox prints as null.
        return query + searchFileType + sort + userId + orientation + lightBox;
    }

    public Boolean getEditorial() {
        return Editorial.getQueryEditorial(editorial);
    }

    public SearchParams setEditorial(int editorial) {
        this.editorial = editorial;
        return this;
    }

    public Boolean getPeopleOnly() {
        // false becomes null, meaning no filter; true is returned as TRUE.
        return this.peopleOnly ? peopleOnly : null;
    }

    public SearchParams setPeopleOnly(boolean peopleOnly) {
        this.peopleOnly = peopleOnly;
        return this;
    }

    public String hash() {
        // Any field change, paging included, normally changes this text, and a negative hash
        // starts with a minus sign. Enum fields add their identity-based Enum.hashCode, so the
        // value can differ between process runs.
        return Integer.toString(hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a SearchParams.
        if (o == null || getClass() != o.getClass()) return false;

        SearchParams that = (SearchParams) o;

        if (mediaId != that.mediaId) return false;
        if (editorial != that.editorial) return false;
        if (offset != that.offset) return false;
        if (limit != that.limit) return false;
        if (orientation != that.orientation) return false;
        if (peopleCount != that.peopleCount) return false;
        if (peopleOnly != that.peopleOnly) return false;
        if (color != that.color) return false;
        if (category != that.category) return false;
        if (gender != that.gender) return false;
        if (age != that.age) return false;
        if (race != that.race) return false;
        if (searchFileType != that.searchFileType) return false;
        if (sort != that.sort) return false;
        if (userId != that.userId) return false;
        if (query != null ? !query.equals(that.query) : that.query != null) return false;
        if (searchHash != null ? !searchHash.equals(that.searchHash) : that.searchHash != null)
            return false;
        if (userName != null ? !userName.equals(that.userName) : that.userName != null)
            return false;
        if (relatedType != null ? !relatedType.equals(that.relatedType) : that.relatedType != null)
            return false;
        if (searchType != that.searchType) return false;
        if (searchOffset != that.searchOffset) return false;
        // The lightBox check fails when the two sides differ, a null against a non-null one
        // included, in line with hashCode.
        if (lightBox != null ? !lightBox.equals(that.lightBox) : that.lightBox != null)
            return false;
        return contributorName != null ? contributorName.equals(that.contributorName) : that.contributorName == null;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain seeded with searchOffset. Each long is folded by xoring its two
        // halves; for example, userId 2^32+1 gives 0x100000000 ^ 1 >>> 32, which is 0x100000000,
        // and casting that to int gives 0. Null references add 0.
        int result = searchOffset;
        result = 31 * result + (query != null ? query.hashCode() : 0);
        result = 31 * result + (searchHash != null ? searchHash.hashCode() : 0);
        result = 31 * result + (searchFileType != null ? searchFileType.hashCode() : 0);
        result = 31 * result + (sort != null ? sort.hashCode() : 0);
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        result = 31 * result + orientation;
        result = 31 * result + editorial;
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        result = 31 * result + (contributorName != null ? contributorName.hashCode() : 0);
        result = 31 * result + peopleCount;
        result = 31 * result + color;
        result = 31 * result + (int) (category ^ (category >>> 32));
        result = 31 * result + (peopleOnly ? 1 : 0);
        result = 31 * result + gender;
        result = 31 * result + age;
        result = 31 * result + race;
        result = 31 * result + limit;
        result = 31 * result + offset;
        result = 31 * result + (int) (mediaId ^ (mediaId >>> 32));
        result = 31 * result + (searchType != null ? searchType.hashCode() : 0);
        result = 31 * result + (lightBox != null ? lightBox.hashCode() : 0);
        result = 31 * result + (relatedType != null ? relatedType.hashCode() : 0);
        return result;
    }

    public SearchParams setMediaId(long mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public String getRelatedType() {
        return relatedType;
    }

    public SearchParams setRelatedType(String relatedType) {
        this.relatedType = relatedType;
        return this;
    }

    public String getTitle() {
        // SEARCH_BY_LIGHTBOX dereferences lightBox, so it must be non-null in that mode.
        // SEARCH_CONTRIBUTOR joins userName with the portfolio string, and a null userName prints
        // as null.
        switch (searchType) {
            case SEARCH_BY_LIGHTBOX:
                return lightBox.getTitle();
            case SEARCH_FREE_ITEMS:
                return App.getStr(R.string.free_files_title);
            case SEARCH_RELATED:
                return query;
            case SEARCH_CONTRIBUTOR:
                return userName + " " + App.getStr(R.string.search_portfolio);
            case SEARCH_BY_QUERY:
                return query;
            default:
                return query;
        }
    }

    public boolean isEmpty() {
        // Each mode checks only the value it needs: the lightbox, a positive mediaId, a positive
        // userId, or non-empty query text. Free-item searches are never empty, and a null
        // searchType throws NullPointerException at the switch.
        switch (searchType) {
            case SEARCH_BY_LIGHTBOX:
                return lightBox == null;
            case SEARCH_FREE_ITEMS:
                return false;
            case SEARCH_RELATED:
                return mediaId <= 0;
            case SEARCH_CONTRIBUTOR:
                return userId <= 0;
            case SEARCH_BY_QUERY:
                return TextUtils.isEmpty(query);
            default:
                return true;
        }
    }

    /**
     * Selects which field identifies the search, as read by getTitle and isEmpty.
     */
    public enum SearchType {
        SEARCH_BY_QUERY,
        SEARCH_CONTRIBUTOR,
        SEARCH_RELATED,
        SEARCH_BY_LIGHTBOX,
        SEARCH_FREE_ITEMS
    }

    @Override
    public SearchParams clone() {
        try {
            return (SearchParams) super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }
}
