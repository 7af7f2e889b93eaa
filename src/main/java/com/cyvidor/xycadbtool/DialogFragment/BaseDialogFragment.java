/*
 * Shows a full-screen, bottom-anchored dialog with three tabbed pages for device info, quick
 * control and shell commands. It passes the Context and SendCommands from its constructor to each
 * page. onCreateView styles the window, binds the views and click handlers, then setViewPager
 * builds the pages and wires the tabs to the pager. Tapping the top area or the close icon
 * dismisses the dialog and reports dismiss(true) to the listener; the exit icon dismisses it and
 * reports exit(true).
 */
package com.cyvidor.xycadbtool.DialogFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cyvidor.xycadbtool.R;

import java.util.ArrayList;
import java.util.List;

import org.lorvafen.scrcpy.main.SendCommands;

//设备控制Dialog
public class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Handed to every page fragment; the no-argument constructor leaves this, sendCommands and the
     * listener null.
     */
    Context mContext;
    ImageView mIdClose;
    ImageView mIdExit;
    TabLayout mIdTabLayout;
    ViewPager mIdViewPager;
    View mIdViewTop;
    onExitListener mOnExitListener;
    private SendCommands sendCommands;

    /**
     * The pages need sendCommands to do anything, so the dialog must be built with this
     * constructor to be usable.
     */
    public BaseDialogFragment(Context mContext, SendCommands sendCommands, onExitListener mOnExitListener) {
        this.mContext = mContext;
        this.sendCommands = sendCommands;
        this.mOnExitListener = mOnExitListener;
    }

    /**
     * Used when the framework recreates the fragment; a dialog recreated this way has a null
     * Context, sendCommands and listener.
     */
    public BaseDialogFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the window attributes below set the dialog's real size.
        View view = inflater.inflate(R.layout.dialog_dev_control, null);

        Window window = getDialog().getWindow();
        // A transparent background and zero decor padding let the layout reach the window edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//透明背景
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity plus MATCH_PARENT width and height make the dialog cover the screen,
        // sliding in with the AnimBottom style.
        lp.gravity = Gravity.BOTTOM;//规定在底部
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.AnimBottom);
        // The edited attributes only take effect once written back with setAttributes.
        window.setAttributes(lp);

        mIdViewTop = view.findViewById(R.id.id_view_top);
        mIdExit = (ImageView) view.findViewById(R.id.id_exit);
        mIdClose = (ImageView) view.findViewById(R.id.id_close);
        mIdTabLayout = (TabLayout) view.findViewById(R.id.id_tab_layout);
        mIdViewPager = (ViewPager) view.findViewById(R.id.id_view_pager);

        // All three views share onClick, which branches on the view id.
        mIdViewTop.setOnClickListener(this);
        mIdExit.setOnClickListener(this);
        mIdClose.setOnClickListener(this);

        setViewPager();
        return view;
    }


    /**
     * Titles and fragments are matched by index, so both lists must keep the same length and
     * order; adding a page means adding to both.
     */
    private void setViewPager() {
        //viewPager
        ArrayList<Fragment> fragmentList=new ArrayList<>();
        List<String> mTitleList=new ArrayList<>();

        mTitleList.add("手机信息");
        mTitleList.add("快捷控制");
        mTitleList.add("adb shell命令");
        fragmentList.add(new FragmentDevInfo(mContext,sendCommands));//设备信息
        fragmentList.add(new FragmentDevControl(mContext,sendCommands));//快捷控制
        fragmentList.add(new FragmentDevShell(mContext,sendCommands));//adb shell命令

        // setupWithViewPager builds the tabs from the adapter's page titles once the adapter is
        // set below.
        mIdTabLayout.setupWithViewPager(mIdViewPager);
        // Scrollable mode lets the tabs scroll sideways instead of being squeezed to fit.
        mIdTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//可滚动

        //正常跟选择文字颜色
        mIdTabLayout.setTabTextColors(getResources().getColor(R.color.text_gray),getResources().getColor(R.color.colorAccent));

        mIdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //ViewPager加载适配器
        MyPagerAdpater myPagerAdpater = new MyPagerAdpater(getChildFragmentManager(),fragmentList,mTitleList);
        mIdViewPager.setAdapter(myPagerAdpater);

    }

    //适配器
     class MyPagerAdpater extends FragmentPagerAdapter {

        ArrayList<Fragment> mFragmentList;
        List<String> mTitleList;

        public MyPagerAdpater(FragmentManager fm,ArrayList<Fragment> fragmentList, List<String> mTitleList) {
            super(fm);
            this.mFragmentList = fragmentList;
            this.mTitleList = mTitleList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position past the end of the title list throws IndexOutOfBoundsException.
            return mTitleList.get(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The top area and the close icon fall through to the same branch.
            case R.id.id_view_top:
            case R.id.id_close:
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closing.
                dismiss();
                if(mOnExitListener!=null){
                    mOnExitListener.dismiss(true);
                }
                break;
            case R.id.id_exit:
                dismiss();
                if(mOnExitListener!=null){
                    mOnExitListener.exit(true);
                }
                break;
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    //退出监听
    public interface onExitListener{

        void exit(boolean isAll);//全部退出

        void dismiss(boolean isDismiss);//关闭弹窗
    }

}
