/*
 * Holds values shared across the app: string keys (mostly named as stored flags or passed data),
 * integer request codes and chat-type values, save directories built from the external storage
 * root, and a few mutable static fields. Each path is computed once, when the class is first
 * loaded. updateBean and vip start as null and can be assigned from anywhere, so readers must
 * allow for null and for values left by earlier code.
 */
package com.fensazo.wsjtds.constant;

import android.os.Environment;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

public class Constants {
    /**
     * app 是否注册过
     */
    public final static String APP_IS_REG = "app_is_reg";
    /**
     * app 的vip
     */
    public final static String APP_VIP = "app_vip";
    /**
     * 是否已经初始化常用聊天dao
     */
    public final static String IS_INIT_DIALOG_SP = "is_init_dialog_sp_new";
    /**
     * 是否已经初始化个人信息dao
     */
    public static final String IS_INIT_PERSON_DAO = "is_init_person_dao_new";
    /**
     * 是否已经初始化支付宝个人信息dao
     */
    public static final String IS_INIT_ZFB_PERSON_DAO = "is_init_zfb_person_dao_new";
    /**
     * 是否已经初始化银行卡dao
     */
    public static final String IS_INIT_BANKCARD_DAO = "is_init_bankcard_dao_new";

    /**
     * 是否已经初始化群组stringlis
     */
    public static final String IS_INIT_GROUP_USER = "is_init_group_user";


    /**
     * Returns the same literal as IS_INIT_DIALOG_SP rather than the field, so changing one without
     * the other makes callers of the method and users of the field read different keys.
     */
    public static String getIsInitDialogSp(){
       return "is_init_dialog_sp_new";

    }
    public final static String IS_GREED_DAO = "is_greed_dao";
    public final static String CHAT_TYPE = "chat_type";


    /**
     * 运行时权限请求码
     */
    public static final int REQUEST_PERMISSION = 12;
    /**
     * 被拒绝后请求的请求码
     */
    public static final int REQUEST_SETTING_APP_DETAILS = 14;

    public static final String IS_ZFB_PERSON_ID = "is_zfb_person_id";


    /**
     *  文件提供者
     */
    public static final String FILE_PROVIDER = "com.xr.gz.xrjt.fileprovider";

    /** 个人 */
    public static final String PERSON_ID = "person_id";

    /**
     * GROUP_PERSON_ID and PERSON_GROUP hold the identical string "person_group", so if both are
     * used in one store they read and write the same entry.
     */
    public static final String GROUP_PERSON_ID = "person_group";
    public static final String PERSON_GROUP = "person_group";
    /** 聊天类型 */
    public static final int WX_MAIN_ALONE = 0;
    /**
     * Chat type values: 0 selects a single chat (WX_MAIN_ALONE) and 1 a group chat; code comparing
     * a stored type must use these exact numbers.
     */
    public static final int WX_MAIN_GROUP = 1;
    public static final String CHAT_WX_ALONE = "chat_wx_alone";
    public static final String CHAT_WX_GROUP = "chat_wx_group";
    /**
     * Not final, unlike its neighbours, so any class can reassign it at runtime and every later
     * reader sees the new key.
     */
    public static String CHAT_WX_ALONE_BG = "CHAT_WX_ALONE_BG";


    //微信群聊绑定  人
    public static final String PERSON_1_ID = "person_1_id";
    /**
     * Keys for the two persons bound to a group chat, each with an id, name and image key; the
     * "_1_" and "_2_" sets must stay distinct strings or the two persons overwrite each other.
     */
    public static final String PERSON_1_NAME = "person_1_n";
    public static final String PERSON_1_IMAGE = "person_1_i";
    public static final String PERSON_2_ID = "person_2_id";
    public static final String PERSON_2_NAME = "person_2_n";
    public static final String PERSON_2_IMAGE = "person_2_i";
    public static final String BANK_CARD_ID = "bank_card_id";
    //CHAT background
    public static final String PERSON_CHAT_BACKGROUND = "person_chat_b";
    public static final String GROUP_CHAT_BACKGROUND = "group_chat_background";
    /**
     * chat off  tips line
     */
    public static final String WX_CHAT_WITH_NO_TIP = "wx_chat_with_no_tip";
    public static final String WX_CHAT_USE_SOUND = "wx_chat_use_sound";
    public static final String GROUP_CHAT_NO_TIP = "group_chat_no_tip";
    public static final String GROUP_CHAT_NUM = "group_chat_num";
    public static final String GROUP_CHAT_NAME = "group_chat_name";
    public static final String GROUP_CHAT_SHOW_NAME = "group_chat_show_name";

    public static final String GROUP_CHAT_USE_SOUND = "group_chat_use_sound";


    public static final String PHOTOS_EDIT_PAGE = "photos_edit_page";
    public static final String WX_PAY_BG="wx_pay_bg";
//第一次登陆
    public static final String LOG_IN_FIRST = "log_in_first";
    public static final String LOG_IN_FIRST_STATUS = "log_in_first_status";

    public static final String IS_CONFIRM_DISCLAIMER = "is_confirm_disclaimer";
    public static final String IS_CONFIRM_USER_AGREEMENT = "is_confirm_user_agreement";
    public static final String IP_ADDRESS = "ip_address";
    public static final String COUPONS = "coupons";
    public static final String PROMOTION_CODE = "Promotion_Code";


     /*———————————————————————以下为通用数据——————————————————————*/

    public static final String APP_UPDATA_INFO = "app_updata_info";
    /**
     * 保存的路径
     */
    public final static String SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WSJTB_PHOTOS";
    /**
     * Like SAVE_PATH, fixed at class load by appending a folder name to the absolute path of the
     * external storage root; a later storage change is not reflected here.
     */
    public final static String TEMP_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TEMP_WATER";
    public final static String SAVE_PATH_VIDEO = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WSJTB_VIDEOS";
    /**
     * Mutable static flag, false until some code sets it; its value is shared by every reader in
     * the process.
     */
    public static boolean isout;


    /**
     * id and secret are instance fields, not static, so they are reachable only through a
     * Constants object, unlike everything else here.
     */
    private String id = "YOUR_APP_ID";
    public final static String NAME = "截图王";

    public final static int FRIEND = 1;
    public final static int FRIEND_STRANGE = 3;
    public final static String FRIEND_STATE="friend_state";
    public final static int FRIEND_DELETE = 2;

    /**
     * Shared static state that starts as null; any reader must check for null before use.
     */
    public static UpdateBean updateBean = null;
    public static Vip vip = null;
    /**
     * Concatenates the File object itself, relying on its string form being the path, and ends
     * with a slash, unlike the other save paths.
     */
    public final static String MUSIC_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/music/";
    public static final String BATCH_PHOTOS = "batch_photos";



    private String secret = "YOUR_APP_SECRET";


    /**
     * Keys for the photo preview: the selected photo index, the album item index and whether done
     * was clicked.
     */
    public final static String PREVIEW_PHOTO_INDEX = "keyOfPreviewPhotoIndex";
    public final static String PREVIEW_ALBUM_ITEM_INDEX = "keyOfPreviewAlbumItemIndex";
    public final static String PREVIEW_CLICK_DONE = "keyOfPreviewClickDone";


    /**
     * Keys for puzzle input: the file list, save directory, whether the files are photos and a
     * name prefix; PUZZLE_SAVE_NAME is a value, not a key.
     */
    public static final String PUZZLE_FILES = "keyOfPuzzleFiles";
    public static final String PUZZLE_SAVE_DIR = "keyOfPuzzleSaveDir";
    public static final String PUZZLE_FILE_IS_PHOTO = "keyOfPuzzleFilesTypeIsPhoto";
    public static final String PUZZLE_SAVE_NAME_PREFIX = "keyOfPuzzleSaveNamePrefix";
    public static final String PUZZLE_SAVE_NAME = "puzzle";


    // 群聊会话  单聊会话
    public final static String  CHAT_MSG_ID="chat_msg_id";
    /**
     * 消息类型
     */
    public final static String  MSG_TEXT="[文本]";
    /**
     * Bracketed labels for each message kind, beginning with MSG_TEXT above; they are display
     * text, so translating one changes what matches wherever it is compared.
     */
    public final static String  MSG_IMAGE="[图片]";
    public final static String  MSG_SOUND="[语音]";
    public final static String  MSG_VIEDIOCHAT="[视频聊天]";
    public final static String  MSG_SOUNDCHAT="[语音聊天]";
    public final static String  MSG_SENDREDBAG="[发红包]";
    public final static String  MSG_GETREDBAG="[收红包]";
    public final static String  MSG_SENDMONEY="[转账]";
    public final static String  MSG_GETMONEY="[收钱]";
    public final static String  MSG_VEDIO="[视频]";
    public final static String  MSG_USERCARD="[名片]";
    public final static String  MSG_INVIDE_GROUP="[邀请入群]";
    public final static String  MSG_TIPS="[系统提示]";
    public final static String  MSG_TRANSMIT="[转发]";
    public final static String  MSG_EMOJ="[表情]";
    public final static String  MSG_TIME="[时间]";

}
