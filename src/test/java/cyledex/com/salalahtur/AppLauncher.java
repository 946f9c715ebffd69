/*
 * Starts the app the way a device would and saves what its home screen shows, as a JUnit test run
 * on demand. Both location permissions are granted and the GPS provider is enabled and given one
 * position before the splash activity is built. The main looper is then advanced two seconds so
 * the splash starts its next screen, which is built from the started intent. Once the list and the
 * weather are loaded, every text on screen is printed and the decor view is drawn into a PNG.
 */
package cyledex.com.salalahtur;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start on Robolectric as its host (README: mvn test -Dtest=AppLauncher): the backend
 * replacement, a phone's GPS position, the launcher activity, then the home screen it opens, printed
 * as text and written to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3400dp")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        TestSupport.site();
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and the position are set up before any activity exists, so the screens find
        // location access already granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(17.0194);
        here.setLongitude(54.0897);
        // The position carries the current time as its time stamp.
        here.setTime(System.currentTimeMillis());
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(here);

        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // Advances two seconds of looper time in one step, so delayed splash work runs without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waits for both the list and the weather text, which MainActivity keeps in a static
        // field.
        TestSupport.waitFor(() -> main.findViewById(R.id.ly_progress) == null && !MainActivity.weather_heat.isEmpty());
        // A further two real seconds give picture loads that follow the list time to land before
        // the screen is drawn.
        long picturesLoaded = System.currentTimeMillis() + 2000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > picturesLoaded);

        View screen = main.getWindow().getDecorView();
        System.out.println("----- " + next.getComponent().getShortClassName() + " -----");
        System.out.print(TestSupport.texts(screen));
        // The bitmap takes the decor view's laid-out size, which follows the tall screen qualifier
        // on the class, so the long home screen fits in one image.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("----- screen: target/screen.png -----");
    }
}
