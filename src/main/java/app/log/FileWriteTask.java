/*
 * Appends one line of text to a file each time it runs, so it can be handed to an executor;
 * failures are printed, not thrown.
 */
package app.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public final class FileWriteTask implements Runnable {
    public final File file;
    public final String content;

    public FileWriteTask(File file, String content) {
        this.file = file;
        this.content = content;
    }

    @Override
    public final void run() {
        PrintWriter printWriter = null;
        try {
            // The true flag opens the file for appending, keeping earlier lines.
            printWriter = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
            printWriter.println(content);
            printWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (printWriter != null) {
                printWriter.close();
            }

        }
    }


}
