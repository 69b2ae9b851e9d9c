/*
 * Runs after reflection detection ends. It moves the page to step 3, hides the loading view and
 * reports facepage_reflect_end, optionally appends local light info of the given type to Param,
 * and finally starts the upload through the page's verify status.
 */
package app.faceverify.page;

import android.view.View;

import app.log.Logger;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import common.ReportManager;
import stats.StatusReporter;

/**
 * 反光检测结束后切换步骤、隐藏加载视图并进入上传流程。
 */
public class ReflectEndTask
        implements Runnable {

    public final FaceVerifyActivity verifyPage;

    /**
     * When true, localInfoType is ignored and Param gets no extra light info.
     */
    public final boolean            skipLocalInfo;

    public final int                localInfoType;

    public ReflectEndTask(final FaceVerifyActivity verifyPage, final boolean skipLocalInfo,
            final int localInfoType) {
        this.verifyPage = verifyPage;
        this.skipLocalInfo = skipLocalInfo;
        this.localInfoType = localInfoType;
    }

    @Override
    public final void run() {
        Logger.info("b", "onReflectEnd");

        this.verifyPage.setStep(3);
        this.verifyPage.loadingView.setVisibility(View.GONE);

        StatusReporter.report(this.verifyPage, ReportManager.getInstance(), "facepage_reflect_end",
                null, null);

        if (!this.skipLocalInfo) {
            Param.appendLightLocalInfo(this.localInfoType); //拼接采集完毕的终端特征信息
        }

        Logger.debug("b", "onReflectEnd go to upload");

        // Upload starts only after the step change, the view change, the report and the optional
        // append have all been done.
        this.verifyPage.verifyStatus.startUpload();

    }
}
