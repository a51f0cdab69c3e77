package com.livechat.videochat.ukulive;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in (stubs/server/server.py) for tests.
 * <pre>
 *   &#64;BeforeClass start()   starts a fresh server (empty state) on a free port and sets the System
 *                         property api.base.url, which NetworkHub reads: the app talks to it.
 *   &#64;AfterClass  stop()    stops it.
 *   call("POST", "/test/grant", "deviceId=..&amp;coins=100")  a plain request (test-only endpoints:
 *                         /test/grant, /test/message, /test/reports, /test/user); returns the body.
 *   await(() -&gt; cond)      runs the main looper until cond holds (answers arrive on the main thread).
 * </pre>
 * python3 comes from PATH, the script from System property stub.server.dir (set by the pom).
 */
public final class StubServer {
    private static Process process;
    private static String base;

    private StubServer() {
    }

    public static String start() throws Exception {
        stop();
        File script = new File(System.getProperty("stub.server.dir", "stubs/server"), "server.py");
        process = new ProcessBuilder("python3", script.getPath(), "--port", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String port = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (port == null) throw new IllegalStateException("stub server did not start: " + script);
        Process started = process;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        base = "http://127.0.0.1:" + port.trim() + "/";
        call("GET", "/test/reports", null);
        System.setProperty("api.base.url", base);
        return base;
    }

    public static void stop() {
        if (process != null) process.destroy();
        process = null;
        System.clearProperty("api.base.url");
    }

    public static String call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path.replaceFirst("^/", "")).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
        }
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the stub server");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
