/*
 * Launches the permission activity from a configured builder: it checks that a listener and a
 * non-empty permission list are set, packs the builder's settings into an Intent, pushes the
 * listener onto the activity's static deque, starts the activity, then records in shared
 * preferences that each permission has been requested. The listener must be assigned before this
 * call, as PermissionRequestHandler does.
 */
package permission;

import android.content.Context;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

import permissionbase.PermissionBuilder;
import permissionbase.Permissions;

public class TedPermissionBuilder extends PermissionBuilder<TedPermissionBuilder> {

    public static void startPermissionActivity(TedPermissionBuilder tedPermissionBuilder) {
        Context context = tedPermissionBuilder.context;

        // Both checks run before any Intent is built, so a failure throws IllegalArgumentException
        // without launching anything or writing preferences.
        if (tedPermissionBuilder.listener == null) {
            throw new IllegalArgumentException(
                    "You must setPermissionListener() on TedPermission");
        }

        if (permissionutil.ObjectUtils.isEmpty(tedPermissionBuilder.permissions)) {
            throw new IllegalArgumentException(
                    "You must setPermissions() on TedPermission");
        }

        Intent intent = new Intent(context, TedPermissionActivity.class);
        intent.putExtra("permissions", tedPermissionBuilder.permissions);
        intent.putExtra("rationale_title", (CharSequence) null);
        intent.putExtra("rationale_message", (CharSequence) null);
        intent.putExtra("deny_title", (CharSequence) null);
        intent.putExtra("deny_message", (CharSequence) null);
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("setting_button", tedPermissionBuilder.settingButton);
        intent.putExtra("denied_dialog_close_text", (CharSequence) tedPermissionBuilder.deniedDialogCloseText);
        intent.putExtra("rationale_confirm_text", (CharSequence) tedPermissionBuilder.rationaleConfirmText);
        intent.putExtra("setting_button_text", (CharSequence) null);
        intent.putExtra("screen_orientation", tedPermissionBuilder.screenOrientation);
        // NEW_TASK lets startActivity work from a non-activity Context; NO_USER_ACTION stops the
        // current activity from getting its user-leaving callback.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        PermissionResultForwarder tedPermissionListener = tedPermissionBuilder.listener;

        // The deque is created lazily on first use, and the listener is pushed before the activity
        // is launched.
        if (TedPermissionActivity.m == null) {
            TedPermissionActivity.m = new ArrayDeque<>();
        }
        TedPermissionActivity.m.push(tedPermissionListener);
        context.startActivity(intent);
        String[] requiredPermissions = tedPermissionBuilder.permissions;
        Context context1 = Permissions.context;
        // Remember that each of these permissions has been requested once
        for (String str : requiredPermissions) {
            // Each permission gets its own key, e.g. IS_FIRST_REQUEST_android.permission.CAMERA
            // set to false; apply writes asynchronously.
            Permissions.context.getSharedPreferences("PREFS_NAME_PERMISSION", 0).edit().putBoolean("IS_FIRST_REQUEST_" + str, false).apply();
        }
    }
}
