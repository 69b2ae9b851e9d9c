// Stands in for the RongCloud IM SDK's GroupInfo: a group's id, name and member count.
package io.rong.imlib.model;

public class GroupInfo {
    private String groupId, groupName;
    private int membersCount;

    public String getGroupId() { return groupId; }

    public void setGroupId(String groupId) { this.groupId = groupId; }

    public String getGroupName() { return groupName; }

    public void setGroupName(String groupName) { this.groupName = groupName; }

    public int getMembersCount() { return membersCount; }

    public void setMembersCount(int membersCount) { this.membersCount = membersCount; }
}
