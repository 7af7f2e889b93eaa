/*
 * Shows device properties in a pull-to-refresh list. getData is called on each onResume and each
 * swipe; it asks AdbInfoSDK for a DevInfoBean through SendCommands off the UI thread. On the UI
 * thread it then stops the refresh spinner and hands the bean to showDevInfo. showDevInfo turns
 * the bean into label and value rows and sets a new MyAdapter, replacing the previous rows.
 */
package com.cyvidor.xycadbtool.DialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvidor.xycadbtool.ADB.AdbInfoSDK;
import com.cyvidor.xycadbtool.ADB.Bean.DevInfoBean;
import com.cyvidor.xycadbtool.ADB.Bean.ShowInfoBean;
import com.cyvidor.xycadbtool.R;

import java.util.ArrayList;
import java.util.List;

import org.lorvafen.scrcpy.Utils.BackgroundExecutor;
import org.lorvafen.scrcpy.main.SendCommands;

public class FragmentDevInfo extends Fragment {
    private Context mContext;
    ListView mIdListview;
    SwipeRefreshLayout mIdResultLayout;
    private SendCommands sendCommands;

    public FragmentDevInfo(Context mContext, SendCommands sendCommands) {
        this.mContext = mContext;
        this.sendCommands= sendCommands;
    }

    /**
     * Framework constructor; a page built this way has no sendCommands to query with.
     */
    public FragmentDevInfo() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dev_info, null);

        mIdListview = (ListView) view.findViewById(R.id.id_listview);
        mIdResultLayout = (SwipeRefreshLayout) view.findViewById(R.id.id_result_layout);
        // A swipe runs the same fetch as onResume; the spinner is cleared when the result is
        // posted back.
        mIdResultLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The data is fetched again every time the page resumes, so it is fresh without a swipe.
        getData();
    }


    /**
     * The query runs off the UI thread. The result is posted back with runOnUiThread because the
     * views may only be changed on the main thread. The activity is taken before the query, since
     * the page may be closed by the time it ends.
     */
    private void getData() {
        final FragmentActivity activity = getActivity();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Declared final so the UI-thread runnable can read the bean.
                final DevInfoBean devInfoBean = AdbInfoSDK.getInstance().getInfoBean(sendCommands);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the refresh state also runs after a resume-triggered fetch,
                        // when no spinner was showing.
                        mIdResultLayout.setRefreshing(false);
                        showDevInfo(devInfoBean);
                    }
                });
            }
        });
    }

    /**
     * Each row gets type 0 and a fixed label. Some values get a suffix, so a power level of 85
     * shows as "85%" and a temperature of 30 as "30°C".
     */
    private void showDevInfo(DevInfoBean devInfoBean) {
        List<ShowInfoBean> mList = new ArrayList<>();
        mList.add(new ShowInfoBean(0,"手机品牌",devInfoBean.getPhoneBrand()));
        mList.add(new ShowInfoBean(0,"手机型号",devInfoBean.getPhoneMode()));
        mList.add(new ShowInfoBean(0,"当前电量",devInfoBean.getPowerLevel()+"%"));
        mList.add(new ShowInfoBean(0,"电池温度",devInfoBean.getPowerTemp()+"°C"));
        // Appending an empty string turns whatever getUser_Time returns into text.
        mList.add(new ShowInfoBean(0,"开机时间",devInfoBean.getUser_Time()+""));
        mList.add(new ShowInfoBean(0,"IP地址",devInfoBean.getIP_Adress()));
        mList.add(new ShowInfoBean(0,"安卓ID",devInfoBean.getAndroidID()));

        mList.add(new ShowInfoBean(0,"分辨率",devInfoBean.getSize()));
        mList.add(new ShowInfoBean(0,"屏幕密度",devInfoBean.getDesi()));
        // "Android" is prepended with no space, so an OS value of 10 shows as "Android10".
        mList.add(new ShowInfoBean(0,"安卓版本","Android"+devInfoBean.getAndroidOS()));
        mList.add(new ShowInfoBean(0,"处理器型号",devInfoBean.getCPU_Name()));
        mList.add(new ShowInfoBean(0,"处理器架构",devInfoBean.getCPU_SO()));
        mList.add(new ShowInfoBean(0,"手机内存",devInfoBean.getMenory_Total()));
        // Free and total storage are shown in one row, joined by a slash in that order.
        mList.add(new ShowInfoBean(0,"存储空间",devInfoBean.getSD_Free()+"/"+devInfoBean.getSD_Total()));
        // A new adapter on every call replaces the old rows instead of updating them.
        mIdListview.setAdapter(new MyAdapter(mList));
    }


    private class MyAdapter extends BaseAdapter {

        List<ShowInfoBean> mList;

        public MyAdapter(List<ShowInfoBean> mList) {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated for each position; convertView is not reused.
            View view = View.inflate(mContext, R.layout.item_dev_info, null);
            TextView mIdName = (TextView) view.findViewById(R.id.id_name);
            TextView mIdDetail = (TextView) view.findViewById(R.id.id_detail);
            ShowInfoBean showInfoBean = mList.get(position);

            mIdName.setText(showInfoBean.getName());
            mIdDetail.setText(showInfoBean.getDetail());

            return view;

        }
    }
}
