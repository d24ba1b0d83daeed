package com.fensazo.wsjtds.ui.interfaces;

/**
 * What the single-chat settings screen shows and stores: the two people, the chat background and
 * its on/off options.
 */
public interface WxAloneBaseSetViewInterface {
    void setMyPerson(String name, String image);

    void setOtherPerson(String name, String image);

    void SetChatBackground(String path);

    /**
     * Stores one on/off option under key.
     */
    void setChatInfo(String key, boolean isOn);

    /**
     * defult is returned when key has no stored value.
     */
    boolean getChatInfo(String key, boolean defult);
}
