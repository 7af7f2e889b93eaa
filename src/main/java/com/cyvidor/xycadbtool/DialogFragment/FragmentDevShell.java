/*
 * A shell console screen. Sending a command echoes it into the transcript buffer mBf, stores it in
 * the SQLite history through ShellBeanSqlUtil, reloads the cached history list, and runs it
 * through SendCommands on a BackgroundExecutor thread; any non-empty result is appended and posted
 * back to the result view. The up and down buttons step through the cached list using
 * mHistoryIndex. The history button opens a bottom dialog whose rows can be deleted, re-sent or
 * copied, and every change to the stored history reloads the cache and resets the index.
 * onCreateView must run before any click, because it creates the buffer and loads the list.
 */
package com.cyvidor.xycadbtool.DialogFragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.cyvidor.xycadbtool.Activity.WebViewActivity;
import com.cyvidor.xycadbtool.Bean.SQLite.ShellBean;
import com.cyvidor.xycadbtool.Bean.SQLite.ShellBeanSqlUtil;
import com.cyvidor.xycadbtool.R;
import com.cyvidor.xycadbtool.Util.MyLayoutDialogUtil;
import com.cyvidor.xycadbtool.Util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.lorvafen.scrcpy.Utils.BackgroundExecutor;
import org.lorvafen.scrcpy.main.SendCommands;

public class FragmentDevShell extends Fragment implements View.OnClickListener {
    ImageView mIdOrderUp;
    ImageView mIdOrderDown;
    ImageView mIdOrderHistory;
    ImageView mIdOrderLib;
    ImageView mIdClear;
    EditText mIdEdit;
    TextView mBtSend;
    private SendCommands sendCommands;
    /**
     * Whole transcript, rebuilt into the result view after each change. It is appended from both
     * the UI thread and the background runnable, so it relies on StringBuffer's synchronized
     * methods.
     */
    private StringBuffer mBf;
    TextView mIdResult;
    private Context mContext;
    /**
     * Cached copy of the stored history that the up and down buttons read. It is reloaded after
     * each add or delete, so it is separate from the list the dialog adapter holds.
     */
    private List<ShellBean> mShellBeanList;
    /**
     * Kept in a field so the close, clear-all and adapter resend listeners can dismiss it.
     */
    private Dialog mBottomDialog;


    /**
     * Index into mShellBeanList of the entry that the up and down buttons last showed. It is kept
     * within -1 to size-1, and is -1 whenever the view is created or the list is reloaded.
     */
    private int mHistoryIndex;

    public FragmentDevShell() {

    }

    /**
     * Lint's ValidFragment check is suppressed here because the context and command sender are
     * passed in through this constructor and stored only in fields.
     */
    @SuppressLint("ValidFragment")
    public FragmentDevShell(Context context, SendCommands sendCommands) {
        this.mContext = context;
        this.sendCommands = sendCommands;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container is not used to resolve the layout root's
        // parameters.
        View v = inflater.inflate(R.layout.fragment_dev_shell, null);

        mIdOrderUp = v.findViewById(R.id.id_order_up);
        mIdOrderDown = v.findViewById(R.id.id_order_down);
        mIdOrderHistory = v.findViewById(R.id.id_order_history);
        mIdOrderLib = v.findViewById(R.id.id_order_lib);
        mIdEdit = v.findViewById(R.id.id_edit);
        mBtSend = v.findViewById(R.id.bt_send);
        mIdResult = v.findViewById(R.id.id_result);
        mIdClear = v.findViewById(R.id.id_clear);

        mIdOrderUp.setOnClickListener(this);
        mIdOrderDown.setOnClickListener(this);
        mIdOrderHistory.setOnClickListener(this);
        mIdOrderLib.setOnClickListener(this);
        mBtSend.setOnClickListener(this);
        mIdClear.setOnClickListener(this);

        // The history is loaded once here. With the index at -1, the first up press shows entry 0.
        mShellBeanList = ShellBeanSqlUtil.getInstance().searchAll();
        mHistoryIndex = -1;

        mBf = new StringBuffer();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void showShellListView() {
        if (ShellBeanSqlUtil.getInstance().searchAll().size() == 0) {
            ToastUtil.warning("暂无指令记录！");
            return;
        }

        mBottomDialog = MyLayoutDialogUtil.createBottomDialog(mContext, R.layout.dialog_shell_control, false);
        final ImageView mIdClose = mBottomDialog.findViewById(R.id.id_close);
        final ImageView mIdClearAll = mBottomDialog.findViewById(R.id.id_clear_all);
        ListView mIdListview = mBottomDialog.findViewById(R.id.id_listview);
        mIdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();

            }
        });
        mIdClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShellBeanSqlUtil.getInstance().delAll();
                mShellBeanList = new ArrayList<>();
                mHistoryIndex = -1;
                mBottomDialog.dismiss();
            }
        });
        mIdListview.setAdapter(new ShellAdapter(ShellBeanSqlUtil.getInstance().searchAll()));


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Up moves to a higher index. For example, with 3 entries and the index at -1, three
            // presses show entries 0, 1 and 2. A fourth press reaches 3, which is clamped back to
            // 2 with a warning, and the text is left unchanged.
            case R.id.id_order_up:
                if (mShellBeanList.size() == 0) {
                    ToastUtil.warning("暂无记录可查！");
                    return;
                }
                mHistoryIndex += 1;


                if (mHistoryIndex >= mShellBeanList.size()) {
                    mHistoryIndex = mShellBeanList.size() - 1;
                    ToastUtil.warning("已经是最后一条！");
                    return;
                }


                mIdEdit.setText(mShellBeanList.get(mHistoryIndex).getShellText());


                break;
            case R.id.id_order_down:
                if (mShellBeanList.size() == 0) {
                    ToastUtil.warning("暂无记录可查！");
                    return;
                }
                // Down moves to a lower index. Going below 0 steps back, warns, and leaves the
                // text unchanged.
                mHistoryIndex -= 1;
                if (mHistoryIndex < 0) {
                    mHistoryIndex += 1;

                    ToastUtil.warning("已经是最新一条！");
                    return;
                }
                mIdEdit.setText(mShellBeanList.get(mHistoryIndex).getShellText());

                break;
            case R.id.id_order_history:
                //弹出历史记录
                showShellListView();

                break;
            case R.id.id_order_lib:
                // Opens the in-app web view, passing the page title and address as extras.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "ABD命令大全（参考）");
                intent.putExtra("url", "http://docs.example:8098/web/#/p/ab827989461092aeff0c55dca769212e");
                startActivity(intent);
                break;
            case R.id.bt_send:
                String commandString = mIdEdit.getText().toString();
                // TextUtils.isEmpty only checks for null or zero length, so a command made only of
                // spaces is still sent.
                if (TextUtils.isEmpty(commandString)) {
                    ToastUtil.warning("发送内容不能为空！");
                    return;
                }
                sendCommand(commandString);
                mIdEdit.setText("");

                break;
            case R.id.id_clear:
                // Resets the transcript to an empty entry, and hides the clear button until the
                // next send.
                mBf = new StringBuffer();
                mBf.append("shell$:\n");
                mIdResult.setText(mBf.toString());
                mIdClear.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the text on the system clipboard as plain text. Any exception is printed and swallowed,
     * so the row tap that calls this shows its success toast either way.
     */
    public void setCopyText(Context mActivity, String copyText) {
        try {
            //步骤一：获取剪贴板管理器：
            ClipboardManager mClipboardManager = (ClipboardManager) mActivity.
                    getSystemService(Context.CLIPBOARD_SERVICE);
            //步骤二：创建一个普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyText);
            //步骤三：将ClipData内容放到系统剪贴板里。
            mClipboardManager.setPrimaryClip(mClipData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The command is echoed and saved before it runs, so it appears in the transcript and history
     * even if execution returns nothing. The call returns at once, and the output arrives later
     * from the background thread.
     */
    private void sendCommand(final String command) {
        mBf.append("shell$:" + command);
        mBf.append("\n");
        mIdResult.setText(mBf.toString());
        mIdClear.setVisibility(View.VISIBLE);
        // The command text fills both text arguments, with a null ID and the current time.
        ShellBeanSqlUtil.getInstance().add(new ShellBean(null, command, command, TimeUtils.getCurrentTime()));

        // Reloaded so up and down include the new entry, starting again from it.
        mShellBeanList = ShellBeanSqlUtil.getInstance().searchAll();
        mHistoryIndex = -1;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread. When several sends overlap, results are appended in the
                // order they finish, which may differ from the order they were sent.
                String result = sendCommands._execAdbCmd(command, 1);
                // A null or empty result adds nothing to the transcript.
                if (!TextUtils.isEmpty(result)) {
                    mBf.append("shell$:" + result);
                    mBf.append("\n");
                    // views may only be touched on the UI thread
                    mIdResult.post(new Runnable() {
                        @Override
                        public void run() {
                            mIdResult.setText(mBf.toString());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Backs the history dialog. It holds its own list from searchAll, so deleting a row here must
     * update both that list and mShellBeanList.
     */
    private class ShellAdapter extends BaseAdapter {
        private List<ShellBean> mList;

        public ShellAdapter(List<ShellBean> mList) {
            this.mList = mList;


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
        @SuppressLint("WrongViewCast")
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and ignores convertView.
            View v = View.inflate(mContext, R.layout.item_shell, null);
            TextView mIdName = v.findViewById(R.id.id_name);
            TextView mIdDetail = v.findViewById(R.id.id_detail);
            ImageView mDel = v.findViewById(R.id.id_del);
            ImageView mSend = v.findViewById(R.id.id_send);
            final ShellBean shellBean = mList.get(position);
            mIdName.setText(shellBean.getShellText());
            mIdDetail.setText(shellBean.getTime());

            mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the stored row by its ID, then reloads the shared cache and resets
                    // the index so the up and down buttons no longer reach the deleted entry.
                    ShellBeanSqlUtil.getInstance().delByID(shellBean.getShellID());
                    mShellBeanList = ShellBeanSqlUtil.getInstance().searchAll();
                    mHistoryIndex = -1;


                    // Uses the position this row was built with. notifyDataSetChanged then
                    // rebuilds the rows, so later rows get their new positions.
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });
            mSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before sending, so the transcript is visible.
                    // sendCommand stores the command again as a new history entry.
                    mBottomDialog.dismiss();
                    sendCommand(shellBean.getShellText());
                }
            });
            // Tapping anywhere else on the row copies the command text instead of running it.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCopyText(mContext, shellBean.getShellText());
                    ToastUtil.success("已复制到剪切板！");
                }
            });
            return v;
        }
    }


}
