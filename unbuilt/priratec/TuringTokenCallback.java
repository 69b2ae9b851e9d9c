/*
 * Handles the result of the SendTuringCamToken request by writing log lines and tracked report
 * events for server success, server error, a missing response or a network failure. Only onFinish
 * notifies the supplied FinishCallback; the PriraTecState argument is not stored.
 */
package priratec;

import app.http.RequestCall;
import app.log.Logger;

import com.tencent.cloud.huiyansdkface.facelight.net.SendTuringCamToken;

import faceutil.ReportManager;

import java.io.IOException;

import textutil.StatusReporter;

class TuringTokenCallback implements RequestCall.Listener {
    public final facecallback.FinishCallback listener;

    public TuringTokenCallback(PriraTecState sdk, facecallback.FinishCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onFinish() {
        Logger.error("PriraTecHelper", "SendTuringCamToken onFinish");
        // The listener is notified only here; onFailed and onSuccess report events but never call
        // it.
        listener.onFinish();
    }

    @Override
    public final void onFailed(RequestCall requestCall, RequestCall.ErrorType errorType, int i, String str, IOException iOException) {
        Logger.error("PriraTecHelper", "SendTuringCamToken onFailed:" + errorType + ",code=" + i + "s=" + str);
        ReportManager reportManager = ReportManager.getInstance();
        // The event detail repeats the log text, so error type, code 500 and text busy give
        // "SendTuringCamToken onFailed:<type>,code=500s=busy".
        reportManager.trackEvent(null, "facepage_turing_cam_network_error", "SendTuringCamToken onFailed:" + errorType + ",code=" + i + "s=" + str, null);
    }

    @Override
    public final void onCancel(RequestCall requestCall) {

    }

    @Override
    public final void onSuccess(RequestCall requestCall, Object obj) {
        SendTuringCamToken.TuringCamTokenResponse turingCamTokenResponse = (SendTuringCamToken.TuringCamTokenResponse) obj;
        Logger.debug("PriraTecHelper", "SendTuringCamToken onSuccess");
        if (turingCamTokenResponse != null) {
            String code = turingCamTokenResponse.code;
            // Only the exact string "0" counts as success; because the constant is the receiver, a
            // null code falls through to the server-error branch instead of throwing.
            if ("0".equals(code)) {
                ReportManager reportManager = ReportManager.getInstance();
                reportManager.trackEvent(null, "facepage_turing_cam_success", null, null);
                return;
            }
            ReportManager reportManager = ReportManager.getInstance();
            // Non-zero codes report a server error whose detail is built from the code and the
            // response message.
            reportManager.trackEvent(null, "facepage_turing_cam_server_error", StatusReporter.concat(code, ",").append(turingCamTokenResponse.msg).toString(), null);
            return;
        }
        // A null response is reported under the same server-error event, with a fixed message in
        // place of code and message.
        ReportManager reportManager = ReportManager.getInstance();
        reportManager.trackEvent(null, "facepage_turing_cam_server_error", "SendTuringCamToken turingCamTokenResponse is null!", null);
    }
}
