// Stand-in for the face SDK's task wrapper (WbCloudNormal, not to be had here): runs the task it
// wraps.
package async;

public final class TaskWrapper implements Runnable {
    private final Runnable task;

    public TaskWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
