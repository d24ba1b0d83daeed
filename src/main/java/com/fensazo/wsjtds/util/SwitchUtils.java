/*
 * Reads on/off feature switches from the update data cached by DataSaveUtils. Each Swt entry
 * carries a code, and a val1 of exactly 1 means the switch is on. The two overloads differ only in
 * what they return when the data or the code is absent.
 */
package com.fensazo.wsjtds.util;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

public class SwitchUtils {


    //val1=0  false
    public static boolean isOpenSwitch(String key) {
        UpdateBean updateBean = DataSaveUtils.getInstance().getUpdate();
        if (updateBean == null || updateBean.getSwt() == null) {
            return false;
        }
        // Only the first entry with a matching code is consulted; any later duplicate is ignored.
        for (Swt m : updateBean.getSwt())
            if (m.getCode().equals(key)) {
                // Any val1 other than 1, such as 0 or 2, counts as off.
                if (m.getVal1() == 1) {
                    return true;
                }
                break;
            }
        return false;
    }

    //switch missing: defaultValue
    public static boolean isOpenSwitch(String key, boolean defaultValue) {
        UpdateBean updateBean = DataSaveUtils.getInstance().getUpdate();
        if (updateBean == null || updateBean.getSwt() == null) {
            return defaultValue;
        }
        // Unlike the one-argument form, absent data or an unknown code returns defaultValue, while
        // a present switch that is not 1 still returns false.
        for (Swt m : updateBean.getSwt())
            if (m.getCode().equals(key)) {
                if (m.getVal1() == 1) {
                    return true;
                } else {
                    return false;
                }
            }
        return defaultValue;
    }

}
