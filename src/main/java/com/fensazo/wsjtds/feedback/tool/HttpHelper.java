package com.fensazo.wsjtds.feedback.tool;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

/**
 * The feedback and account calls to the app service: each posts MapHelper's map to the service
 * url plus its method name through the SDK's HttpUtils; the answer reaches the callback.
 */
public class HttpHelper {
    /**
     * Every method name below is appended to this base.
     */
    private final static String URL = "https://api.example/app/";
    //提交问题反馈
    private final static String FEEDBACK_ADD = "service.add";
    //问题列表
    private final static String FEEDBACK_LIST = "service.list";
    //问题详情（对话）
    private final static String FEEDBACK_DETAIL = "service.detail";
    //用户回复
    private final static String FEEDBACK_REPLY = "service.reply";
    //注销账号
    private final static String USER_LOGOUT = "user.logout";

    /**
     * title and img_url may be empty strings; FeedbackActivity sends both empty.
     */
    public static void addFeedback(String title, String describe, String type, String img_url, BaseCallback cb) {
        HttpUtils.getInstance().post(URL + FEEDBACK_ADD, MapHelper.addFeedback(title, describe, type, img_url), cb);
    }

    /**
     * page counts from 1, as FeedbackListActivity sends it; limit is the page size.
     */
    public static void getFeedbackList(int page, int limit, BaseCallback cb) {
        HttpUtils.getInstance().post(URL + FEEDBACK_LIST, MapHelper.getFeedbackList(page, limit), cb);
    }

    public static void getFeedbackDetail(int id, BaseCallback cb) {
        HttpUtils.getInstance().post(URL + FEEDBACK_DETAIL, MapHelper.getFeedbackDetail(id), cb);
    }

    /**
     * service_id is the id of the feedback item the reply belongs to.
     */
    public static void addReply(int service_id, String desc, String img_url, BaseCallback cb) {
        HttpUtils.getInstance().post(URL + FEEDBACK_REPLY, MapHelper.addReply(service_id, desc, img_url), cb);
    }

    /**
     * Deletes the account of tel, proved by the SMS code and the key its sending gave.
     */
    public static void loginOut(String tel, String smsCode, String smsKey, BaseCallback cb) {
        HttpUtils.getInstance().post(URL + USER_LOGOUT, MapHelper.loginOut(tel, smsCode, smsKey), cb);
    }
}
