/*
 * Carries the getLightboxes command with session, paging, thumbnail size and count, and date
 * format.
 */
package com.dalsaren.root.network.requests;

public class GetLightBoxesRequest{
    String dp_command = "getLightboxes";
    String dp_session_id;
    String dp_datetime_format;
    int dp_limit;
    int dp_thumb_limit;
    int dp_offset;
    String dp_thumb_size;


    /**
     * Parameter order (limit, offset, size, thumb limit, format) differs from field order, so
     * match arguments by position here.
     */
    public GetLightBoxesRequest(String dp_session_id, int dp_limit, int dp_offset, String dp_thumb_size, int dp_thumb_limit, String dp_datetime_format) {
        this.dp_session_id = dp_session_id;
        this.dp_limit = dp_limit;
        this.dp_offset = dp_offset;
        this.dp_thumb_size = dp_thumb_size;
        this.dp_thumb_limit = dp_thumb_limit;
        this.dp_datetime_format = dp_datetime_format;
    }


}
