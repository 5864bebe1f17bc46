/*
 * A billing failure that carries a string resource code and a message, and can render itself as a
 * snackbar whose action depends on the code.
 */
package com.dalsaren.root.core.api.billing.repo

import android.view.View

import com.dalsaren.root.App
import com.dalsaren.root.R
import com.dalsaren.root.utils.UiUtils
import com.dalsaren.root.view.activities.SupportActivity
import com.google.android.material.snackbar.Snackbar

class BillingError: Exception {
    constructor(code: Int) : super() {
        this.code = code
        message = App.getStr(code)
    }

    /**
     * Keeps the generic error code but replaces the resource text with the given message. Because
     * that code equals CODE_FATAL_IN_APP_PURCHASE_ERROR, these errors get the support action in
     * makeSnackbar.
     */
    constructor(message: String) : this(R.string.error_message) {
        this.message = message
    }

    val code: Int
    override var message: String
    var debugText: String? = null

    /**
     * Only the daily-limit code is formatted, with hour and minute arguments taken from the
     * milliseconds elapsed since UTC midnight; every other code returns message unchanged.
     */
    override fun getLocalizedMessage(): String? {
            var text: String?
            if (code == R.string.details_reach_of_daily_limit_message) {
                // hours and minutes elapsed in the current day
                val time = System.currentTimeMillis() % (1000 * 3600 * 24)
                val min = time % (1000 * 3600 * 24) / (1000 * 60)
                val h = min / 60
                text = App.getAppContext().getString(code, h.toString(), min.toString())
            } else {
                text = message
            }
            return text
        }


    @JvmOverloads
    fun makeSnackbar(view: View, action: (() -> Unit)? = null): Snackbar{

        val snackbar = UiUtils.getNavBarAdjustedSnackbar(view, localizedMessage!!, Snackbar.LENGTH_LONG)
        snackbar.setActionTextColor(App.getClr(R.color.accent))
        when (code) {
            // Fatal and pending-purchase errors link to billing support and pass along the
            // message. Other errors show the buy action only when a callback is supplied.
            CODE_FATAL_IN_APP_PURCHASE_ERROR, R.string.billing_you_have_pending -> snackbar.setAction(R.string.support_activity_title) {
                SupportActivity.launchBillingSupport(
                    it.context,
                    this.message
                )
            }
            else -> action?.let { action -> snackbar.setAction(App.getStr(R.string.plans_buy)) { action() }}
        }
        return snackbar
    }

    companion object {
        @JvmField
        val CODE_FATAL_IN_APP_PURCHASE_ERROR = R.string.error_message
    }
}
