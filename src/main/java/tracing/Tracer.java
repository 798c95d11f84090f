package tracing;

import android.os.SystemClock;
import android.util.Log;

/** Times a run between start() and stop() and logs how long it took. */
public class Tracer {
    /**
     * One shared timer: calling start() twice before stop() overwrites the first start time.
     */
    private static final Tracer INSTANCE = new Tracer();
    private long startedAt;

    public static Tracer getInstance() {
        return INSTANCE;
    }

    public void start() {
        // elapsedRealtime is monotonic, so wall-clock changes do not skew the result.
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        Log.d("Tracer", "took " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
    }
}
