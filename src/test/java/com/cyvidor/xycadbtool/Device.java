/*
 * Runs a local adbd program as a child Java process for the tests and lets a test install shell
 * scripts that the device's shell finds first on its PATH. start must run before program, recorder
 * and log, since it sets the shared bin folder they write and read. stop ends the process tree so
 * that start can run again for the next test. recorder and log together let a test check which
 * arguments a device program received.
 */
package com.cyvidor.xycadbtool;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device stand-in (stubs/adbd), started as the README starts it, with a PATH whose first folder
 * holds the phone's programs that a test writes there.
 */
public class Device {
    private static Process process;
    public static File bin;

    public static void start() throws IOException {
        bin = Files.createTempDirectory("device-bin").toFile();
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/adbd/AdbdStandIn.java", "5555").redirectErrorStream(true);
        // bin goes first so a script written there hides any host program of the same name.
        builder.environment().put("PATH", bin + ":" + System.getenv("PATH"));
        process = builder.start();
        // Blocking on the first output line makes sure the port is listening before a test
        // connects; errors are merged into this stream, so a failed start shows its message in the
        // assertion.
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        assertTrue("stand-in: " + line, line != null && line.startsWith("listening"));
    }

    public static void stop() throws InterruptedException {
        if (process != null) {
            // Children such as a running sleep from a script are ended first, then waitFor makes
            // sure the port is free before the next start.
            process.descendants().forEach(ProcessHandle::destroy);
            process.destroy();
            process.waitFor();
            // Resetting to null makes a second stop, or a stop in a test that never started the
            // process, do nothing.
            process = null;
        }
    }

    /** Puts a program of the phone on the stand-in's PATH: a shell script. */
    public static void program(String name, String script) throws IOException {
        File file = new File(bin, name);
        Files.write(file.toPath(), ("#!/bin/sh\n" + script + "\n").getBytes(StandardCharsets.UTF_8));
        assertTrue(file.setExecutable(true));
    }

    /** A program that writes its arguments, a line a call, to NAME.log. */
    public static void recorder(String name) throws IOException {
        // Example: a call "input keyevent 3" appends the line "keyevent 3" to input.log.
        program(name, "echo \"$@\" >> " + new File(bin, name + ".log"));
    }

    public static String log(String name) {
        File file = new File(bin, name + ".log");
        try {
            // A program never called has no log file and gives "".
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the UI thread until the condition holds, while the background work goes on. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds. Each round idles the main looper 20 ms so that posted UI work runs
        // before the check, then sleeps 25 ms of real time for background threads. That gives
        // about 10 s of real waiting before it fails.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }
}
