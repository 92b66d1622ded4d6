/*
 * Checks FileUtils against Robolectric's app storage: how getLocalFileUri finds, creates or
 * empties a file, and that copy moves every byte.
 */
package com.ixteno.xpal.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** The local files that photo capture and uploads write to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUtilsTest {
    @Test
    public void localFileUriIsRecreatedEmptyOnlyWhenAsked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing has been written yet, and with create off the call gives null.
        assertNull(FileUtils.getLocalFileUri("shot.jpg", context, false));

        Uri uri = FileUtils.getLocalFileUri("shot.jpg", context, true);
        File file = new File(uri.getPath());
        // The file sits in a files folder inside getFilesDir, so the path ends
        // files/files/shot.jpg.
        assertEquals(new File(new File(context.getFilesDir(), "files"), "shot.jpg"), file);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // Once the file exists, a lookup without create gives the same URI and leaves its three
        // bytes alone.
        assertEquals(uri, FileUtils.getLocalFileUri("shot.jpg", context, false));
        assertEquals(3, file.length());

        // Asking to create again empties the existing file.
        FileUtils.getLocalFileUri("shot.jpg", context, true);
        assertTrue(file.exists());
        assertEquals(0, file.length());
    }

    @Test
    public void copyTransfersEveryByte() throws Exception {
        File src = File.createTempFile("src", ".bin"), dst = File.createTempFile("dst", ".bin");
        // 2500 bytes whose values wrap every 256, so a lost or repeated chunk changes the content.
        byte[] data = new byte[2500];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        Files.write(src.toPath(), data);
        FileUtils.copy(src, dst);
        assertArrayEquals(data, Files.readAllBytes(dst.toPath()));
    }
}
