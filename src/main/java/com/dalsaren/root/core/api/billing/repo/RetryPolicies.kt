package com.dalsaren.root.core.api.billing.repo

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.dalsaren.root.core.api.billing.BillingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RetryPolicies {
    private const val TASK_DELAY = 2000L

    /**
     * Runs task off the main thread. When the client is not connected, a connection is started
     * first and the task waits TASK_DELAY ms for it.
     */
    fun taskExecutionRetryPolicy(billingClient: BillingClient, listener: BillingApi, task: () -> Unit) {
        // A fresh scope on IO threads for each call, so separate tasks are never cancelled
        // together.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            if (!billingClient.isReady) {
                Log.w(BillingApi.LOG_TAG, "taskExecutionRetryPolicy: billing not ready")
                billingClient.startConnection(listener)
                // The task runs after the delay whether or not the connection has finished by
                // then.
                delay(TASK_DELAY)
            }
            task()
        }
    }
}
