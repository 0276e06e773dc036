package smart.app.studio.thuglifephotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host would (not a test): the manifest's launcher activity, then, once
 * the splash's delay has passed, the screen that it opens, saved as target/start.png.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This resolves the manifest's launcher activity. With no launcher, this gives null, and
        // open then fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        // Four seconds is longer than the splash delay, which SplashActivityTest places between
        // 3.4 and 3.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity screen = open(shadowOf(splash).getNextStartedActivity());
        for (int i = 0; i < 20; i++) { // lets background work (the image loader) come back
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Idling only runs tasks already on the main looper, so the real sleep gives
            // background threads time to post their results.
            Thread.sleep(50);
        }
        View decor = screen.getWindow().getDecorView();
        // The decor has a size only because setup() laid it out. A zero width or height makes
        // createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + "; saved target/start.png");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // This needs an explicit intent, because an implicit one has no component to name the
        // class.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
