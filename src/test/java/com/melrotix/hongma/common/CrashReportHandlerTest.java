/*
 * Checks that the process-wide default uncaught-exception handler is a CrashReportHandler, that it
 * writes a thrown crash into the current day's log file under the app's external files directory,
 * and that it then passes the same Throwable to the handler stored in its mDefaultHandler field.
 * The test swaps that field for a capturing lambda and raises the crash by calling
 * uncaughtException directly. It restores the field and then reads the log back.
 */
package com.melrotix.hongma.common;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.melrotix.hongma.AppTestBase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start installs the crash handler, which writes the crash to the day's log file
 * and then hands it on to the handler it replaced.
 */
public class CrashReportHandlerTest extends AppTestBase {

    @Test
    public void anUncaughtCrashIsWrittenToTheDaysLog() throws Exception {
        // Set before the crash so that external storage reports as mounted while the handler
        // writes its log.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashReportHandler);
        Object replaced = ReflectionHelpers.getField(handler, "mDefaultHandler");
        Throwable[] handedOn = new Throwable[1];
        // The lambda records what is passed on, so the previous handler never runs during the test
        // and the hand-off can still be checked.
        ReflectionHelpers.setField(handler, "mDefaultHandler", (Thread.UncaughtExceptionHandler) (thread, e) -> handedOn[0] = e);
        IllegalStateException crash = new IllegalStateException("boom at checkout");
        handler.uncaughtException(Thread.currentThread(), crash);
        // The default handler is shared by the whole test process, so the real previous handler
        // goes back before any assertion can fail.
        ReflectionHelpers.setField(handler, "mDefaultHandler", replaced);

        Context context = ReflectionHelpers.getField(handler, "mContext");
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1. The %d fields are not zero-padded, so a
        // month or day below ten gives a single digit in the name.
        File log = new File(context.getExternalFilesDir(null), String.format("hongma/%d-%d-%d.log",
                now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)));
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("************* Log Head ****************"));
        assertTrue(text.contains("java.lang.IllegalStateException: boom at checkout"));
        // assertSame requires the very object that was thrown, not just an equal message.
        assertSame(crash, handedOn[0]);
    }
}
