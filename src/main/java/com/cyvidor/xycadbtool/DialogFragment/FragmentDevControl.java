/*
 * Shows a grid of quick-action buttons that send adb commands to the device. showActionGridView
 * builds a fixed list of AdbActionEnum values each time the view is created, and ActionAdapter
 * draws one button per value, labelled with getName. A tap passes that value's getCommand string
 * to sendCommand, which runs it through SendCommands on a background thread. The command's result
 * is not shown.
 */
package com.cyvidor.xycadbtool.DialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import com.cyvidor.xycadbtool.R;

import java.util.ArrayList;
import java.util.List;

import org.lorvafen.scrcpy.AdbSDK.AdbActionEnum;
import org.lorvafen.scrcpy.Utils.BackgroundExecutor;
import org.lorvafen.scrcpy.main.SendCommands;

public class FragmentDevControl extends Fragment {
    private Context mContext;
    GridView mIdGridview;
    private SendCommands sendCommands;

    /**
     * Framework constructor; taps need sendCommands, which only the two-argument constructor sets.
     */
    public FragmentDevControl() {}

    public FragmentDevControl(Context mContext, SendCommands sendCommands) {
        this.mContext = mContext;
        this.sendCommands = sendCommands;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dev_control, null);

        mIdGridview = (GridView) view.findViewById(R.id.id_gridview);

        // Runs on every onCreateView, so the list and adapter are rebuilt whenever the view is
        // recreated.
        showActionGridView();

        return view;
    }

    private void showActionGridView() {

        // The order of adds is the order of buttons in the grid, 30 in all: keys, then location
        // and Wi-Fi, NFC and Bluetooth, airplane and mobile data, location display and USB
        // debugging, then camera and music keys.
        List<AdbActionEnum> mList = new ArrayList<>();
        mList.add(AdbActionEnum.Key_Home);
        mList.add(AdbActionEnum.Key_Back);
        mList.add(AdbActionEnum.Key_Recent);
        mList.add(AdbActionEnum.Key_Volum_Add);
        mList.add(AdbActionEnum.Key_Volum_Des);
        mList.add(AdbActionEnum.Key_Screen_On);
        mList.add(AdbActionEnum.Key_Screen_Off_Lock);

        mList.add(AdbActionEnum.GPS_ON);
        mList.add(AdbActionEnum.GPS_OFF);
        mList.add(AdbActionEnum.GPS_STATE);
        mList.add(AdbActionEnum.Wifi_ON);
        mList.add(AdbActionEnum.Wifi_OFF);
        mList.add(AdbActionEnum.Wifi_STATE);

        mList.add(AdbActionEnum.NFC_ON);
        mList.add(AdbActionEnum.NFC_OFF);
        mList.add(AdbActionEnum.Blue_ON);
        mList.add(AdbActionEnum.Blue_OFF);
        mList.add(AdbActionEnum.Blue_STATE);

        mList.add(AdbActionEnum.Fly_ON);
        mList.add(AdbActionEnum.Fly_OFF);
        mList.add(AdbActionEnum.Data_ON);
        mList.add(AdbActionEnum.Data_OFF);

        mList.add(AdbActionEnum.LocationShow_ON);
        mList.add(AdbActionEnum.LocationShow_OFF);
        mList.add(AdbActionEnum.UsbDebug_OFF);

        mList.add(AdbActionEnum.Key_APP_Camera);
        mList.add(AdbActionEnum.Key_MusicPlay);
        mList.add(AdbActionEnum.Key_MusicStop);
        mList.add(AdbActionEnum.Key_MusicNext);
        mList.add(AdbActionEnum.Key_MusicPre);

        mIdGridview.setAdapter(new ActionAdapter(mList));

    }


    private class ActionAdapter extends BaseAdapter {

        private List<AdbActionEnum> mList;

        public ActionAdapter(List<AdbActionEnum> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return fixed values for every position; buttons are driven
            // only by getView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new button cell is inflated for each position; convertView is not reused.
            View view  = View.inflate(mContext,R.layout.item_adb,null);

            Button mIdBt = (Button) view.findViewById(R.id.id_bt);

            // Declared final so the click listener below can capture this row's action.
            final AdbActionEnum adbActionEnum = mList.get(position);
            mIdBt.setText(adbActionEnum.getName());
            //点击事件
            mIdBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enum's command string is sent exactly as stored.
                    sendCommand(adbActionEnum.getCommand());
                }
            });

            return view;
        }
    }



    //发送操作
    private void sendCommand(final String command) {

        // Each tap runs as its own background task because _execAdbCmd blocks; the result it
        // returns is dropped.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                sendCommands._execAdbCmd(command,1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
