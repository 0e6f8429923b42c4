/*
 * Signs in with the given user and password, falling back to admin and 123456, then waits until
 * the password field shows an error or the login screen has started another activity, and saves
 * the login screen. Only when an activity was started does it launch MainActivity with that same
 * intent, wait for the car list and save it too.
 */
package com.eltavio.vcstaxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.eltavio.vcstaxi.activitys.LoginActivity;
import com.eltavio.vcstaxi.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: with the fleet server running, launches the app, signs in with
 * -Dapp.user and -Dapp.password, and saves each screen it shows as a PNG in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ScreenTestBase {

    private static void save(Activity activity, String name) throws IOException {
        waitFor(() -> true);
        View screen = activity.getWindow().getDecorView();
        // Rendering the decor view, rather than the content view, captures the whole window at its
        // laid-out pixel size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        // Creates target/screens on the first save; when the folder already exists, mkdirs just
        // returns false.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }

    @Test
    public void start() throws IOException {
        LoginActivity login = signIn(System.getProperty("app.user", "admin"), System.getProperty("app.password", "123456"));
        EditText password = (EditText) login.findViewById(R.id.editPassword);
        // An error on the password field marks a refused sign-in and yields an empty Intent. Its
        // null component ends the test after the first picture.
        Intent next = waitFor(() -> password.getError() != null ? new Intent() : shadowOf(login).getNextStartedActivity());
        save(login, "1-sign-in.png");
        if (next.getComponent() == null) return;
        MainActivity main = launch(MainActivity.class, next);
        // The second picture waits until the main screen's fragment exists and the list with id
        // listRecycleCar has an adapter.
        waitFor(() -> content(main) != null && list(content(main).getView(), R.id.listRecycleCar).getAdapter() != null);
        save(main, "2-car-list.png");
    }
}
