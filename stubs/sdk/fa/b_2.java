// Stand-in for the Tencent face-verification SDK's event reporter (fa.b_2, its obfuscated name):
// events go nowhere; the stat-service switch is kept.
package fa;

import android.content.Context;

import java.util.Properties;

public class b_2 {
    public static Reporter a;

    public static void a() {
        if (a == null) {
            a = new Reporter();
        }
    }

    public static void b(Context context, String event, String label, Properties properties) {
    }

    public static class Reporter {
        public final Stat a = new Stat();
    }

    public static class Stat {
        public boolean j;
    }
}
