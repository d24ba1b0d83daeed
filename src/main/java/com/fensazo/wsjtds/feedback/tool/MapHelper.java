/*
 * Builds the request parameter maps for the feedback and SMS-verified account calls. Every method
 * starts from a fresh HashMap filled with the shared parameters from MapUtils.getCurrencyMap(),
 * then adds its own keys. Those keys are written last, so any shared key with the same name is
 * overwritten. Numbers are sent as decimal strings, and null string arguments are stored as null
 * values.
 */
package com.fensazo.wsjtds.feedback.tool;

import com.gtdev5.geetolsdk.mylibrary.util.MapUtils;

import java.util.HashMap;
import java.util.Map;

public class MapHelper {
    /**
     * params ：id  问题id
     * desc :问题详情
     */
    public static Map<String, String> getFeedbackDetail(int id) {
        // A new map per call lets callers change the result without touching the shared parameters
        // or other requests.
        Map<String, String> map = new HashMap<>();
        map.putAll(MapUtils.getCurrencyMap());
        map.put("id", String.valueOf(id));
        return map;
    }

    /**
     * parames：page      页码
     * limit     每页数量
     * desc ：问题列表
     */
    public static Map<String, String> getFeedbackList(int page, int limit) {
        Map<String, String> map = new HashMap<>();
        map.putAll(MapUtils.getCurrencyMap());
        // Page and limit go through unchanged, so paging rules such as the first page number rest
        // with the server.
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        return map;
    }

    /**
     * params：title           标题
     * describe      描述
     * type          问题类型
     * img_url       图片地址
     * desc ：提交问题反馈
     */
    public static Map<String, String> addFeedback(String title, String describe, String type, String img_url) {
        Map<String, String> map = new HashMap<>();
        map.putAll(MapUtils.getCurrencyMap());
        map.put("title", title);
        map.put("describe", describe);
        map.put("type", type);
        map.put("img_url", img_url);
        return map;
    }

    /**
     * params：service_id          问题id
     * desc            回复内容
     * img_url         图片地址
     * desc ：用户回复
     */
    public static Map<String, String> addReply(int service_id, String desc, String img_url) {
        Map<String, String> map = new HashMap<>();
        map.putAll(MapUtils.getCurrencyMap());
        // The reply text goes under the key "desc", while the new issue in addFeedback sends its
        // text under "describe".
        map.put("service_id", String.valueOf(service_id));
        map.put("desc", desc);
        map.put("img_url", img_url);
        return map;
    }

    /**
     * The SMS code and key are sent under the lowercase keys "smscode" and "smskey", not the
     * camel-case argument names.
     */
    public static Map<String,String> loginOut(String tel, String smsCode, String smsKey){
        Map<String, String> map = new HashMap<>();
        map.putAll(MapUtils.getCurrencyMap());
        map.put("tel", tel);
        map.put("smscode", smsCode);
        map.put("smskey", smsKey);
        return map;
    }


}
