/*
 * Fills a DevInfoBean by running one ADB command per field over the SendCommands link that the
 * caller passes in, with a three-second limit on each command and each reply trimmed. The sixteen
 * commands run one after another, and each waits for its own limit. The single instance keeps no
 * state of its own, so a result depends only on the link it is given.
 */
package com.cyvidor.xycadbtool.ADB;

import com.cyvidor.xycadbtool.ADB.Bean.DevInfoBean;

import org.lorvafen.scrcpy.AdbSDK.AdbActionEnum;
import org.lorvafen.scrcpy.main.SendCommands;

/**
 * Reads a device's details with the Info commands of AdbActionEnum. It blocks: call it off the UI
 * thread.
 */
public class AdbInfoSDK {
    private static final AdbInfoSDK ourInstance = new AdbInfoSDK();
    /**
     * Seconds each info command may take.
     */
    private static final int SECONDS = 3;

    public static AdbInfoSDK getInstance() {
        return ourInstance;
    }

    private AdbInfoSDK() {
    }

    /**
     * Each field comes from its own command, in the order listed; only the battery temperature is
     * converted, and every other field keeps the device's trimmed text.
     */
    public DevInfoBean getInfoBean(SendCommands sendCommands) {
        DevInfoBean bean = new DevInfoBean();
        bean.setPhoneBrand(run(sendCommands, AdbActionEnum.Info_PhoneBrand));
        bean.setPhoneMode(run(sendCommands, AdbActionEnum.Info_PhoneMode));
        bean.setPowerLevel(run(sendCommands, AdbActionEnum.Info_PowerLevel));
        bean.setPowerTemp(toDegrees(run(sendCommands, AdbActionEnum.Info_PowerTemp)));
        bean.setMenory_Total(run(sendCommands, AdbActionEnum.Info_Menory_Total));
        bean.setMenory_Free(run(sendCommands, AdbActionEnum.Info_Menory_Free));
        bean.setSD_Total(run(sendCommands, AdbActionEnum.Info_SD_Total));
        bean.setSD_Free(run(sendCommands, AdbActionEnum.Info_SD_Free));
        bean.setIP_Adress(run(sendCommands, AdbActionEnum.Info_IP_Adress));
        bean.setUser_Time(run(sendCommands, AdbActionEnum.Info_User_Time));
        bean.setAndroidID(run(sendCommands, AdbActionEnum.Info_AndroidID));
        bean.setSize(run(sendCommands, AdbActionEnum.Info_Size));
        bean.setDesi(run(sendCommands, AdbActionEnum.Info_Desi));
        bean.setAndroidOS(run(sendCommands, AdbActionEnum.Info_AndroidOS));
        bean.setCPU_Name(run(sendCommands, AdbActionEnum.Info_CPU_Name));
        bean.setCPU_SO(run(sendCommands, AdbActionEnum.Info_CPU_SO));
        return bean;
    }

    private static String run(SendCommands sendCommands, AdbActionEnum action) {
        // Trimming strips surrounding whitespace such as line ends, so the bean holds the bare
        // values.
        return sendCommands._execAdbCmd(action.getCommand(), SECONDS).trim();
    }

    /**
     * The battery reports tenths of a degree: 305 is kept as 30. A reply that is no number gives 0.
     */
    static int toDegrees(String tenths) {
        try {
            // Integer division drops the fraction toward zero: 305 / 10 gives 30, and -15 / 10
            // gives -1.
            return Integer.parseInt(tenths) / 10;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
