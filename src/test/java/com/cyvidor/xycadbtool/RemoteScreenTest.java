/*
 * Tests the remote screen, AdbVideoControlActivity, against the local adbd process reached at
 * 127.0.0.1. openScreen starts that process, makes its screencap print a 200 by 400 PNG and waits
 * until the activity has sized its surface to that aspect. field and surface read private members
 * by reflection, and openControl with page reaches the pages of the control dialog. Each test
 * checks one path: saving the device, touch mapping, device info, quick controls, the shell page,
 * closing and the floating window.
 */
package com.cyvidor.xycadbtool;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvidor.xycadbtool.ADB.AdbInfoSDK;
import com.cyvidor.xycadbtool.ADB.AdbVideoControlActivity;
import com.cyvidor.xycadbtool.ADB.ResizeAbleSurfaceView;
import com.cyvidor.xycadbtool.Activity.MainActivity;
import com.cyvidor.xycadbtool.Bean.SQLite.DevBeanSqlUtil;
import com.cyvidor.xycadbtool.Bean.SQLite.ShellBeanSqlUtil;
import com.cyvidor.xycadbtool.DialogFragment.BaseDialogFragment;
import com.cyvidor.xycadbtool.DialogFragment.FragmentDevControl;
import com.cyvidor.xycadbtool.DialogFragment.FragmentDevInfo;
import com.cyvidor.xycadbtool.DialogFragment.FragmentDevShell;
import com.cyvidor.xycadbtool.Util.DataUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvafen.scrcpy.main.SendCommands;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import static com.cyvidor.xycadbtool.Device.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteScreenTest {

    @After
    public void stopDevice() throws InterruptedException {
        Device.stop();
    }

    static Intent remote(String ip) {
        // Uses the same extra name that the home screen puts on its connect intent.
        return new Intent(RuntimeEnvironment.getApplication(), AdbVideoControlActivity.class).putExtra("connectIP", ip);
    }

    /** The remote screen of the stand-in, whose screencap prints a 200 x 400 PNG. */
    static ActivityController<AdbVideoControlActivity> openScreen(Intent intent) throws Exception {
        Device.start();
        File png = new File(Device.bin, "screen.png");
        // Only the size of the PNG matters: 200 wide and 400 high gives the device screen a 1:2
        // aspect.
        ImageIO.write(new BufferedImage(200, 400, BufferedImage.TYPE_INT_RGB), "png", png);
        // a device takes its time over a screenshot
        Device.program("screencap", "sleep 0.1; cat " + png);
        // setup() returns before the link and screenshot are done. The wait that follows passes
        // when the surface height is twice its width within one pixel of rounding, the 400 / 200
        // ratio of the PNG.
        ActivityController<AdbVideoControlActivity> controller = Robolectric.buildActivity(AdbVideoControlActivity.class, intent).setup();
        // resized to the PNG's aspect
        waitUntil(() -> surface(controller.get()).getHeight() > 0
                && Math.abs(surface(controller.get()).getHeight() - 2 * surface(controller.get()).getWidth()) <= 1);
        return controller;
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the name must be declared
        // there, not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static ResizeAbleSurfaceView surface(AdbVideoControlActivity activity) {
        try {
            return (ResizeAbleSurfaceView) field(activity, "mSurfaceView");
        } catch (Exception e) {
            // Reflection failures become assertion errors so the helper can be called inside
            // waitUntil lambdas, which cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    static <T extends Fragment> T page(BaseDialogFragment dialog, Class<T> type) {
        // Only fragments the dialog has already created are found; a page not yet made fails with
        // AssertionError.
        for (Fragment fragment : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    static BaseDialogFragment openControl(AdbVideoControlActivity activity) throws Exception {
        activity.findViewById(R.id.id_control).performClick();
        FragmentManager manager = activity.getSupportFragmentManager();
        // The test polls because the dialog may not yet be found under the tag "control" right
        // after the click.
        waitUntil(() -> manager.findFragmentByTag("control") != null);
        return (BaseDialogFragment) manager.findFragmentByTag("control");
    }

    @Test
    public void opensTheDeviceScreenAndSavesIt() throws Exception {
        AdbVideoControlActivity activity = openScreen(remote("127.0.0.1")).get();
        ViewGroup layout = activity.findViewById(R.id.id_video_layout);
        assertSame(layout, surface(activity).getParent());
        // The surface keeps the device's aspect inside the layout, so it fills at least one of the
        // two dimensions.
        assertTrue(surface(activity).getHeight() == layout.getHeight() || surface(activity).getWidth() == layout.getWidth());
        // A successful connect saves the device under its IP.
        assertNotNull(DevBeanSqlUtil.getInstance().searchByID("127.0.0.1"));
    }

    @Test
    public void noDeviceWarnsAndCloses() throws Exception {
        // Without Device.start nothing answers, so the screen finishes with a warning and saves
        // nothing.
        AdbVideoControlActivity activity = Robolectric.buildActivity(AdbVideoControlActivity.class, remote("127.0.0.1")).setup().get();
        waitUntil(activity::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("连接失败"));
        assertEquals(0, DevBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void tapsAndDragsGoToTheDeviceInItsPixels() throws Exception {
        ResizeAbleSurfaceView view = surface(openScreen(remote("127.0.0.1")).get());
        Device.recorder("input");
        // Touch positions are given as fractions of the view, so the expected device pixels do not
        // depend on its size.
        float w = view.getWidth(), h = view.getHeight();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2, h / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, w / 2, h / 4, 0));
        // (w/2, h/4) maps to (200/2, 400/4) = (100, 100) in the PNG's pixels.
        waitUntil(() -> Device.log("input").equals("tap 100 100\n"));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_DOWN, w / 4, h / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, w * 3 / 4, h / 2, 0));
        // The drag runs from (w/4, h/2) to (3w/4, h/2), that is from (50, 200) to (150, 200), and
        // lasts 400 - 100 = 300 ms; endsWith skips the earlier tap line.
        waitUntil(() -> Device.log("input").endsWith("swipe 50 200 150 200 300\n"));
    }

    static String detail(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.id_detail)).getText().toString();
    }

    @Test
    public void infoTabListsTheDeviceDetails() throws Exception {
        AdbVideoControlActivity activity = openScreen(remote("127.0.0.1")).get();
        // getprop answers by its first argument; any other property gives "other".
        Device.program("getprop", "case $1 in ro.product.brand) echo Acme;; ro.build.version.release) echo 14;; *) echo other;; esac");
        // The level 85 must show as "85%", and the temperature 305 as "30°C": tenths of a degree
        // with the fraction dropped.
        Device.program("dumpsys", "printf '  level: 85\\n  temperature: 305\\n'");
        // The script echoes its argument, so "wm size" prints "Physical size: 1080x2400", and only
        // the part after the colon is expected.
        Device.program("wm", "echo \"Physical $1: 1080x2400\"");
        BaseDialogFragment dialog = openControl(activity);
        TabLayout tabs = dialog.getView().findViewById(R.id.id_tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("手机信息", tabs.getTabAt(0).getText().toString());
        assertEquals("adb shell命令", tabs.getTabAt(2).getText().toString());

        ListView list = page(dialog, FragmentDevInfo.class).getView().findViewById(R.id.id_listview);
        waitUntil(() -> list.getAdapter() != null);
        // 14 rows: 0 is the brand, 2 the battery level, 3 the temperature, 8 the screen size and 9
        // the release, as checked below.
        assertEquals(14, list.getAdapter().getCount());
        assertEquals("Acme", detail(list, 0));
        assertEquals("85%", detail(list, 2));
        assertEquals("30°C", detail(list, 3));
        assertEquals("1080x2400", detail(list, 8));
        // The release follows the prefix with no space, so "14" shows as "Android14".
        assertEquals("Android14", detail(list, 9));

        Device.program("getprop", "echo Other");
        SwipeRefreshLayout refresh = page(dialog, FragmentDevInfo.class).getView().findViewById(R.id.id_result_layout);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it
        // directly runs the same reload that a pull would start.
        SwipeRefreshLayout.OnRefreshListener listener = (SwipeRefreshLayout.OnRefreshListener) field(refresh, "mListener");
        listener.onRefresh();
        waitUntil(() -> detail(list, 0).equals("Other"));

        // closed while the details are on their way, the page still takes them
        Device.program("getprop", "sleep 0.3; echo Late");
        listener.onRefresh();
        // The dialog is closed within the 0.3 s that getprop sleeps; the list must still show
        // "Late" although the dialog is no longer added.
        dialog.getView().findViewById(R.id.id_close).performClick();
        waitUntil(() -> detail(list, 0).equals("Late"));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void temperatureThatIsNoNumberIsZero() throws Exception {
        Device.start();
        Device.program("dumpsys", "echo 'temperature: unknown'");
        // The link is made directly, without a screen, so that only AdbInfoSDK's parsing is
        // tested.
        SendCommands link = new SendCommands(RuntimeEnvironment.getApplication(), "127.0.0.1");
        // A temperature line that is not a number yields 0 instead of failing.
        assertEquals(0, AdbInfoSDK.getInstance().getInfoBean(link).getPowerTemp());
        link.close();
    }

    @Test
    public void quickControlSendsItsCommand() throws Exception {
        ActivityController<AdbVideoControlActivity> controller = openScreen(remote("127.0.0.1"));
        openControl(controller.get());
        // a rotation makes the screen anew, with a new link: its control dialog opens anew too
        controller.recreate();
        AdbVideoControlActivity activity = controller.get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("control"));
        // The new activity's surface must be sized before its control dialog is opened.
        waitUntil(() -> surface(activity).getHeight() > 0);
        Device.recorder("input");
        BaseDialogFragment dialog = openControl(activity);
        GridView grid = page(dialog, FragmentDevControl.class).getView().findViewById(R.id.id_gridview);
        // Grid position 1 is the action that sends keyevent 4.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.id_bt).performClick();
        waitUntil(() -> Device.log("input").equals("keyevent 4\n"));
    }

    @Test
    public void shellTabRunsCommandsWithItsHistory() throws Exception {
        AdbVideoControlActivity activity = openScreen(remote("127.0.0.1")).get();
        BaseDialogFragment dialog = openControl(activity);
        ((android.support.v4.view.ViewPager) dialog.getView().findViewById(R.id.id_view_pager)).setCurrentItem(2);
        // setCurrentItem(2) above makes the shell page, the third tab, exist so that page can find
        // it.
        View shell = page(dialog, FragmentDevShell.class).getView();
        LocalDeviceTest.type(shell, "echo remote");
        assertEquals("echo remote", ShellBeanSqlUtil.getInstance().searchAll().get(0).getShellText());
        assertEquals("", ((EditText) shell.findViewById(R.id.id_edit)).getText().toString());
        waitUntil(() -> LocalDeviceTest.transcript(shell).equals("shell$:echo remote\nshell$:remote\n\n"));
        // The shared history checks run here over a live link; the commands they type print
        // nothing, so the transcript stays as it was.
        LocalDeviceTest.checkHistoryArrows(shell);
        LocalDeviceTest.checkHistoryDialog(activity, shell);
        shell.findViewById(R.id.id_clear).performClick();
        assertEquals("shell$:\n", LocalDeviceTest.transcript(shell));
        assertEquals(View.GONE, shell.findViewById(R.id.id_clear).getVisibility());
    }

    @Test
    public void dialogCloseKeepsTheScreenAndExitClosesIt() throws Exception {
        ActivityController<AdbVideoControlActivity> controller = openScreen(remote("127.0.0.1"));
        AdbVideoControlActivity activity = controller.get();
        // Reads the activity's own link so it can be tested directly.
        SendCommands link = (SendCommands) field(activity, "mSendCommands");
        openControl(activity).getView().findViewById(R.id.id_close).performClick();
        assertFalse(activity.isFinishing());
        // After only the dialog is closed, the link still works and returns the exact output,
        // trailing newline included.
        assertEquals("linked\n", link._execAdbCmd("echo linked", 5));

        openControl(activity).getView().findViewById(R.id.id_exit).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Once the activity is destroyed its link is closed, so the same command returns "".
        assertEquals("", link._execAdbCmd("echo linked", 5));
    }

    @Test
    public void floatingVideoGoesIntoAnOverlayWindow() throws Exception {
        // The floating flag is set before the home screen starts, so the connect flow takes the
        // overlay path.
        DataUtil.setVideoShowFloat(RuntimeEnvironment.getApplication(), true);
        MainActivity home = HomeScreenTest.home();
        ((EditText) ((ViewGroup) home.findViewById(R.id.id_edit_ip)).getChildAt(0)).setText("127.0.0.1");
        HomeScreenTest.click(home, R.id.bt_connect);
        // The intent that the home screen started is the one opened, so its connectIP is the typed
        // IP.
        ActivityController<AdbVideoControlActivity> controller = openScreen(shadowOf(home).getNextStartedActivity());
        ResizeAbleSurfaceView view = surface(controller.get());
        // The activity's layout stays empty because the surface sits in a separate window, not
        // under the activity's decor view.
        assertEquals(0, ((ViewGroup) controller.get().findViewById(R.id.id_video_layout)).getChildCount());
        assertTrue(view.isAttachedToWindow());
        assertFalse(view.getRootView() == controller.get().getWindow().getDecorView());
        controller.pause().stop().destroy();
        // Idling runs pending main-thread work before the detached check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(view.isAttachedToWindow());
    }
}
