/*
 * Keeps one SharedPreferences file and its editor in static fields set by the constructor, so
 * saveString works only after an instance has been created.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public PrefsStore(Context context) {
        prefs=context.getSharedPreferences("wb_face_config",
                Context.MODE_PRIVATE);// 存/取 Sharedpreferences
        editor = prefs.edit();
    }

    public static void saveString(String key, String pValue) {
        // A null value is stored as an empty string. commit writes synchronously before returning.
        if (pValue==null){
            pValue="";
        }
        editor.putString(key, pValue);
        editor.commit();
    }
}
