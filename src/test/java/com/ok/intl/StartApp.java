package com.ok.intl;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric (README: "Start"): creates the real WubaApplication and
 * runs its onCreate, launches WubaMainActivity to resumed, prints the view tree and the Compose
 * semantics tree with their texts, and saves a screenshot to target/start/screen.png.
 * Not part of the test run; the README's start command runs it alone.
 */
public class StartApp {
    /** The files the first screen is drawn from; any still in left-out.txt is named at the start. */
    private static final String[] FIRST_SCREEN = {
            "com/ok/intl/WubaApplication.kt",
            "com/ok/intl/WubaMainActivity.kt",
            "screens/ActivityContent.kt",
            "app/items2/ContentLambda.java",
            "app/items2/ItemRegistry.java",
            "app/items2/ConfigHolder.java",
            "app/compose/content/LambdaDispatcher.kt",
            "app/coroutine/internal/KoinDefinition.kt",
    };

    @Test
    public void start() throws Exception {
        List<String> leftOut = Files.exists(Paths.get("left-out.txt"))
                ? Files.readAllLines(Paths.get("left-out.txt")) : List.of();
        for (String file : FIRST_SCREEN) {
            if (leftOut.contains(file)) {
                System.out.println("[start] still left out of the build: " + file);
            }
        }
        try {
            Class.forName("com.ok.intl.WubaApplication");
        } catch (ClassNotFoundException e) {
            System.out.println("[start] com.ok.intl.WubaApplication is not in the build yet, so the app can't start");
            return;
        }
        // The app backend's replacement (stubs/backend), started before the Application is created.
        System.setProperty("wuba.backend.url", backend.LocalBackend.start());
        System.out.println("[start] backend: " + System.getProperty("wuba.backend.url"));
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("[start] failed: " + failure.getTrace());
        }
        if (!result.wasSuccessful()) {
            // Robolectric's native graphics can't load their system fonts on some machines (seen on
            // x86): the start runs again in legacy graphics, which draws no pixels.
            System.out.println("[start] again in legacy graphics (the screenshot stays blank)");
            result = JUnitCore.runClasses(RunLegacy.class);
            for (Failure failure : result.getFailures()) {
                System.out.println("[start] failed: " + failure.getTrace());
            }
        }
        backend.LocalBackend.stop();
        assertTrue(result.wasSuccessful());
    }

    /** The start itself, under Robolectric. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());
        System.out.println("[start] Koin started: " + (GlobalContext.INSTANCE.getOrNull() != null));
        Class<? extends Activity> main;
        try {
            main = Class.forName("com.ok.intl.WubaMainActivity").asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[start] com.ok.intl.WubaMainActivity is not in the build yet, so no screen is shown");
            return;
        }
        // Android creates the manifest's androidx.startup provider before any activity (it starts the
        // process lifecycle); Robolectric creates no providers, so the start does.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        // Android calls a registered network callback's onAvailable when a network is up; Robolectric doesn't.
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        demoFix(app);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Android recreates the activity when the app's locales change; Robolectric does not.
        if (!testing.AppLocalesKt.applyAppLocales(controller, 50)) {
            System.out.println("[start] the app locale still waits to apply");
        }
        Activity activity = controller.get();
        System.out.println("[start] activity: " + activity.getClass().getName() + " resumed");
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] view tree:");
        printView(root, "  ");
        // A dialog route (the privacy consent on a first start) shows in its own window.
        for (int i = 0; i < 200 && (org.robolectric.shadows.ShadowDialog.getLatestDialog() == null); i++) testing.ScreenDriverKt.idleTimes(1);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[start] dialog over it:");
            printView(dialog.getWindow().getDecorView(), "  ");
        }
        File out = new File("target/start/screen.png");
        out.getParentFile().mkdirs();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[start] screenshot: " + out.getAbsolutePath());
    }
    }

    /** The start in legacy graphics. */
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class RunLegacy extends Run {}

    /**
     * With the setting wuba.location.fix=LAT,LNG (mvn -Dwuba.location.fix=12.4,22.1 ...), the
     * device has that fix: it reaches the app through the LocationManager, as a device's providers
     * deliver it, and the stand-in fused provider (stubs/locationprovider) serves it. Without the
     * setting the device knows no location.
     */
    private static void demoFix(Application app) {
        String fix = System.getProperty("wuba.location.fix");
        if (fix == null || fix.isBlank()) {
            return;
        }
        String[] parts = fix.split(",");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setTime(System.currentTimeMillis());
        ShadowLocationManager manager = shadowOf(app.getSystemService(LocationManager.class));
        manager.setLocationEnabled(true);
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        manager.simulateLocation(location);
        System.out.println("[start] device location: " + location.getLatitude() + "," + location.getLongitude());
    }

    private static void printView(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + text
                + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewRootForTest) {
            System.out.println(indent + "  compose semantics:");
            printNode(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent + "    ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printView(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void printNode(SemanticsNode node, String indent) {
        StringBuilder line = new StringBuilder(indent).append("node ").append(node.getId());
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            line.append(' ').append(entry.getKey().getName()).append('=').append(entry.getValue());
        }
        System.out.println(line);
        for (SemanticsNode child : node.getChildren()) {
            printNode(child, indent + "  ");
        }
    }
}
