// Stands in for the RongCloud IM SDK's IRongCoreEnum: the core client's result codes.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode { SUCCESS, NOT_CONNECTED, RC_GROUP_ID_ALREADY_EXIST, RC_GROUP_NOT_EXIST, RC_NOT_GROUP_OWNER, RC_NOT_GROUP_MEMBER }
}
