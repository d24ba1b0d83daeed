package com.fensazo.wsjtds.model;

import android.content.Context;

import com.fensazo.wsjtds.bean.GroupUserBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.util.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * 微信群聊信息管理. The members are GroupUserBean rows; the name, people count, background and
 * switches are kept through SPUtil. Nothing is cached, so members seeded or changed through
 * SQLdaoManager show at once.
 */
public class GroupInfoModel {
    /**
     * One shared instance. The context of the first getInstance call is the one kept.
     */
    private static GroupInfoModel instance;
    private Context context;

    private GroupInfoModel(Context context) {
        this.context = context;
    }

    public static GroupInfoModel getInstance(Context context) {
        if (instance == null) {
            synchronized (GroupInfoModel.class) {
                if (instance == null) {
                    instance = new GroupInfoModel(context);
                }
            }
        }
        return instance;
    }

    /**
     * The group as stored now. The defaults match the ones the group chat preview reads.
     */
    public GroupInfo getGroupInfo() {
        GroupInfo info = new GroupInfo();
        // Each cast needs the stored value to have the type its setter wrote, for example
        // GROUP_CHAT_NUM as an int. Otherwise the cast throws.
        info.name = (String) SPUtil.get(context, Constants.GROUP_CHAT_NAME, "群聊");
        info.people_num = (Integer) SPUtil.get(context, Constants.GROUP_CHAT_NUM, 3);
        info.chat_background_path = (String) SPUtil.get(context, Constants.GROUP_CHAT_BACKGROUND, "");
        info.mian_da_rao = (Boolean) SPUtil.get(context, Constants.GROUP_CHAT_NO_TIP, false);
        info.is_show_name = (Boolean) SPUtil.get(context, Constants.GROUP_CHAT_SHOW_NAME, false);
        // Read from the database on each call, so the snapshot holds no stale members.
        info.users = SQLdaoManager.queryAllGroupUserBean();
        return info;
    }

    /**
     * The person of each member, in member order, so that one position picks the same member in
     * this list and in getGroupInfo().getUsers(). A member whose person was deleted gets the
     * stand-in person of ShopUserModel.getUserById.
     */
    public List<ShopUserBean> getShopUserList() {
        List<ShopUserBean> users = new ArrayList<>();
        for (GroupUserBean bean : SQLdaoManager.queryAllGroupUserBean()) {
            users.add(ShopUserModel.getInstanse(context).getUserById(bean.getUid()));
        }
        return users;
    }

    /**
     * Returns null when the group has no members.
     */
    public ShopUserBean getRandomGroupUser() {
        List<ShopUserBean> users = getShopUserList();
        if (users.size() == 0)
            return null;
        // Picks uniformly: nextInt(size) gives 0 to size-1.
        return users.get(new Random().nextInt(users.size()));
    }

    /**
     * A group chat needs at least three members.
     */
    public boolean isUserEnough() {
        // More than 2 means at least 3; two members give false.
        return SQLdaoManager.queryAllGroupUserBean().size() > 2;
    }

    /**
     * Whether the person with this id is already a member.
     */
    public boolean isAleard(Long uid) {
        // Compares the person id, not the member row id.
        for (GroupUserBean bean : SQLdaoManager.queryAllGroupUserBean()) {
            if (Objects.equals(bean.getUid(), uid))
                return true;
        }
        return false;
    }

    public void addGroupUser(GroupUserBean bean) {
        // Does not consult isAleard, so any duplicate check has to come before this call.
        SQLdaoManager.insert(bean);
    }

    /**
     * Points the member row with the bean's id at the bean's person.
     */
    public void refreshGroupUser(GroupUserBean bean) {
        SQLdaoManager.update(bean);
    }

    /**
     * Removes the member row with this id.
     */
    public void removeGroupUser(Long id) {
        SQLdaoManager.deleteGroupUser(id);
    }

    public void setGroupBackGround(String path) {
        SPUtil.put(context, Constants.GROUP_CHAT_BACKGROUND, path);
    }

    public void setGroupName(String name) {
        SPUtil.put(context, Constants.GROUP_CHAT_NAME, name);
    }

    /**
     * Stored as an int, so getGroupInfo can read it back as Integer.
     */
    public void setGroupPeopleNum(int num) {
        SPUtil.put(context, Constants.GROUP_CHAT_NUM, num);
    }

    public void setMianDaRao(boolean isOn) {
        SPUtil.put(context, Constants.GROUP_CHAT_NO_TIP, isOn);
    }

    public void setShowName(boolean isOn) {
        SPUtil.put(context, Constants.GROUP_CHAT_SHOW_NAME, isOn);
    }

    /**
     * 群聊信息
     */
    public static class GroupInfo {
        /**
         * A snapshot without setters. Later changes through this model do not reach an instance
         * already built.
         */
        private String name;
        private int people_num;
        private String chat_background_path;
        private boolean mian_da_rao;
        private boolean is_show_name;
        private List<GroupUserBean> users;

        public String getName() {
            return name;
        }

        public int getPeople_num() {
            return people_num;
        }

        public String getChat_background_path() {
            return chat_background_path;
        }

        public boolean isMian_da_rao() {
            return mian_da_rao;
        }

        public boolean isIs_show_name() {
            return is_show_name;
        }

        public List<GroupUserBean> getUsers() {
            return users;
        }
    }
}
