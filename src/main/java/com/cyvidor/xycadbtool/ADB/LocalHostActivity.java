/*
 * Runs a shell console screen: a typed command, a preset action button or a resent history row all
 * go through sendCommand. sendCommand appends the command to the transcript buffer mBf shown in
 * mIdResult, stores it in the SQLite history through ShellBeanSqlUtil, reloads mShellBeanList and
 * passes the text to AdbSDK, whose callback appends any non-empty reply. The up and down arrows
 * walk mShellBeanList through mHistoryIndex. The bottom dialog lists the stored records, and each
 * row can be resent, deleted or copied. Every change to the history reloads or empties
 * mShellBeanList and resets mHistoryIndex to -1, so the arrows never index a stale list.
 */
package com.cyvidor.xycadbtool.ADB;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyGridView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.cyvidor.xycadbtool.Activity.BaseActivity;
import com.cyvidor.xycadbtool.Activity.WebViewActivity;
import com.cyvidor.xycadbtool.BaseAD.MyApp;
import com.cyvidor.xycadbtool.Bean.SQLite.ShellBean;
import com.cyvidor.xycadbtool.Bean.SQLite.ShellBeanSqlUtil;
import com.cyvidor.xycadbtool.R;
import com.cyvidor.xycadbtool.Util.MyLayoutDialogUtil;
import com.cyvidor.xycadbtool.Util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.lorvafen.scrcpy.AdbSDK.AdbActionEnum;
import org.lorvafen.scrcpy.AdbSDK.AdbSDK;

public class LocalHostActivity extends BaseActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    ImageView mIdOrderUp, mIdOrderDown, mIdOrderHistory, mIdOrderLib, mIdClear;
    EditText mIdEdit;
    TextView mIdResult, mBtSend;
    MyGridView mIdGridview;
    /**
     * Holds the whole transcript of commands and replies, and is copied into mIdResult after every
     * append. The id_clear case replaces it with a buffer holding only a bare prompt line.
     */
    private StringBuffer mBf;
    /**
     * Index into mShellBeanList of the record that the up and down arrows last showed: -1 before
     * the first, and again whenever the list is reloaded. The bounds checks in onClick keep it
     * between -1 and size-1.
     */
    private int mHistoryIndex;
    /**
     * A snapshot of the stored history. It is reloaded after each send and each row delete, and
     * replaced by an empty list on clear-all, so it can differ from the database only between
     * those points.
     */
    private List<ShellBean> mShellBeanList;
    /**
     * The history dialog opened last. Its close, clear-all and row send buttons all dismiss this
     * same field.
     */
    private Dialog mBottomDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_host);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {//监听位置
                Log.d("LocalHostActivity00","监听位置");
                // Tapping the title registers a screen-touch listener with AdbSDK. Each reported
                // touch is logged and toasted as "x:y", for example "540:1200".
                AdbSDK.getInstance().setOnTouchListener(MyApp.getContext(), new AdbSDK.OnScreenTouchListener() {
                    @Override
                    public void result(boolean backState, String backMessage, boolean success, String message, int x, int y) {
                        Log.d("LocalHostActivity00",x+":"+y);
                        ToastUtil.success(x+":"+y);
                    }
                });
            }

            @Override
            public void onMenuClick(View v) {

            }
        });
        showActionGridView();
        // Loaded once here, with the index at -1, so the first up press shows element 0.
        mShellBeanList =  ShellBeanSqlUtil.getInstance().searchAll();
        mHistoryIndex = -1;
        // Starts empty. After an id_clear it begins with a prompt line instead.
        mBf = new StringBuffer();
    }


    //显示指令
    private void showActionGridView() {
        // The 30 preset actions, in grid order. Each becomes a button that sends the action's
        // command string through sendCommand, so presets are logged and stored in the history just
        // like typed commands.
        List<AdbActionEnum> listAbd = new ArrayList<>();
        listAbd.add(AdbActionEnum.Key_Home);
        listAbd.add(AdbActionEnum.Key_Back);
        listAbd.add(AdbActionEnum.Key_Recent);
        listAbd.add(AdbActionEnum.Key_Volum_Add);
        listAbd.add(AdbActionEnum.Key_Volum_Des);
        listAbd.add(AdbActionEnum.Key_Screen_On);
        listAbd.add(AdbActionEnum.Key_Screen_Off_Lock);
        listAbd.add(AdbActionEnum.GPS_ON);
        listAbd.add(AdbActionEnum.GPS_OFF);
        listAbd.add(AdbActionEnum.GPS_STATE);
        listAbd.add(AdbActionEnum.Wifi_ON);
        listAbd.add(AdbActionEnum.Wifi_OFF);
        listAbd.add(AdbActionEnum.Wifi_STATE);
        listAbd.add(AdbActionEnum.NFC_ON);
        listAbd.add(AdbActionEnum.NFC_OFF);
        listAbd.add(AdbActionEnum.Blue_ON);
        listAbd.add(AdbActionEnum.Blue_OFF);
        listAbd.add(AdbActionEnum.Blue_STATE);
        listAbd.add(AdbActionEnum.Fly_ON);
        listAbd.add(AdbActionEnum.Fly_OFF);
        listAbd.add(AdbActionEnum.Data_ON);
        listAbd.add(AdbActionEnum.Data_OFF);
        listAbd.add(AdbActionEnum.LocationShow_ON);
        listAbd.add(AdbActionEnum.LocationShow_OFF);
        listAbd.add(AdbActionEnum.UsbDebug_OFF);
        listAbd.add(AdbActionEnum.Key_APP_Camera);
        listAbd.add(AdbActionEnum.Key_MusicPlay);
        listAbd.add(AdbActionEnum.Key_MusicStop);
        listAbd.add(AdbActionEnum.Key_MusicNext);
        listAbd.add(AdbActionEnum.Key_MusicPre);

        ActionAdapter actionAdapter = new ActionAdapter(listAbd);
        mIdGridview.setAdapter(actionAdapter);
    }

    private class ActionAdapter extends BaseAdapter {
        private List<AdbActionEnum> mList;

        public ActionAdapter(List<AdbActionEnum> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call without reusing convertView. The click listener
            // captures this row's enum value.
            View view = View.inflate(LocalHostActivity.this, R.layout.item_adb, null);
            Button mIdBt = (Button) view.findViewById(R.id.id_bt);
            final AdbActionEnum adbActionEnum = mList.get(position);
            mIdBt.setText(adbActionEnum.getName());
            mIdBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendCommand(adbActionEnum.getCommand());
                }
            });
            return view;
        }
    }

    //命令列表
    private void showShellListView() {
        // Checks the database itself rather than mShellBeanList. With no records, only a warning
        // appears and no dialog opens.
        if (ShellBeanSqlUtil.getInstance().searchAll().size() == 0) {
            ToastUtil.warning("暂无指令记录！");
            return;
        }
        mBottomDialog = MyLayoutDialogUtil.createBottomDialog(this, R.layout.dialog_shell_control, false);
        ImageView mIdClose = (ImageView) mBottomDialog.findViewById(R.id.id_close);
        ImageView mIdClear = (ImageView) mBottomDialog.findViewById(R.id.id_clear_all);
        ListView mIdListview = (ListView) mBottomDialog.findViewById(R.id.id_listview);
        mIdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();
            }
        });

        mIdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the database and the in-memory list together, and resets the index, so
                // the arrows then report that there are no records.
                ShellBeanSqlUtil.getInstance().delAll();
                mShellBeanList = new ArrayList<>();
                mHistoryIndex = -1;
                mBottomDialog.dismiss();
            }
        });
        // The dialog adapter gets its own list from a fresh query, separate from mShellBeanList.
        // For that reason, a row delete has to update both lists.
        ShellAdapter shellAdapter = new ShellAdapter(ShellBeanSqlUtil.getInstance().searchAll());
        mIdListview.setAdapter(shellAdapter);
    }

    private class ShellAdapter extends BaseAdapter {
        private List<ShellBean> mList;

        public ShellAdapter(List<ShellBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = View.inflate(LocalHostActivity.this, R.layout.item_shell, null);
            TextView mIdName = (TextView) view.findViewById(R.id.id_name);
            TextView mIdDetail = (TextView) view.findViewById(R.id.id_detail);
            ImageView mIdDel = (ImageView) view.findViewById(R.id.id_del);
            ImageView mIdSend = (ImageView) view.findViewById(R.id.id_send);
            final ShellBean shellBean = mList.get(position);
            mIdName.setText(shellBean.getShellText());
            mIdDetail.setText(shellBean.getTime());
            mIdDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by ID, reloads the arrow history and resets its index, then drops
                    // the row from this adapter's list. notifyDataSetChanged makes getView rebuild
                    // every row, so each row's captured position matches the shorter list again.
                    ShellBeanSqlUtil.getInstance().delByID(shellBean.getShellID());
                    mShellBeanList = ShellBeanSqlUtil.getInstance().searchAll();
                    mHistoryIndex = -1;
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });

            mIdSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before resending. sendCommand then stores the resent text
                    // as a new history record.
                    mBottomDialog.dismiss();
                    sendCommand(shellBean.getShellText());
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row body, not its icons, copies the command text to the
                    // clipboard.
                    setCopyText(LocalHostActivity.this,shellBean.getShellText());
                    ToastUtil.success("已复制到剪切板！");
                }
            });
            return view;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView)findViewById(R.id.id_title_bar);
        mIdOrderUp = (ImageView) findViewById(R.id.id_order_up);
        mIdOrderDown = (ImageView) findViewById(R.id.id_order_down);
        mIdOrderHistory = (ImageView) findViewById(R.id.id_order_history);
        mIdOrderLib = (ImageView) findViewById(R.id.id_order_lib);
        mIdEdit = (EditText) findViewById(R.id.id_edit);
        mBtSend = (TextView) findViewById(R.id.bt_send);
        mIdResult = (TextView) findViewById(R.id.id_result);
        mIdClear = (ImageView) findViewById(R.id.id_clear);

        mIdGridview = (MyGridView) findViewById(R.id.id_gridview);

        // All six views share this activity as their listener and are told apart by ID in onClick.
        mIdOrderUp.setOnClickListener(this);
        mIdOrderDown.setOnClickListener(this);
        mIdOrderHistory.setOnClickListener(this);
        mIdOrderLib.setOnClickListener(this);
        mBtSend.setOnClickListener(this);
        mIdClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_order_up:
                if (mShellBeanList.size() == 0) {
                    ToastUtil.warning("暂无记录可查！");
                    return;
                }
                // Moves one step away from index 0. With 3 records and the index at -1, presses
                // show 0, 1 and 2. A fourth press computes 3, which is at least the size, so it is
                // set back to 2, a warning appears and the text is left unchanged.
                ++ mHistoryIndex;
                if (mHistoryIndex>=mShellBeanList.size()){
                    mHistoryIndex = mShellBeanList.size()-1;
                    ToastUtil.warning("已经是最后一条！");
                    return;
                }
                mIdEdit.setText( mShellBeanList.get(mHistoryIndex).getShellText());
                break;
            case R.id.id_order_down:
                if (mShellBeanList.size() == 0) {
                    ToastUtil.warning("暂无记录可查！");
                    return;
                }
                // Moves one step toward index 0. Below 0 it steps back and leaves the text
                // unchanged.
                --mHistoryIndex;
                // From 0 the index drops to -1 and is restored to 0. From -1, before any up press,
                // it goes to -2 and back to -1, so the edit box is never touched.
                if (mHistoryIndex<0){
                    mHistoryIndex++;
                    ToastUtil.warning("已经是最新一条！");
                    return;
                }
                mIdEdit.setText(mShellBeanList.get(mHistoryIndex).getShellText());
                break;
            case R.id.id_order_history:
                showShellListView();
                break;
            case R.id.id_order_lib:
                // Opens the in-app web view with a fixed title and URL as extras.
                Intent intent = new Intent(this,WebViewActivity.class);
                intent.putExtra("title","ABD命令大全（参考）");
                intent.putExtra("url","http://docs.example:8098/web/#/p/ab827989461092aeff0c55dca769212e");
                startActivity(intent);
                break;
            case R.id.bt_send:
                String text = mIdEdit.getText().toString();
                // TextUtils.isEmpty rejects only zero-length text, so a command made only of
                // spaces is still sent. The edit box is cleared only after a send.
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.warning("发送内容不能为空！");
                    return;
                }
                sendCommand(text);
                mIdEdit.setText("");
                break;
            case R.id.id_clear:
                // Resets the transcript to an empty entry and hides the clear button. The next
                // sendCommand shows it again.
                mBf = new StringBuffer();
                mBf.append("shell$:\n");
                mIdResult.setText(mBf.toString());
                mIdClear.setVisibility(View.GONE);
                break;
        }
    }

    public void setCopyText(Context context, String text) {
        try {
            ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("Label", text);
            myClipboard.setPrimaryClip(myClip);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void sendCommand(String str) {
        // Each entry is written as "shell$:" followed by the text and a newline. For example,
        // sending "ls" adds "shell$:ls\n".
        mBf.append("shell$:" + str);
        mBf.append("\n");
        mIdResult.setText(mBf.toString());
        mIdClear.setVisibility(View.VISIBLE);

        // Passes the command text in both text slots and the current time, which the history rows
        // show through getShellText and getTime.
        ShellBean shellBean = new ShellBean(null,str,str, TimeUtils.getCurrentTime());
        ShellBeanSqlUtil.getInstance().add(shellBean);
        // Reloaded so the arrows include the command just added, starting again from it.
        mShellBeanList =  ShellBeanSqlUtil.getInstance().searchAll();
        mHistoryIndex = -1;
        // The reply gets the same "shell$:" prefix as commands. A null or empty message adds
        // nothing, and backState is not used.
        AdbSDK.getInstance().sendCommand(str, new AdbSDK.OnCommandResult() {
            @Override
            public void result(boolean backState, String message) {
                if (!TextUtils.isEmpty(message)) {
                    mBf.append("shell$:" + message);
                    mBf.append("\n");
                    mIdResult.setText(mBf.toString());
                }
            }
        });
    }

}
