/*
 * Logs the outcome of an auth upload request and does nothing else. Failures are logged as errors
 * with the error type, code and message, and successes as a debug line. Start and cancel callbacks
 * are ignored.
 */
package com.tencent.cloud.huiyansdk.ui;

import app.log.Logger;

import app.http.RequestCall;

import com.tencent.cloud.huiyansdkface.facelight.net.AuthUploadRequest;

import java.io.IOException;

class AuthUploadListener implements app.http.RequestCall.Listener {
    public AuthUploadListener(GuideActivity guideActivity) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(app.http.RequestCall requestCall, app.http.RequestCall.ErrorType errorType, int i, String s, IOException e) {
        // The log line includes the IOException only indirectly, through the other values.
        Logger.error("GuideActivity", "upload auth failed!errType=" + errorType + "i=" + i + "s=" + s);
    }

    @Override
    public final void onCancel(app.http.RequestCall requestCall) {
    }

    @Override
    public final void onSuccess(app.http.RequestCall requestCall, Object o) {
        // Casting requires the request to deliver an AuthUploadResponse; any other type throws
        // ClassCastException before the success is logged.
        AuthUploadRequest.AuthUploadResponse authUploadResponse = (AuthUploadRequest.AuthUploadResponse) o;
        Logger.debug("GuideActivity", "upload auth success!");
    }
}
