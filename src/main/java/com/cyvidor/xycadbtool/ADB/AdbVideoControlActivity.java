/*
 * Connects to a device over ADB on a background thread, then loops taking PNG screenshots and
 * drawing each one onto a surface view sized to the device's aspect. Touches on that view are
 * scaled back to device pixels and sent as tap or swipe commands. The link in mSendCommands is
 * shared by the frame loop, the touch commands and the control dialog, and it is null until the
 * connection succeeds. mShowing turns false in onDestroy, which ends the frame loop and makes a
 * connection that finishes late close itself. The floating-video flag, read at creation, fixes
 * whether the surface sits in the layout or in an overlay window.
 */
package com.cyvidor.xycadbtool.ADB;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.cyvidor.xycadbtool.Activity.BaseActivity;
import com.cyvidor.xycadbtool.BaseAD.MyApp;
import com.cyvidor.xycadbtool.Bean.SQLite.DevBean;
import com.cyvidor.xycadbtool.Bean.SQLite.DevBeanSqlUtil;
import com.cyvidor.xycadbtool.DialogFragment.BaseDialogFragment;
import com.cyvidor.xycadbtool.R;
import com.cyvidor.xycadbtool.Util.DataUtil;
import com.cyvidor.xycadbtool.Util.TimeUtils;

import java.io.IOException;
import java.util.Locale;

import org.lorvafen.scrcpy.AdbSDK.AdbActionEnum;
import org.lorvafen.scrcpy.Utils.BackgroundExecutor;
import org.lorvafen.scrcpy.main.SendCommands;

/**
 * Remote screen of the device at the "connectIP" extra: it shows the device's screen, frame by
 * frame from screencap, and sends taps and swipes back. The control button opens the control
 * dialog. With the floating-video setting on, the screen shows in an overlay window.
 */
public class AdbVideoControlActivity extends BaseActivity {
    /**
     * Seconds allowed for one screenshot, longer than a tap or swipe gets.
     */
    private static final int FRAME_SECONDS = 10;
    /**
     * Seconds allowed for each tap or swipe command.
     */
    private static final int COMMAND_SECONDS = 5;

    FrameLayout mIdVideoLayout;
    TextView mIdControl;
    private ResizeAbleSurfaceView mSurfaceView;
    /**
     * Set only while the screen floats in an overlay window.
     */
    private WindowManager mWindowManager;
    /**
     * Written by the connecting thread and read by the UI thread and the frame loop, hence
     * volatile.
     */
    private volatile SendCommands mSendCommands;
    /**
     * True from creation until onDestroy; the frame loop and the connecting thread check it to
     * know when to stop.
     */
    private volatile boolean mShowing;
    /**
     * The device's screen size in pixels, from the last frame; 0 until the first one.
     */
    private volatile int mDevWidth, mDevHeight;
    /**
     * Where and when the current touch went down, in view pixels, kept until its ACTION_UP.
     */
    private float mDownX, mDownY;
    private long mDownTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The control dialog's pages hold the link, which a saved state can't keep, so no dialog is
        // brought back: a new screen makes a new link, and its control button a new dialog.
        super.onCreate(null);
        setContentView(R.layout.activity_adb_video_control);
        mIdVideoLayout = (FrameLayout) findViewById(R.id.id_video_layout);
        mIdControl = (TextView) findViewById(R.id.id_control);
        mIdControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showControlDialog();
            }
        });

        // The surface is made in code so it can go either into the layout or into an overlay
        // window.
        mSurfaceView = new ResizeAbleSurfaceView(this);
        mSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onScreenTouch(event);
            }
        });
        if (DataUtil.getVideoShowFloat(this)) {
            // An overlay window the size of its content, pinned to the top-left corner;
            // FLAG_NOT_FOCUSABLE leaves key input to the windows behind it, and
            // TYPE_APPLICATION_OVERLAY needs the permission to draw over other apps.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.TOP | Gravity.START;
            mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            mWindowManager.addView(mSurfaceView, lp);
        } else {
            // In the layout the view starts at its content size, centred, until fitView sizes it
            // from the first frame.
            mIdVideoLayout.addView(mSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Set before connect so the background thread sees the screen as open.
        mShowing = true;
        connect(getIntent().getStringExtra("connectIP"));
    }

    /**
     * Makes the link off the UI thread. On success the device goes into the history, as the home
     * screen saves the local one, and the frames start; on failure the screen closes.
     */
    private void connect(final String connectIP) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mSendCommands = new SendCommands(MyApp.getContext(), connectIP);
                } catch (final Exception e) {
                    // The toast and finish touch the UI, so they are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.warning("连接失败：" + e.getMessage());
                            finish();
                        }
                    });
                    return;
                }
                // The screen may have closed while the connection was being made; onDestroy then
                // found a null link and couldn't close it, so it is closed here.
                if (!mShowing) {
                    mSendCommands.close();
                    return;
                }
                // Only the address and the current time are filled in; every other field is left
                // empty or zero.
                DevBeanSqlUtil.getInstance().add(new DevBean(null, connectIP, "", "", "", "", "", "", 0, 0,
                        "", TimeUtils.getCurrentTime()));
                // The frame loop then runs on this same background thread until the screen closes.
                showFrames();
            }
        });
    }

    /**
     * Takes screenshots over the link while the screen is open; it ends when the link closes.
     */
    private void showFrames() {
        try {
            while (mShowing) {
                // One PNG screenshot per pass, with no pause between passes, so frames arrive as
                // fast as the device makes and sends them.
                byte[] png = mSendCommands.exec("screencap -p", FRAME_SECONDS);
                // Data that can't be decoded as an image gives null, and that frame is skipped,
                // leaving the last one on screen.
                Bitmap frame = BitmapFactory.decodeByteArray(png, 0, png.length);
                if (frame != null) {
                    drawFrame(frame);
                }
            }
        } catch (IOException | InterruptedException e) {
            // the link is closed
        }
    }

    private void drawFrame(Bitmap frame) {
        // A new frame size, which includes the first frame because both values start at 0,
        // triggers a resize.
        if (frame.getWidth() != mDevWidth || frame.getHeight() != mDevHeight) {
            mDevWidth = frame.getWidth();
            mDevHeight = frame.getHeight();
            // fitView changes the layout, so it is posted to the UI thread; this frame is still
            // drawn now, at the surface's current size.
            mIdVideoLayout.post(new Runnable() {
                @Override
                public void run() {
                    fitView();
                }
            });
        }
        SurfaceHolder holder = mSurfaceView.getHolder();
        // A SurfaceView's canvas may be drawn from this background thread, unlike an ordinary
        // view's.
        Canvas canvas = holder.lockCanvas();
        // no canvas while the surface is not there
        if (canvas != null) {
            // The frame is stretched over the whole canvas, so until fitView has run it can show
            // with the wrong aspect.
            canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            // Posting shows the frame and releases the lock taken by lockCanvas.
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Sizes the view to the device's aspect within its space: the screen's own layout, or half the
     * display when it floats.
     */
    private void fitView() {
        int spaceWidth = mIdVideoLayout.getWidth();
        int spaceHeight = mIdVideoLayout.getHeight();
        if (mWindowManager != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            spaceWidth = metrics.widthPixels / 2;
            spaceHeight = metrics.heightPixels / 2;
        }
        // The smaller ratio keeps the whole device screen inside the space: a 1080 x 2400 device
        // in a 540 x 1000 space gives min(0.5, 0.4167) = 0.4167, so the view becomes 450 x 1000.
        float scale = Math.min((float) spaceWidth / mDevWidth, (float) spaceHeight / mDevHeight);
        mSurfaceView.resize(Math.round(mDevWidth * scale), Math.round(mDevHeight * scale));
    }

    /**
     * A tap sends Click at the point in device pixels; a drag sends Swipe from the first point to
     * the last, over the time it took.
     */
    private boolean onScreenTouch(MotionEvent event) {
        // Before the first frame there is no size to scale by, so touches are not consumed.
        if (mDevWidth == 0) {
            return false;
        }
        // Only down and up are used; moves in between are consumed but not sent, so a curved drag
        // becomes a straight swipe.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            mDownTime = event.getEventTime();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // View pixels become device pixels: a 1080-pixel-wide device shown 450 pixels wide
            // gives scaleX 2.4, so a tap at x 100 sends x 240.
            float scaleX = (float) mDevWidth / mSurfaceView.getWidth();
            float scaleY = (float) mDevHeight / mSurfaceView.getHeight();
            int x1 = Math.round(mDownX * scaleX);
            int y1 = Math.round(mDownY * scaleY);
            // A finger that stayed within the touch slop on both axes counts as a tap.
            int slop = ViewConfiguration.get(this).getScaledTouchSlop();
            if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) {
                // Locale.US keeps the numbers in ASCII digits whatever the phone's language.
                sendCommand(String.format(Locale.US, AdbActionEnum.Click.getCommand(), x1, y1));
            } else {
                // The swipe lasts as long as the touch did, in milliseconds taken from the event
                // times.
                sendCommand(String.format(Locale.US, AdbActionEnum.Swipe.getCommand(), x1, y1,
                        Math.round(event.getX() * scaleX), Math.round(event.getY() * scaleY),
                        event.getEventTime() - mDownTime));
            }
        }
        // Returning true for ACTION_DOWN is what brings the gesture's later events, ACTION_UP
        // included, to this listener.
        return true;
    }

    /**
     * Each command runs as its own background task, so the UI thread never waits on the device;
     * the reply is ignored.
     */
    private void sendCommand(final String command) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mSendCommands._execAdbCmd(command, COMMAND_SECONDS);
            }
        });
    }

    private void showControlDialog() {
        // The dialog needs the link, which stays null until the connection succeeds.
        if (mSendCommands == null) {
            ToastUtil.warning("正在连接，请稍候");
            return;
        }
        // The dialog's exit closes this screen whatever isAll says; its dismiss does nothing here.
        new BaseDialogFragment(this, mSendCommands, new BaseDialogFragment.onExitListener() {
            @Override
            public void exit(boolean isAll) {
                finish();
            }

            @Override
            public void dismiss(boolean isDismiss) {

            }
        }).show(getSupportFragmentManager(), "control");
    }

    /**
     * Closing the screen, by back or by the dialog's exit, closes the link.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the frame loop after its current screenshot and tells a connection still in
        // progress to close itself.
        mShowing = false;
        if (mSendCommands != null) {
            mSendCommands.close();
        }
        if (mWindowManager != null) {
            // The overlay window is not part of the activity, so it is removed by hand; the
            // in-layout view goes away with the activity.
            mWindowManager.removeView(mSurfaceView);
        }
    }
}
