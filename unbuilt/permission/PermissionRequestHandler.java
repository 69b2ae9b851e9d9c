/*
 * Bridges a reactive subscription to the permission request flow: subscribing wraps the emitter in
 * a PermissionResultForwarder, sets it as the builder's listener and launches the permission
 * activity, so results arrive later as onNext events.
 */
package permission;

import rx.Subscriber;

import rxcreate.CreateSource;

import permissionbase.PermissionResult;

public class PermissionRequestHandler implements Subscriber<PermissionResult> {
    public final TedPermissionBuilder builder;

    public PermissionRequestHandler(TedPermissionBuilder permissionBuilder) {
        builder = permissionBuilder;
    }

    @Override
    public final void subscribe(CreateSource.Emitter callback) throws Exception {
        PermissionResultForwarder permissionResultForwarder = new PermissionResultForwarder(PermissionRequestHandler.this, callback);
        try {
            TedPermissionBuilder permissionBuilder = builder;
            permissionBuilder.listener = permissionResultForwarder;
            TedPermissionBuilder.startPermissionActivity(permissionBuilder);
        }catch (Exception e) {
            callback.onError(e);
        }
    }
}
