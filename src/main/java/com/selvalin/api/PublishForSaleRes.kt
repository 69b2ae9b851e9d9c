package com.selvalin.api

/**
 * The answer to a for-sale submission; nothing reads its fields.
 */
class PublishForSaleRes
