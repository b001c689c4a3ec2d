/*
 * Inflates every R.layout entry that has a matching XML file under src/main/res/layout, inside a
 * context themed with AppTheme. Each failure is collected rather than stopping at the first. The
 * test fails if nothing was tried or anything failed, printing one line per failure with the
 * layout name, innermost cause and throw site. The plain Application in @Config keeps the app's
 * own application class from starting.
 */
package com.melrotix.hongma;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every layout the app ships inflates under the app theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyAppLayoutInflates() throws Exception {
        // AppTheme lets the theme attributes the layouts refer to resolve as they would in the
        // app.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory, so run from anywhere else, no file
        // matches and the first assertion fails.
        File dir = new File("src/main/res/layout");
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            // R.layout also holds library layouts; skipping entries with no file here limits the
            // check to the app's own.
            if (!new File(dir, field.getName() + ".xml").exists()) {
                continue;
            }
            try {
                // A parent lets the root's layout_ attributes be read, while false leaves the view
                // unattached.
                inflater.inflate(field.getInt(null), new FrameLayout(context), false);
                inflated++;
            } catch (Throwable e) {
                // Following getCause to the end reports the underlying error instead of the
                // inflater's wrapping exception.
                Throwable root = e;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                failures.add(field.getName() + ": " + root + (root.getStackTrace().length > 0 ? " at " + root.getStackTrace()[0] : ""));
            }
        }
        assertTrue("no layout found under " + dir.getAbsolutePath(), inflated + failures.size() > 0);
        assertTrue(failures.size() + " of " + (inflated + failures.size()) + " layouts fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
