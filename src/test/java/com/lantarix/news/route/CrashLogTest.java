/*
 * Throws an uncaught exception on a fresh thread, then checks the app's crash handling. Exactly
 * one file must appear in the external "log" directory, named with the "error-" prefix. It must
 * hold the exception's name, its message and a stack frame from this class. The process must then
 * be marked killed.
 */
package com.lantarix.news.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** An uncaught exception on any thread is written to the app's log directory (CrashHandler, installed by App). */
@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {

    @Test
    public void uncaughtExceptionIsWrittenToTheLogFile() throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        // The uncaught-exception handler runs on the failing thread before it ends, so after join
        // the log file is already written.
        worker.join();

        Context context = RuntimeEnvironment.getApplication();
        File[] logs = context.getExternalFilesDir("log").listFiles();
        assertEquals(1, logs.length);
        assertTrue(logs[0].getName().startsWith("error-"));
        String text = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("exception_name: IllegalStateException"));
        assertTrue(text.contains("exception_message: worker failed"));
        // The throwing lambda is compiled into this class, so its frame names CrashLogTest.
        assertTrue(text.contains("at com.lantarix.news.route.CrashLogTest"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
