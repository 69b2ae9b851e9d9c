/*
 * Camera adapter for the verification page. When the camera is open, onFrame reports camera info
 * and stores the preview size, camera id and sensor orientation on the page. It then derives a
 * preview rotation and a rotate tag from the camera facing and display rotation, starts pose
 * detection with that tag, submits the encoder start when video is enabled, sizes the liveness
 * detector and posts a PreviewFrameTask. When preview starts, onCreate posts
 * CameraPreviewStartTask and applies a success result; if the SDK state is ready, it also starts
 * the Turing defender with a timeout task. The rotation and tag are kept in static CameraConfig
 * fields that VideoEncodeTask reads later.
 */
package app.faceverify.page;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import app.camera.CaptureAdapter;
import app.liveness.LivenessDetector;
import app.liveness.SdkHolder;
import app.log.Logger;
import capture.CameraDeviceWrapper;
import capture.CameraOpenResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.turingcam.TuringFaceDefender;
import com.tencent.youtu.ytposedetect.YTPoseDetectInterface;
import common.CameraConfig;
import common.ReportManager;
import device.CameraDevice;
import info.CameraInfoData;
import params.CameraParams;
import result.ResultInfo;
import size.CameraSize;
import threading.ThreadUtil;
import priratec.PriraTecState;
import priratec.TuringTimeoutTask;

import java.util.HashMap;

public class CameraStateCallback extends CaptureAdapter {

    /**
     * Page whose fields this callback fills in; CameraPreviewStartTask also reaches the page
     * through this field.
     */
    public final FaceVerifyActivity verifyPage;

    /**
     * Set from the open result in onFrame and handed to TuringFaceDefender in onCreate, so it is
     * still null if onCreate runs before any onFrame.
     */
    public Camera camera;

    public CameraStateCallback(final FaceVerifyActivity verifyPage) {
        super();
        this.verifyPage = verifyPage;
    }

    @Override
    public final void onStart() {
        // Only logs; no page state changes here.
        Logger.debug("b", "camera closed!");
    }

    @Override
    public final void onFrame(final CameraDevice device, final CameraOpenResult result, final CameraParams params) {

        // With a null device the camera_info report is skipped, but the rest of the setup still
        // runs. A non-null device must be a CameraDeviceWrapper for the cast to hold.
        if (device != null) {
            final CameraInfoData cameraInfoData = ((CameraDeviceWrapper) device).getCameraInfo();
            final StringBuilder builder = new StringBuilder();
            if (cameraInfoData.facing != null) {
                builder.append("相机方向:");
                builder.append(cameraInfoData.facing.name());
                builder.append(";");
            }
            builder.append("相机角度:").append(cameraInfoData.cameraOrientation)
                    .append(";屏幕角度:").append(cameraInfoData.screenOrientation)
                    .append(";预览旋转:").append(cameraInfoData.previewRotation).append(";");
            final ReportManager reportManager = ReportManager.getInstance();
            final Activity activity = this.verifyPage.getActivity();
            reportManager.report(activity, "camera_info", builder.toString(), null);
        }

        // The PREVIEW_SIZE entry must be present, since each of the three reads below dereferences
        // it straight away.
        final HashMap<CameraParams.CameraParamKey, Object> paramsMap = params.values;

        Logger.debug("b", "cameraOpened ,previewSize=" + ((CameraSize) paramsMap.get(
                CameraParams.CameraParamKey.PREVIEW_SIZE)).toString());
        this.verifyPage.previewWidth = ((CameraSize) paramsMap.get(
                CameraParams.CameraParamKey.PREVIEW_SIZE)).width;
        this.verifyPage.previewHeight = ((CameraSize) paramsMap.get(
                CameraParams.CameraParamKey.PREVIEW_SIZE)).height;
        this.camera = result.camera;

        this.verifyPage.cameraId = result.cameraId;
        // Sensor orientation comes from the framework CameraInfo for the opened id, not from the
        // wrapper info reported above.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(this.verifyPage.cameraId, info);
        final int sensorOrientation = this.verifyPage.sensorOrientation = info.orientation;
        final Camera previewCamera = this.verifyPage.previewCamera = result.camera;

        // Only when the device model is "M5" is the display orientation set here. For example,
        // sensor 270 at ROTATION_0 gives (270+0)%360 = 270, then (360-270)%360 = 90.
        if("M5".equals(Param.getDeviceModel())){
            final Activity activity = this.verifyPage.getActivity();

            final int displayRotation = ((WindowManager) activity.getSystemService(
                    Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

            int degress = 0;
            switch (displayRotation) {
                case Surface.ROTATION_0:
                    degress = 0;
                    break;
                case Surface.ROTATION_90:
                    degress = 90;
                    break;
                case Surface.ROTATION_180:
                    degress = 180;
                    break;
                case Surface.ROTATION_270:
                    degress = 270;
                    break;
                default:
                    break;
            }

            int displayOrientation = (sensorOrientation + degress) % 360;
            displayOrientation = (360 - displayOrientation) % 360; // compensate the mirror

            previewCamera.setDisplayOrientation(displayOrientation);
        }

        final Context context = this.verifyPage.appContext;
        final int cameraFacing = info.facing;
        // A second CameraInfo is read for the same id. This time the display rotation is taken
        // through the application context rather than the activity.
        final Camera.CameraInfo camInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(this.verifyPage.cameraId, camInfo);

        final int uiRotation = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

        // A rotation outside the four Surface constants leaves uiDegress at 0.
        int uiDegress = 0;
        switch (uiRotation) {
            case Surface.ROTATION_0:
                uiDegress = 0;
                break;
            case Surface.ROTATION_90:
                uiDegress = 90;
                break;
            case Surface.ROTATION_180:
                uiDegress = 180;
                break;
            case Surface.ROTATION_270:
                uiDegress = 270;
                break;
            default:
                break;
        }

        // Front camera: (360 - (orientation+ui)%360) % 360, so orientation 270 with ui 0 gives 90.
        // Back camera: (orientation - ui + 360) % 360, so orientation 90 with ui 90 gives 0.
        final int previewRotate = (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? 360 - (camInfo.orientation + uiDegress) % 360
                : camInfo.orientation - uiDegress + 360) % 360;

        Logger.info("RotateSetting", "debug cam facing=" + camInfo.facing + ",cam orientation="
                + camInfo.orientation + ",ui degrees= " + uiDegress + ",calResult=" + previewRotate);
        ReportManager.getInstance()
                .report(null, "facepage_camera_info",
                        "cam facing=" + camInfo.facing + ",cam orientation="
                                + camInfo.orientation + ",ui degrees= "
                                + uiDegress + ",calResult=" + previewRotate, null);
        // Stored statically so that later stages can read the rotation without going through this
        // callback.
        CameraConfig.cameraRotation = previewRotate;
        int rotate;

        // The degrees map to tags 90→7, 180→3 and 270→5; anything else, including 0, gives tag 1.
        if(previewRotate == 90){
            rotate = 7;
        }else if(previewRotate == 180){
            rotate = 3;
        }else if(previewRotate == 270){
            rotate = 5;
        }else{
            Logger.info("RotateSetting", "camera rotate not 90degree or 180degree, input: " + previewRotate);
            rotate = 1;
        }

        // 后置摄像头需要转换旋转标记
        if(cameraFacing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Only tags 1, 3, 5 and 7 come out of the mapping above, so a back camera ends with 2,
            // 4, 8 or 6 respectively.
            if (rotate == 1) {
                rotate = 2;
            } else if (rotate == 2) {
                rotate = 1;
            } else if (rotate == 3) {
                rotate = 4;
            } else if (rotate == 4) {
                rotate = 3;
            } else if (rotate == 6) {
                rotate = 7;
            } else if (rotate == 5) {
                rotate = 8;
            } else if (rotate == 7) {
                rotate = 6;
            } else {
                Logger.warn("RotateSetting", "[YtCameraSetting.transBackFacingCameraRatateTag] unsurported rotateTag: " + rotate);
                rotate = 0;
            }
        }
        // VideoEncodeTask reads this static tag to decide whether to swap the frame width and
        // height.
        CameraConfig.rotateTag = rotate;
        Logger.debug("b", "cameraOpened ,rotate=" + rotate);

        // Tags map back to degrees for Param: 5 or 6 give 270, 7 or 8 give 90, 3 or 4 give 180,
        // and 1 or 2 give 0. Tag 0 sets nothing.
        if (rotate == 5 || rotate == 6) {
            Logger.debug("RotateSetting", "ROTATE 270");
            Param.setRolateInfo(String.valueOf(270));
        } else if (rotate == 7 || rotate == 8) {
            Logger.debug("RotateSetting", "ROTATE 90");
            Param.setRolateInfo(String.valueOf(90));
        } else if (rotate == 3 || rotate == 4) {
            Logger.debug("RotateSetting", "ROTATE 180");
            Param.setRolateInfo(String.valueOf(180));
        } else if (rotate == 1 || rotate == 2) {
            Logger.debug("RotateSetting", "ROTATE 0");
            Param.setRolateInfo(String.valueOf(0));
        }

        //initYtSdk
        final int[] poseTypes = new int[0];
        // Pose detection starts with the final rotate tag, the detector's mode and an empty pose
        // type array, and reports to a ConfigListener for the page.
        YTPoseDetectInterface.start(this.verifyPage.getActivity().getApplicationContext(), rotate,
                this.verifyPage.livenessDetector.detectMode, poseTypes,
                new ConfigListener(this.verifyPage));

        //initEncoder
        int previewWidth = this.verifyPage.previewWidth;
        int previewHeight = this.verifyPage.previewHeight;
        final SdkHolder sdkHolder = this.verifyPage.sdkHolder;
        // Both the video config flag and the SDK state flag must be on for the encoder to start;
        // otherwise longWbVideo is set instead.
        if (sdkHolder.videoConfig.encodeEnabled && sdkHolder.sdkState.ytVideoEnabled) {
            Logger.debug("b", "??Init encoder");

            // Tags 5 to 8 swap the sizes, so a 640x480 preview is passed to EncodeStartTask as
            // 480x640. The page fields themselves keep 640x480.
            if (rotate == 5 || rotate == 6 || rotate == 7 || rotate == 8) { //垂直的
                int temp = previewWidth;
                previewWidth = previewHeight;
                previewHeight = temp;
            }

            Logger.info("b", "codec info: rotatedWith: " + previewWidth + ",rotatedHeight: " + previewHeight + " bitrate: " + this.verifyPage.bitRate + ";framerate:" + this.verifyPage.frameRate + ";iframeinterval:" + this.verifyPage.iFrameInterval);
            final FaceVerifyActivity verifyPage = this.verifyPage;
            verifyPage.encodeExecutor.submit(new EncodeStartTask(verifyPage, previewWidth, previewHeight));
            Logger.debug("b", "finish init Encoder");
        } else {
            Logger.debug("b", "cdn set no ytVideo,need wbVideo");
            this.verifyPage.longWbVideo = true;
        }

        Logger.debug("b", "start set previewSize");

        final LivenessDetector livenessDetector = this.verifyPage.livenessDetector;
        // Tags only range from 0 to 8, so this test means tags 5 to 8. Those give the detector the
        // swapped size and previewMode 0; tags 0 to 4 keep the page size with previewMode 1.
        if (rotate >= 5) {//竖屏模式
            livenessDetector.previewWidth = this.verifyPage.previewHeight;
            livenessDetector.previewHeight = this.verifyPage.previewWidth;
            livenessDetector.previewMode = 0;
        } else {
            livenessDetector.previewWidth = this.verifyPage.previewWidth;
            livenessDetector.previewHeight = this.verifyPage.previewHeight;
            livenessDetector.previewMode = 1;
        }

        final String threadName = Thread.currentThread().getName();
        Logger.error("b", "setPreviewSize" + threadName);
        ThreadUtil.post(new PreviewFrameTask(this.verifyPage));
    }

    @Override
    public final void onCreate(final CameraDevice device) {
        Logger.info("b", "cam start preview");

        // The view and recording setup is posted rather than run inline.
        ThreadUtil.post(new CameraPreviewStartTask(this));

        final FaceVerifyActivity verifyPage = this.verifyPage;
        final ResultInfo resultInfo = verifyPage.resultInfo;
        // The success result is applied to the page before the Turing check below runs.
        resultInfo.code     = 0;
        resultInfo.message  = "success";
        verifyPage.applyResult(resultInfo);

        if (verifyPage.sdkHolder.sdkState.isReady()) {
            final PriraTecState priraTecState = verifyPage.priraTecState;
            final Camera previewCamera = this.camera;
            // The id is the app id followed directly by the order number, with no separator.
            final String turingId = Param.getAppId() + Param.getOrderNo();
            Logger.debug("PriraTecHelper", "start TuringFaceDefender");
            // The start time is written to the shared PriraTecState just before the defender
            // starts. The TuringTimeoutTask posted next receives that same state.
            priraTecState.startTime = System.currentTimeMillis();
            ReportManager.getInstance().report(null, "turing_sdk_start", null, null);
            TuringFaceDefender.start(previewCamera, turingId);
            ThreadUtil.post(new TuringTimeoutTask(priraTecState));
        }
    }

}
