/*
 * Stand-in for the client of the maker's app service (com.gtdev5.geetolsdk.mylibrary, served by
 * no registry), written from this project's calls alone. The service itself can't be had here,
 * so this client never touches the network: each call builds its okhttp3 Request and a Response
 * for it, and answers on the main thread through the callback, the answer's JSON read into the
 * callback's type. What it answers, by the method name at the end of the url:
 * - config (postUpdate): success; a VIP that is not paid, three plans, no switches, no ads, an
 *   empty contact and share link. The config is also saved in DataSaveUtils.
 * - postRegister: success. postNews: no new version.
 * - SMS codes (getVarCode): refused, there is no SMS service.
 * - stickers (water.poster.*): success, no groups.
 * - feedback (service.add, service.list, service.detail, service.reply, with the maps of
 *   feedback/tool/MapHelper): kept in SpUtils, so that an added item lists back (newest first)
 *   and its detail gives its conversation, the item's own text first, then each reply.
 * - the promotion record (drp.user.getinfo): this device's own, no inviter and no earnings, with
 *   an invite key made once and kept in SpUtils.
 * - everything else, billing and orders, activation codes (cdkey.*, always refused), saving an
 *   invite code, coupons, earnings and withdrawals (the other drp.*): refused with a message, no
 *   data. Nothing here sets a user paid.
 */
package com.gtdev5.geetolsdk.mylibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.MapUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {

    private static final String URL = "https://api.example/app/";
    private static final String UPDATE = "app.update";
    private static final String REGISTER = "app.register";
    private static final String NEWS = "app.news";
    private static final String VAR_CODE = "sms.varcode";
    private static final String FEEDBACK = "service.";
    private static final String KEY_FEEDBACK = "gt_feedback";
    private static final String PROMOTER = "drp.user.getinfo";
    private static final String KEY_INVITE = "gt_invite_key";

    private static HttpUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public void post(String url, Map<String, String> params, BaseCallback callback) {
        Request.Builder builder = new Request.Builder().url(url);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        Request request = builder.post(form.build()).build();
        String method = url.substring(url.lastIndexOf('/') + 1);
        callback.onRequestBefore();
        String json = answer(method, params);
        handler.post(() -> deliver(request, method, json, callback));
    }

    public void postUpdate(BaseCallback callback) {
        post(URL + UPDATE, MapUtils.getCurrencyMap(), callback);
    }

    public void postRegister(BaseCallback callback) {
        post(URL + REGISTER, MapUtils.getCurrencyMap(), callback);
    }

    public void postNews(BaseCallback callback) {
        post(URL + NEWS, MapUtils.getCurrencyMap(), callback);
    }

    /**
     * Asks for an SMS code for tel with the message template tpl.
     */
    public void getVarCode(String tel, String tpl, String sign, BaseCallback callback) {
        Map<String, String> params = MapUtils.getCurrencyMap();
        params.put("tel", tel);
        params.put("tpl", tpl);
        params.put("sign", sign);
        post(URL + VAR_CODE, params, callback);
    }

    @SuppressWarnings("unchecked")
    private void deliver(Request request, String method, String json, BaseCallback callback) {
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json; charset=utf-8"), json))
                .build();
        Object result;
        try {
            result = gson.fromJson(json, typeOf(callback));
        } catch (JsonParseException e) {
            callback.onError(response, response.code(), e);
            return;
        }
        if (UPDATE.equals(method)) {
            DataSaveUtils.getInstance().saveAppData(gson.fromJson(json, UpdateBean.class));
        }
        callback.onSuccess(response, result);
    }

    /**
     * The type argument of the callback's class, Object when it gives none.
     */
    private static Type typeOf(BaseCallback callback) {
        Type type = callback.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    private String answer(String method, Map<String, String> params) {
        switch (method) {
            case UPDATE:
                return config();
            case REGISTER:
                return ok().toString();
            case NEWS:
                JsonObject news = ok();
                news.addProperty("hasnew", false);
                return news.toString();
            case VAR_CODE:
                return refused("短信服务不可用");
            case "cdkey.act":
                return refused("激活码无效");
            case PROMOTER:
                return promoter();
        }
        if (method.startsWith("water.poster.")) {
            JsonObject groups = ok();
            groups.add("data", new JsonArray());
            return groups.toString();
        }
        if (method.startsWith(FEEDBACK)) {
            return feedback(method.substring(FEEDBACK.length()), params);
        }
        return refused("暂不支持该服务");
    }

    private String config() {
        JsonObject vip = new JsonObject();
        vip.addProperty("isout", true);
        vip.addProperty("time", "");
        JsonArray gds = new JsonArray();
        gds.add(plan(1, "试用7天", "0.01", "0.01"));
        gds.add(plan(2, "连续包月", "58", "88"));
        gds.add(plan(3, "连续包季", "98", "168"));
        JsonObject contract = new JsonObject();
        contract.addProperty("num", "");
        contract.addProperty("txt", "");
        JsonObject config = ok();
        config.add("vip", vip);
        config.add("swt", new JsonArray());
        config.add("ads", new JsonArray());
        config.add("gds", gds);
        config.add("contract", contract);
        config.add("config", new JsonObject());
        config.addProperty("share_url", "");
        config.addProperty("ip", "");
        config.add("region", new JsonArray());
        config.addProperty("hpurl", "");
        return config.toString();
    }

    /**
     * This device's promotion record: no inviter (pid 0), no earnings, and its own invite key.
     */
    private synchronized String promoter() {
        SpUtils sp = SpUtils.getInstance();
        String key = sp.getString(KEY_INVITE, "");
        if (key.isEmpty()) {
            key = UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.US);
            sp.putString(KEY_INVITE, key);
        }
        JsonObject record = new JsonObject();
        record.addProperty("money", 0);
        record.addProperty("amount", 0);
        record.addProperty("pid", 0);
        record.addProperty("rkey", key);
        JsonObject answer = ok();
        answer.add("data", record);
        return answer.toString();
    }

    private static JsonObject plan(int gid, String name, String price, String original) {
        JsonObject plan = new JsonObject();
        plan.addProperty("gid", gid);
        plan.addProperty("name", name);
        plan.addProperty("remark", "");
        plan.addProperty("price", price);
        plan.addProperty("original", original);
        return plan;
    }

    private static JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("issucc", true);
        return ok;
    }

    private static String refused(String msg) {
        JsonObject no = new JsonObject();
        no.addProperty("issucc", false);
        no.addProperty("code", "-1");
        no.addProperty("msg", msg);
        return no.toString();
    }

    /**
     * The feedback items, each with its conversation under "replys", kept in SpUtils.
     */
    private synchronized String feedback(String action, Map<String, String> params) {
        SpUtils sp = SpUtils.getInstance();
        String saved = sp.getString(KEY_FEEDBACK, "");
        JsonArray items = saved.isEmpty() ? new JsonArray() : JsonParser.parseString(saved).getAsJsonArray();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        switch (action) {
            case "add": {
                int id = 1;
                for (JsonElement e : items) {
                    id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("title", params.get("title"));
                item.addProperty("describe", params.get("describe"));
                item.addProperty("type", params.get("type"));
                item.addProperty("status", 1);
                item.addProperty("addtime", now);
                JsonArray replys = new JsonArray();
                replys.add(message(params.get("describe"), params.get("img_url"), now));
                item.add("replys", replys);
                items.add(item);
                sp.putString(KEY_FEEDBACK, items.toString());
                JsonObject added = ok();
                added.addProperty("code", String.valueOf(id));
                added.addProperty("msg", "提交成功");
                return added.toString();
            }
            case "list": {
                int page = Integer.parseInt(params.get("page"));
                int limit = Integer.parseInt(params.get("limit"));
                JsonArray list = new JsonArray();
                for (int i = items.size() - 1 - (page - 1) * limit; i >= 0 && list.size() < limit; i--) {
                    JsonObject item = items.get(i).getAsJsonObject().deepCopy();
                    item.remove("replys");
                    list.add(item);
                }
                JsonObject answer = ok();
                answer.add("data", list);
                return answer.toString();
            }
            case "detail": {
                JsonObject item = find(items, params.get("id"));
                if (item == null) return refused("反馈不存在");
                JsonObject answer = ok();
                answer.add("data", item.get("replys"));
                return answer.toString();
            }
            case "reply": {
                JsonObject item = find(items, params.get("service_id"));
                if (item == null) return refused("反馈不存在");
                item.getAsJsonArray("replys").add(message(params.get("desc"), params.get("img_url"), now));
                item.addProperty("status", 1);
                sp.putString(KEY_FEEDBACK, items.toString());
                return ok().toString();
            }
        }
        return refused("暂不支持该服务");
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * One message of the user's own (item type 1), its images from the comma-separated img_url.
     */
    private static JsonObject message(String text, String imgUrl, String time) {
        JsonArray img = new JsonArray();
        if (imgUrl != null) {
            for (String path : imgUrl.split(",")) {
                if (path.trim().isEmpty()) continue;
                JsonObject image = new JsonObject();
                image.addProperty("path", path.trim());
                img.add(image);
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("describe", text);
        message.addProperty("addtime", time);
        message.add("img", img);
        message.addProperty("type", 1);
        return message;
    }
}
