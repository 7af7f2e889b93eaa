/*
 * Shows a page with an edit view and an app grid. Each onResume starts getAppList, which runs four
 * adb pull commands one after another through SendCommands on a background thread and logs each
 * trimmed result. AppAdapter renders RemoteAPPBean items as a grid cell with the app name and an
 * icon loaded by Glide.
 */
package com.cyvidor.xycadbtool.DialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.cyvidor.xycadbtool.ADB.Bean.RemoteAPPBean;
import com.cyvidor.xycadbtool.R;

import java.util.List;

import org.lorvafen.scrcpy.Utils.BackgroundExecutor;
import org.lorvafen.scrcpy.main.SendCommands;

public class FragmentDevApp extends Fragment {
    private Context mContext;
    MyEditView mIdEditView;
    GridView mIdGridview;
    private SendCommands sendCommands;

    public FragmentDevApp(Context mContext, SendCommands sendCommands) {
        this.mContext = mContext;
        this.sendCommands = sendCommands;
    }

    /**
     * Framework constructor; a page built this way has no Context or SendCommands.
     */
    public FragmentDevApp() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dev_app, null);
        mIdEditView = (MyEditView) view.findViewById(R.id.id_edit_view);
        mIdGridview = (GridView) view.findViewById(R.id.id_gridview);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // The commands run again every time the page returns to the foreground.
        getAppList();
    }


    private void getAppList() {

        // _execAdbCmd blocks until the command returns, so the calls run off the UI thread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String packageInfo = sendCommands._execAdbCmd("adb pull adb pull /sdcard/AC/com.xiaoyi.smartvoice/res/drawable/icon.png  /mnt/sdcard/AC/", 1).trim();

                // Each result is logged under the AdbAppListSDK tag with a numbered prefix, so the
                // four results can be told apart.
                Log.d("AdbAppListSDK", "推送数据返回001:" + packageInfo);
                String packageInfo2 = sendCommands._execAdbCmd("adb pull adb pull /sdcard/AC/com.xiaoyi.smartvoice/res/drawable/icon.png  /data/local/tmp/", 1).trim();
                Log.d("AdbAppListSDK", "推送数据返回002:" + packageInfo2);
                String packageInfo3 = sendCommands._execAdbCmd("adb pull adb pull /sdcard/AC/com.xiaoyi.smartvoice/res/drawable/icon.png  /data/local/tmp/AC/", 1).trim();
                Log.d("AdbAppListSDK", "推送数据返回003:" + packageInfo3);
                String packageInfo4 = sendCommands._execAdbCmd("adb pull adb pull /sdcard/AC/com.xiaoyi.smartvoice/res/drawable/icon.png  ", 1).trim();
                Log.d("AdbAppListSDK", "推送数据返回004:" + packageInfo4);

            }
        });


    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Draws one grid cell for each RemoteAPPBean in the list it was given.
     */
    private class AppAdapter extends BaseAdapter {

        List<RemoteAPPBean> mList;

        public AppAdapter(List<RemoteAPPBean> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return the same fixed values for every position, so the
            // adapter works only through getCount and getView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated for each position; convertView is not reused.
            View view = View.inflate(mContext, R.layout.item_app, null);
            TextView mIdName = (TextView) view.findViewById(R.id.id_name);
            ImageView mIdIcon = (ImageView) view.findViewById(R.id.id_icon);

            RemoteAPPBean remoteAPPBean = mList.get(position);
            mIdName.setText(remoteAPPBean.getAppName());
            // Glide loads the icon asynchronously from whatever getAppIcon returns and sets it on
            // the cell's ImageView.
            Glide.with(mContext)
                    .load(remoteAPPBean.getAppIcon())
                    .into(mIdIcon);
            return view;
        }
    }
}
