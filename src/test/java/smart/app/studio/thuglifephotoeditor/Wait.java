package smart.app.studio.thuglifephotoeditor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until work on background threads has come back to it. */
final class Wait {

    static void until(BooleanSupplier done) throws InterruptedException {
        // This waits 200 rounds of 25 ms, about 5 s, before failing. The sleep lets other threads
        // post.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }
}
