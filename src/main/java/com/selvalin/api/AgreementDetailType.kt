/*
 * Carries the text content of an agreement detail as one string.
 */
package com.selvalin.api

data class AgreementDetailType(val content: String)
