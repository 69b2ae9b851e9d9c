/*
 * Turns permission callbacks into PermissionResult values emitted on the stored emitter; each
 * callback emits exactly one result and never completes the stream.
 */
package permission;

import java.util.List;

import rx.Observer;

import rxcreate.CreateSource;

import permissionbase.PermissionCallback;
import permissionbase.PermissionResult;

public class PermissionResultForwarder implements PermissionCallback {

    /**
     * Declared as Observer but cast to CreateSource.Emitter on every emit, so any other Observer
     * type fails with ClassCastException.
     */
    public final Observer callback;

    public PermissionResultForwarder(PermissionRequestHandler permissionRequestHandler, Observer callback) {
        this.callback = callback;
    }

    @Override
    public final void onPermissionGranted() {
        // A result without denied permissions means everything was granted
        PermissionResult permissionResult = new PermissionResult(null);
        ((CreateSource.Emitter) callback).onNext(permissionResult);
    }

    @Override
    public final void onPermissionDenied(List<String> deniedPermissions) {
        // The denied list is passed through unchanged, while the granted path passes null instead.
        PermissionResult permissionResult = new PermissionResult(deniedPermissions);
        ((CreateSource.Emitter) callback).onNext(permissionResult);
    }
}
