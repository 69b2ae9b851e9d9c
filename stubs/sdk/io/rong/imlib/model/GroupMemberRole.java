// Stands in for the RongCloud IM SDK's GroupMemberRole; Undef in a query means every role.
package io.rong.imlib.model;

public enum GroupMemberRole { Undef, Normal, Owner }
