/*
 * Reads vendor and system information through reflection, so the code needs no compile-time access
 * to those classes.
 */
package app.util;

import android.text.TextUtils;

import java.lang.reflect.Method;

public final class DeviceUtils
{
    public static String value = "";
    public static String brand = "";
    public static boolean isHuaweiDevice()
    {
        try
        {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            // Returns true only when the class exists and reports a non-empty OS brand. Any
            // reflection failure returns false.
            return !TextUtils.isEmpty((String) osBrand);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public static String getSystemProperty(String param) {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get",String.class);
            // Invokes the static get(String) through reflection. Any failure returns null, so
            // callers must handle null.
            return (String)method.invoke(clazz,param);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
