/*
 * Carries the getRelated command for one item, with paging and a related type that defaults to
 * similar.
 */
package com.dalsaren.root.network.requests;

public class SearchRelatedRequest{

    /**
     * Lists the string values used for dp_related_type; getValue gives the lowercase text, e.g.
     * SERIE gives "serie".
     */
    public enum RelatedTypes{
        SIMILAR("similar"),
        MODEL("model"),
        SERIE("serie");

        String value;
        RelatedTypes(String value){
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    String dp_command = "getRelated";
    long dp_search_item_id;
    /**
     * @see SearchRelatedRequest.RelatedTypes
     * optional
     */
    String dp_related_type = RelatedTypes.SIMILAR.getValue();
    int dp_search_limit;
    int dp_search_offset;

    /**
     * Takes offset before limit, the reverse of the field order.
     */
    public SearchRelatedRequest(long dp_search_item_id, int dp_search_offset, int dp_search_limit){
        this.dp_search_limit = dp_search_limit;
        this.dp_search_offset = dp_search_offset;
        this.dp_search_item_id = dp_search_item_id;
    }

    public SearchRelatedRequest(long dp_search_item_id, String dp_related_type, int dp_search_offset, int dp_search_limit){
        this(dp_search_item_id, dp_search_offset, dp_search_limit);
        // A null type keeps the similar default; passing "model" stores "model".
        if(dp_related_type != null)
            this.dp_related_type = dp_related_type;
    }


}
