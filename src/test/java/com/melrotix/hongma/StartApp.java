package com.melrotix.hongma;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.melrotix.hongma.mvp.ui.MainActivity;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not part of the default test run): mvn -B test -Dtest=StartApp.
 * Starts the backend replacement, runs MyApp and the launcher activity, prints the texts of the
 * login screen and saves it as target/start/login.png; then logs in with the seeded user
 * 13800000001 / hm123456 and does the same for the main screen (target/start/main.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws IOException {
        System.out.println("backend replacement at " + backend.baseUrl());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the login screen", () -> true);
        show("login", login);

        ((EditText) login.findViewById(R.id.edt_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("hm123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor("login", login::isFinishing);
        Intent next = nextStarted(login);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the main screen", () -> main.getSupportFragmentManager().getFragments().size() >= 5);
        show("main", main);
    }

    private static void show(String name, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("---- " + name + " screen (" + activity.getClass().getSimpleName() + ") ----");
        System.out.print(texts(root, new StringBuilder()));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
