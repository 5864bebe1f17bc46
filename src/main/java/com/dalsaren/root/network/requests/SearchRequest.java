/*
 * Carries the search command with a query and a wide set of optional filters, set all at once by
 * the constructor and changeable afterwards through getter and setter pairs. Boxed fields such as
 * Boolean, Integer and Long may be null, leaving that filter unset, while sort, limit and offset
 * are plain ints that always hold a number. The instance is mutable, so a caller can change one
 * filter or the offset and reuse the rest.
 */
package com.dalsaren.root.network.requests;

public class SearchRequest {
    String dp_command = "search";
    String dp_search_query;
    /**
     * Has no getter or setter, so outside this package it is set only through the constructor.
     */
    String dp_search_hash;
    Boolean dp_search_photo;
    Boolean dp_search_vector;
    Boolean dp_search_video;
    int dp_search_sort;
    int dp_search_limit;
    int dp_search_offset;
    Long dp_search_user;
    String dp_search_username;
    String dp_search_orientation;
    Integer dp_search_color;
    Boolean dp_search_editorial;
    String dp_search_categories;
    Boolean dp_search_people_only;
    Integer dp_search_quantity;
    String dp_search_gender;
    String dp_search_age;
    String dp_search_race;

    /**
     * Takes color last, although the field is declared after orientation; all nineteen arguments
     * are positional, and several neighbors share a type, so a misplaced String or Boolean still
     * compiles.
     */
    public SearchRequest(String dp_search_query,
                         String dp_search_hash,
                         Boolean dp_search_photo,
                         Boolean dp_search_vector,
                         Boolean dp_search_video,
                         int dp_search_sort,
                         int dp_search_limit,
                         int dp_search_offset,
                         Long dp_search_user,
                         String dp_search_username,
                         String dp_search_orientation,
                         Boolean dp_search_editorial,
                         String dp_search_categories,
                         Boolean dp_search_people_only,
                         Integer dp_search_quantity,
                         String dp_search_gender,
                         String dp_search_age,
                         String dp_search_race,
                         Integer dp_search_color) {
        this.dp_search_query = dp_search_query;
        this.dp_search_hash = dp_search_hash;
        this.dp_search_photo = dp_search_photo;
        this.dp_search_vector = dp_search_vector;
        this.dp_search_video = dp_search_video;
        this.dp_search_sort = dp_search_sort;
        this.dp_search_limit = dp_search_limit;
        this.dp_search_offset = dp_search_offset;
        this.dp_search_user = dp_search_user;
        this.dp_search_username = dp_search_username;
        this.dp_search_orientation = dp_search_orientation;
        this.dp_search_editorial = dp_search_editorial;
        this.dp_search_categories = dp_search_categories;
        this.dp_search_people_only = dp_search_people_only;
        this.dp_search_quantity = dp_search_quantity;
        this.dp_search_gender = dp_search_gender;
        this.dp_search_age = dp_search_age;
        this.dp_search_race = dp_search_race;
        this.dp_search_color = dp_search_color;
    }


    public String getDp_command() {
        return dp_command;
    }

    /**
     * Replaces the default search command string for this instance.
     */
    public void setDp_command(String dp_command) {
        this.dp_command = dp_command;
    }

    public String getDp_search_query() {
        return dp_search_query;
    }

    public void setDp_search_query(String dp_search_query) {
        this.dp_search_query = dp_search_query;
    }

    /**
     * May return null; unboxing into a plain boolean then throws NullPointerException, and the
     * same holds for the other Boolean, Integer and Long getters.
     */
    public Boolean getDp_search_photo() {
        return dp_search_photo;
    }

    public void setDp_search_photo(Boolean dp_search_photo) {
        this.dp_search_photo = dp_search_photo;
    }

    public Boolean getDp_search_vector() {
        return dp_search_vector;
    }

    public void setDp_search_vector(Boolean dp_search_vector) {
        this.dp_search_vector = dp_search_vector;
    }

    public Boolean getDp_search_video() {
        return dp_search_video;
    }

    public void setDp_search_video(Boolean dp_search_video) {
        this.dp_search_video = dp_search_video;
    }

    public int getDp_search_sort() {
        return dp_search_sort;
    }

    /**
     * Sort is a plain int code; this class defines no named constants for its values.
     */
    public void setDp_search_sort(int dp_search_sort) {
        this.dp_search_sort = dp_search_sort;
    }

    public int getDp_search_limit() {
        return dp_search_limit;
    }

    /**
     * Any int is accepted; no range check is made on the limit here.
     */
    public void setDp_search_limit(int dp_search_limit) {
        this.dp_search_limit = dp_search_limit;
    }

    public int getDp_search_offset() {
        return dp_search_offset;
    }

    /**
     * Changing only the offset keeps every other filter, so the same instance can be sent again
     * with a new offset.
     */
    public void setDp_search_offset(int dp_search_offset) {
        this.dp_search_offset = dp_search_offset;
    }

    /**
     * Returns a boxed Long, which is null when null was passed for the user.
     */
    public Long getDp_search_user() {
        return dp_search_user;
    }

    /**
     * Passing null clears the user filter, unlike the int fields, which have no unset value.
     */
    public void setDp_search_user(Long dp_search_user) {
        this.dp_search_user = dp_search_user;
    }

    public String getDp_search_username() {
        return dp_search_username;
    }

    public void setDp_search_username(String dp_search_username) {
        this.dp_search_username = dp_search_username;
    }

    public String getDp_search_orientation() {
        return dp_search_orientation;
    }

    public void setDp_search_orientation(String dp_search_orientation) {
        this.dp_search_orientation = dp_search_orientation;
    }

    /**
     * Null and false are distinct states here, since the field is a Boolean.
     */
    public Boolean getDp_search_editorial() {
        return dp_search_editorial;
    }

    public void setDp_search_editorial(Boolean dp_search_editorial) {
        this.dp_search_editorial = dp_search_editorial;
    }

    public String getDp_search_categories() {
        return dp_search_categories;
    }

    public void setDp_search_categories(String dp_search_categories) {
        this.dp_search_categories = dp_search_categories;
    }

    public Boolean getDp_search_people_only() {
        return dp_search_people_only;
    }

    public void setDp_search_people_only(Boolean dp_search_people_only) {
        this.dp_search_people_only = dp_search_people_only;
    }

    /**
     * Null means no quantity was set, which an int field such as limit cannot express.
     */
    public Integer getDp_search_quantity() {
        return dp_search_quantity;
    }

    public void setDp_search_quantity(Integer dp_search_quantity) {
        this.dp_search_quantity = dp_search_quantity;
    }

    public String getDp_search_gender() {
        return dp_search_gender;
    }

    /**
     * Gender, age and race are free strings with no checks in this class.
     */
    public void setDp_search_gender(String dp_search_gender) {
        this.dp_search_gender = dp_search_gender;
    }

    public String getDp_search_age() {
        return dp_search_age;
    }

    public void setDp_search_age(String dp_search_age) {
        this.dp_search_age = dp_search_age;
    }

    public String getDp_search_race() {
        return dp_search_race;
    }

    public void setDp_search_race(String dp_search_race) {
        this.dp_search_race = dp_search_race;
    }

    /**
     * The color is a boxed Integer, so null leaves the color filter unset.
     */
    public Integer getDp_search_color() {
        return dp_search_color;
    }

    public void setDp_search_color(Integer dp_search_color) {
        this.dp_search_color = dp_search_color;
    }
}
