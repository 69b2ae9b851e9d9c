/*
 * Groups the settings for a camera: output size, scale type, facing, flash, focus, frame-rate,
 * scene, color and exposure options, alongside the camera instance, an error listener and a list
 * of pending tasks. Fields are public, and the non-final ones can be read and replaced directly by
 * callers.
 */
package app.camera;

import android.content.Context;

import java.util.ArrayList;

import faceverify.VerifyPage;
import engine.Camera2;
import control.Option;
import model.CameraFacing;
import model.CameraSize;
import model.ScaleType;
import option.OptionList;
import option.OptionSet;
import option.StringOption;
import frame.Size;

public class CameraOptions {

    public final Context context;

    /**
     * Final and fixed at -1, so nothing can change the zoom value held here.
     */
    public final float zoomRatio = -1.0F;

    public Size size = new Size();

    public ScaleType scaleType = ScaleType.CROP_CENTER;

    /**
     * Camera facing.
     */
    public CameraFacing facing = CameraFacing.BACK;

    public final ArrayList pendingTasks = new ArrayList<>();

    /**
     * Camera instance
     */
    public Camera2 camera;

    /**
     * Error callback.
     */
    public VerifyPage.ErrorListener errorCallback = null;

    /**
     * Flash modes.
     */
    public final OptionList flashModes = new OptionList<>(
            new StringOption<>("red-eye"),
            new StringOption<>("auto"),
            new StringOption<>("torch"),
            new StringOption<>("off")
    );

    /**
     * Focus modes.
     */
    public OptionList focusModes = new OptionList<>(
            new StringOption<>("continuous-picture"),
            new StringOption<>("auto"),
            new StringOption<>("fixed")
    );

    /**
     * Starts as an empty OptionSet but is typed as Option, so any other Option implementation can
     * replace it.
     */
    public Option<CameraSize> fpsOption = new OptionSet<>();

    public final OptionSet sceneOptions = new OptionSet<>();

    public final OptionSet colorOptions = new OptionSet<>();

    /**
     * Left null until assigned; nothing here sets it.
     */
    public OptionList exposureMode;

    public CameraOptions(Context context) {
        this.context = context;
    }
}
