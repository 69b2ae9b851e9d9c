/*
 * Holds a user's overall online flag together with per-platform online details, and carries them
 * across Android Parcels. The main constructor fills in the details so that every Platform except
 * Platform_Other has an entry. It adds offline entries for any platforms the caller left out. The
 * Parcel constructor reads the list back exactly as it was written, without filling anything in.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SubscribeUserOnlineStatus implements Parcelable {
    /**
     * 用户唯一标识
     */
    private final String userId;

    /**
     * 多端详细在线状态
     */
    private final List<PlatformOnlineStatus> details;

    /**
     * 总的在线判断结果
     */
    private final boolean isOnline;

    /**
     * 构造方法
     *
     * @param userId 用户唯一标识
     * @param details 多端状态信息
     * @param isOnline 用户是否在线
     */
    public SubscribeUserOnlineStatus(String userId, List<PlatformOnlineStatus> details, boolean isOnline) {
        this.userId = userId;
        this.isOnline = isOnline;

        // A null details list is treated as empty, so the result then holds only the filled-in
        // offline entries.
        if (details == null) {
            details = new ArrayList<>();
        }

        // Copies the caller's list before adding to it, so the caller's list stays unchanged. Any
        // Platform_Other entries or duplicates the caller passed are kept as given.
        List<PlatformOnlineStatus> allPlatformStatus = new ArrayList<>(details);
        for (Platform platform : Platform.values()) {
            if (platform.equals(Platform.Platform_Other)) continue;

            boolean isIncludeDetails = false;
            for (PlatformOnlineStatus platformOnlineStatus : details) {
                if (platform.equals(platformOnlineStatus.getPlatform())) {
                    isIncludeDetails = true;
                    break;
                }
            }

            if (!isIncludeDetails) {
                // Each missing platform gets an entry with false and 0L. For example, if details
                // holds one platform, every other platform except Platform_Other is appended after
                // it, in Platform.values() order.
                PlatformOnlineStatus status = new PlatformOnlineStatus(false, platform, 0L);
                allPlatformStatus.add(status);
            }
        }
        this.details = allPlatformStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取用户多端在线状态详情
     *
     * @return 多端在线状态列表
     */
    public List<PlatformOnlineStatus> getDetails() {
        return details;
    }

    /**
     * 获取用户唯一标识
     *
     * @return 用户 ID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 获取用户是否在线
     *
     * @return true 表示在线，false 表示离线
     */
    public boolean isOnline() {
        return isOnline;
    }

    @NonNull
    @Override
    public String toString() {
        return "SubscribeUserOnlineStatus{" +
                "userId='" + userId + '\'' +
                ", details=" + details +
                ", isOnline=" + isOnline +
                '}';
    }

    public static final Creator<SubscribeUserOnlineStatus> CREATOR = new Creator<SubscribeUserOnlineStatus>() {
        @Override
        public SubscribeUserOnlineStatus createFromParcel(Parcel in) {
            return new SubscribeUserOnlineStatus(in);
        }

        @Override
        public SubscribeUserOnlineStatus[] newArray(int size) {
            return new SubscribeUserOnlineStatus[size];
        }
    };

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeByte((byte) (isOnline ? 1 : 0));
        // Written after userId and the isOnline byte. The Parcel constructor must read userId,
        // then the byte, then the list.
        dest.writeTypedList(details);
    }

    public SubscribeUserOnlineStatus(@NonNull Parcel parcel) {
        userId = parcel.readString();
        isOnline = parcel.readByte() != 0;
        details = parcel.createTypedArrayList(PlatformOnlineStatus.CREATOR);
    }
}
