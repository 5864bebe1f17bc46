/*
 * Carries the getMediaDataAsUser command for one media item, with the similar flag set to true and
 * a view-count flag derived from the session.
 */
package com.dalsaren.root.network.requests;

import android.text.TextUtils;

public class GetDetailedMediaDataRequest {

    String dp_command = "getMediaDataAsUser";
    String dp_session_id;
    long dp_media_id;
    boolean dp_full_similar = true;
    /**
     * Optional, use 1 to increase views counter, 0 otherwise
     */
    int dp_increase_viewed;

    public GetDetailedMediaDataRequest(String dp_session_id, long ditem_id, boolean increaseViewed){
        this.dp_session_id = dp_session_id;
        this.dp_media_id = ditem_id;
        // An empty or null session forces 0 whatever increaseViewed says; e.g. ("", 7, true) gives
        // 0, ("abc", 7, true) gives 1.
        dp_increase_viewed = TextUtils.isEmpty(dp_session_id) ? 0 : increaseViewed ? 1 : 0;
    }

    public String getDp_session_id() {
        return dp_session_id;
    }

    /**
     * Does not recompute dp_increase_viewed, which keeps the value the constructor set.
     */
    public void setDp_session_id(String dp_session_id) {
        this.dp_session_id = dp_session_id;
    }

    public long getDp_media_id() {
        return dp_media_id;
    }

    public void setDp_media_id(long dp_media_id) {
        this.dp_media_id = dp_media_id;
    }
}
