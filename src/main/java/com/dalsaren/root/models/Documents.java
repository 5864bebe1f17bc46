/*
 * Catalogues the legal documents the app can show. Each constant pairs a relative file name with a
 * title string resource, an icon drawable and a flag marking it as a PDF. getUrl turns the
 * relative name into a full address through DepositNetworkUtils.generateUrl. Only MR and PR are
 * flagged as PDFs, and those two are routed through the public Google Docs viewer.
 */
package com.dalsaren.root.models;

import com.dalsaren.root.R;
import com.dalsaren.root.network.DepositNetworkUtils;

public enum Documents {
    MBA("member-agreement.html", R.string.membership_agreement, R.drawable.membership_agreement, false),
    SLA("standard-license.html", R.string.lic_standard, R.drawable.standard_license_agreement, false),
    ELA("extended-license.html", R.string.lic_extended, R.drawable.extended_license_agreement, false),
    CLC("license-comparison.html", R.string.lic_comparison, R.drawable.comparison, false),
    sLA("content-license.html", R.string.lic_content, R.drawable.license_agreement, false),
    TOF("terms-of-use.html", R.string.lic_terms_of_use, R.drawable.terms_of_use, false),
    PP("privacy-policy.html", R.string.lic_privacy_policy, R.drawable.privacy_policy, false),
    DMCA_CIN("dmca.html", R.string.lic_dmca, R.drawable.dmca_copyright, false),
    SA("subscription-agreement.html", R.string.lic_subscription, R.drawable.subscription_agreement, false),
    RCP("cancellation-policy.html", R.string.license_cancelation, R.drawable.return_and_cancellation_policy, false),
    RA("referral-legal.html", R.string.lic_referal, R.drawable.referral_agreement, false),
    API_PA("api-agreement.html", R.string.lic_api_agreement, R.drawable.api_program_agreement, false),
    SUP_A("supply-agreement.html", R.string.lic_supply_agreement, R.drawable.supply_agreement, false),
    CP("seller-price.html", R.string.lic_seller, R.drawable.supply_agreement, false),
    MR("Model_release.pdf", R.string.lic_model_release, R.drawable.model_release, true),
    PR("Property_release.pdf", R.string.lic_property_release, R.drawable.property_release, true);


    /**
     * Relative name only, such as "privacy-policy.html"; callers get the full address from getUrl.
     */
    private String url;
    public boolean isPdf;
    public int title;
    public int resId;

    Documents(String url, int title, int resId, boolean isPdf) {
        this.url = url;
        this.isPdf = isPdf;
        this.title = title;
        this.resId = resId;
    }

    /**
     * Builds a fresh address on each call, so it reflects whatever generateUrl currently produces.
     */
    public String getUrl() {
        String url = DepositNetworkUtils.generateUrl(this.url);
        return isPdf ? "http://docs.google.com/gview?embedded=true&url=" + url : url;
    }
}
