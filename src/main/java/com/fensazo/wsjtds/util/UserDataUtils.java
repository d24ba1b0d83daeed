package com.fensazo.wsjtds.util;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.util.DeviceUtils;
import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.ZfbShopUserModel;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * The default people and bank cards that the first start stores, and the avatars they use. An
 * image is kept as text: either the id of a drawable (the avatars user_001 to user_120, a bank
 * logo) or the path of a picture file.
 */
public class UserDataUtils {
    private static final int AVATAR_COUNT = 120;
    private static final String AVATAR_PREFIX = "user_";

    /** 微信默认人物 */
    private static final String[] WX_NAMES = {"善良的小兔子", "固执的小人物", "小白菜", "胖子哥哥", "Happy_Girl", "樱桃小丸子"};
    /** 支付宝默认人物：昵称，真实姓名 */
    private static final String[][] ZFB_USERS = {{"小白菜", "李晓菲"}, {"执着", "王建国"}, {"Miss_", "陈思雨"}, {"白生", "赵白生"}};
    /** 默认银行卡：银行，卡号末四位 */
    private static final String[][] BANK_CARDS = {{"建设银行", "5548"}, {"农业银行", "9948"}, {"工商银行", "6594"}, {"中国银行", "6693"}};
    /** Banks that Alipay names with their 中国 prefix. */
    private static final String[] CHINA_PREFIX_BANKS = {"工商银行", "建设银行", "农业银行", "民生银行"};

    /**
     * Shows an image kept as text: a drawable id or a file path.
     */
    public static void setImgUrl(Context context, ImageView imageView, String image) {
        try {
            // Text that parses as an int is taken as a drawable id; any other text is loaded as a
            // file path.
            Glide.with(context).load(Integer.valueOf(image)).into(imageView);
        } catch (NumberFormatException e) {
            Glide.with(context).load(image).into(imageView);
        }
    }

    /**
     * One of the avatars user_001 to user_120, as the text of its drawable id.
     */
    public static String randomImage() {
        Context context = BaseApplication.getContext();
        // nextInt(120) + 1 gives 1 to 120, padded to three digits: 7 gives "user_007".
        String name = String.format(Locale.ROOT, "%s%03d", AVATAR_PREFIX, new Random().nextInt(AVATAR_COUNT) + 1);
        // getIdentifier returns 0 when no drawable has the name, and "0" is then stored.
        return String.valueOf(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }

    /**
     * The bank name as the app of chatType shows it: Alipay (2) writes the big banks with their
     * 中国 prefix, for example 工商银行 as 中国工商银行; the other apps show the name as stored.
     */
    public static String getBankWidthChinaPrefix(int chatType, String bankName) {
        // 2 is the Alipay chat type.
        if (chatType == 2) {
            for (String bank : CHINA_PREFIX_BANKS) {
                // Only exact names match; a name already written with 中国 is returned unchanged.
                if (bank.equals(bankName)) return "中国" + bankName;
            }
        }
        return bankName;
    }

    public static boolean hasBankDatas() {
        return SQLdaoManager.queryAllBankCardBean().size() > 0;
    }

    public static void setBankCards(Context context) {
        // Adds all four cards each time it runs; nothing here checks for cards already stored.
        for (String[] card : BANK_CARDS) {
            BankCardBean bean = new BankCardBean();
            bean.setName(card[0]);
            bean.setLast4(card[1]);
            bean.setTip("储蓄卡");
            bean.setIcon(String.valueOf(MyUtils.getBankImgRes(card[0])));
            // Each card gets its own random UUID.
            bean.setUuid(UUID.randomUUID().toString());
            BankCardModel.getInstance(context).addNewMsg(bean);
        }
    }

    /**
     * Drawable ids may change from one build to the next, so each card's logo is looked up again
     * from its bank name.
     */
    public static void updateBankData() {
        for (BankCardBean bean : SQLdaoManager.queryAllBankCardBean()) {
            bean.setIcon(String.valueOf(MyUtils.getBankImgRes(bean.getName())));
            SQLdaoManager.update(bean);
        }
    }

    public static boolean hasZfbUsers() {
        return SQLdaoManager.queryALlZfbShopUser().size() > 0;
    }

    public static void setZfbUsers(Context context) {
        for (String[] user : ZFB_USERS) {
            // Each person draws an avatar separately, so two people can get the same one.
            ZfbShopUserModel.getInstance(context).Addbean(new ZfbShopUserBean(null, user[0], randomImage(), user[1], false));
        }
    }

    /**
     * A person whose avatar id no longer names one of the avatars (the drawable ids of an older
     * build) gets a new random avatar; pictures from files are kept.
     */
    public static void updateZfbUserIcon() {
        for (ZfbShopUserBean bean : SQLdaoManager.queryALlZfbShopUser()) {
            if (isLostAvatar(bean.getImage())) {
                bean.setImage(randomImage());
                SQLdaoManager.update(bean);
            }
        }
    }

    public static boolean hasWxUsers() {
        return SQLdaoManager.queryAllShopUser().size() > 0;
    }

    public static void setWxUsers(Context context) {
        for (String name : WX_NAMES) {
            ShopUserModel.getInstanse(context).Addbean(new ShopUserBean(null, name, randomImage(), DeviceUtils.getUUID()));
        }
    }

    /**
     * Same as updateZfbUserIcon, for the WeChat people.
     */
    public static void updateWxUserIcon() {
        for (ShopUserBean bean : SQLdaoManager.queryAllShopUser()) {
            if (isLostAvatar(bean.getImage())) {
                bean.setImage(randomImage());
                SQLdaoManager.updateShop(bean);
            }
        }
    }

    private static boolean isLostAvatar(String image) {
        int id;
        try {
            id = Integer.parseInt(image);
        } catch (NumberFormatException e) {
            // Text that is not a number is a picture file path and is kept.
            return false;
        }
        try {
            // A number that names no resource, id 0 included, or names one not starting with user_
            // counts as lost.
            return !BaseApplication.getContext().getResources().getResourceEntryName(id).startsWith(AVATAR_PREFIX);
        } catch (Resources.NotFoundException e) {
            return true;
        }
    }
}
