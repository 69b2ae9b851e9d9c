/*
 * Receives a permission result flag and passes it, with the captured MultiplePermissionsState and
 * MutableState, to one of two publish page handlers.
 */
package com.selvalin.pages;

import com.google.accompanist.permissions.MultiplePermissionsState;

import i1.MutableState;

import zd.Function1;

public final class PermissionResultHandler implements Function1 {
    public final int id;
    public final MultiplePermissionsState permissionsState;
    public final MutableState resultState;

    public PermissionResultHandler(MultiplePermissionsState permissionsState, MutableState resultState, int id) {
        this.id = id;
        this.permissionsState = permissionsState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object o) {
        // The flag is unboxed before the switch, so a null argument throws NullPointerException
        // whatever the id. After that, id 0 goes to the multi-step form handler and any other id
        // to PublishKt.onPermissionsResult.
        boolean granted = (Boolean) o;
        switch (id) {
            case 0:
                return PublishKt$MultiStepForm$3$1.onPermissionsResult(permissionsState, resultState, granted);
            default:
                return PublishKt.onPermissionsResult(permissionsState, resultState, granted);
        }
    }
}
