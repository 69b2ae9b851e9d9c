/*
 * Static, stateless helpers for an app-upgrade flow: java.time day counting and date formatting,
 * plus the notification channel and broadcast receiver used when offering to install a downloaded
 * APK. The two channel helpers share the id "apk_install_channel", so the channel must be created
 * and registered before it can be looked up.
 */
package com.selvalin.pages;

import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;

public final class AppUpgradeUtil {
    /**
     * Counts whole days, truncated toward zero, and negative when end comes before start; two
     * values 47 hours apart give 1, and 23 hours apart give 0.
     */
    public static long daysBetween(Temporal start, Temporal end) {
        return ChronoUnit.DAYS.between(start, end);
    }

    public static android.app.NotificationChannel createApkInstallChannel() {
        return new android.app.NotificationChannel("apk_install_channel", "应用安装", android.app.NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Returns null until a channel with this id has been created on the manager.
     */
    public static android.app.NotificationChannel getApkInstallChannel(android.app.NotificationManager manager) {
        return manager.getNotificationChannel("apk_install_channel");
    }

    public static java.time.LocalDateTime addOneYear(java.time.LocalDateTime time) {
        return time.plusYears(1L);
    }

    public static java.time.format.DateTimeFormatter dateTimeFormatter() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    }

    public static void noOp() {
    }

    public static void setChannelDescription(android.app.NotificationChannel channel) {
        channel.setDescription("下载完成后用于提示安装");
    }

    public static void registerUpgradeReceiver(android.content.Context context, android.content.BroadcastReceiver receiver, android.content.IntentFilter filter) {
        // The exported flag lets broadcasts sent by other apps reach the receiver.
        context.registerReceiver(receiver, filter, android.content.Context.RECEIVER_EXPORTED);
    }

    public static java.time.format.DateTimeFormatter dateFormatter() {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd");
    }
}
