// Stand-in for the Tencent face-verification SDK's request parameters: the compare mode of the
// last login.
package com.tencent.cloud.huiyansdkface.facelight.net.model;

public class Param {
    public static String compareMode = "";

    public static String getCompareMode() {
        return compareMode;
    }
}
