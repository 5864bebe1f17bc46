package com.dalsaren.root.utils.coroutines

import kotlinx.coroutines.delay
import java.io.IOException

object Coroutines {

    /**
     * Runs block, retrying after an IOException with a delay that doubles from initialDelay up to
     * maxDelay. The last try lets its error through.
     */
    suspend fun <T> retryIO(
        times: Int = 5,
        initialDelay: Long = 500,
        maxDelay: Long = 5000,
        factor: Double = 2.0,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        // times - 1 guarded tries plus the final one make times tries. With the defaults the
        // delays are 500, 1000, 2000 and 4000 ms. A times of 1 or less leaves only the final try.
        repeat(times - 1) {
            try {
                return block()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        return block()
    }
}
