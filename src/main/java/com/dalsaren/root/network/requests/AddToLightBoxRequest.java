/*
 * Carries the addToLightbox command with session, lightbox and media ids and date format; the
 * constructor takes lightbox id before media id, and swapped longs still compile.
 */
package com.dalsaren.root.network.requests;

public class AddToLightBoxRequest{

    String dp_command = "addToLightbox";
    String dp_session_id;
    String dp_datetime_format;
    long dp_media_id;
    long dp_lightbox_id;

    public AddToLightBoxRequest(String dp_session_id, long dp_lightbox_id, long dp_media_id, String dp_datetime_format) {
        this.dp_session_id = dp_session_id;
        this.dp_lightbox_id = dp_lightbox_id;
        this.dp_media_id = dp_media_id;
        this.dp_datetime_format = dp_datetime_format;
    }
}
