/*
 * Small replacement for AndroidVideoCache's HttpProxyCacheServer. getProxyUrl gives the player
 * the cached file's URI once a video is cached, and the original URL before that, while the video
 * is downloaded to the cache in the background (http/https only). The cache lives in
 * <cache dir>/video-cache, one file per URL (MD5 of the URL), oldest files dropped past the limit.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike AndroidVideoCache, no local proxy server runs here. Until a video is fully cached, the
 * player gets the original URL and fetches it directly, while a separate background download fills
 * the cache. This means an uncached video is downloaded twice.
 */
public class HttpProxyCacheServer {
    private static final long MAX_SIZE = 512L * 1024 * 1024;
    private final File cacheDir;
    private final Set<String> downloading = new HashSet<>();
    private final ExecutorService downloader = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "video-cache");
        t.setDaemon(true);
        return t;
    });

    public HttpProxyCacheServer(Context context) {
        this.cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File cached = cacheFile(url);
        if (cached.isFile()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        synchronized (downloading) {
            if (downloading.add(url)) {
                downloader.execute(() -> download(url, cached));
            }
        }
        return url;
    }

    private File cacheFile(String url) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            String path = Uri.parse(url).getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            String ext = dot >= 0 && path.length() - dot <= 5 ? path.substring(dot) : "";
            return new File(cacheDir, String.format("%032x", new BigInteger(1, md5)) + ext);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void download(String url, File target) {
        File part = new File(target.getPath() + ".download");
        try {
            cacheDir.mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[16 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            if (part.renameTo(target)) {
                trim();
            }
        } catch (Exception e) {
            Log.w("HttpProxyCacheServer", "Not cached: " + url + " (" + e + ")");
        } finally {
            part.delete();
            synchronized (downloading) {
                downloading.remove(url);
            }
        }
    }

    private void trim() {
        File[] files = cacheDir.listFiles(f -> !f.getName().endsWith(".download"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long total = 0;
        for (File f : files) {
            total += f.length();
            if (total > MAX_SIZE) {
                f.delete();
            }
        }
    }
}
