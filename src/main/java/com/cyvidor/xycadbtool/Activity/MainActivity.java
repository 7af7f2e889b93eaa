/*
 * Serves as the home screen: it lists previously connected devices from the local database, takes
 * an IP address to connect to, and hosts a side drawer with feedback, policy pages, version info
 * and exit. onCreate binds the views, wires the title bar and the drawer, and may exit the app
 * after a signature check. onResume sets the like button's visibility and reloads the device list
 * each time the screen returns. Every connect path, whether the local button, the typed IP or a
 * list row, goes through connectDev, which chooses between a local ADB connection and the remote
 * video control screen.
 */
package com.cyvidor.xycadbtool.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.cyvidor.xycadbtool.ADB.AdbSettingActivity;
import com.cyvidor.xycadbtool.ADB.AdbVideoControlActivity;
import com.cyvidor.xycadbtool.ADB.LocalHostActivity;
import com.cyvidor.xycadbtool.ADB.NetwordUtils;
import com.cyvidor.xycadbtool.BaseAD.ADSDK;
import com.cyvidor.xycadbtool.BaseAD.MyApp;
import com.cyvidor.xycadbtool.Bean.SQLite.DevBean;
import com.cyvidor.xycadbtool.Bean.SQLite.DevBeanSqlUtil;
import com.cyvidor.xycadbtool.R;
import com.cyvidor.xycadbtool.Util.ActivityUtil;
import com.cyvidor.xycadbtool.Util.CheckUtil;
import com.cyvidor.xycadbtool.Util.DataUtil;
import com.cyvidor.xycadbtool.Util.DebugUtli;
import com.cyvidor.xycadbtool.Util.MyLayoutDialogUtil;
import com.cyvidor.xycadbtool.Util.MyPhoneUtil;
import com.cyvidor.xycadbtool.Util.TimeUtils;

import java.util.List;

import org.lorvafen.scrcpy.AdbSDK.AdbSDK;
import org.lorvafen.scrcpy.AdbSDK.BitateLevelEnum;
import org.lorvafen.scrcpy.AdbSDK.VideoSizeEnum;

public class MainActivity extends BaseActivity implements View.OnClickListener {


    TitleBarView mIdTitleBar;
    ImageView mIdZan;
    MyEditView mIdEditIp;
    ImageView mIdHelp;
    TextView mBtLocal;
    TextView mBtConnect;
    LinearLayout mIdEmpty;
    ListView mIdListview;
    ImageView mIdLogo;
    LinearLayout mIdBtQuetion;
    TextView mIdVersion;
    LinearLayout mIdBtUpdate;
    TextView mIdServerText;
    LinearLayout mIdServer;
    View mIdServerLine;
    LinearLayout mIdPrivate;
    TextView mIdBtExit;
    LinearLayout mIdLeft;
    DrawerLayout mIdDrawlayout;
    /**
     * Reused for each web page launch from the drawer; only its value right up to the
     * startActivity call that follows matters.
     */
    private Intent mIntent;
    private static final String TAG = "MainActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        // The version text is set after initView, since mIdVersion is null before then.
        mIdVersion.setText("当前版本："+ MyPhoneUtil.getAPPVersion());
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // On this home screen the title bar's back button opens the side drawer instead of
                // finishing the activity.
                mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, AdbSettingActivity.class);
            }
        });

        // Outside a debug build, a failed check against the cyvidor signature ends the app through
        // MyApp's exit before initFirstData runs.
        if (!DebugUtli.isDebugVersion(MyApp.getContext()) && !YYSDK.getInstance().isRightSign(SignEnum.cyvidor)) {
            MyApp.getInstance().exit();
        }
        initFirstData();
    }

    @Override
    public void onResume(){
        super.onResume();
        // When ADSDK.mIsGDT is set, the like button is hidden whatever the channel; otherwise the
        // prefix of nowCheckVersion decides, so a value starting with HW or VV hides it and any
        // other value shows it.
        if(ADSDK.mIsGDT){
            mIdZan.setVisibility(View.GONE);
        }else{
            if(ADSDK.nowCheckVersion.startsWith("HW") || ADSDK.nowCheckVersion.startsWith("VV")){
                // 华为、vivo渠道隐藏点赞按钮
                mIdZan.setVisibility(View.GONE);
            }else{
                mIdZan.setVisibility(View.VISIBLE);
            }
        }
        // The list is reloaded on every resume, so a device saved by a successful connection
        // appears when the user returns from the next screen.
        showHistroyDev();
    }

    private void initFirstData() {
        // Clears the first-run flag when it is still set; nothing else depends on it here.
        if(DataUtil.getFisrtData(MyApp.getContext())){
            DataUtil.setFisrtData(MyApp.getContext(),false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void showHistroyDev() {
        // Reads every saved DevBean; an empty result shows the placeholder and leaves the list's
        // current adapter in place, otherwise a new DevAdapter is built over the query result.
        List<DevBean> devBeans = DevBeanSqlUtil.getInstance().searchAll();
        if(devBeans.size() == 0){
            mIdEmpty.setVisibility(View.VISIBLE);
        }else{
            mIdEmpty.setVisibility(View.GONE);
            mIdListview.setAdapter(new DevAdapter(MainActivity.this,devBeans));
        }
    }

    /**
     * Binds every view by id and sends clicks from the buttons and drawer rows to onClick;
     * mIdLogo, mIdServerText, mIdServerLine and mIdLeft get no listener.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdZan = (ImageView) findViewById(R.id.id_zan);
        mIdEditIp = (MyEditView) findViewById(R.id.id_edit_ip);
        mIdHelp = (ImageView) findViewById(R.id.id_help);
        mBtLocal = (TextView) findViewById(R.id.bt_local);
        mBtConnect = (TextView) findViewById(R.id.bt_connect);
        mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        mIdLogo = (ImageView) findViewById(R.id.id_logo);
        mIdBtQuetion = (LinearLayout) findViewById(R.id.id_bt_quetion);
        mIdVersion = (TextView) findViewById(R.id.id_version);
        mIdBtUpdate = (LinearLayout) findViewById(R.id.id_bt_update);
        mIdServerText = (TextView) findViewById(R.id.id_server_text);
        mIdServer = (LinearLayout) findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = (LinearLayout) findViewById(R.id.id_private);
        mIdBtExit = (TextView) findViewById(R.id.id_bt_exit);
        mIdLeft = (LinearLayout) findViewById(R.id.id_left);
        mIdDrawlayout = (DrawerLayout) findViewById(R.id.id_drawlayout);


        mIdZan.setOnClickListener(this);
        mIdHelp.setOnClickListener(this);
        mBtLocal.setOnClickListener(this);
        mBtConnect.setOnClickListener(this);
        mIdBtQuetion.setOnClickListener(this);
        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One switch handles every registered view by its id, and ids not listed do nothing.
        switch (v.getId()) {
            case R.id.id_bt_exit:
                // The app exits only when the confirm button reports true; cancel leaves it
                // running.
                MyLayoutDialogUtil.showSureDialog(MainActivity.this,"温馨提示","您是否要退出APP?",
                        true,true,"取消","确定",new MyLayoutDialogUtil.OnResultClickListener(){
                            @Override
                            public void result(boolean result) {
                                if(result){
                                    MyApp.getInstance().exit();
                                }
                            }
                        },false);
                break;
            case R.id.id_private:
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title","《隐私政策》");
                // Both policy pages reuse WebViewActivity, which reads the title and url extras;
                // the url is ADSDK.HOST followed by a fixed page path.
                mIntent.putExtra("url",ADSDK.HOST + "/private.html");
                    startActivity(mIntent);
                break;
            case R.id.id_server:
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title","《服务协议》");
                mIntent.putExtra("url",ADSDK.HOST + "/server.html");
                    startActivity(mIntent);
                break;
            case R.id.id_bt_update:
                // No update check is made, so this toast is shown every time.
                ToastUtil.info("已经是最新版本");
                break;
            case R.id.id_bt_quetion:
                // Confirming this dialog opens a mail composer through sendMail.
                MyLayoutDialogUtil.showSureDialog(MainActivity.this,"问题反馈","如果您在使用中遇到任何问题，可以通过发邮件到以下邮箱：\nfeedback@mail.example\n反馈问题或提出好的建议",
                        true,true,"取消","现在发邮件",new MyLayoutDialogUtil.OnResultClickListener(){
                            @Override
                            public void result(boolean result) {
                                if(result){
                                    sendMail();
                                }
                            }
                        },false);
                break;
            case R.id.id_zan:
                // The thank-you toast is shown whatever result the ad finishes with, because the
                // result flag is not checked.
                ADSDK.getInstance().showAD(MainActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean result) {
                        ToastUtil.success("感谢支持！");
                    }
                });
                break;
            case R.id.id_help:
                ActivityUtil.skipActivity(MainActivity.this, HelpViewActivity.class);
                break;
            case R.id.bt_local:
                // The literal localhost always takes the local connection branch in connectDev.
                connectDev("localhost");
                break;
            case R.id.bt_connect:
                // Only emptiness is checked before the typed address goes to connectDev unchanged;
                // the return ends onClick early on empty input.
                String connectIP = mIdEditIp.getText();
                if (TextUtils.isEmpty(connectIP)) {
                    ToastUtil.warning("IP不能为空！");
                    return;
                }
                connectDev(connectIP);
                break;
        }
    }

    /**
     * 连接到设备
     * @param connectIP 目标ip
     */
    private void connectDev(String connectIP) {
        // Wi-Fi must report an address before any connection, even to localhost; an empty result
        // stops here with a warning.
        String localIP = NetwordUtils.wifiIpAddress();
        if(TextUtils.isEmpty(localIP)){
            ToastUtil.warning("请先检查是否已经开启wifi");
            return;
        }
        if (connectIP.equals("localhost") || connectIP.equals(localIP)) {
            AdbSDK.getInstance().connect(MyApp.getContext(),connectIP, BitateLevelEnum.Leve6Mbps,VideoSizeEnum.size4, new AdbSDK.OnAdbConnectListener() {
                @Override
                public void result(boolean result, String errorInfo) {
                    if(result){
                        // A successful local connection is saved with the IP and the current time
                        // before moving to LocalHostActivity, so the list shows it on return.
                        DevBeanSqlUtil.getInstance().add(new DevBean(null,connectIP,"","","","","","",0,0,
                                "", TimeUtils.getCurrentTime()));
                        ToastUtil.success("连接成功！");
                        ActivityUtil.skipActivity(MainActivity.this, LocalHostActivity.class);
                    }else{
                        // On failure the errorInfo from AdbSDK is not shown; confirming the dialog
                        // leads to the help screen.
                        MyLayoutDialogUtil.showSureDialog(MainActivity.this,"连接失败","无法开启ADB服务器\n请检查是否已经开启ADB调试",
                                true,true,"返回","查看帮助",new MyLayoutDialogUtil.OnResultClickListener(){
                                    @Override
                                    public void result(boolean result) {
                                        if(result){
                                            ActivityUtil.skipActivity(MainActivity.this, HelpViewActivity.class);
                                        }
                                    }
                                },false);
                    }
                }
            });
        } else {
            // With the floating-video setting on, the remote screen opens only if CheckUtil
            // reports the overlay permission; otherwise the user is sent to the permission
            // settings and has to tap connect again afterwards.
            if (DataUtil.getVideoShowFloat(MyApp.getContext())) {
                if (CheckUtil.checkOp(MainActivity.this)) {
                    Intent intent = new Intent(MainActivity.this, AdbVideoControlActivity.class);
                    intent.putExtra("connectIP", connectIP);
                    startActivity(intent);
                } else {
                    ToastUtil.warning("请先打开悬浮权限！'");
                    CheckUtil.gotoFloatPermissionSetting(MainActivity.this);
                }
            } else {
                // With the setting off, the remote screen opens without any permission check.
                Intent intent = new Intent(MainActivity.this, AdbVideoControlActivity.class);
                intent.putExtra("connectIP", connectIP);
                startActivity(intent);
            }
        }
    }

    /**
     * 发送电子邮件
     */
    private void sendMail() {
        try {
            // ACTION_SENDTO with a mailto URI targets mail apps; the body combines the brand,
            // model, Android version and device identifier from MyPhoneUtil with text taken from
            // string resources.
            Intent data = new Intent(Intent.ACTION_SENDTO);
            String ServerInfoText = getString(R.string.pbb)+MyPhoneUtil.getBrand() + "\n"
                    +getString(R.string.pdn)+MyPhoneUtil.getModel() + "\n"
                    +"【手机版本】: Android"+MyPhoneUtil.getSystemVersion() + "\n"
                    +"【用户信息】:"+ MyPhoneUtil.getIMEI(MyApp.getContext())+"\n"
                    +getString(R.string.qsn);
            data.setData(Uri.parse("mailto:feedback@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.bmd) + MyPhoneUtil.getAPPVersion());
            data.putExtra(Intent.EXTRA_TEXT,ServerInfoText);
            // If no app can handle the intent, startActivity throws, and the catch shows a warning
            // toast instead of letting the app crash.
            startActivity(data);
        }catch (Exception e){
            YYSDK.toast(YYSDK.YToastEnum.warn,getString(R.string.pnsp));
            e.printStackTrace();
        }
    }



    /**
     * Adapter over the saved devices, declared as an inner class so its delete handler can show
     * MainActivity's empty placeholder and its connect button can call connectDev.
     */
    public class DevAdapter extends BaseAdapter {
        private Context mContext;
        private List<DevBean> mList;

        public DevAdapter(Context context, List<DevBean> msgList) {
            this.mContext = context;
            this.mList = msgList;
        }

        @Override
        public int getCount() {
            // The row count comes from the backing list, which the delete handler shrinks in
            // place.
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return fixed values; each row reads its DevBean straight from
            // mList by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row without reusing convertView, so the listeners bind to
            // the DevBean at the current position.
            View view = View.inflate(mContext, R.layout.item_dev, null);
            TextView mTvIP = (TextView) view.findViewById(R.id.id_ip);
            TextView mTvDetail = (TextView) view.findViewById(R.id.id_detail);
            ImageView mIdDel = (ImageView) view.findViewById(R.id.id_del);
            TextView mBtConnect = (TextView) view.findViewById(R.id.bt_connect);
            final DevBean devBean = mList.get(position);

            mTvIP.setText(devBean.getDevIP());
            mIdDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion removes the database record keyed by the device IP, then the list
                    // entry, and shows the placeholder once the list is empty before refreshing
                    // the rows.
                    DevBeanSqlUtil.getInstance().delByID(devBean.getDevIP());
                    mList.remove(position);
                    if(mList.size() == 0){
                        mIdEmpty.setVisibility(View.VISIBLE);
                    }
                    notifyDataSetChanged();
                }
            });
            mBtConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's connect button makes the same local-or-remote decision as the main
                    // connect button.
                    connectDev(devBean.getDevIP());
                }
            });
            return view;
        }
    }
}
