/*
 * Pairs a positive atomic countdown with an optional callback for when it reaches zero and a list
 * of runnables.
 */
package app.util;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ReleaseCounter
{
    public final AtomicInteger count;

    public final Runnable onZero;

    public final ArrayList<Runnable> items;

    public ReleaseCounter(int i)
    {
        this(i, null);
    }

    public ReleaseCounter(int numReleases, Runnable onZero)
    {
        items = new ArrayList<>();
        // A zero or negative count is rejected before the counter is set.
        if (numReleases <= 0)
        {
            throw new IllegalArgumentException("resourceCount <= 0");
        }
        this.count = new AtomicInteger(numReleases);
        this.onZero = onZero;
    }

    /**
     * Base for runnables that carry a done flag.
     */
    public static abstract class CountedTask implements Runnable
    {
        public boolean done;

    }
}
