package P3;

import java.util.concurrent.TimeUnit;

/** Stand-in for R8's name of OkHttp's internal Util: b is checkDuration, a duration in milliseconds. */
public final class b_2 {
    private b_2() {
    }

    public static int b(long duration, TimeUnit unit) {
        // Messages always say "timeout"; OkHttp puts the setting's name here.
        if (duration < 0) throw new IllegalStateException("timeout < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("timeout too large.");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException("timeout too small.");
        return (int) millis;
    }
}
