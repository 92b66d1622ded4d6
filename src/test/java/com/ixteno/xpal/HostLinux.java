package com.ixteno.xpal;

import android.system.ErrnoException;
import android.system.OsConstants;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;

/**
 * The host's libcore: Robolectric's leaves dup() empty, so EXIF read through a file descriptor (as
 * BitmapUtils reads a picked picture) finds no descriptor. Here dup() opens the same file again, as a
 * device's kernel hands out a second descriptor. Registered in robolectric.properties.
 */
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
public class HostLinux extends ShadowLinux {
    @Implementation
    protected FileDescriptor dup(FileDescriptor fd) throws ErrnoException {
        try {
            Field number = FileDescriptor.class.getDeclaredField("fd");
            number.setAccessible(true);
            return new FileInputStream("/proc/self/fd/" + number.getInt(fd)).getFD();
        } catch (ReflectiveOperationException | IOException e) {
            throw new ErrnoException("dup", OsConstants.EBADF);
        }
    }
}
