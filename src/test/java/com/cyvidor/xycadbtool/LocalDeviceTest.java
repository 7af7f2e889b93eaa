/*
 * Checks the local-device shell screen and the home screen's local connect against the adbd
 * process that Device starts on this machine. localScreen first connects the shared AdbSDK to
 * "localhost" and waits for success, then builds LocalHostActivity, which runs typed and preset
 * commands over that link. Device recorders and logs show what reached the device.
 * checkHistoryArrows and checkHistoryDialog exercise the command history kept by ShellBeanSqlUtil;
 * RemoteScreenTest reuses them on its shell page, so they take any view holding the same ids.
 */
package com.cyvidor.xycadbtool;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvidor.xycadbtool.ADB.LocalHostActivity;
import com.cyvidor.xycadbtool.Activity.HelpViewActivity;
import com.cyvidor.xycadbtool.Activity.MainActivity;
import com.cyvidor.xycadbtool.Activity.WebViewActivity;
import com.cyvidor.xycadbtool.Bean.SQLite.DevBeanSqlUtil;
import com.cyvidor.xycadbtool.Bean.SQLite.ShellBean;
import com.cyvidor.xycadbtool.Bean.SQLite.ShellBeanSqlUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvafen.scrcpy.AdbSDK.AdbSDK;
import org.lorvafen.scrcpy.AdbSDK.BitateLevelEnum;
import org.lorvafen.scrcpy.AdbSDK.VideoSizeEnum;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.cyvidor.xycadbtool.Device.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalDeviceTest {

    @After
    public void stopDevice() throws InterruptedException {
        // Runs even when a test fails, so the next Device.start does not meet a busy port.
        Device.stop();
    }

    /** The local-device screen with AdbSDK linked to the running stand-in. */
    static LocalHostActivity localScreen() throws Exception {
        Device.start();
        // An array lets the callback lambda write the result for waitUntil to poll; a failed
        // connection never sets it and ends in the timeout.
        boolean[] linked = {false};
        AdbSDK.getInstance().connect(RuntimeEnvironment.getApplication(), "localhost", BitateLevelEnum.Leve6Mbps,
                VideoSizeEnum.size4, (result, errorInfo) -> linked[0] = result);
        waitUntil(() -> linked[0]);
        // The activity is built only after the link is up, so its commands have a connection to
        // use.
        return Robolectric.buildActivity(LocalHostActivity.class).setup().get();
    }

    static String transcript(View screen) {
        return ((TextView) screen.findViewById(R.id.id_result)).getText().toString();
    }

    static void type(View screen, String command) {
        ((EditText) screen.findViewById(R.id.id_edit)).setText(command);
        screen.findViewById(R.id.bt_send).performClick();
    }

    static void addCommands(String... commands) {
        for (String command : commands) {
            // The same text fills both fields of the row; checkHistoryDialog later finds a row by
            // that text with searchByID.
            ShellBeanSqlUtil.getInstance().add(new ShellBean(null, command, command, "t"));
        }
    }

    @Test
    public void localConnectSavesTheDeviceAndOpensTheScreen() throws Exception {
        Device.start();
        MainActivity home = HomeScreenTest.home();
        home.findViewById(R.id.bt_local).performClick();
        // peek leaves the intent in place, so the next line can still take and check it.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LocalHostActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("连接成功！", ShadowToast.getTextOfLatestToast());
        // The local device is saved with "localhost" as its IP.
        assertNotNull(DevBeanSqlUtil.getInstance().searchByID("localhost"));
    }

    @Test
    public void localConnectWithNoDeviceShowsHelp() throws Exception {
        // No Device.start here, so nothing listens and the connect fails into the help dialog.
        MainActivity home = HomeScreenTest.home();
        home.findViewById(R.id.bt_local).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("连接失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(0, DevBeanSqlUtil.getInstance().searchAll().size());
        HomeScreenTest.answer(true);
        assertEquals(HelpViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typedCommandRunsOnTheDevice() throws Exception {
        View screen = localScreen().getWindow().getDecorView();
        // An empty command only warns; nothing is added to the transcript.
        type(screen, "");
        assertEquals("发送内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals("", transcript(screen));

        type(screen, "echo hello");
        // The prompt line is written at once, before the device answers; the output follows later.
        assertEquals("shell$:echo hello\n", transcript(screen));
        assertEquals("", ((EditText) screen.findViewById(R.id.id_edit)).getText().toString());
        assertEquals("echo hello", ShellBeanSqlUtil.getInstance().searchAll().get(0).getShellText());
        // Output arrives from the background: the "hello\n" printed by echo shows as
        // "shell$:hello\n" plus one more line break.
        waitUntil(() -> transcript(screen).equals("shell$:echo hello\nshell$:hello\n\n"));

        screen.findViewById(R.id.id_clear).performClick();
        // Clearing leaves only the bare prompt and hides the clear button.
        assertEquals("shell$:\n", transcript(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.id_clear).getVisibility());
    }

    @Test
    public void presetActionsSendTheirCommands() throws Exception {
        LocalHostActivity activity = localScreen();
        // Recorders must exist before the clicks, because a missing program writes no log.
        Device.recorder("input");
        Device.recorder("settings");
        GridView grid = activity.findViewById(R.id.id_gridview);
        View home = grid.getAdapter().getView(0, null, grid).findViewById(R.id.id_bt);
        assertEquals("Home键", ((TextView) home).getText().toString());
        home.performClick();
        // Grid positions are fixed: 0 sends keyevent 3, 24 turns adb_enabled off and 15 enables
        // bluetooth, as the logs below expect.
        View usbOff = grid.getAdapter().getView(24, null, grid).findViewById(R.id.id_bt);
        assertEquals("关闭USB调试", ((TextView) usbOff).getText().toString());
        usbOff.performClick();
        Device.recorder("svc");
        View bluetoothOn = grid.getAdapter().getView(15, null, grid).findViewById(R.id.id_bt);
        assertEquals("打开蓝牙", ((TextView) bluetoothOn).getText().toString());
        bluetoothOn.performClick();
        // Each log must hold exactly one line, so every button sent its command once.
        waitUntil(() -> Device.log("input").equals("keyevent 3\n") && Device.log("settings").equals("put global adb_enabled 0\n")
                && Device.log("svc").equals("bluetooth enable\n"));
    }

    @Test
    public void historyArrowsAndLibrary() throws Exception {
        // Built without a device or link, so the commands typed in checkHistoryArrows give no
        // output.
        LocalHostActivity activity = Robolectric.buildActivity(LocalHostActivity.class).setup().get();
        activity.findViewById(R.id.id_order_up).performClick();
        assertEquals("暂无记录可查！", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.id_order_history).performClick();
        assertEquals("暂无指令记录！", ShadowToast.getTextOfLatestToast());

        checkHistoryArrows(activity.getWindow().getDecorView());

        // The command library opens a WebViewActivity and passes its page through the title and
        // url extras.
        activity.findViewById(R.id.id_order_lib).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ABD命令大全（参考）", intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("url").startsWith("http://docs.example:8098/"));
    }

    static void click(View screen, int id, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(id).performClick();
        }
    }

    /**
     * The arrows of a shell screen walk the history from the newest, and keep to it when it
     * shrinks. The commands print nothing, so they add nothing to the transcript.
     */
    static void checkHistoryArrows(View screen) throws Exception {
        // Clearing first makes the history exactly the three commands typed below, with "false" as
        // the newest.
        ShellBeanSqlUtil.getInstance().delAll();
        type(screen, "true");
        type(screen, "cd /");
        type(screen, "false");
        EditText edit = screen.findViewById(R.id.id_edit);
        // Up starts at the newest: one step shows "false", and two more reach the oldest, "true".
        click(screen, R.id.id_order_up, 1);
        assertEquals("false", edit.getText().toString());
        click(screen, R.id.id_order_up, 2);
        assertEquals("true", edit.getText().toString());
        // A further up at the oldest only warns and keeps "true".
        click(screen, R.id.id_order_up, 1);
        assertEquals("已经是最后一条！", ShadowToast.getTextOfLatestToast());
        assertEquals("true", edit.getText().toString());
        // Two downs go back to "false". A third warns at the newest and leaves the position there,
        // so the next up gives "cd /".
        click(screen, R.id.id_order_down, 2);
        assertEquals("false", edit.getText().toString());
        click(screen, R.id.id_order_down, 1);
        assertEquals("已经是最新一条！", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.id_order_up, 1);
        assertEquals("cd /", edit.getText().toString());

        // This up moves to "true". The history is then cleared and "exit 0" typed, leaving a
        // history of one entry.
        click(screen, R.id.id_order_up, 1);
        screen.findViewById(R.id.id_order_history).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_clear_all).performClick();
        type(screen, "exit 0");
        // The position must not point past the shrunken history: down warns at the newest and up
        // shows "exit 0".
        click(screen, R.id.id_order_down, 1);
        assertEquals("已经是最新一条！", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.id_order_up, 1);
        assertEquals("exit 0", edit.getText().toString());
    }

    /** The history dialog of a shell screen: copy, delete, resend, clear all. */
    static void checkHistoryDialog(Context context, View screen) throws Exception {
        ShellBeanSqlUtil.getInstance().delAll();
        // addCommands skips typing, so the history holds exactly two rows and the transcript is
        // untouched.
        addCommands("echo one", "echo two");
        screen.findViewById(R.id.id_order_history).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.id_listview);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The dialog lists newest first, so row 0 is "echo two".
        assertEquals("echo two", ((TextView) row.findViewById(R.id.id_name)).getText().toString());
        // Clicking the row itself copies its text; the delete and send buttons inside it act
        // separately.
        row.performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("echo two", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板！", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.id_del).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertNull(ShellBeanSqlUtil.getInstance().searchByID("echo two"));

        // Sending from the dialog closes it and runs "echo one" on the device; endsWith allows
        // transcript text from earlier steps.
        list.getAdapter().getView(0, null, list).findViewById(R.id.id_send).performClick();
        assertFalse(dialog.isShowing());
        waitUntil(() -> transcript(screen).endsWith("shell$:echo one\nshell$:one\n\n"));

        screen.findViewById(R.id.id_order_history).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_clear_all).performClick();
        assertEquals(0, ShellBeanSqlUtil.getInstance().searchAll().size());
        // With the history empty, up gives the no-record warning again.
        screen.findViewById(R.id.id_order_up).performClick();
        assertEquals("暂无记录可查！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyDialog() throws Exception {
        LocalHostActivity activity = localScreen();
        checkHistoryDialog(activity, activity.getWindow().getDecorView());
    }

    @Test
    public void titleFollowsTheTouches() throws Exception {
        LocalHostActivity activity = localScreen();
        // getevent prints one device line, then reports in hex. The first sets X 0x1f4 = 500 and Y
        // 0x320 = 800. The second changes only Y, to 0x258 = 600. The last report carries no
        // position.
        Device.program("getevent", "printf '%s\\n' 'add device 1: /dev/input/event2'"
                + " '/dev/input/event2: EV_ABS ABS_MT_POSITION_X 000001f4'"
                + " '/dev/input/event2: EV_ABS ABS_MT_POSITION_Y 00000320'"
                + " '/dev/input/event2: EV_SYN SYN_REPORT 00000000'"
                + " '/dev/input/event2: EV_ABS ABS_MT_POSITION_Y 00000258'"
                + " '/dev/input/event2: EV_SYN SYN_REPORT 00000000'"
                + " '/dev/input/event2: EV_SYN SYN_REPORT 00000000'");
        ((ViewGroup) activity.findViewById(R.id.id_title_bar)).getChildAt(1).performClick();
        // The second toast keeps X at 500 from the first report; the empty last report must show
        // nothing, so exactly two toasts appear.
        waitUntil(() -> ShadowToast.showedToast("500:800") && ShadowToast.showedToast("500:600"));
        List<?> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        assertEquals(2, toasts.size());
    }
}
