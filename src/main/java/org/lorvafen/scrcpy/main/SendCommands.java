/*
 * Opens one authenticated ADB connection per instance over a plain TCP socket and runs device
 * commands through it. The constructor connects the socket, loads or creates the key pair through
 * loadCrypto and completes the ADB handshake, so a finished instance is ready to use. _execAdbCmd
 * and exec both go through read. read opens a service stream with open and collects bytes until
 * the stream ends or the shared timer closes it, then closes it. openShell hands the open stream
 * to the caller instead.
 */
package org.lorvafen.scrcpy.main;

import android.content.Context;
import android.util.Base64;

import com.tananaev.adblib.AdbBase64;
import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbCrypto;
import com.tananaev.adblib.AdbStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One ADB link to one device over TCP, on the port that "adb tcpip" opens. Making it blocks, so it
 * is made off the UI thread. The RSA key pair is made once and kept in the app's files folder, so
 * a device that trusted it keeps trusting it.
 */
public class SendCommands {
    public static final int PORT = 5555;
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final String HOST_SHELL = "adb shell ";
    /**
     * One scheduler thread serves every instance's read timeouts; each task only closes a stream,
     * so a read whose deadline passes ends with what it had gathered so far.
     */
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor();
    /**
     * Android's Base64 without line wraps supplies the encoding that adblib needs for the public
     * key.
     */
    private static final AdbBase64 BASE64 = new AdbBase64() {
        @Override
        public String encodeToString(byte[] data) {
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }
    };

    private final AdbConnection mConnection;

    public SendCommands(Context context, String ip) throws IOException, InterruptedException, GeneralSecurityException {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, PORT), CONNECT_TIMEOUT_MS);
            // mConnection is final yet assigned inside try; this compiles because every catch path
            // rethrows, so no instance exists without a connection.
            mConnection = AdbConnection.create(socket, loadCrypto(context));
            mConnection.connect();
        } catch (IOException | InterruptedException | GeneralSecurityException e) {
            // Closing the socket here keeps a failed connect or handshake from leaving it open;
            // the exception is rethrown with its own type.
            socket.close();
            throw e;
        }
    }

    /**
     * Synchronized on the class so two links made at once cannot both generate a pair and write
     * over each other's files. If only one of the two files exists, a fresh pair is made and both
     * files are overwritten.
     */
    private static synchronized AdbCrypto loadCrypto(Context context) throws IOException, GeneralSecurityException {
        File privateKey = new File(context.getFilesDir(), "adbkey");
        File publicKey = new File(context.getFilesDir(), "adbkey.pub");
        if (privateKey.exists() && publicKey.exists()) {
            return AdbCrypto.loadAdbKeyPair(BASE64, privateKey, publicKey);
        }
        AdbCrypto crypto = AdbCrypto.generateAdbKeyPair(BASE64);
        crypto.saveAdbKeyPair(privateKey, publicKey);
        return crypto;
    }

    /**
     * Runs the command in the device's shell and returns what it printed: "" when nothing came or
     * the link is down, never null. It waits at most the given seconds for the reply to end. A
     * host-side command line of AdbActionEnum loses its leading "adb shell ", so that it runs on
     * the device like the bare ones.
     */
    public String _execAdbCmd(String command, int seconds) {
        // Example: "  adb shell input keyevent 3 " is trimmed, loses its prefix and runs as the
        // service "shell:input keyevent 3".
        String deviceCommand = command.trim();
        if (deviceCommand.startsWith(HOST_SHELL)) {
            deviceCommand = deviceCommand.substring(HOST_SHELL.length());
        }
        try {
            return new String(read("shell:" + deviceCommand, seconds), StandardCharsets.UTF_8);
        } catch (IOException | InterruptedException e) {
            // Any failure, including a closed link, reads as no output, so callers cannot tell an
            // error from a silent command.
            return "";
        }
    }

    /**
     * Runs the command through the "exec:" service, which hands its output over byte for byte,
     * such as the PNG of "screencap -p".
     */
    public byte[] exec(String command, int seconds) throws IOException, InterruptedException {
        return read("exec:" + command, seconds);
    }

    /**
     * Opens a shell stream that the caller reads for as long as it likes, then closes.
     */
    public AdbStream openShell(String command) throws IOException, InterruptedException {
        // No timeout is set here; the stream stays open until the caller closes it or the device
        // ends it.
        return open("shell:" + command);
    }

    private AdbStream open(String service) throws IOException, InterruptedException {
        try {
            return mConnection.open(service);
        } catch (IllegalStateException e) {
            // the link was closed
            throw new IOException(e.getMessage());
        }
    }

    private byte[] read(String service, int seconds) throws IOException, InterruptedException {
        final AdbStream stream = open(service);
        // If the deadline passes while read blocks, this task closes the stream, which makes the
        // blocked read throw and end the loop.
        ScheduledFuture<?> timeout = TIMER.schedule(new Runnable() {
            @Override
            public void run() {
                closeQuietly(stream);
            }
        }, seconds, TimeUnit.SECONDS);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The loop has no normal exit: only an IOException from read leaves it, at the end of
            // the output or after the timeout closed the stream.
            while (true) {
                out.write(stream.read());
            }
        } catch (IOException closed) {
            // the device closed the stream after the last output, or the time ran out
        } finally {
            // cancel(false) lets an already running close finish; the stream is closed in any case
            // on the next line.
            timeout.cancel(false);
            closeQuietly(stream);
        }
        return out.toByteArray();
    }

    private static void closeQuietly(AdbStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        try {
            // After this, open meets a closed connection, so every later _execAdbCmd returns ""
            // and exec and openShell throw IOException.
            mConnection.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
