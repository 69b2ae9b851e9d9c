package com.selvalin.api

/**
 * Answer of report/status/{taskId}, which nothing calls.
 */
class MakeImageStatus
