// Stand-in for the face SDK's thread utility (WbCloudNormal, not to be had here): the one
// background executor that app.log.Logger writes its log file on.
package async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtil {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
