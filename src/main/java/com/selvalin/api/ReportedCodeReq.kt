package com.selvalin.api

/**
 * Body of report/reported, which nothing calls.
 */
class ReportedCodeReq
