/*
 * Shows each string the flow emits as a short toast in the given context.
 */
package com.selvalin.pages

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

private class ToastCollector(private val context: Context) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}
