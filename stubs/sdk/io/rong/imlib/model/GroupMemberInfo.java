// Stands in for the RongCloud IM SDK's GroupMemberInfo: a member's user id and role; the service knows no
// names or portraits, so the name is the user id.
package io.rong.imlib.model;

public class GroupMemberInfo {
    private final String userId;
    private final GroupMemberRole role;

    public GroupMemberInfo(String userId, GroupMemberRole role) {
        this.userId = userId;
        this.role = role;
    }

    public String getUserId() { return userId; }

    public String getName() { return userId; }

    public String getPortraitUri() { return null; }

    public GroupMemberRole getRole() { return role; }
}
