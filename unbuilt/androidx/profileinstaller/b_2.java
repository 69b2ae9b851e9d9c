/*
 * Holds the inputs for reading a profile asset and handing results back: an asset manager, an
 * executor, a result callback, three path strings, a file and a header chosen by SDK level. Method
 * a opens an asset as a stream and returns null when the asset is not found. Method b posts a
 * result code and payload, with this instance, onto the executor.
 */
package androidx.profileinstaller;

import android.content.res.AssetManager;
import android.os.Build;

import dispatch.DispatchRunnable;

import profiles.ProfileEntry;
import profiles.ProfileHeaders;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public class b_2 {
    /**
     * The constructor leaves j and k null; nothing in this class assigns them.
     */
    public ProfileEntry[] j;
    public byte[] k;
    /**
     * Starts false, and no method in this class changes it.
     */
    public boolean i = false;
    public final AssetManager a;
    public final Executor b;
    public final c_2.c_3 c;
    public final String f;
    public final String g;
    public final String h;
    public final File e;
    public final byte[] d;

    public b_2(AssetManager assets, Executor executor, c_2.c_3 resultCallback, String sourcePath, String targetPath, String profileName, File profileFile) {
        this.a = assets;
        this.b = executor;
        this.c = resultCallback;
        this.f = sourcePath;
        this.g = targetPath;
        this.h = profileName;
        this.e = profileFile;
        int sdk = Build.VERSION.SDK_INT;
        // Header expected on this SDK level; null where no header is known.
        byte[] header;
        // SDK 31 and above share one header, 28 to 30 share HEADER_API28, and 25, 26 and 27 each
        // have their own; SDK 29 gets HEADER_API28, while SDK 24 gets null.
        if (sdk >= 31) {
            header = ProfileHeaders.HEADER_API31;
        } else {
            switch (sdk) {
                case 25:
                    header = ProfileHeaders.HEADER_API25;
                    break;
                case 26:
                    header = ProfileHeaders.HEADER_API26;
                    break;
                case 27:
                    header = ProfileHeaders.HEADER_API27;
                    break;
                case 28:
                case 29:
                case 30:
                    header = ProfileHeaders.HEADER_API28;
                    break;
                default:
                    header = null;
                    break;
            }
        }
        this.d = header;
    }

    public final FileInputStream a(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException notFound) {
            String message = notFound.getMessage();
            // A not-found error whose message mentions compressed also calls the callback's a
            // before null is returned.
            if (message != null && message.contains("compressed")) {
                this.c.a();
            }
            // Every FileNotFoundException ends in null rather than an exception, while other
            // IOExceptions from opening propagate to the caller.
            return null;
        }
    }

    public final void b(int i, Serializable serializable) {
        // The task runs on the executor, so b returns before the code i and its payload are
        // handled.
        DispatchRunnable task = new DispatchRunnable(this, i, 2, serializable);
        this.b.execute(task);
    }
}
