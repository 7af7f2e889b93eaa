/*
 * Drives the home screen under Robolectric: the launcher intent opens MainActivity, and each test
 * clicks views and checks texts, toasts, saved devices and the intents that would start other
 * screens. The helpers home, click, next, titleOf and answer are also used by the other screen
 * tests. click and answer idle the main looper after the click so that work posted to the UI
 * thread has run before the next assertion. next consumes the started intent, so two calls in a
 * row return different intents or null. None of these tests starts the device process.
 */
package com.cyvidor.xycadbtool;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.cyvidor.xycadbtool.ADB.AdbSettingActivity;
import com.cyvidor.xycadbtool.ADB.AdbVideoControlActivity;
import com.cyvidor.xycadbtool.Activity.HelpViewActivity;
import com.cyvidor.xycadbtool.Activity.MainActivity;
import com.cyvidor.xycadbtool.Activity.WebViewActivity;
import com.cyvidor.xycadbtool.BaseAD.ADSDK;
import com.cyvidor.xycadbtool.Bean.SQLite.DevBean;
import com.cyvidor.xycadbtool.Bean.SQLite.DevBeanSqlUtil;
import com.cyvidor.xycadbtool.Util.DataUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** The home screen as the launcher opens it. */
    static MainActivity home() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyvidor.xycadbtool");
        // setup() runs create, start, resume and visible, so views are laid out and listeners
        // attached before a test clicks.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(MainActivity activity) {
        // Returns null when nothing was started; each intent is handed out once.
        return shadowOf(activity).getNextStartedActivity();
    }

    static TextView titleOf(TitleBarView bar) {
        // The title bar's children are taken by position: 0 the left button, 1 the title text, 2
        // the right button, as the tests below click them.
        return (TextView) bar.getChildAt(1);
    }

    static void answer(boolean sure) {
        // Works on the most recently shown alert dialog, so it must be called right after the
        // click that shows it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(sure ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithItsViewsBehindTheSignatureCheck() {
        MainActivity activity = home();
        assertEquals("ADB调试工具", titleOf((TitleBarView) activity.findViewById(R.id.id_title_bar)).getText().toString());
        assertEquals("本机", ((TextView) activity.findViewById(R.id.bt_local)).getText().toString());
        assertEquals("连接", ((TextView) activity.findViewById(R.id.bt_connect)).getText().toString());
        assertEquals("当前版本：1.0", ((TextView) activity.findViewById(R.id.id_version)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_empty).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_zan).getVisibility());
        // the stand-in's signature check refuses and the app is not debuggable: MyApp exits
        assertTrue(activity.isFinishing());
        assertFalse(DataUtil.getFisrtData(activity));
    }

    @Test
    public void savedDevicesListDeleteAndConnect() {
        // Both rows go into the database before home(), so the screen's list is built from them;
        // only the IP and the last field differ.
        DevBeanSqlUtil.getInstance().add(new DevBean(null, "10.1.1.1", "", "", "", "", "", "", 0, 0, "", "t1"));
        DevBeanSqlUtil.getInstance().add(new DevBean(null, "10.1.1.2", "", "", "", "", "", "", 0, 0, "", "t2"));
        MainActivity activity = home();
        ListView list = activity.findViewById(R.id.id_listview);
        assertEquals(View.GONE, activity.findViewById(R.id.id_empty).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView builds a fresh row bound to position 0; the test keeps
        // it to delete that device later.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("10.1.1.1", ((TextView) first.findViewById(R.id.id_ip)).getText().toString());

        list.getAdapter().getView(1, null, list).findViewById(R.id.bt_connect).performClick();
        Intent remote = next(activity);
        assertEquals(AdbVideoControlActivity.class.getName(), remote.getComponent().getClassName());
        assertEquals("10.1.1.2", remote.getStringExtra("connectIP"));

        // After the first delete one row remains, so the empty view stays hidden; only deleting
        // the last row shows it again.
        first.findViewById(R.id.id_del).performClick();
        assertEquals(1, DevBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.id_empty).getVisibility());
        // The row is rebuilt for position 0, which now holds 10.1.1.2.
        list.getAdapter().getView(0, null, list).findViewById(R.id.id_del).performClick();
        assertEquals(0, DevBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_empty).getVisibility());
    }

    @Test
    public void connectWithAnEmptyFieldWarns() {
        MainActivity activity = home();
        // The IP field is left empty, so connecting only warns and starts no screen.
        click(activity, R.id.bt_connect);
        assertEquals("IP不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
    }

    @Test
    public void drawerItems() {
        MainActivity activity = home();
        ((TitleBarView) activity.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        // the drawer slides as the screen draws
        for (int i = 0; i < 2; i++) {
            // Two rounds of one second of looper time, each followed by a full draw, bring the
            // drawer to its open state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        }
        assertTrue(((DrawerLayout) activity.findViewById(R.id.id_drawlayout)).isDrawerOpen(GravityCompat.START));

        // items, titles and pages are parallel by index: the privacy item must open the first
        // title and page, the service item the second.
        int[] items = {R.id.id_private, R.id.id_server};
        String[] titles = {"《隐私政策》", "《服务协议》"};
        String[] pages = {"/private.html", "/server.html"};
        for (int i = 0; i < items.length; i++) {
            click(activity, items[i]);
            Intent intent = next(activity);
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            // The started intent is replayed into a real WebViewActivity to check that its extras
            // lead to the right title and loaded address.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(titles[i], titleOf(web.findViewById(R.id.id_title_bar)).getText().toString());
            assertEquals(ADSDK.HOST + pages[i], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }

        click(activity, R.id.id_bt_update);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.id_bt_quetion);
        // Confirming the dialog builds a mail intent whose subject carries the version and whose
        // body starts with the device brand.
        answer(true);
        Intent mail = next(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("bmd1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("pbb" + android.os.Build.BRAND + "\npdn"));

        // A second activity is made beforehand so the exit action can be seen closing screens
        // other than the home one.
        HelpViewActivity other = Robolectric.buildActivity(HelpViewActivity.class).setup().get();
        click(activity, R.id.id_bt_exit);
        // Declining leaves everything open; only the confirmed exit finishes the other screen.
        answer(false);
        assertFalse(other.isFinishing());
        click(activity, R.id.id_bt_exit);
        answer(true);
        assertTrue(other.isFinishing());
    }

    @Test
    public void likeThanksAfterTheAd() {
        MainActivity activity = home();
        click(activity, R.id.id_zan);
        assertEquals("感谢支持！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpOpensAndGoesBack() {
        MainActivity activity = home();
        // The help screen's left title button is its back action and finishes it.
        click(activity, R.id.id_help);
        Intent intent = next(activity);
        assertEquals(HelpViewActivity.class.getName(), intent.getComponent().getClassName());
        HelpViewActivity help = Robolectric.buildActivity(HelpViewActivity.class, intent).setup().get();
        ((ViewGroup) help.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void settingsSwitchTheFloatingVideo() {
        MainActivity activity = home();
        ((TitleBarView) activity.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        Intent intent = next(activity);
        assertEquals(AdbSettingActivity.class.getName(), intent.getComponent().getClassName());
        AdbSettingActivity settings = Robolectric.buildActivity(AdbSettingActivity.class, intent).setup().get();
        Switch floating = settings.findViewById(R.id.id_switch_float);
        // The floating option starts off; one click both checks it and saves the flag that
        // DataUtil reads.
        assertFalse(floating.isChecked());
        floating.performClick();
        assertTrue(DataUtil.getVideoShowFloat(activity));
        ((EditText) ((ViewGroup) activity.findViewById(R.id.id_edit_ip)).getChildAt(0)).setText("10.1.1.3");
        // The typed IP, not a saved one, goes into the connectIP extra.
        click(activity, R.id.bt_connect);
        assertEquals("10.1.1.3", next(activity).getStringExtra("connectIP"));
        ((ViewGroup) settings.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        assertTrue(settings.isFinishing());
    }
}
