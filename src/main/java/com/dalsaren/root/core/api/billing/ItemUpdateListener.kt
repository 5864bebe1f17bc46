/*
 * Callback interface with a single parameterless method, onItemUpdate, for update notifications.
 */
package com.dalsaren.root.core.api.billing

interface ItemUpdateListener {
    fun onItemUpdate()
}
