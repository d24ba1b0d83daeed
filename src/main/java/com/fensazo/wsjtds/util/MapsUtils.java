/*
 * Each public method returns a new HashMap of text parameters that starts as a copy of
 * MapUtils.getCurrencyMap and then gets the call's own keys, with ints written as decimal text
 * through String.valueOf. The call's keys are put after the copy, so a call key with the same name
 * as a shared parameter replaces it in the result. The caller owns the returned map.
 */
package com.fensazo.wsjtds.util;

import com.gtdev5.geetolsdk.mylibrary.util.MapUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the request parameters of HttpsUtils' calls: the shared parameters first, then the keys of
 * the call.
 */
public class MapsUtils {

    /**
     * Copying into a new map means that the puts of each builder never write into the map that
     * MapUtils returned.
     */
    private static Map<String, String> currencyMap() {
        Map<String, String> map = new HashMap<>();
        map.putAll(MapUtils.getCurrencyMap());
        return map;
    }

    public static Map<String, String> getGroup(String tag) {
        Map<String, String> map = currencyMap();
        map.put("tag", tag);
        return map;
    }

    public static Map<String, String> getGroupInfo(String id, int next, int count) {
        Map<String, String> map = currencyMap();
        map.put("id", id);
        // Numbers become plain decimal text: next 0 and count 20 are sent as "0" and "20".
        map.put("next", String.valueOf(next));
        map.put("count", String.valueOf(count));
        return map;
    }

    public static Map<String, String> postOrder(int productId, int num) {
        Map<String, String> map = currencyMap();
        map.put("productId", String.valueOf(productId));
        map.put("num", String.valueOf(num));
        return map;
    }

    public static Map<String, String> postCditem(int productId) {
        Map<String, String> map = currencyMap();
        map.put("productId", String.valueOf(productId));
        return map;
    }

    /**
     * Unlike postCditem, this takes the id as a String and puts it unchanged, so a null id becomes
     * a null value in the HashMap.
     */
    public static Map<String, String> postAct(String productId) {
        Map<String, String> map = currencyMap();
        map.put("productId", productId);
        return map;
    }

    public static Map<String, String> drpUserSave(String did) {
        Map<String, String> map = currencyMap();
        map.put("did", did);
        return map;
    }

    public static Map<String, String> drpCouponGain(int coupId) {
        Map<String, String> map = currencyMap();
        map.put("coupId", String.valueOf(coupId));
        return map;
    }

    public static Map<String, String> payAdd(String name, int cid, String bank, String no) {
        Map<String, String> map = currencyMap();
        map.put("name", name);
        map.put("cid", String.valueOf(cid));
        map.put("bank", bank);
        map.put("no", no);
        return map;
    }

    public static Map<String, String> drpPayList(int page, int size) {
        Map<String, String> map = currencyMap();
        map.put("page", String.valueOf(page));
        // The size argument goes out under the key "limit"; drpUserProfit uses the same two keys.
        map.put("limit", String.valueOf(size));
        return map;
    }

    public static Map<String, String> drpUserProfit(int page, int size) {
        Map<String, String> map = currencyMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(size));
        return map;
    }

    public static Map<String, String> postOrderDrp(int productId, int num, String promo) {
        Map<String, String> map = currencyMap();
        map.put("productId", String.valueOf(productId));
        map.put("num", String.valueOf(num));
        // Same keys as postOrder, plus promo put as given, null included.
        map.put("promo", promo);
        return map;
    }
}
