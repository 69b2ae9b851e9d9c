/*
 * Closed set of form field kinds: plain inputs are singleton objects, while choice inputs carry
 * their own option lists.
 */
package com.selvalin.components

sealed class FormItemType {
    object Text : FormItemType()

    object TextArea : FormItemType()

    object Number : FormItemType()

    object File : FormItemType()

    data class Radio(val options: List<SelectItemItemType>) : FormItemType()

    data class Select(val options: List<SelectItemItemType>) : FormItemType()
}
