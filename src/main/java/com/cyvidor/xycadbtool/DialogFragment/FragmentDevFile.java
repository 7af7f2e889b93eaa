/*
 * Inflates the file page layout and keeps a reference to its bt_start view, along with the Context
 * and SendCommands passed to the constructor.
 */
package com.cyvidor.xycadbtool.DialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvidor.xycadbtool.R;

import org.lorvafen.scrcpy.main.SendCommands;

//文件管理
public class FragmentDevFile extends Fragment {
    private Context mContext;
    private TextView mBtStart;
    private SendCommands sendCommands;

    public FragmentDevFile(Context mContext, SendCommands sendCommands) {
        this.mContext = mContext;
        this.sendCommands = sendCommands;
    }

    /**
     * Framework constructor; the fields set by the other constructor stay null.
     */
    public FragmentDevFile() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dev_file, null);
        // The cast requires bt_start in the layout to be a TextView or a subclass such as Button.
        mBtStart = (TextView) view.findViewById(R.id.bt_start);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
