/*
 * Builds the face-verification grade configuration held in the shared GradeConfig object from a
 * JSON document. The JSON comes from the "gradeInfo" preference, from the default JSON built into
 * GradeConfig, or from the remote request that getConfigInfo starts. parseConfigString turns the
 * text into a GetGradeInfoResponse. applyConfig then copies its text, switch, numeric and
 * device-list fields onto config and replays every per-appId override block that matches the
 * running app, so later values win field by field. Both the null path and the normal path of
 * applyConfig call initTuringSdk, and checkTuringBanList may switch the TuringSdk off before that
 * call. Derived values such as recordYTVideo, playVoice, skipGuideVoice and useHighPixel are
 * settled only at the very end of applyConfig, after all overrides.
 */
package app.cdn;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.net.GetCdnGradeInfo;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;
import com.tencent.turingcam.TuringFaceBuilder;
import com.tencent.turingcam.TuringFaceDefender;

import java.util.List;

import app.liveness.SdkHolder;
import liveness.ConfigListener;

import app.util.PrefsStore;
import app.cdn.ValueParser;

import priratec.FaceConstants;

import app.log.Logger;

import json.JsonParser;
import json.JsonParseException;

import report.ReportManager;

public class CdnConfigLoader {
    public ConfigCallback.Callback callback;
    /**
     * Raised on the first initTuringSdk call, before useTuringSdk is looked at, so every later
     * call returns at once even if the configuration changed in between; nothing in this class
     * lowers it again.
     */
    public boolean turingInitialized;
    /**
     * Single configuration object that every parse step mutates in place. Fields start at
     * GradeConfig's own defaults, and a second applyConfig call layers its response on top of
     * whatever the first one left rather than starting from fresh defaults.
     */
    public final GradeConfig config = new GradeConfig();
    private static final String TAG = "GetCdnInfo";

    /**
     * 将配置json字符串解析为GetGradeInfoResponse，解析失败时返回null
     */
    public static GetCdnGradeInfo.GetGradeInfoResponse parseConfigString(String configInfo) {
        // Returns null for a null or empty string and also when JsonParser throws
        // JsonParseException, which is printed and swallowed. Callers must therefore treat null as
        // "no usable configuration"; applyConfig does so by skipping straight to initTuringSdk.
        final String tag = "parseStringToConfig";
        Logger.debug(TAG,tag);
        if (TextUtils.isEmpty(configInfo)) {
            return null;
        }

        GetCdnGradeInfo.GetGradeInfoResponse response = null;
        final JsonParser parser = new JsonParser();
        // The cast assumes parse returns an instance of the requested class; only
        // JsonParseException is caught, so any other runtime exception from the parser reaches the
        // caller instead of turning into null.
        try {
            response = (GetCdnGradeInfo.GetGradeInfoResponse) parser.parse(configInfo, GetCdnGradeInfo.GetGradeInfoResponse.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return response;

    }

    /**
     *
     * 功能描述: 读取sp中缓存的配置，为空时使用内置的默认配置
     */
    public final void loadLocalConfig(Context context, String language) {
        // Prefers the JSON last stored under the "gradeInfo" key and falls back to the built-in
        // default JSON only when that key is missing or empty, so the default never replaces a
        // stored copy.
        final String tag = "checkDefaultOrLocalConfig";
        Logger.debug(TAG,tag);
        Logger.debug(TAG,"check local config is exist");
        // 构造时初始化静态的SharedPreferences
        new PrefsStore(context);
        // PrefsStore.preferences is static, so this read depends on the constructor call just
        // above having run first; null is returned when the key was never written, and an empty
        // stored string is handled the same way.
        String sharedPreferenceConfig = PrefsStore.preferences.getString("gradeInfo", null);
        if (TextUtils.isEmpty(sharedPreferenceConfig)) {
            Logger.debug(TAG,"useDefaultConfig");
            // A throwaway GradeConfig is created only to read defaultConfigJson; the loader's own
            // config object is not touched until applyConfig runs with the parsed result.
            GetCdnGradeInfo.GetGradeInfoResponse defaultConfig = parseConfigString(new GradeConfig().defaultConfigJson);
            applyConfig(context, language, defaultConfig);
        } else {
            // If the stored JSON cannot be parsed, parseConfigString yields null and applyConfig
            // takes its null branch, leaving config at its defaults; the built-in JSON is not
            // tried as a second attempt.
            applyConfig(context, language, parseConfigString(sharedPreferenceConfig));
        }
    }

    /**
     *
     * 功能描述: 处理请求回来的配置信息
     */
    public final void applyConfig(Context context, String language, GetCdnGradeInfo.GetGradeInfoResponse getCdnConfigResponse) {
        // Steps run in a fixed order: text tips, device lists, TuringSdk switches, numeric limits,
        // on/off flags, language tips, per-appId overrides, TuringSdk start-up, then derived
        // fields. Moving a step changes which source wins for the fields it touches, so new fields
        // must be placed with that order in mind.
        final String tag = "parseConfig";
        Logger.debug(TAG,tag);

        // With no response nothing is copied, but initTuringSdk still runs, so the TuringSdk
        // decision is taken from the default useTuringSdk already held in config.
        if (getCdnConfigResponse == null){
            Logger.error(TAG,"getCdnConfigResponse is null!");
            initTuringSdk(context);
            return;
        }


        // Text tips are copied only when non-null. An empty string is non-null and therefore does
        // replace the default, unlike the flag fields further down, which are tested with
        // TextUtils.isEmpty and ignore empty strings.
        String kyc_auth_tip_use_cam_reason = getCdnConfigResponse.kyc_auth_tip_use_cam_reason;
        String kyc_auth_tip_use_cam_mic_reason = getCdnConfigResponse.kyc_auth_tip_use_cam_mic_reason;
        String kyc_auth_tip_know_and_agree = getCdnConfigResponse.kyc_auth_tip_know_and_agree;
        String kyc_auth_tip_line1 = getCdnConfigResponse.kyc_auth_tip_line1;
        String kyc_auth_tip_line2 = getCdnConfigResponse.kyc_auth_tip_line2;
        String kyc_auth_tip_line3 = getCdnConfigResponse.kyc_auth_tip_line3;
        String kyc_auth_popup_tip = getCdnConfigResponse.kyc_auth_popup_tip;
        String kyc_auth_tip_read_and_agree = getCdnConfigResponse.kyc_auth_tip_read_and_agree;
        String kyc_auth_tip_user_auth = getCdnConfigResponse.kyc_auth_tip_user_auth;
        String kyc_auth_tip_refuse_no_use = getCdnConfigResponse.kyc_auth_tip_refuse_no_use;
        String kyc_dialog_title = getCdnConfigResponse.kyc_dialog_title;
        String kyc_dialog_text = getCdnConfigResponse.kyc_dialog_text;
        String kyc_dialog_yes = getCdnConfigResponse.kyc_dialog_yes;
        String kyc_dialog_no = getCdnConfigResponse.kyc_dialog_no;
        String will_service_play_no_volume_tip = getCdnConfigResponse.will_service_play_no_volume_tip;
        String will_service_answer_no_volume_tip = getCdnConfigResponse.will_service_answer_no_volume_tip;
        String willAsrNetworkTip = getCdnConfigResponse.willAsrNetworkTip;
        String willAsrErrorTip = getCdnConfigResponse.willAsrErrorTip;
        String willAsrEmptyTip = getCdnConfigResponse.willAsrEmptyTip;
        String willNodErrorTip = getCdnConfigResponse.willNodErrorTip;

        if (kyc_auth_tip_use_cam_reason != null) {
            Logger.debug(TAG,"cdn拉取到的auth_tip_use_cam_reason=" + kyc_auth_tip_use_cam_reason);
            config.useCamReason = kyc_auth_tip_use_cam_reason;
        } else {
            Logger.warn(TAG,"cdn拉取的auth_tip_use_cam_reason为空！use DEFAULT!");
        }

        if (kyc_auth_tip_use_cam_mic_reason != null) {
            Logger.debug(TAG,"cdn拉取到的auth_tip_use_cam_mic_reason=" + kyc_auth_tip_use_cam_mic_reason);
        } else {
            Logger.warn(TAG,"cdn拉取的auth_tip_use_cam_mic_reason为空！use DEFAULT!");
        }

        if (kyc_auth_tip_know_and_agree != null) {
            Logger.debug(TAG,"cdn拉取到的auth_tip_know_and_agree=" + kyc_auth_tip_know_and_agree);
            config.knowAndAgree = kyc_auth_tip_know_and_agree;
        } else {
            Logger.warn(TAG,"cdn拉取的auth_tip_know_and_agree为空！use DEFAULT!");
        }

        if (kyc_auth_tip_line1 != null) {
            Logger.debug(TAG,"cdn拉取到的auth_tip_line1=" + kyc_auth_tip_line1);
            config.line1 = kyc_auth_tip_line1;
        } else {
            Logger.warn(TAG,"cdn拉取的auth_tip_line1为空！use DEFAULT!");
        }

        if (kyc_auth_tip_line2 != null) {
            Logger.debug(TAG,"cdn拉取到的auth_tip_line2=" + kyc_auth_tip_line2);
            config.line2 = kyc_auth_tip_line2;
        } else {
            Logger.warn(TAG,"cdn拉取的kyc_auth_tip_line2为空！use DEFAULT!");
        }

        if (kyc_auth_tip_line3 != null) {
            Logger.debug(TAG,"cdn拉取到的auth_tip_line3=" + kyc_auth_tip_line3);
            config.line3 = kyc_auth_tip_line3;
        } else {
            Logger.warn(TAG,"cdn拉取的kyc_auth_tip_line3为空！use DEFAULT!");
        }

        // The popup tip, read-and-agree, user-auth and refuse tips follow the same non-null rule
        // and are later replaced again by any matching per-appId block that carries them.
        if (kyc_auth_popup_tip != null) {
            Logger.debug(TAG,"cdn拉取到的auth_tip_popup_tip=" + kyc_auth_popup_tip);
            config.popupTip = kyc_auth_popup_tip;
        } else {
            Logger.warn(TAG,"cdn拉取的auth_tip_popup_tip为空！use DEFAULT!");
        }

        if (kyc_auth_tip_read_and_agree != null) {
            Logger.debug(TAG,"cdn拉取到的auth_tip_read_and_agree=" + kyc_auth_tip_read_and_agree);
            config.readAndAgree = kyc_auth_tip_read_and_agree;
        } else {
            Logger.warn(TAG,"cdn拉取的auth_tip_read_and_agree为空！use DEFAULT!");
        }


        if (kyc_auth_tip_user_auth != null) {
            Logger.debug(TAG,"cdn拉取到的auth_tip_user_auth=" + kyc_auth_tip_user_auth);
            config.userAuth = kyc_auth_tip_user_auth;
        } else {
            Logger.warn(TAG,"cdn拉取的auth_tip_user_auth为空！use DEFAULT!");
        }


        if (kyc_auth_tip_refuse_no_use != null) {
            Logger.debug(TAG,"cdn拉取到的auth_tip_refuse_no_use=" + kyc_auth_tip_refuse_no_use);
            config.refuseNoUse = kyc_auth_tip_refuse_no_use;
        } else {
            Logger.warn(TAG,"cdn拉取的auth_tip_refuse_no_use为空！use DEFAULT!");
        }


        if (will_service_play_no_volume_tip != null) {
            Logger.debug(TAG,"cdn拉取到的will_play_no_volume_tip=" + will_service_play_no_volume_tip);
        } else {
            Logger.warn(TAG,"cdn拉取的will_play_no_volume_tip为空！use DEFAULT!");
        }

        if (will_service_answer_no_volume_tip != null) {
            Logger.debug(TAG,"cdn拉取到的will_answer_no_volume_tip=" + will_service_answer_no_volume_tip);
        } else {
            Logger.warn(TAG,"cdn拉取的will_answer_no_volume_tip为空！use DEFAULT!");
        }

        if (kyc_dialog_title != null) {
            Logger.debug(TAG,"cdn拉取到的dialog_title=" + kyc_dialog_title);
            // Dialog labels are cut to fixed lengths: the title keeps at most 8 characters. For
            // example, a 10-character title "ABCDEFGHIJ" becomes "ABCDEFGH", while a 6-character
            // title is kept whole; lengths count UTF-16 code units, as String.length and substring
            // do.
            config.dialogTitle = kyc_dialog_title.length() > 8 ? kyc_dialog_title.substring(0, 8) : kyc_dialog_title;
        } else {
            Logger.warn(TAG,"cdn拉取的dialog_title为空！use DEFAULT!");
        }

        if (kyc_dialog_text != null) {
            Logger.debug(TAG,"cdn拉取到的dialog_text=" + kyc_dialog_text);
            // The dialog body keeps at most 15 characters, so a 20-character text loses its last
            // 5; a text of exactly 15 characters passes unchanged because the test is strictly
            // greater than.
            config.dialogText = kyc_dialog_text.length() > 15 ? kyc_dialog_text
                    .substring(0, 15) : kyc_dialog_text;
        } else {
            Logger.warn(TAG,"cdn拉取的dialog_text为空！use DEFAULT!");
        }

        if (kyc_dialog_yes != null) {
            Logger.debug(TAG,"cdn拉取到的dialog_yes=" + kyc_dialog_yes);
            // Each dialog button label keeps at most 5 characters; the same limits are reapplied
            // to per-appId dialog labels below.
            config.dialogYes = kyc_dialog_yes.length() > 5 ? kyc_dialog_yes.substring(0, 5) : kyc_dialog_yes;
        } else {
            Logger.warn(TAG,"cdn拉取的dialog_yes为空！use DEFAULT!");
        }

        if (kyc_dialog_no != null) {
            Logger.debug(TAG,"cdn拉取到的dialog_no=" + kyc_dialog_no);
            config.dialogNo = kyc_dialog_no.length() > 5 ? kyc_dialog_no.substring(0, 5) : kyc_dialog_no;
        } else {
            Logger.warn(TAG,"cdn拉取的dialog_no为空！use DEFAULT!");
        }

        if (willAsrNetworkTip != null) {
            Logger.debug(TAG,"cdn拉取到的willAsrNetworkTip=" + willAsrNetworkTip);
        } else {
            Logger.warn(TAG,"cdn拉取到的willAsrNetworkTip为空！use DEFAULT!");
        }

        if (willAsrErrorTip != null) {
            Logger.debug(TAG,"cdn拉取到的willAsrErrorTip=" + willAsrErrorTip);
            config.asrErrorTip = willAsrErrorTip;
        } else {
            Logger.warn(TAG,"cdn拉取到的willAsrErrorTip为空！use DEFAULT!");
        }

        if (willAsrEmptyTip != null) {
            Logger.debug(TAG,"cdn拉取到的willAsrEmtpyTip=" + willAsrEmptyTip);
        } else {
            Logger.warn(TAG,"cdn拉取到的willAsrErrorTip为空！use DEFAULT!");
        }

        if (willNodErrorTip != null) {
            Logger.debug(TAG,"cdn拉取到的willNodErrorTip=" + willNodErrorTip);
        } else {
            Logger.warn(TAG,"cdn拉取到的willNodErrorTipTip为空！use DEFAULT!");
        }

        // Numeric and switch values arrive as strings in the response model; the numeric ones are
        // converted further down through ValueParser, with config's current value handed in
        // alongside the raw string.
        String outOfTime = getCdnConfigResponse.outOfTime;
        String turingTime = getCdnConfigResponse.turingTime;
        String recordTime = getCdnConfigResponse.recordTime;
        String authBackVisibleTime = getCdnConfigResponse.authBackVisibleTime;
        String authLoadingDelayMs = getCdnConfigResponse.authLoadingDelayMs;
        String verifyBackVisibleTime = getCdnConfigResponse.verifyBackVisibleTime;
        String encodeOutOfTime = getCdnConfigResponse.encodeOutOfTime;
        String screenBrightness = getCdnConfigResponse.screenBrightness;
        String isGm = getCdnConfigResponse.isGm;
        String authPageBackgroundEnable = getCdnConfigResponse.authPageBackgroundEnable;
        String returnUserImage = getCdnConfigResponse.returnUserImage;
        String dialogType = getCdnConfigResponse.dialogType;
        String isDetectCloseEye = getCdnConfigResponse.isDetectCloseEye;
        String lightScore = getCdnConfigResponse.androidLightScore;
        String luxDefault = getCdnConfigResponse.androidLuxDefault;
        String isCamCanRetry = getCdnConfigResponse.isCamCanRetry;
        String skipGuideTipVoice = getCdnConfigResponse.skipGuideTipVoice;

        String recordYTVideo = getCdnConfigResponse.recordYTVideo;
        String uploadYTVideo = getCdnConfigResponse.uploadYTVideo;
        String enterDetectWaitTime = getCdnConfigResponse.enterDetectWaitTime;

        String ytVideoValidFrames = getCdnConfigResponse.ytVideoValidFrames;
        String previewVoiceTime = getCdnConfigResponse.previewVoiceTime;
        String actCheckNextTime = getCdnConfigResponse.actCheckNextTime;

        String gradeTimeoutInterval = getCdnConfigResponse.gradeTimeoutInterval;
        String camTokenWaitTime = getCdnConfigResponse.camTokenWaitTime;
        String willVideoTimeoutInterval = getCdnConfigResponse.willVideoTimeoutInterval;
        String gradeRetryCount = getCdnConfigResponse.gradeRetryCount;
        String gradeQueryInterval = getCdnConfigResponse.gradeQueryInterval;
        String willUploadTimeoutInterval = getCdnConfigResponse.willUploadTimeoutInterval;
        String willPlayModeWaitTime = getCdnConfigResponse.will_service_play_mode_wait_time_and;
        String isWillCheckShielding = getCdnConfigResponse.isWillCheckShielding;
        String willPassVolCheck = getCdnConfigResponse.will_pass_play_volume_check;
        String willFaceOutCount = getCdnConfigResponse.willFaceOutCount;
        String willPoseCount = getCdnConfigResponse.willPoseCount;
        String willPlayVolThre = getCdnConfigResponse.will_service_volume_turnup_level;
        String willPlayAudioLowestThre = getCdnConfigResponse.will_service_play_audio_lowest_volume;
        String willScreenShot = getCdnConfigResponse.will_screenshot;
        String willScreenshotTime = getCdnConfigResponse.will_service_screenshot_time;
        String willMuteThre = getCdnConfigResponse.will_service_volume_detect_minlevel_and;
        String willMuteTimeout = getCdnConfigResponse.will_service_mute_timeout;
        String willMuteDetectWaitTime = getCdnConfigResponse.will_service_volume_detect_waittime;

        String willVideoBitRateFactor = getCdnConfigResponse.willVideoBitRateFactor;
        String willAsrTimeoutInterval = getCdnConfigResponse.willAsrTimeoutInterval;
        String willAsrShowNetworkTipTime = getCdnConfigResponse.willAsrShowNetworkTipTime;
        String willAsrShowErrorTipTime = getCdnConfigResponse.willAsrShowErrorTipTime;
        String willAsrTimeoutRetryCount = getCdnConfigResponse.willAsrTimeoutRetryCount;
        String willAsrAnswerRetryCount = getCdnConfigResponse.willAsrAnswerRetryCount;
        String willAsrDirectlyRetryCount = getCdnConfigResponse.willAsrDirectlyRetryCount;
        String willNodRetryCount = getCdnConfigResponse.willNodRetryCount;
        String willReadSpeed = getCdnConfigResponse.willReadSpeed;
        String willReadExtraTime = getCdnConfigResponse.willReadExtraTime;

        // Face geometry limits come from the android-prefixed fields; angle limits go through
        // ValueParser.parseAngle and the area, landmark and eye values through parseFloat.
        String faceAreaMax = getCdnConfigResponse.androidFaceAreaMax;
        String faceAreaMin = getCdnConfigResponse.androidFaceAreaMin;
        String faceYawMax = getCdnConfigResponse.androidFaceYawMax;
        String faceYawMin = getCdnConfigResponse.androidFaceYawMin;
        String facePitchMax = getCdnConfigResponse.androidFacePitchMax;
        String facePitchMin = getCdnConfigResponse.androidFacePitchMin;
        String faceRollMax = getCdnConfigResponse.androidFaceRollMax;
        String faceRollMin = getCdnConfigResponse.androidFaceRollMin;
        String facePointsVis = getCdnConfigResponse.androidFacePointsVis;
        String facePointsPercent = getCdnConfigResponse.androidFacePointsPercent;
        String eyeOpenRate = getCdnConfigResponse.androidEyeOpenRate;

        // useTuringSDK_and and tldToken are compared only with the exact strings "0" and "1";
        // values such as "false" or "true" match neither.
        String useTuringSdk = getCdnConfigResponse.useTuringSDK_and;
        String requireTuringToken = getCdnConfigResponse.tldToken;

        //命中该名单的机型不录制视频
        List<String> recordYTVideoList = getCdnConfigResponse.recordList;
        // Version lists are matched against the SDK level as a decimal string and model lists
        // against Param.getDeviceModel(), both by exact equality through List.contains; a null
        // list is logged as an error and skipped.
        List<String> banTuringVersionsList = getCdnConfigResponse.androidBanTuringVersion;
        List<String> banTuringModelList = getCdnConfigResponse.androidBanTuringList;
        List<String> silentCheckBlackList = getCdnConfigResponse.notPlayVoiceList;
        List<String> specialBrightnessPhoneList = getCdnConfigResponse.androidScreenBrightnessPhoneList;

        // The model is read once and reused for the brightness, record and silent-play lists here
        // and for the per-appId brightness lists later.
        String model = Param.getDeviceModel();
        Logger.debug(TAG,"model=" + model);

        if (specialBrightnessPhoneList != null) {
            if (specialBrightnessPhoneList.contains(model)) {
                Logger.debug(TAG,"match brightness list!");
                config.screenBrightnessMatch = true;
                // Only listed devices set screenBrightnessMatch and take screenBrightness from the
                // response, parsed with bounds 0 and 100 and the current value passed first; every
                // other device keeps both fields unchanged.
                config.screenBrightness = ValueParser.parseFloatInRange(config.screenBrightness, 0, 100, screenBrightness,
                        "screenBrightness");
            } else {
                Logger.debug(TAG,"dont match brightness list! ");
            }
        } else {
            Logger.error(TAG,"cdn cant get brightness list!");
        }

        if (recordYTVideoList != null) {
            //在云端名单中的机型不录制视频
            if (recordYTVideoList.contains(model)) {
                Logger.debug(TAG,"match record list!not record yt Video! ");
                // This only clears uploadYTVideo; recordYTVideo is cleared from it at the end of
                // applyConfig. The top-level uploadYTVideo value and per-appId uploadYTVideo
                // values are applied after this match and assign the flag in both directions.
                config.uploadYTVideo = false;
            } else {
                Logger.debug(TAG,"dont match record list! ");
            }
        } else {
            Logger.error(TAG,"cdn cant get record list");
        }

        // Only the exact string "0" turns the TuringSdk off; any other non-empty value leaves the
        // default in place, and nothing in this method turns it back on once it is off.
        if (TextUtils.isEmpty(useTuringSdk)) {
            Logger.warn(TAG,"cdn拉取的useTuring为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取到的useTuring=" + useTuringSdk);
            if (TextUtils.equals("0", useTuringSdk)) {
                // 开关为0时禁用TuringSdk
                Logger.debug(TAG,"no use TuringSdk");
                config.useTuringSdk = false;
            }
        }


        // The ban lists are checked after the switch so that a listed SDK level or model disables
        // the TuringSdk even when the switch allows it; if the switch already disabled it,
        // checkTuringBanList only records the "appid" reason.
        checkTuringBanList(banTuringVersionsList, banTuringModelList);

        if (TextUtils.isEmpty(requireTuringToken)) {
            Logger.warn(TAG,"cdn拉取的forceTuring为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取到的forceTuring=" + requireTuringToken);
            // Only "1" raises the token requirement; at top level it can be raised but never
            // lowered, whereas a per-appId tldToken below sets it both ways.
            if (TextUtils.equals("1", requireTuringToken)) {
                Logger.debug(TAG,"require TuringToken!");
                config.requireTuringToken = true;
            }
        }

        // ValueParser helpers take arguments in differing orders: parseLong, parseLongWithDefault,
        // parseDelay, parseVolumeLevel, parseFloat and parseAngle put the raw string first, while
        // parseInt, parseIntWithDefault and parseFloatInRange put the current value first. Copy an
        // existing line of the same helper when adding a field.
        config.outOfTime = ValueParser.parseLongWithDefault(outOfTime, config.outOfTime, "outOfTime", 5_000);
        config.turingTime = ValueParser.parseLongWithDefault(turingTime, config.turingTime, "turingTime", 300);
        config.recordTime = ValueParser.parseLongWithDefault(recordTime, config.recordTime, "recordTime", 500);
        config.authBackVisibleTime = ValueParser.parseLong(authBackVisibleTime, config.authBackVisibleTime, "authBackVisibleTime");
        config.verifyBackVisibleTime = ValueParser.parseLong(verifyBackVisibleTime, config.verifyBackVisibleTime, "verifyBackVisibleTime");
        config.encodeOutOfTime = ValueParser.parseLongWithDefault(encodeOutOfTime, config.encodeOutOfTime, "encodeOutOfTime", 1000);
        // ytVideoValidFrames and camTokenWaitTime are integers, so they go through parseInt with
        // the current value first, unlike the long-valued timings around them.
        config.ytVideoValidFrames = ValueParser.parseInt(config.ytVideoValidFrames, ytVideoValidFrames, "ytVideoValidFrames");
        config.previewVoiceTime = ValueParser.parseLongWithDefault(previewVoiceTime, config.previewVoiceTime, "previewVoiceTime", 1600);
        // authLoadingDelayMs has its own helper, parseDelay, instead of parseLong; the per-appId
        // block uses the same helper, so both levels treat the value alike.
        config.authLoadingDelayMs = ValueParser.parseDelay(authLoadingDelayMs, config.authLoadingDelayMs, "authLoadingDelayMs");
        config.actCheckNextTime = ValueParser.parseLong(actCheckNextTime, config.actCheckNextTime, "actCheckNextTime");

        config.camTokenWaitTime = ValueParser.parseInt(config.camTokenWaitTime, camTokenWaitTime, "camTokenWaitTime");

        // dialogType and isDetectCloseEye are stored as raw strings when non-empty;
        // isDetectCloseEye is interpreted only at the end of this method, where "0" clears
        // closeEyeCheckEnabled.
        if (TextUtils.isEmpty(dialogType)) {
            Logger.warn(TAG,"cdn拉取的dialogType为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取的dialogType=" + dialogType);
            config.dialogType = dialogType;
        }

        if (TextUtils.isEmpty(isDetectCloseEye)) {
            Logger.warn(TAG,"cdn拉取的isDetectCloseEye为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取的isDetectCloseEye=" + isDetectCloseEye);
            config.isDetectCloseEye = isDetectCloseEye;
        }

        // Every top-level on/off flag except uploadYTVideo moves in one direction only: flags
        // tested against "1" can only be switched on and flags tested against "0" can only be
        // switched off, so a response cannot undo a default the other way. The per-appId blocks
        // below assign each flag both ways.
        if (TextUtils.isEmpty(isCamCanRetry)) {
            Logger.warn(TAG,"cdn拉取的isCamCanRetry为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取的isCamCanRetry=" + isCamCanRetry);
            if ("1".equals(isCamCanRetry))
                config.camCanRetry = true;
        }

        // isWillCheckShielding and will_pass_play_volume_check both use the "1" rule, so for
        // example "0" or "2" leaves the default untouched.
        if (TextUtils.isEmpty(isWillCheckShielding)) {
            Logger.warn(TAG,"cdn拉取的isWillCheckShielding为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取的isWillCheckShielding=" + isWillCheckShielding);
            if ("1".equals(isWillCheckShielding)) {
                config.willCheckShielding = true;
            }
        }

        if (TextUtils.isEmpty(willPassVolCheck)) {
            Logger.warn(TAG,"cdn拉取的willPassVolCheck为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取的willPassVolCheck=" + willPassVolCheck);
            if ("1".equals(willPassVolCheck)) {
                config.willPassVolCheck = true;
            }
        }

        // willScreenshot, skipGuideVoice and authBackgroundEnable use the "0" rule: only "0"
        // clears them, and any other non-empty value keeps the default.
        if (TextUtils.isEmpty(willScreenShot)) {
            Logger.warn(TAG,"cdn拉取的willScreenshot为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取的willScreenshot=" + willScreenShot);
            if ("0".equals(willScreenShot)) {
                config.willScreenshot = false;
            }
        }


        if (TextUtils.isEmpty(skipGuideTipVoice)) {
            Logger.warn(TAG,"cdn拉取的skipGuideVoice为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取的skipGuideVoice=" + skipGuideTipVoice);
            if ("0".equals(skipGuideTipVoice)) {
                config.skipGuideVoice = false;
            }
        }

        // isGm and returnUserImage use the "1" rule and can only be switched on here.
        if (TextUtils.isEmpty(isGm)) {
            Logger.warn(TAG,"cdn拉取的isGm为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取的isGm=" + isGm);
            if ("1".equals(isGm)) {
                config.isGm = true;
            }
        }

        if (TextUtils.isEmpty(authPageBackgroundEnable)) {
            Logger.warn(TAG,"cdn拉取的authBackgroundEnable为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取的authBackgroundEnable=" + authPageBackgroundEnable);
            if ("0".equals(authPageBackgroundEnable)) {
                config.authBackgroundEnable = false;
            }
        }


        if (TextUtils.isEmpty(returnUserImage)) {
            Logger.warn(TAG,"cdn拉取的returnUserImg为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取的returnUserImg=" + returnUserImage);
            if ("1".equals(returnUserImage)) {
                config.returnUserImage = true;
            }

        }

        // Unlike its neighbours, uploadYTVideo is assigned in both directions: "1" sets it and any
        // other non-empty value clears it, so whenever this field is present its value replaces
        // the result of the record-list match above.
        if (TextUtils.isEmpty(uploadYTVideo)) {
            Logger.warn(TAG,"cdn拉取的uploadYTVideo为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取的uploadYTVideo=" + uploadYTVideo);
            if ("1".equals(uploadYTVideo)) {
                config.uploadYTVideo = true;
            } else {
                config.uploadYTVideo = false;
            }
        }

        // recordYTVideo can only be turned on here, and it is still forced off at the end of this
        // method whenever uploadYTVideo has ended up false.
        if (TextUtils.isEmpty(recordYTVideo)) {
            Logger.warn(TAG,"cdn拉取的recordYtVideo为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取的recordYtVideo=" + recordYTVideo);
            if ("1".equals(recordYTVideo)) {
                config.recordYTVideo = true;
            }
        }
        config.enterDetectWaitTime = ValueParser.parseLong(enterDetectWaitTime, config.enterDetectWaitTime, "enterDetectWaitTime");


        // Grade request timing and retry values are integers; gradeTimeoutInterval and
        // gradeQueryInterval go through parseIntWithDefault with 5_000 and 500 as the extra
        // argument, while gradeRetryCount uses plain parseInt.
        config.gradeTimeoutInterval = ValueParser.parseIntWithDefault(config.gradeTimeoutInterval, 5_000, gradeTimeoutInterval, "gradeTimeoutInterval");
        config.gradeRetryCount = ValueParser.parseInt(config.gradeRetryCount, gradeRetryCount, "retryCount");
        config.gradeQueryInterval = ValueParser.parseIntWithDefault(config.gradeQueryInterval, 500, gradeQueryInterval, "queryInterval");
        config.willAsrTimeoutInterval = ValueParser.parseIntWithDefault(config.willAsrTimeoutInterval, 5_000, willAsrTimeoutInterval, "willAsrTimeoutInterval");

        config.willVideoUploadTimeout = ValueParser.parseIntWithDefault(config.willVideoUploadTimeout, 5_000, willVideoTimeoutInterval, "willVideoUploadTimeout");

        config.willUploadInterval = ValueParser.parseIntWithDefault(config.willUploadInterval, 5_000, willUploadTimeoutInterval, "willUploadInterval");

        config.willFaceOutCount = ValueParser.parseInt(config.willFaceOutCount, willFaceOutCount, "willFaceOutCount");

        config.willPoseCount = ValueParser.parseInt(config.willPoseCount, willPoseCount, "willPoseCount");

        config.willAsrShowNetworkTipTime = ValueParser.parseIntWithDefault(config.willAsrShowNetworkTipTime, 100, willAsrShowNetworkTipTime, "willAsrShowNetworkTipTime");
        config.willAsrShowErrorTipTime = ValueParser.parseIntWithDefault(config.willAsrShowErrorTipTime, 100, willAsrShowErrorTipTime, "willAsrShowErrorTipTime");

        config.willAsrTimeoutRetryCount = ValueParser.parseInt(config.willAsrTimeoutRetryCount, willAsrTimeoutRetryCount, "willAsrTimeoutRetryCount");

        config.willAsrAnswerRetryCount = ValueParser.parseInt(config.willAsrAnswerRetryCount, willAsrAnswerRetryCount, "willAsrAnswerRetryCount");

        config.willAsrDirectlyRetryCount = ValueParser.parseInt(config.willAsrDirectlyRetryCount, willAsrDirectlyRetryCount, "willAsrDirectlyRetryCount");

        config.willNodRetryCount = ValueParser.parseInt(config.willNodRetryCount, willNodRetryCount, "willNodRetryCount");


        // willReadSpeed is parsed with bounds 1 and 10, the same bounds used for the per-appId
        // willReadSpeed below.
        config.willReadSpeed = ValueParser.parseFloatInRange(config.willReadSpeed, 1, 10, willReadSpeed, "willReadSpeed");

        config.willReadExtraTime = ValueParser.parseInt(config.willReadExtraTime, willReadExtraTime, "willReadExtraTime");

        config.willVideoBitRateFactor = ValueParser.parseFloat(willVideoBitRateFactor, "willVideoBitRateFactor", config.willVideoBitRateFactor);


        config.willPlayVolThre = ValueParser.parseFloat(willPlayVolThre, "willPlayVolThre", config.willPlayVolThre);
        config.willPlayModeWaitTime = ValueParser.parseLongWithDefault(willPlayModeWaitTime, config.willPlayModeWaitTime,
                "willPlayModeWaitTime", 200);
        config.willPlayLowestThre = ValueParser.parseFloat(willPlayAudioLowestThre, "willPlayLowestThre", config.willPlayLowestThre);

        config.screenshotTime = ValueParser.parseFloat(willScreenshotTime, "willScreenshotTime", config.screenshotTime);

        // willMuteThre alone uses parseVolumeLevel; the related mute timeout and duration are
        // longs parsed with parseLongWithDefault and parseLong respectively.
        config.willMuteThre = ValueParser.parseVolumeLevel(willMuteThre, config.willMuteThre, "willMuteThre");
        config.willMuteTimeout = ValueParser.parseLongWithDefault(willMuteTimeout, config.willMuteTimeout,
                "willMuteTimeout", 1);

        config.willMuteDuration = ValueParser.parseLong(willMuteDetectWaitTime, config.willMuteDuration,
                "willMuteDuration");

        // lightScore is kept as a string, copied only when non-empty; luxDefault right after it is
        // parsed as a float.
        if (TextUtils.isEmpty(lightScore)) {
            Logger.warn(TAG,"cdn拉取的lightScore为空！use DEFAULT!");
        } else {
            Logger.debug(TAG,"cdn拉取到的lightScore=" + lightScore);
            config.lightScore = lightScore;
        }
        config.luxDefault = ValueParser.parseFloat(luxDefault, "luxDefault", config.luxDefault);

        config.faceAreaMax = ValueParser.parseFloat(faceAreaMax, "faceAreaMax", config.faceAreaMax);
        config.faceAreaMin = ValueParser.parseFloat(faceAreaMin, "faceAreaMin", config.faceAreaMin);
        config.faceYawMax = ValueParser.parseAngle(faceYawMax, "lightFaceYawMax", config.faceYawMax);
        config.faceYawMin = ValueParser.parseAngle(faceYawMin, "faceYawMin", config.faceYawMin);
        config.facePitchMax = ValueParser.parseAngle(facePitchMax, "facePitchMax", config.facePitchMax);
        config.facePitchMin = ValueParser.parseAngle(facePitchMin, "facePitchMin", config.facePitchMin);
        config.faceRollMax = ValueParser.parseAngle(faceRollMax, "faceRollMax", config.faceRollMax);
        config.faceRollMin = ValueParser.parseAngle(faceRollMin, "faceRollMin", config.faceRollMin);

        config.facePointsVis = ValueParser.parseFloat(facePointsVis, "facePointsVis", config.facePointsVis);
        config.facePointsPercent = ValueParser.parseFloat(facePointsPercent, "facePointsPercent", config.facePointsPercent);

        config.eyeOpenRate = ValueParser.parseFloat(eyeOpenRate, "eyeOpenRate", config.eyeOpenRate);

        //高分辨率图片设置
        if (getCdnConfigResponse.androidHighPixelThreshold != 0) {
            Logger.debug(TAG,"cdn拉取到的androidHighPixelThreshold=" + getCdnConfigResponse.androidHighPixelThreshold);
            config.highPixelThreshold = getCdnConfigResponse.androidHighPixelThreshold;
        } else {
            Logger.warn(TAG,"cdn拉取的androidHighPixelThreshold为空！use DEFAULT!");
        }


        // Simplified Chinese keeps the tips already in config. Every other language replaces
        // config.languageTips, either with the languageSet entry for its key or with a new default
        // WbUiTips when the set or the entry is missing.
        if (WBFaceVerifyLanguage_zh_cn.equals(language)) {
            Logger.debug(TAG,"use CN.");
        } else {
            Logger.debug(TAG,"use international:" + language);
            if (getCdnConfigResponse.languageSet != null) {
                Logger.warn(TAG,"use international cdn languageSet!");
                String key = "kyc_language_CN";
                // A switch on a String throws NullPointerException for null, so language must be
                // non-null here. Identifiers outside the six cases keep the "kyc_language_CN" key
                // and so look up the same entry as the fallback.
                switch (language) {
                    case WBFaceVerifyLanguage_ja:
                        key = "kyc_language_JP";
                        break;
                    case WBFaceVerifyLanguage_en:
                        key = "kyc_language_US";
                        break;
                    case WBFaceVerifyLanguage_ko:
                        key = "kyc_language_KR";
                        break;
                    case WBFaceVerifyLanguage_zh_hk:
                        key = "kyc_language_TCN";
                        break;
                    case WBFaceVerifyLanguage_id:
                        key = "kyc_language_ID";
                        break;
                    case WBFaceVerifyLanguage_th:
                        key = "kyc_language_TH";
                        break;
                }
                WbUiTips uiSet = getCdnConfigResponse.languageSet.get(key);
                if (uiSet != null) {
                    Logger.debug(TAG,uiSet.toString());
                    config.languageTips = uiSet;
                } else {
                    Logger.warn(TAG,"key=" + key + ",uiSet is null!use Default!");
                    uiSet = new WbUiTips();
                    config.languageTips = uiSet;
                }


            } else {
                // With no languageSet at all, international languages still get a fresh WbUiTips,
                // discarding any tips set by an earlier applyConfig call.
                Logger.warn(TAG,"international languageSet is null!use Default!");
                WbUiTips uiSet = new WbUiTips();
                config.languageTips = uiSet;
            }
        }

        GetCdnGradeInfo.specialSet[] specialSet = getCdnConfigResponse.specialAppIdSet;


        //根据不同的appId下发不同配置
        if (specialSet != null && specialSet.length != 0) {
            Logger.debug(TAG,"need special appId set!");
            for (int i = 0; i < specialSet.length; i++) {
                List<String> appIdList = specialSet[i].appIdSet;
                // A block with a null or empty appIdSet can never match and is skipped with an
                // error log instead of being treated as applying to every app.
                if (appIdList == null || appIdList.size() <= 0) {
                    Logger.error(TAG,"no appId SET!");
                    continue;
                }

                //收到推送应用与当前应用匹配替换config内容
                if (appIdList.contains(Param.getAppId())) {
                    Logger.debug(TAG,"appId matched!");

                    String specialUseCamReason = specialSet[i].kyc_auth_tip_use_cam_reason;
                    String specialUseCamMicReason = specialSet[i].kyc_auth_tip_use_cam_mic_reason;
                    String specialKnowAndAgree = specialSet[i].kyc_auth_tip_know_and_agree;
                    String specialLine1 = specialSet[i].kyc_auth_tip_line1;
                    String specialLine2 = specialSet[i].kyc_auth_tip_line2;
                    String specialLine3 = specialSet[i].kyc_auth_tip_line3;
                    String specialPopupTip = specialSet[i].kyc_auth_popup_tip;
                    String specialReadAndAgree = specialSet[i].kyc_auth_tip_read_and_agree;
                    String specialUserAuth = specialSet[i].kyc_auth_tip_user_auth;
                    String specialRefuseNoUse = specialSet[i].kyc_auth_tip_refuse_no_use;
                    String specialDialogTitle = specialSet[i].kyc_dialog_title;
                    String specialDialogText = specialSet[i].kyc_dialog_text;
                    String specialDialogYes = specialSet[i].kyc_dialog_yes;
                    String specialDialogNo = specialSet[i].kyc_dialog_no;
                    String specialWillPlayNoVolumeTip = specialSet[i].will_service_play_no_volume_tip;
                    String specialWillAnswerNoVolumeTip = specialSet[i].will_service_answer_no_volume_tip;
                    String specialWillAsrNetworkTip = specialSet[i].willAsrNetworkTip;
                    String specialWillAsrErrorTip = specialSet[i].willAsrErrorTip;
                    String specialWillAsrEmptyTip = specialSet[i].willAsrEmptyTip;
                    String specialWillNodErrorTip = specialSet[i].willNodErrorTip;


                    // Override text tips follow the same non-null rule as the top-level ones, so
                    // an empty string in a block still replaces the earlier text.
                    if (specialUseCamReason != null) {
                        config.useCamReason = specialUseCamReason;
                        Logger.debug(TAG,"update use_cam_reason：" + specialUseCamReason);
                    }

                    if (specialUseCamMicReason != null) {
                        Logger.debug(TAG,"update use_cam_mic_reason：" + specialUseCamMicReason);
                    }

                    if (specialKnowAndAgree != null) {
                        config.knowAndAgree = specialKnowAndAgree;
                        Logger.debug(TAG,"update know_and_agree：" + specialKnowAndAgree);
                    }

                    if (specialLine1 != null) {
                        config.line1 = specialLine1;
                        Logger.debug(TAG,"update line1：" + specialLine1);
                    }

                    if (specialLine2 != null) {
                        config.line2 = specialLine2;
                        Logger.debug(TAG,"update line2：" + specialLine2);
                    }

                    if (specialLine3 != null) {
                        config.line3 = specialLine3;
                        Logger.debug(TAG,"update line3：" + specialLine3);
                    }

                    if (specialPopupTip != null) {
                        config.popupTip = specialPopupTip;
                        Logger.debug(TAG,"update auth_popup_tip：" + specialPopupTip);
                    }

                    if (specialReadAndAgree != null) {
                        config.readAndAgree = specialReadAndAgree;
                        Logger.debug(TAG,"update read_and_agree：" + specialReadAndAgree);
                    }


                    if (specialUserAuth != null) {
                        config.userAuth = specialUserAuth;
                        Logger.debug(TAG,"update user_auth：" + specialUserAuth);
                    }


                    if (specialRefuseNoUse != null) {
                        config.refuseNoUse = specialRefuseNoUse;
                        Logger.debug(TAG,"update refuse_no_use：" + specialRefuseNoUse);
                    }


                    if (specialDialogTitle != null) {
                        // The same 8, 15 and 5 character limits as at top level apply to the
                        // overriding dialog title, text and buttons; the log line records the
                        // untruncated value.
                        config.dialogTitle = specialDialogTitle.length() > 8 ? specialDialogTitle
                                .substring(0, 8) : specialDialogTitle;
                        Logger.debug(TAG,"update dialog_title：" + specialDialogTitle);
                    }


                    if (specialDialogText != null) {
                        config.dialogText = specialDialogText.length() > 15 ? specialDialogText
                                .substring(0, 15) : specialDialogText;
                        Logger.debug(TAG,"update dialog_text：" + specialDialogText);
                    }


                    if (specialDialogYes != null) {
                        config.dialogYes = specialDialogYes.length() > 5 ? specialDialogYes
                                .substring(0, 5) : specialDialogYes;
                        Logger.debug(TAG,"update dialog_yes：" + specialDialogYes);
                    }


                    if (specialDialogNo != null) {
                        config.dialogNo = specialDialogNo.length() > 5 ? specialDialogNo
                                .substring(0, 5) : specialDialogNo;
                        Logger.debug(TAG,"update dialog_no：" + specialDialogNo);
                    }


                    if (specialWillPlayNoVolumeTip != null) {
                        Logger.debug(TAG,"update play_no_volume_tip：" + specialWillPlayNoVolumeTip);
                    }

                    if (specialWillAnswerNoVolumeTip != null) {
                        Logger.debug(TAG,"update answer_no_volume_tip：" + specialWillAnswerNoVolumeTip);
                    }
                    if (specialWillAsrNetworkTip != null) {
                        Logger.debug(TAG,"update willAsrNetworkTip：" + specialWillAsrNetworkTip);
                    }
                    if (specialWillAsrErrorTip != null) {
                        config.asrErrorTip = specialWillAsrErrorTip;
                        Logger.debug(TAG,"update willAsrErrorTip：" + specialWillAsrErrorTip);
                    }

                    if (specialWillAsrEmptyTip != null) {
                        Logger.debug(TAG,"update willAsrEmptyTip：" + specialWillAsrEmptyTip);
                    }

                    if (specialWillNodErrorTip != null) {
                        Logger.debug(TAG,"update willNodErrorTip：" + specialWillNodErrorTip);
                    }

                    // A block can only turn the TuringSdk off. Once useTuringSdk is false, whether
                    // from the top-level switch, a ban list or an earlier block, the block's
                    // switch value is not even read.
                    if (config.useTuringSdk) {
                        //Sdk处于激活状态
                        if (!TextUtils.isEmpty(specialSet[i].useTuringSDK_and)) {
                            String specialUseTuringSdk = specialSet[i].useTuringSDK_and;
                            if (TextUtils.equals("0", specialUseTuringSdk)) {
                                //开关为0时禁用TuringSdk
                                config.useTuringSdk = false;
                                // Records "appid" as the reason the TuringSdk is off, the same
                                // reason checkTuringBanList records when it finds the SDK already
                                // disabled.
                                Param.appendTuringInfo("appid");
                            }
                            Logger.debug(TAG,"update isUseTuringSdk：" + specialUseTuringSdk + "," + config.useTuringSdk);
                        }
                    } else {
                        Logger.debug(TAG,"TuringSdk already disabled!");
                    }


                    // Numeric overrides call the same ValueParser helpers as the top level, with
                    // the value already in config passed in, so the top-level result is the
                    // starting point for each block.
                    config.outOfTime = ValueParser.parseLongWithDefault(specialSet[i].outOfTime, config.outOfTime,
                            "update outOfTime", 5_000);
                    config.turingTime = ValueParser.parseLongWithDefault(specialSet[i].turingTime, config.turingTime,
                            "update turingTime", 300);
                    config.recordTime = ValueParser.parseLongWithDefault(specialSet[i].recordTime, config.recordTime,
                            "update recordTime", 500);

                    config.authBackVisibleTime = ValueParser.parseLong(specialSet[i].authBackVisibleTime, config.authBackVisibleTime,
                            "update authBackVisibleTime");
                    config.authLoadingDelayMs = ValueParser.parseDelay(specialSet[i].authLoadingDelayMs, config.authLoadingDelayMs,
                            "update authLoadingDelayMs");
                    config.verifyBackVisibleTime = ValueParser.parseLong(specialSet[i].verifyBackVisibleTime, config.verifyBackVisibleTime,
                            "update verifyBackVisibleTime");


                    String specialYTVideoValidFrames = specialSet[i].ytVideoValidFrames;
                    config.ytVideoValidFrames = ValueParser.parseInt(config.ytVideoValidFrames, specialYTVideoValidFrames,
                            "update ytVideoValidFrames");

                    config.actCheckNextTime = ValueParser.parseLong(specialSet[i].actCheckNextTime, config.actCheckNextTime,
                            "update actCheckNextTime");

                    String specialCamTokenWaitTime = specialSet[i].camTokenWaitTime;
                    config.camTokenWaitTime = ValueParser.parseInt(config.camTokenWaitTime, specialCamTokenWaitTime,
                            "update camTokenWaitTime");

                    // dialogType and isDetectCloseEye override only when the block carries a
                    // non-empty string, which is stored as is.
                    if (!TextUtils.isEmpty(specialSet[i].dialogType)) {
                        config.dialogType = specialSet[i].dialogType;
                        Logger.debug(TAG,"update dialogType：" + config.dialogType);
                    }

                    if (!TextUtils.isEmpty(specialSet[i].isDetectCloseEye)) {
                        config.isDetectCloseEye = specialSet[i].isDetectCloseEye;
                        Logger.debug(TAG,"update isDetectCloseEye：" + config.isDetectCloseEye);
                    }

                    // Inside override blocks each flag is assigned both ways: the trigger value
                    // sets it and any other non-empty string sets the opposite. For example, "0"
                    // for isCamCanRetry turns it off even if the top level had turned it on.
                    if (!TextUtils.isEmpty(specialSet[i].isCamCanRetry)) {
                        String camCanRetry = specialSet[i].isCamCanRetry;
                        if ("1".equals(camCanRetry))
                            config.camCanRetry = true;
                        else
                            config.camCanRetry = false;
                        Logger.debug(TAG,"update isCamCanRetry：" + camCanRetry + "," + config.camCanRetry);
                    }


                    // Unlike the top level, a block can lower the token requirement: any non-empty
                    // tldToken other than "1" sets requireTuringToken to false.
                    if (!TextUtils.isEmpty(specialSet[i].tldToken)) {
                        String useToken = specialSet[i].tldToken;
                        if ("1".equals(useToken)) {
                            config.requireTuringToken = true;
                        } else {
                            config.requireTuringToken = false;
                        }
                        Logger.debug(TAG,"update requiredTuringToken：" + useToken + "," + config.requireTuringToken);
                    }

                    if (!TextUtils.isEmpty(specialSet[i].isWillCheckShielding)) {
                        String willCheckShielding = specialSet[i].isWillCheckShielding;
                        if ("1".equals(willCheckShielding)) {
                            config.willCheckShielding = true;
                        } else {
                            config.willCheckShielding = false;
                        }
                        Logger.debug(TAG,"update isWillCheckShielding：" + willCheckShielding + "," + config.willCheckShielding);


                    }

                    if (!TextUtils.isEmpty(specialSet[i].will_pass_play_volume_check)) {
                        String isPassVolumeCheck = specialSet[i].will_pass_play_volume_check;
                        if ("1".equals(isPassVolumeCheck)) {
                            config.willPassVolCheck = true;
                        } else {
                            config.willPassVolCheck = false;
                        }
                        Logger.debug(TAG,"update isPassPlayVolumeCheck：" + isPassVolumeCheck + "," + config.willPassVolCheck);
                    }

                    // For "0"-style flags the rule is inverted: "0" clears the flag and any other
                    // non-empty value, such as "1" or "2", sets it to true.
                    if (!TextUtils.isEmpty(specialSet[i].will_screenshot)) {
                        String updateScreenshot = specialSet[i].will_screenshot;
                        if ("0".equals(updateScreenshot)) {
                            config.willScreenshot = false;
                        } else {
                            config.willScreenshot = true;
                        }
                        Logger.debug(TAG,"update screenshot：" + updateScreenshot + "," + config.willScreenshot);

                    }

                    if (!TextUtils.isEmpty(specialSet[i].skipGuideTipVoice)) {
                        String updateSkipGuideTipVoice = specialSet[i].skipGuideTipVoice;
                        if ("0".equals(updateSkipGuideTipVoice)) {
                            config.skipGuideVoice = false;
                        } else {
                            config.skipGuideVoice = true;
                        }
                        Logger.debug(TAG,"update skipGuideTipVoice：" + updateSkipGuideTipVoice + "," + config.skipGuideVoice);
                    }


                    if (!TextUtils.isEmpty(specialSet[i].authPageBackgroundEnable)) {
                        String updateAuthPageBackgroundEnable = specialSet[i].authPageBackgroundEnable;
                        if ("0".equals(updateAuthPageBackgroundEnable)) {
                            config.authBackgroundEnable = false;
                        } else {
                            config.authBackgroundEnable = true;
                        }
                        Logger.debug(TAG,"update authPageBackgroundEnable：" + updateAuthPageBackgroundEnable + "," + config.authBackgroundEnable);
                    }

                    if (!TextUtils.isEmpty(specialSet[i].isGm)) {
                        String updateIsGm = specialSet[i].isGm;
                        if ("1".equals(updateIsGm)) {
                            config.isGm = true;
                        } else {
                            config.isGm = false;
                        }
                        Logger.debug(TAG,"update isGm：" + updateIsGm + "," + config
                                .isGm);


                    }

                    if (!TextUtils.isEmpty(specialSet[i].returnUserImage)) {
                        String updateReturnUserImage = specialSet[i].returnUserImage;
                        if ("1".equals(updateReturnUserImage)) {
                            config.returnUserImage = true;
                        } else {
                            config.returnUserImage = false;
                        }
                        Logger.debug(TAG,"update returnUserImage：" + updateReturnUserImage + "," + config
                                .returnUserImage);
                    }

                    if (!TextUtils.isEmpty(specialSet[i].recordYTVideo)) {
                        String updateRecordYTVideo = specialSet[i].recordYTVideo;
                        if ("1".equals(updateRecordYTVideo)) {
                            config.recordYTVideo = true;
                        } else {
                            config.recordYTVideo = false;
                        }
                        Logger.debug(TAG,"update recordYTVideo：" + updateRecordYTVideo + "," + config
                                .recordYTVideo);
                    }

                    // The block's uploadYTVideo is applied after the record-list match, so it
                    // decides upload for this app either way; recordYTVideo still follows it at
                    // the end.
                    if (!TextUtils.isEmpty(specialSet[i].uploadYTVideo)) {
                        String updateUploadYTVideo = specialSet[i].uploadYTVideo;
                        if ("1".equals(updateUploadYTVideo)) {
                            config.uploadYTVideo = true;
                        } else {
                            config.uploadYTVideo = false;
                        }
                        Logger.debug(TAG,"update uploadYTVideo：" + updateUploadYTVideo + "," + config
                                .uploadYTVideo);
                    }


                    // Grade timing overrides pass the same 5_000 and 500 extra arguments as the
                    // top-level calls, so a field behaves alike whichever level supplies it.
                    String specialGradeTimeoutInterval = specialSet[i].gradeTimeoutInterval;
                    config.gradeTimeoutInterval = ValueParser.parseIntWithDefault(config.gradeTimeoutInterval, 5_000, specialGradeTimeoutInterval,
                            "update gradeTimeout");


                    String specialGradeQueryInterval = specialSet[i].gradeQueryInterval;
                    config.gradeQueryInterval = ValueParser.parseIntWithDefault(config.gradeQueryInterval, 500, specialGradeQueryInterval,
                            "update gradeQueryInterval");


                    String specialWillVideoTimeoutInterval = specialSet[i].willVideoTimeoutInterval;
                    config.willVideoUploadTimeout = ValueParser.parseIntWithDefault(config.willVideoUploadTimeout, 5_000, specialWillVideoTimeoutInterval, "update willVideoUploadTimeout");

                    String specialWillUploadTimeoutInterval = specialSet[i].willUploadTimeoutInterval;
                    config.willUploadInterval = ValueParser.parseIntWithDefault(config.willUploadInterval, 5_000, specialWillUploadTimeoutInterval, "update willUploadTimeoutInterval");


                    config.willVideoBitRateFactor = ValueParser.parseFloat(specialSet[i].willVideoBitRateFactor, "update willVideoBitRateFactor", config.willVideoBitRateFactor);


                    config.enterDetectWaitTime = ValueParser.parseLong(specialSet[i].enterDetectWaitTime, config.enterDetectWaitTime,
                            "update enterDetectWaitTime");

                    String specialWillFaceOutCount = specialSet[i].willFaceOutCount;
                    config.willFaceOutCount = ValueParser.parseInt(config.willFaceOutCount, specialWillFaceOutCount,
                            "update willFaceOutCount");

                    String specialWillPoseCount = specialSet[i].willPoseCount;
                    config.willPoseCount = ValueParser.parseInt(config.willPoseCount, specialWillPoseCount,
                            "update willPoseCount");


                    config.willPlayVolThre = ValueParser.parseFloat(specialSet[i].will_service_volume_turnup_level, "update willPlayVolThre", config.willPlayVolThre);

                    config.willPlayLowestThre = ValueParser.parseFloat(specialSet[i].will_service_play_audio_lowest_volume, "update willPlayLowestThre", config.willPlayLowestThre);

                    config.screenshotTime = ValueParser.parseFloat(specialSet[i].will_service_screenshot_time, "update willScreenshotTime", config.screenshotTime);

                    config.willMuteThre = ValueParser.parseVolumeLevel(specialSet[i].will_service_volume_detect_minlevel_and,
                            config.willMuteThre,
                            "update willMuteThre");

                    config.willMuteTimeout = ValueParser.parseLongWithDefault(specialSet[i].will_service_mute_timeout,
                            config.willMuteTimeout,
                            "update willMuiteTimeout", 1);

                    config.willMuteDuration = ValueParser.parseLong(specialSet[i].will_service_volume_detect_waittime,
                            config.willMuteDuration,
                            "update willMuteDuration");

                    config.willPlayModeWaitTime = ValueParser.parseLongWithDefault(specialSet[i].will_service_play_mode_wait_time_and,
                            config.willPlayModeWaitTime,
                            "update willPlayModeWaitTime", 200);


                    String specialWillAsrTimeoutInterval = specialSet[i].willAsrTimeoutInterval;
                    // The ASR timeout override uses the same 5_000 extra argument and the same log
                    // label as the top-level call.
                    config.willAsrTimeoutInterval = ValueParser.parseIntWithDefault(config.willAsrTimeoutInterval, 5_000, specialWillAsrTimeoutInterval, "willAsrTimeoutInterval");


                    String specialWillAsrShowNetworkTipTime = specialSet[i].willAsrShowNetworkTipTime;
                    config.willAsrShowNetworkTipTime = ValueParser.parseIntWithDefault(config.willAsrShowNetworkTipTime, 100, specialWillAsrShowNetworkTipTime, "update willAsrShowNetworkTipTime");

                    String specialWillAsrShowErrorTipTime = specialSet[i].willAsrShowErrorTipTime;
                    config.willAsrShowErrorTipTime = ValueParser.parseIntWithDefault(config.willAsrShowErrorTipTime, 100, specialWillAsrShowErrorTipTime, "update willAsrShowErrorTipTime");

                    String specialWillAsrTimeoutRetryCount = specialSet[i].willAsrTimeoutRetryCount;
                    config.willAsrTimeoutRetryCount = ValueParser.parseInt(config.willAsrTimeoutRetryCount, specialWillAsrTimeoutRetryCount, "update willAsrTimeoutRetryCount");

                    String specialWillAsrAnswerRetryCount = specialSet[i].willAsrAnswerRetryCount;
                    config.willAsrAnswerRetryCount = ValueParser.parseInt(config.willAsrAnswerRetryCount, specialWillAsrAnswerRetryCount, "update willAsrAnswerRetryCount");

                    String specialWillAsrDirectlyRetryCount = specialSet[i].willAsrDirectlyRetryCount;
                    config.willAsrDirectlyRetryCount = ValueParser.parseInt(config.willAsrDirectlyRetryCount, specialWillAsrDirectlyRetryCount, "update willAsrDirectlyRetryCount");

                    String specialWillNodRetryCount = specialSet[i].willNodRetryCount;

                    config.willNodRetryCount = ValueParser.parseInt(config.willNodRetryCount, specialWillNodRetryCount, "update willNodRetryCount");


                    String specialWillReadSpeed = specialSet[i].willReadSpeed;
                    // Same bounds of 1 and 10 as the top-level willReadSpeed, written here as
                    // float literals.
                    config.willReadSpeed = ValueParser.parseFloatInRange(config.willReadSpeed, 1.0f, 10.0f, specialWillReadSpeed, "update willReadSpeed");

                    String specialWillReadExtraTime = specialSet[i].willReadExtraTime;
                    config.willReadExtraTime = ValueParser.parseInt(config.willReadExtraTime, specialWillReadExtraTime, "update willReadExtraTime");


                    config.faceAreaMax = ValueParser.parseFloat(specialSet[i].androidFaceAreaMax, "update faceAreaMax", config.faceAreaMax);

                    config.faceAreaMin = ValueParser.parseFloat(specialSet[i].androidFaceAreaMin, "update faceAreaMin", config.faceAreaMin);


                    config.faceYawMax = ValueParser.parseAngle(specialSet[i].androidFaceYawMax, "update lightFaceYawMax", config.faceYawMax);
                    config.faceYawMin = ValueParser.parseAngle(specialSet[i].androidFaceYawMin, "update faceYawMin", config.faceYawMin);

                    config.facePitchMax = ValueParser.parseAngle(specialSet[i].androidFacePitchMax, "update facePitchMax", config.facePitchMax);
                    config.facePitchMin = ValueParser.parseAngle(specialSet[i].androidFacePitchMin, "update facePitchMin", config.facePitchMin);

                    config.faceRollMax = ValueParser.parseAngle(specialSet[i].androidFaceRollMax, "update faceRollMax", config.faceRollMax);
                    config.faceRollMin = ValueParser.parseAngle(specialSet[i].androidFaceRollMin, "update faceRollMin", config.faceRollMin);

                    config.facePointsVis = ValueParser.parseFloat(specialSet[i].androidFacePointsVis, "update facePointsVis", config.facePointsVis);

                    config.facePointsPercent = ValueParser.parseFloat(specialSet[i].androidFacePointsPercent, "update facePointsPercent", config.facePointsPercent);


                    String specialGradeRetryCount = specialSet[i].gradeRetryCount;
                    // gradeRetryCount is parsed late in the block but is independent of the other
                    // fields, so its position does not change the result.
                    config.gradeRetryCount = ValueParser.parseInt(config.gradeRetryCount, specialGradeRetryCount, "retryCount");

                    config.encodeOutOfTime = ValueParser.parseLongWithDefault(specialSet[i].encodeOutOfTime, config.encodeOutOfTime,
                            "encodeOutOfTime", 1000);

                    config.eyeOpenRate = ValueParser.parseFloat(specialSet[i].androidEyeOpenRate, "eyeOpenRate", config.eyeOpenRate);


                    // As at top level, a zero threshold in a block means "not supplied" and leaves
                    // the current threshold.
                    if (specialSet[i].androidHighPixelThreshold != 0) {
                        config.highPixelThreshold = specialSet[i].androidHighPixelThreshold;
                        Logger.debug(TAG,"update threshold：" + config.highPixelThreshold);
                    }



                    // The block's lightScore replaces the current one only when non-empty.
                    if (TextUtils.isEmpty(specialSet[i].androidLightScore)) {
                        Logger.warn(TAG,"cdn拉取的lightScore为空！use DEFAULT!");
                    } else {
                        Logger.debug(TAG,"cdn拉取到的lightScore=" + lightScore);
                        config.lightScore = specialSet[i].androidLightScore;
                    }

                    // Brightness overrides need the device in this block's own list; on a match
                    // screenBrightnessMatch is set and screenBrightness reparsed from the block,
                    // otherwise the top-level result stays.
                    List<String> randomBrightnessSet = specialSet[i].androidScreenBrightnessPhoneList;
                    if (randomBrightnessSet != null) {
                        if (randomBrightnessSet.contains(model)) {
                            Logger.debug(TAG,"update match brightness list!");
                            config.screenBrightnessMatch = true;

                            String updatedBrightness = specialSet[i].screenBrightness;
                            config.screenBrightness = ValueParser.parseFloatInRange(config.screenBrightness, 0, 100, updatedBrightness,
                                    "update screenBrightness");
                        } else {
                            Logger.debug(TAG,"update dont match brightness list! ");
                        }
                    } else {
                        Logger.error(TAG,"update cant get brightness list!");
                    }

                    // Each matching block's ban lists are checked against the current state, so
                    // any matching block can disable the TuringSdk but none can re-enable it.
                    checkTuringBanList(specialSet[i].androidBanTuringVersion, specialSet[i].androidBanTuringList);
                    // For non-Chinese languages a block replaces the tips only when its
                    // languageSet has an entry for the key; unlike the top level, a missing set or
                    // entry leaves the earlier tips in place instead of resetting to a default
                    // WbUiTips.
                    if (!WBFaceVerifyLanguage_zh_cn.equals(language)) {//非国内
                        Logger.debug(TAG,"use international:" + language);
                        if (specialSet[i].languageSet != null) {
                            Logger.warn(TAG,"use international cdn languageSet!");
                            String key = "kyc_language_CN";
                            switch (language) {
                                case WBFaceVerifyLanguage_ja:
                                    key = "kyc_language_JP";
                                    break;
                                case WBFaceVerifyLanguage_en:
                                    key = "kyc_language_US";
                                    break;
                                case WBFaceVerifyLanguage_ko:
                                    key = "kyc_language_KR";
                                    break;
                                case WBFaceVerifyLanguage_zh_hk:
                                    key = "kyc_language_TCN";
                                    break;
                                case WBFaceVerifyLanguage_id:
                                    key = "kyc_language_ID";
                                    break;
                                case WBFaceVerifyLanguage_th:
                                    key = "kyc_language_TH";
                                    break;
                            }
                            WbUiTips uiSet = specialSet[i].languageSet.get(key);
                            if (uiSet != null) {
                                Logger.debug(TAG,uiSet.toString());
                                config.languageTips = uiSet;
                            }
                        }
                    }
                }
            }
        }

        // Runs only after all overrides so that start-up sees the final useTuringSdk value;
        // because of turingInitialized, only the first call on this loader, from either path of
        // applyConfig, can start it.
        initTuringSdk(context);

        // Recording depends on uploading: whenever uploadYTVideo ends up false, recordYTVideo is
        // forced false, whatever the top-level or per-appId recordYTVideo said.
        if (!config.uploadYTVideo) {
            Logger.debug(TAG,"uploadYTVideo false,no need recordYTVideo");
            config.recordYTVideo = false;
        }

        // Only the exact string "0" disables the close-eye check; an empty or other value leaves
        // closeEyeCheckEnabled as it was.
        if ("0".equals(config.isDetectCloseEye)) {
            config.closeEyeCheckEnabled = false;
        }

        // The silent-play list is read from the top-level response only. A listed model has
        // playVoice turned off and skipGuideVoice forced on, overriding any skipGuideTipVoice
        // value applied above.
        if (silentCheckBlackList != null) {
            if (silentCheckBlackList.contains(model)) {
                Logger.debug(TAG,"match not play list!not Play! ");
                config.playVoice = false;
                config.skipGuideVoice = true;
            } else {
                Logger.debug(TAG,"dont match play list! ");
            }
        } else {
            Logger.error(TAG,"cdn cant get notPlay list");
        }

        // Every language other than simplified Chinese forces skipGuideVoice on, again after the
        // per-appId flags, so no override can switch guide voice back on for those languages.
        if (!WBFaceVerifyLanguage_zh_cn.equals(language)) {
            Logger.debug(TAG,"international,do not play voice! ");
            config.skipGuideVoice = true;
        }

        // useHighPixel is decided last. With androidUseHighPixelNew true, high resolution is used
        // only when SDK_INT is at or below highPixelThreshold; for example threshold 28 gives true
        // on SDK 28 and false on SDK 29. Both branches return, so any step added after this block
        // runs only when the flag is false.
        if (getCdnConfigResponse.androidUseHighPixelNew) {
            Logger.debug(TAG,"需要判断是否使用720P");
            int version = Build.VERSION.SDK_INT;
            Logger.debug(TAG,"本机androidVer =" + version + ";阈值thresgold =" + config.highPixelThreshold);
            int threshold = config.highPixelThreshold;
            // 系统版本高于阈值时不使用720P
            if (version > threshold) {
                Logger.debug(TAG,"this devise dont use 720p");
                config.useHighPixel = false;
                return;
            }
            Logger.debug(TAG,"this devise use 720p");
            config.useHighPixel = true;
            return;
        }
        Logger.debug(TAG,"不需要使用720P");
        config.useHighPixel = false;
    }

    /**
     * Identifiers compared with the language argument: zh_cn selects the domestic request file and
     * keeps the built-in tips, and the other six select a languageSet key.
     */
    private static final String WBFaceVerifyLanguage_zh_cn = "WBFaceVerifyLanguage_zh_cn";
    private static final String WBFaceVerifyLanguage_ja = "WBFaceVerifyLanguage_ja";
    private static final String WBFaceVerifyLanguage_en = "WBFaceVerifyLanguage_en";
    private static final String WBFaceVerifyLanguage_ko = "WBFaceVerifyLanguage_ko";
    private static final String WBFaceVerifyLanguage_zh_hk = "WBFaceVerifyLanguage_zh_hk";
    private static final String WBFaceVerifyLanguage_id = "WBFaceVerifyLanguage_id";
    private static final String WBFaceVerifyLanguage_th = "WBFaceVerifyLanguage_th";

    /**
     *
     * 功能描述: 按语言从cdn请求配置信息
     */
    public final void getConfigInfo(Context context, String language, ConfigListener listener) {
        // Simplified Chinese requests the domestic grade-info JSON and every other language value
        // requests the international one. A "faceservice_cdn_request" event is reported before the
        // request starts.
        Logger.debug(TAG,"getConfigInfo");
        String url = "https://kyccdn.tencentcloudapi.com"
                .concat(!WBFaceVerifyLanguage_zh_cn.equals(language) ? "/kyc/WbGradeInfoInternational.json"
                : "/kyc/WbGradeInfo.json");
        Logger.debug(TAG,"start getConfigInfo request:" + url);
        ReportManager.getInstance().reportEvent(context, "faceservice_cdn_request", null, null);
        // The ConfigCallback receives this loader together with the context, language and
        // listener, so the response handling can reach this instance's methods with the same
        // language used to choose the file.
        GetCdnGradeInfo.requestExec(url, new ConfigCallback(this, context, language, listener));
    }

    /**
     *
     * 功能描述: 初始化TuringSdk
     *
     */
    public final void initTuringSdk(Context context) {
        // The flag is raised before useTuringSdk is checked, so a call made while the TuringSdk is
        // disabled still uses up the single attempt, and a later call after useTuringSdk changes
        // does nothing.
        if (turingInitialized) {
            Logger.debug(TAG,"already init TuringSdk");
            return;
        }
        turingInitialized = true;
        if (config.useTuringSdk) {
            Logger.debug(TAG,"initTuringSdk");
            // Turing details are appended to Param before the builder is created, so they are
            // recorded even if init later returns a failure code.
            Param.appendTuringSdkInfo();
            int initState = FaceConstants.initState;
            TuringFaceBuilder builder = TuringFaceBuilder.build();
            builder.setContext(context);
            // disableGetProp comes from the SDK-wide settings held by SdkHolder and must be
            // applied to the builder before TuringFaceDefender.init reads it.
            if (SdkHolder.getInstance().settings.disableGetProp) {
                Logger.debug("WbDeviceRiskProviders","turing disableGetProp");
                builder.disableGetProp();
            }
            // The result code is logged and reported as a "turing_sdk_init" event, and
            // turingSdkInited is set to true whatever that code is.
            int result = TuringFaceDefender.init(builder);
            Logger.debug("WbDeviceRiskProviders","turing init result=" + result);
            ReportManager.getInstance().reportEvent(context, "turing_sdk_init", "result:" + result, null);
            config.turingSdkInited = true;
            return;
        }
        Logger.debug(TAG,"no need to initTuringSdk");
    }

    /**
     *
     * 功能描述: 根据黑名单确定是否使用Turing
     *
     */
    public final void checkTuringBanList(List<String> banTuringVersionList, List<String> banTuringModelList) {
        // Checks in a fixed order and stops at the first reason: already disabled ("appid"), SDK
        // level in the version list ("osversion"), then model in the model list ("device"). Each
        // matching path appends exactly one reason through Param.appendTuringInfo; the unmatched
        // path appends none.
        Logger.debug(TAG,"after appId set,check version and model is use Turing");
        if (!config.useTuringSdk) {
            Logger.debug(TAG,"appId already false");
            Param.appendTuringInfo("appid");
            return;
        }
        //安卓版本在黑名单中存在，则不使用turing
        if (banTuringVersionList != null) {
            // SDK_INT becomes its decimal string so it can equal list entries such as "29"; an
            // entry written differently, such as " 29", never matches.
            String version = String.valueOf(Build.VERSION.SDK_INT);
            Logger.debug(TAG,"versionList=" + banTuringVersionList.toString().trim() + ",version=" + version);
            if (banTuringVersionList.contains(version)) {
                Logger.debug(TAG,"match banTuringSdkVersionList! no use TuringSdk:osversion");
                config.useTuringSdk = false;
                Param.appendTuringInfo("osversion");
                return;
            }
            Logger.debug(TAG,"dont match banTuringSdkVersionList list! ");
        } else {
            Logger.error(TAG,"cdn cant get banTuringSdkVersionList list");
        }

        //机型黑名单中存在，则不使用turing
        if (banTuringModelList != null) {
            Logger.debug(TAG,"banTuringList=" + banTuringModelList.toString().trim());
            // The model is fetched again here rather than passed in, and is compared by exact
            // string equality with each list entry.
            String model = Param.getDeviceModel();
            Logger.debug(TAG,"model=" + model);
            if (banTuringModelList.contains(model)) {
                Logger.debug(TAG,"match banTuringSdk list! ");
                config.useTuringSdk = false;
                Param.appendTuringInfo("device");
                return;
            }
            Logger.debug(TAG,"dont match banTuringSdk list! ");
            // Once a model list is present the method returns here, so the error log below is
            // reached only when the model list is null.
            return;
        }
        Logger.error(TAG,"cdn cant get banTuringSdk list");
    }
}
