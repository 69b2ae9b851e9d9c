/*
 * Holds a field's captured value: either one text string or a list of strings.
 */
package com.selvalin.components

sealed class FormValue {
    data class Text(val text: String) : FormValue()
    data class Images(val list: List<String>) : FormValue()
}
