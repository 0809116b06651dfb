package com.app.marathipaisa;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import com.app.marathipaisa.intentservices.DataSyncService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README), not a test: runs the app as a user starts it, on the portal
 * stand-in, prints the home screen's visible text and writes a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Portal stand-in at " + portal.base());
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // The host's part: build and start the service that the home asked for.
        Intent sync = shadowOf(app).getNextStartedService();
        // Robolectric records startService calls without running them, so the sync runs only if it
        // is built and started here.
        Robolectric.buildService(DataSyncService.class, sync).create().startCommand(0, 1);

        final GridView grid = home.findViewById(R.id.category_recycler);
        waitFor(() -> grid.getAdapter() != null);
        // After the adapter appears, this waits a fixed three seconds more so later main-looper
        // callbacks arrive before the capture.
        long settle = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > settle);

        View screen = home.getWindow().getDecorView();
        // 720x1280 px is the configured 360x640 dp at xhdpi (2x), so the drawn screen matches the
        // qualifiers.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        System.out.println("Home screen shows: " + texts(screen));

        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The "screenshot" system property overrides the path. The parent directory must already
        // exist, or FileOutputStream throws.
        File png = new File(System.getProperty("screenshot", "target/home.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot written to " + png);
    }
}
