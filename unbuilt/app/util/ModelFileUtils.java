/*
 * Prepares the on-disk directory that a face-tracking SDK loads its models from, filling it from
 * bundled assets. prepareModelDir creates the tracker directory and then its detector and
 * alignment subdirectories. It asks the SDK tool to validate the directory against its checksums
 * and returns early if the check passes. Otherwise it copies each model file, the top-level config
 * and the checksum list out of assets with copyAsset, then returns the path ending in a separator.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.tencent.youtu.sdkkitframework.liveness.framework.YtSDKKitFrameworkTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.log.Logger;

import report.StatusReporter;

import text.StringUtils;

public final class ModelFileUtils {
    public static String prepareModelDir(Context context) {
        Logger.debug("FileUtils", "initMode,copy detect model to file");
        String files_dir = context.getFilesDir().getAbsolutePath();
        String tracker_dir = StringUtils.appendSegment(StatusReporter.createBuilder(files_dir), File.separator, "face-tracker-v003");
        File dir = new File(tracker_dir);
        // mkdir creates only one level, so the tracker directory must exist before its two
        // subdirectories are created below.
        if (!dir.exists()) {
            dir.mkdir();
        }
        String detector_dir = StatusReporter.joinPath(tracker_dir, File.separator, "face-detector-v535-i8");
        File detector_dir_file = new File(detector_dir);
        if (!detector_dir_file.exists()) {
            detector_dir_file.mkdir();
        }
        String alignment_dir = StatusReporter.joinPath(tracker_dir, File.separator, "face-alignment-v331-i8");
        File alignment_dir_file = new File(alignment_dir);
        if (!alignment_dir_file.exists()) {
            alignment_dir_file.mkdir();
        }
        String tracker_dir_out = StringUtils.trailingSeparator(tracker_dir, File.separator);
        YtSDKKitFrameworkTool ytSDKKitFrameworkTool = new YtSDKKitFrameworkTool();
        // Validation is run on the separator-terminated form of the path, the same form that is
        // returned on success.
        YtSDKKitFrameworkTool.ModelValidityCode validCode = ytSDKKitFrameworkTool.md5ValidityByDir(tracker_dir_out);
        // Any other validity code leads to a full recopy. Because copyAsset truncates each target,
        // existing files are overwritten.
        if (validCode == YtSDKKitFrameworkTool.ModelValidityCode.VALIDITY_OK) {
            Logger.debug("FileUtils", "initMode,Already exist,return;");
            return tracker_dir_out;
        }
        // Asset paths mirror the target layout. For example, config_detector.ini is read from
        // models/face-tracker-v003/face-detector-v535-i8/ and written under detector_dir with the
        // same name.
        String[] detector_filenames = {"acn_536_net1_mobileone1000.tnnmodel", "acn_536_net1_mobileone1000_bin.tnnproto", "acn_535_net2_36.tnnmodel", "acn_535_net2_36_bin.tnnproto", "config_detector.ini"};
        for (String filename : detector_filenames) {
            String file_path = StringUtils.appendSegment(StatusReporter.createBuilder(detector_dir), File.separator, filename);
           copyAsset(context.getAssets(), "models/face-tracker-v003/face-detector-v535-i8/" + filename, file_path);
        }
        String[] alignment_filenames = {"1102_mbv2_p1_eye.opt.tnnmodel", "1102_mbv2_p1_eye.opt_bin.tnnproto", "1105_mbv2_eye_ch3.opt.tnnmodel", "1105_mbv2_eye_ch3.opt_bin.tnnproto", "config_sparse.ini"};
        for (String filename : alignment_filenames) {
            String file_path = StringUtils.appendSegment(StatusReporter.createBuilder(alignment_dir), File.separator, filename);
           copyAsset(context.getAssets(), "models/face-tracker-v003/face-alignment-v331-i8/" + filename, file_path);
        }
        String config_path = StringUtils.appendSegment(StatusReporter.createBuilder(tracker_dir), File.separator, "yt_model_config.ini");
        copyAsset(context.getAssets(), "models/face-tracker-v003/yt_model_config.ini", config_path);
        // The checksum list sits at the top of the tracker directory, next to yt_model_config.ini,
        // where the validity check reads the whole directory.
        String md5_path = tracker_dir + File.separator + "files_md5";
        copyAsset(context.getAssets(), "models/face-tracker-v003/files_md5", md5_path);
        return tracker_dir + File.separator;
    }

    /**
     * Streams one asset into a file in 1024-byte chunks. Exceptions are printed and not rethrown,
     * so the method returns normally either way.
     */
    public static void copyAsset(AssetManager assetManager, String srcFilaName, String dstFilePath) {
        try {
            InputStream srcStream = assetManager.open(srcFilaName);
            File destFile = new File(dstFilePath);
            // createNewFile does nothing if the file already exists. The FileOutputStream opened
            // next truncates it, so an older copy is replaced.
            destFile.createNewFile();
            OutputStream destStream = new FileOutputStream(dstFilePath);
            byte[] buffer = new byte[1024];
            while (true) {
                int length = srcStream.read(buffer);
                // read returns -1 at end of stream. Before that, only the byte count actually read
                // is written, so a final short chunk adds no stale bytes.
                if (length == -1) {
                    break;
                }
                destStream.write(buffer, 0, length);
            }
            srcStream.close();
            destStream.flush();
            destStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
