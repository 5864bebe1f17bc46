/*
 * Purchase receipt model in which the receipt, media option and media id carry @Expose while
 * downloadLink and licenseId do not; toString prints all five fields.
 */
package com.dalsaren.root.network.response;

import com.dalsaren.root.network.BaseResponse;
import com.google.gson.annotations.Expose;

public class WebPurchaseReceipt extends BaseResponse {
    @Expose
    public String iap_receipt;
    @Expose
    public String dp_media_option;
    @Expose
    public long mediaID;
    public String downloadLink;
    public long licenseId;

    @Override
    public String toString() {
        // String fields are quoted and numbers are bare; a null string prints inside the quotes,
        // as in downloadLink='null'.
        return "WebPurchaseReceipt{" +
                "iap_receipt='" + iap_receipt + '\'' +
                ", dp_media_option='" + dp_media_option + '\'' +
                ", mediaID=" + mediaID +
                ", downloadLink='" + downloadLink + '\'' +
                ", licenseId=" + licenseId +
                '}';
    }
}
