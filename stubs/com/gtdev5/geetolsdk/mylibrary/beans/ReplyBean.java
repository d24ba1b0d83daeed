/*
 * Stand-in for the maker's SDK (com.gtdev5.geetolsdk.mylibrary), written from this project's
 * calls alone: one message of a feedback item's conversation: its text, time and images; its item
 * type tells the user's own messages (1) from the service's (2).
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ReplyBean implements MultiItemEntity {

    private String describe;
    private String addtime;
    private List<ImageBean> img;
    private int type;

    public String getDescribe() {
        return describe;
    }

    public String getAddtime() {
        return addtime;
    }

    public List<ImageBean> getImg() {
        return img;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
