/*
 * Keeps one ADB link, replaced by each successful connect, and runs work over it on background
 * threads. The work is either a shell command whose reply goes back to a listener, or a getevent
 * stream parsed into touch coordinates. Results are posted to a main-looper Handler, so every
 * listener runs on the UI thread. connect must succeed before sendCommand or setOnTouchListener
 * can do anything; until then both report failure. The touch stream is held in its own field, so a
 * new listener can close the old stream, which ends its reader loop.
 */
package org.lorvafen.scrcpy.AdbSDK;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tananaev.adblib.AdbStream;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.lorvafen.scrcpy.Utils.BackgroundExecutor;
import org.lorvafen.scrcpy.main.SendCommands;

/**
 * Holds the ADB link to this phone's own daemon. Every call works off the UI thread and answers its
 * listener on the UI thread.
 */
public class AdbSDK {
    private static final AdbSDK ourInstance = new AdbSDK();
    private static final int COMMAND_SECONDS = 5;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile because a connect task writes it and other pool threads read it.
     */
    private volatile SendCommands mSendCommands;
    private volatile AdbStream mTouchStream;

    public static AdbSDK getInstance() {
        return ourInstance;
    }

    private AdbSDK() {
    }

    /**
     * Connects to the device at the ip, "localhost" being this phone. The bitrate and size are the
     * stream settings asked for; nothing here reads them further.
     */
    public void connect(final Context context, String ip, BitateLevelEnum bitateLevelEnum, VideoSizeEnum videoSizeEnum,
                        final OnAdbConnectListener listener) {
        // "localhost" becomes the loopback address and any other string is used as given; a null
        // ip throws here, on the calling thread.
        final String host = ip.equals("localhost") ? "127.0.0.1" : ip;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean result;
                String errorInfo = "";
                try {
                    // The new link is made before the old one is closed, so a failed connect
                    // leaves the previous link working.
                    SendCommands sendCommands = new SendCommands(context, host);
                    if (mSendCommands != null) {
                        mSendCommands.close();
                    }
                    mSendCommands = sendCommands;
                    result = true;
                } catch (Exception e) {
                    result = false;
                    // String.valueOf turns a null message into the text "null".
                    errorInfo = String.valueOf(e.getMessage());
                }
                final boolean finalResult = result;
                final String finalErrorInfo = errorInfo;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.result(finalResult, finalErrorInfo);
                    }
                });
            }
        });
    }

    /**
     * Runs the command on the connected device; backState is false when there is no link.
     */
    public void sendCommand(final String command, final OnCommandResult listener) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Read once into a local, so a connect running at the same time can't swap the
                // link between the check and the call.
                SendCommands sendCommands = mSendCommands;
                final boolean backState = sendCommands != null;
                // With no link the message is empty and backState is false.
                final String message = backState ? sendCommands._execAdbCmd(command, COMMAND_SECONDS) : "";
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.result(backState, message);
                    }
                });
            }
        });
    }

    /**
     * Follows the touches on the device's screen through "getevent -l": each touch point (its
     * ABS_MT_POSITION_X and ABS_MT_POSITION_Y, in hex, completed by SYN_REPORT) is answered with
     * its x and y. A new listener replaces the one before.
     */
    public void setOnTouchListener(Context context, final OnScreenTouchListener listener) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AdbStream stream = null;
                try {
                    if (mSendCommands == null) {
                        // Reported through the same path as a failed open: backState false, with
                        // 0, 0 as the point.
                        throw new IOException("ADB未连接");
                    }
                    stream = mSendCommands.openShell("getevent -l");
                    // The new stream is stored before the old one is closed, so the old reader's
                    // loop ends after mTouchStream already points to the new one.
                    AdbStream previous = mTouchStream;
                    mTouchStream = stream;
                    if (previous != null) {
                        previous.close();
                    }
                } catch (Exception e) {
                    answer(listener, false, String.valueOf(e.getMessage()), 0, 0);
                    return;
                }
                // This pool thread then stays in the reader loop for as long as the stream lasts.
                readTouches(stream, listener);
            }
        });
    }

    private void readTouches(AdbStream stream, OnScreenTouchListener listener) {
        // Reads arrive in chunks that can split or join lines, so text is buffered until a newline
        // completes a line.
        StringBuilder pending = new StringBuilder();
        int x = 0, y = 0;
        boolean moved = false;
        try {
            while (true) {
                pending.append(new String(stream.read(), StandardCharsets.UTF_8));
                int end;
                while ((end = pending.indexOf("\n")) >= 0) {
                    // A line such as "/dev/input/event2: EV_ABS ABS_MT_POSITION_X 0000021c" splits
                    // on whitespace into fields, where fields[2] is the code and fields[3] the hex
                    // value.
                    String[] fields = pending.substring(0, end).trim().split("\\s+");
                    pending.delete(0, end + 1);
                    // Lines with fewer than four fields are not events of this form and are
                    // skipped.
                    if (fields.length < 4) {
                        continue;
                    }
                    if (fields[2].equals("ABS_MT_POSITION_X")) {
                        // Parsed as hex: "0000021c" gives 540.
                        x = Integer.parseInt(fields[3], 16);
                        moved = true;
                    } else if (fields[2].equals("ABS_MT_POSITION_Y")) {
                        y = Integer.parseInt(fields[3], 16);
                        moved = true;
                    } else if (fields[2].equals("SYN_REPORT") && moved) {
                        moved = false;
                        answer(listener, true, "", x, y);
                    }
                }
            }
        } catch (IOException | InterruptedException e) {
            // the stream ended or was replaced
        }
    }

    private void answer(final OnScreenTouchListener listener, final boolean backState, final String message,
                        final int x, final int y) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // backState is passed for both the backState and success arguments, and the second
                // message is always empty.
                listener.result(backState, message, backState, "", x, y);
            }
        });
    }

    public interface OnAdbConnectListener {
        void result(boolean result, String errorInfo);
    }

    public interface OnCommandResult {
        void result(boolean backState, String message);
    }

    public interface OnScreenTouchListener {
        void result(boolean backState, String backMessage, boolean success, String message, int x, int y);
    }
}
