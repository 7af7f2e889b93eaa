/*
 * Catalogues device operations as enum constants, each pairing an AdbGroupEnum group and a Chinese
 * label with a command template whose %d and %s placeholders follow String.format rules. A caller
 * picks a constant, reads getCommand(), fills any placeholders, and uses isHasResult() to learn
 * whether output is expected. Some templates start with "adb" or "adb shell" and others are bare
 * device shell commands, so the form a caller receives varies by entry. Each constant is one
 * shared instance, so its public setters change values seen by every user of that constant.
 */
package org.lorvafen.scrcpy.AdbSDK;

/***
 *
 *   行为
 *       点击  长按  滑动  拖拽  输入
 * 系统
 *      按键 Home Back .....
 *      固定键  音量 +
 *      多媒体  音乐 下一曲
 *      组合键  屏幕 高亮
 *
 * 功能
 *      开关   例如： GPS 、 BT 、NFC
 *      拨打电话
 * 文件
 *      新建文件夹
 *      删除文件夹
 * 信息
 *      设备信息
 * 截图
 *      截取图片到指定文件夹
 *
 *
 *
 */

public enum AdbActionEnum {
    //行为
    Click(AdbGroupEnum.NormalAction, "点击", "", "input tap %d %d", false, false, ""),
    /**
     * Uses the same template as Swipe, so a long press is written as a swipe whose start and end
     * are equal plus a duration, e.g. 100, 200, 100, 200, 800 gives "input swipe 100 200 100 200
     * 800".
     */
    LongClick(AdbGroupEnum.NormalAction, "长按", "", "input swipe %d %d %d %d %d", false, false, ""),
    Swipe(AdbGroupEnum.NormalAction, "滑动", "", "input swipe %d %d %d %d %d", false, false, ""),
    /**
     * Formatting needs five int arguments, like Swipe; String.format throws
     * MissingFormatArgumentException with fewer and ignores extras.
     */
    Drap(AdbGroupEnum.NormalAction, "拖动", "", "input  draganddrop %d %d %d %d %d", false, false, ""),
    /**
     * The %s accepts any object through its toString(), and a null argument is written as the text
     * "null".
     */
    Input(AdbGroupEnum.NormalAction, "输入", "", "input text %s", false, false, ""),

    //系统键
    Key_Home(AdbGroupEnum.KEY, "Home键", "", "input keyevent 3", false, false, ""),
    Key_Back(AdbGroupEnum.KEY, "Back键", "", "input keyevent 4", false, false, ""),
    /**
     * getName() is not unique: Key_Recent and Key_Menu both return "Menu键", and Key_Volum_Des and
     * Key_Volum_Queit both return "音量-", so code that looks up a constant by label cannot tell
     * them apart; use the constant itself or name().
     */
    Key_Recent(AdbGroupEnum.KEY, "Menu键", "", "input keyevent 187", false, false, ""),
    Key_Menu(AdbGroupEnum.KEY, "Menu键", "", "input keyevent 82", false, false, ""),
    Key_Volum_Add(AdbGroupEnum.KEY, "音量+", "", "input keyevent 24", false, false, ""),
    Key_Volum_Des(AdbGroupEnum.KEY, "音量-", "", "input keyevent 25", false, false, ""),
    Key_Volum_Queit(AdbGroupEnum.KEY, "音量-", "", "input keyevent 164", false, false, ""),
    Key_Screen_On(AdbGroupEnum.KEY, "亮屏", "", "input keyevent 224", false, false, ""),
    Key_Screen_Off_Lock(AdbGroupEnum.KEY, "黑屏（锁屏）", "", "input keyevent 26", false, false, ""),
    Key_Screen_Off_Sleep(AdbGroupEnum.KEY, "黑屏（不锁屏）", "", "input keyevent 223", false, false, ""),
    Key_APP_Call(AdbGroupEnum.KEY, "打开拨号应用", "", "input keyevent 5", false, false, ""),
    Key_APP_Counter(AdbGroupEnum.KEY, "打开系统计算器", "", "input keyevent 210", false, false, ""),
    Key_APP_Calendar(AdbGroupEnum.KEY, "打开系统日历", "", "input keyevent 208", false, false, ""),
    Key_APP_Constants(AdbGroupEnum.KEY, "打开系统联系人", "", "input keyevent 207", false, false, ""),
    Key_APP_Music(AdbGroupEnum.KEY, "打开音乐", "", "input keyevent 209", false, false, ""),
    Key_APP_Browser(AdbGroupEnum.KEY, "打开浏览器", "", "input keyevent 64", false, false, ""),
    Key_APP_Browser_url(AdbGroupEnum.KEY, "打开网页", "", "am start -a android.intent.action.VIEW -d  %s", false, false, ""),
    Key_APP_Camera(AdbGroupEnum.KEY, "打开相机", "", "am start -a android.media.action.STILL_IMAGE_CAMERA ", false, false, ""),
    Key_APP_Camera_PIC(AdbGroupEnum.KEY, "拍照（需要在相机应用里）", "", "input keyevent 27", false, false, ""),
    /**
     * The argument is appended right after "tel:", so passing "123" yields "am start -a
     * android.intent.action.CALL -d tel:123".
     */
    Key_Call(AdbGroupEnum.KEY, "拨打电话", "", "am start -a android.intent.action.CALL -d tel:%s", false, false, ""),
    Key_HandUp(AdbGroupEnum.KEY, "挂断电话", "", "input keyevent 6", false, false, ""),
    /**
     * This and several templates below end with a space, so code that compares or splits command
     * strings should trim them first.
     */
    Key_MusicPlay(AdbGroupEnum.KEY, "音乐播放/暂停", "", "input keyevent 85 ", false, false, ""),
    Key_MusicStop(AdbGroupEnum.KEY, "音乐停止", "", "input keyevent 86 ", false, false, ""),
    Key_MusicNext(AdbGroupEnum.KEY, "下一曲", "", "input keyevent 87 ", false, false, ""),
    Key_MusicPre(AdbGroupEnum.KEY, "上一曲", "", "input keyevent 88 ", false, false, ""),
    Key_Light_UP(AdbGroupEnum.KEY, "提高屏幕亮度", "", "input keyevent 221 ", false, false, ""),
    Key_Input_Start(AdbGroupEnum.KEY, "移动光标到行首或列表顶部", "", "input keyevent 122 ", false, false, ""),
    Key_Input_End(AdbGroupEnum.KEY, "移动光标到行末或列表底部", "", "input keyevent 123 ", false, false, ""),


    //系统开关
    GPS_ON(AdbGroupEnum.SwitchAction, "打开GPS", "", "settings put secure location_mode 3", false, false, ""),
    GPS_OFF(AdbGroupEnum.SwitchAction, "关闭GPS", "", "settings put secure location_mode 0", false, false, ""),
    /**
     * One of only three constants built with hasResult true, alongside Wifi_STATE and Blue_STATE;
     * NFC, airplane mode and mobile data have ON and OFF entries but no reading counterpart here.
     */
    GPS_STATE(AdbGroupEnum.SwitchAction, "GPS状态", "", "settings get secure location_mode", false, true, ""),

    Wifi_ON(AdbGroupEnum.SwitchAction, "打开Wifi", "", "svc wifi enable", false, false, ""),
    Wifi_OFF(AdbGroupEnum.SwitchAction, "关闭Wifi", "", "svc wifi disable", false, false, ""),
    Wifi_STATE(AdbGroupEnum.SwitchAction, "Wifi状态", "", "settings get global wifi_on", false, true, ""),

    NFC_ON(AdbGroupEnum.SwitchAction, "打开NFC", "", "svc nfc enable", false, false, ""),
    NFC_OFF(AdbGroupEnum.SwitchAction, "关闭NFC", "", "svc nfc disable", false, false, ""),

    Blue_ON(AdbGroupEnum.SwitchAction, "打开蓝牙", "", "svc bluetooth enable", false, false, ""),
    Blue_OFF(AdbGroupEnum.SwitchAction, "关闭蓝牙", "", "svc bluetooth disable", false, false, ""),
    Blue_STATE(AdbGroupEnum.SwitchAction, "蓝牙状态", "", "settings get global bluetooth_on", false, true, ""),

    Fly_ON(AdbGroupEnum.SwitchAction, "打开飞行模式", "", "settings put global airplane_mode_on 1", false, false, ""),
    Fly_OFF(AdbGroupEnum.SwitchAction, "关闭飞行模式", "", "settings put global airplane_mode_on 0", false, false, ""),

    Data_ON(AdbGroupEnum.SwitchAction, "打开移动数据", "", "svc data enable", false, false, ""),
    Data_OFF(AdbGroupEnum.SwitchAction, "关闭移动数据", "", "svc data disable", false, false, ""),

    LocationShow_ON(AdbGroupEnum.SwitchAction, "打开指针位置", "", "settings put  system pointer_location 1", false, false, ""),
    LocationShow_OFF(AdbGroupEnum.SwitchAction, "关闭指针位置", "", "settings put  system pointer_location 0", false, false, ""),

    /**
     * No ON counterpart exists; once ADB debugging is off, later commands over the same link may
     * stop working, so this belongs last in any sequence.
     */
    UsbDebug_OFF(AdbGroupEnum.SwitchAction, "关闭USB调试", "", "settings put global adb_enabled 0", false, false, ""),

    //截图
    ScreenShoutcut(AdbGroupEnum.Screen, "截图", "", "adb shell screencap -p /sdcard/AC/sc.png", false, false, ""),

    //App
    APP_SearchAll(AdbGroupEnum.App, "查询所有应用", "", "adb shell pm list packages", false, false, ""),
    APP_SearchSys(AdbGroupEnum.App, "查询系统应用", "", "adb shell pm list packages -s", false, false, ""),
    APP_SearchThird(AdbGroupEnum.App, "查询第三方应用", "", "adb shell pm list packages -3", false, false, ""),
    /**
     * The %s is a filter text: pm list packages prints only packages whose names contain it.
     */
    APP_FindPackName(AdbGroupEnum.App, "查询指定包名应用", "", "adb shell pm list packages %s", false, false, ""),
    /**
     * Install takes a path to an APK on the host, uninstall takes a package name; both start with
     * "adb" rather than "adb shell".
     */
    APP_InstallPackName(AdbGroupEnum.App, "安装应用", "", "adb install %s", false, false, ""),
    APP_UnInstallPackName(AdbGroupEnum.App, "卸载应用", "", "adb uninstall %s", false, false, ""),
    APP_ClearPackName(AdbGroupEnum.App, "清空缓存", "", "adb shell pm clear  %s", false, false, ""),
    APP_StopPackName(AdbGroupEnum.App, "停止应用", "", " adb shell am force-stop   %s", false, false, ""),
    /**
     * The only constant with a non-empty remark; every other getRemark() returns "".
     */
    APP_StartPackName(AdbGroupEnum.App, "打开应用", "", " adb shell am start -n %s", false, false, "%s表示启动页，如：com.lmiot.autotool/.BaseAD.SplashActivity"),
    /**
     * sed keeps the fourth line of the dumpsys output and awk prints that line's second
     * whitespace-separated field, so the result depends on dumpsys line order.
     */
    APP_FindAppInfo_FirstActivity(AdbGroupEnum.App, "查询启动页", "", "adb shell dumpsys package %s | sed -n '4p' | awk '{print$2}'", false, false, ""),
    APP_FindTopActivity(AdbGroupEnum.App, "查看前台应用", "", "adb shell dumpsys activity activities | grep mResumedActivity", false, false, ""),
    APP_FindAppService(AdbGroupEnum.App, "查看应用正在运行的Services", "", "adb shell dumpsys activity services %s", false, false, ""),
    APP_FindAppInfo_All(AdbGroupEnum.App, "查询APP详细信息", "", "adb shell dumpsys package %s", false, false, ""),
    APP_FindAppInfo_Apk(AdbGroupEnum.App, "查询APP安装包路径", "", "adb shell pm path %s", false, false, ""),

    //服务
    APP_Service_Start(AdbGroupEnum.App, "启动Service", "", "adb shell am startservice -n %s", false, false, ""),
    APP_Service_Stop(AdbGroupEnum.App, "停止Sevice", "", "adb shell am stopservice -n %s ", false, false, ""),

    //文件操作
    File_list(AdbGroupEnum.File, "显示目录结果", "", "adb shell ls   %s", false, false, ""),
    NewFolder(AdbGroupEnum.File, "新建文件夹", "", "mkdir  %s", false, false, ""),
    /**
     * rm -r removes the directory together with everything beneath it.
     */
    DelFolder(AdbGroupEnum.File, "删除文件夹", "", "rm -r  %s", false, false, ""),

    //设备操作
    Info_PhoneBrand(AdbGroupEnum.Info, "查询品牌", "", "adb shell getprop ro.product.brand", false, false, ""),
    Info_PhoneMode(AdbGroupEnum.Info, "查询型号", "", "adb shell getprop ro.product.model", false, false, ""),
    /**
     * grep keeps lines containing "level" and awk prints their second field, so a line such as
     * "level: 85" yields "85".
     */
    Info_PowerLevel(AdbGroupEnum.Info, "获取电量", "", "adb shell dumpsys battery| grep level | awk '{print$2}'", false, false, ""),
    Info_PowerTemp(AdbGroupEnum.Info, "获取电池温度", "", "adb shell dumpsys battery| grep temperature | awk '{print$2}'", false, false, ""),
    /**
     * Takes the second field of the first /proc/meminfo line (MemTotal, in kB); Info_Menory_Free
     * does the same with the second line (MemFree).
     */
    Info_Menory_Total(AdbGroupEnum.Info, "查询总内存", "", "adb shell cat /proc/meminfo | sed -n '1p' | awk '{print$2}'", false, false, ""),
    Info_Menory_Free(AdbGroupEnum.Info, "查询空闲", "", "adb shell cat /proc/meminfo | sed -n '2p' | awk '{print$2}'", false, false, ""),
    Info_SD_Total(AdbGroupEnum.Info, "查询SD总存储", "", "adb shell df -k /sdcard | sed -n '2p' | awk '{print$2}'", false, false, ""),
    Info_SD_Free(AdbGroupEnum.Info, "查询SD空闲存储", "", "adb shell df -k /sdcard | sed -n '2p' | awk '{print$4}'", false, false, ""),

    Info_IP_Adress(AdbGroupEnum.Info, "查询IP地址", "", "adb shell ip route |  sed -n '1p' | awk '{print$9}'", false, false, ""),
    /**
     * The first field of /proc/uptime is seconds since boot with a fraction, e.g. "3600.25".
     */
    Info_User_Time(AdbGroupEnum.Info, "查询开机时间", "", "adb shell cat /proc/uptime | sed -n '1p' | awk '{print$1}'", false, false, ""),

    Info_AndroidID(AdbGroupEnum.Info, "查询安卓ID", "", "adb shell settings get secure android_id", false, false, ""),

    /**
     * For a first line such as "Physical size: 1080x1920" awk's third field is "1080x1920",
     * returned as one string.
     */
    Info_Size(AdbGroupEnum.Info, "查询分辨率", "", "adb shell wm size |  sed -n '1p' | awk '{print$3}'", false, false, ""),
    Info_Desi(AdbGroupEnum.Info, "查询屏幕密度", "", " adb shell wm density | sed -n '1p' | awk '{print$3}'", false, false, ""),

    Info_AndroidOS(AdbGroupEnum.Info, "查询安卓版本", "", "adb shell getprop ro.build.version.release", false, false, ""),

    /**
     * Prints the fourth whitespace-separated field of the first line containing "Hardware", so a
     * multi-word value is cut at that word.
     */
    Info_CPU_Name(AdbGroupEnum.Info, "查询处理器型号", "", "adb shell cat /proc/cpuinfo | grep Hardware | sed -n '1p' | awk '{print$4}'", false, false, ""),
    Info_CPU_SO(AdbGroupEnum.Info, "查询处理器架构", "", "adb shell getprop  ro.product.cpu.abi", false, false, ""),
    Info_PS(AdbGroupEnum.Info, "查看进程", "", "adb shell ps", false, false, ""),
    Info_TOP(AdbGroupEnum.Info, "查看资源使用情况", "", "adb shell top -n 1", false, false, ""),
    /**
     * Runs the same dumpsys and grep pipeline as APP_FindTopActivity, but without the "adb shell"
     * prefix.
     */
    Info_FindActivity(AdbGroupEnum.Info, "获取当前包名", "", "dumpsys activity activities | grep mResumedActivity", false, false, ""),
    Info_ScreenON(AdbGroupEnum.Info, "屏幕是否打开", "", "adb shell dumpsys power | grep mHoldingDisplaySuspendBlocker", false, false, ""),
    Info_IMEI1(AdbGroupEnum.Info, "获取IMEI", "", "adb shell getprop ro.ril.oem.imei", false, false, "");

    private AdbGroupEnum mAdbGroupEnum; //分组
    private String name; //指令中文
    private String detail;  //描述
    private String command; //执行命令
    /**
     * Every constant above passes false here.
     */
    private boolean needRoot;
    /**
     * True only for the three *_STATE entries listed with GPS_STATE.
     */
    private boolean hasResult;
    private String remark;

    /**
     * Enum constructors are implicitly private and run once per constant, in declaration order,
     * when the enum class initialises.
     */
    AdbActionEnum(AdbGroupEnum mAdbGroupEnum, String name, String detail, String command, boolean needRoot, boolean hasResult, String remark) {
        this.mAdbGroupEnum = mAdbGroupEnum;
        this.name = name;
        this.detail = detail;
        this.command = command;
        this.needRoot = needRoot;
        this.hasResult = hasResult;
        this.remark = remark;
    }

    public AdbGroupEnum getAdbGroupEnum() {
        return mAdbGroupEnum;
    }

    /**
     * Setters mutate the shared constant for the whole program, with no synchronisation, so a
     * change made here is seen by every later caller.
     */
    public void setAdbGroupEnum(AdbGroupEnum mAdbGroupEnum) {
        this.mAdbGroupEnum = mAdbGroupEnum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCommand() {
        return command;
    }

    /**
     * Replacing the template changes what every later getCommand() call returns, including the
     * number of placeholders callers must supply.
     */
    public void setCommand(String command) {
        this.command = command;
    }

    public boolean isNeedRoot() {
        return needRoot;
    }

    public void setNeedRoot(boolean needRoot) {
        this.needRoot = needRoot;
    }

    public boolean isHasResult() {
        return hasResult;
    }

    public void setHasResult(boolean hasResult) {
        this.hasResult = hasResult;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
