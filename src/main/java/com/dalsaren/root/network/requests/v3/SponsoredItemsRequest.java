/*
 * Request for sponsored items of one media type; the constructor stores the type's web parameter
 * and fixes the two other options, hidden items and "thumb_huge" lightbox thumbs.
 */
package com.dalsaren.root.network.requests.v3;

public class SponsoredItemsRequest {

    public String dp_command = "getSponsoredItemsInternal";
    public String dp_type;
    public boolean dp_hide_items;
    public String dp_replace_lightbox_thumbs;

    /**
     * type must be non-null; for example, VECTOR gives dp_type "vector".
     */
    public SponsoredItemsRequest(SponsoredItemType type) {
        this.dp_type = type.getWebParam();
        this.dp_hide_items = true;
        this.dp_replace_lightbox_thumbs = "thumb_huge";

    }

    public String getDp_command() {
        return dp_command;
    }

    public void setDp_command(String dp_command) {
        this.dp_command = dp_command;
    }

    public String getDp_type() {
        return dp_type;
    }

    public void setDp_type(String dp_type) {
        this.dp_type = dp_type;
    }


    public enum SponsoredItemType {
        PHOTO("photo"),
        VECTOR("vector"),
        EDITORIAL("editorial"),
        VIDEO("video");

        private String webParam;

        SponsoredItemType(String name) {
            this.webParam = name;
        }

        public String getWebParam() {
            return this.webParam;
        }

        /**
         * Must be called on a constant: PHOTO.valueOf("video", PHOTO) returns VIDEO, a case
         * mismatch such as "Video" returns def, and a null argument throws NullPointerException.
         */
        public SponsoredItemType valueOf(String webParamValue, SponsoredItemType def) {
            for (SponsoredItemType v : values()) {
                if (webParamValue.equals(v.webParam)) {
                    return v;
                }
            }
            return def;
        }

    }

}
