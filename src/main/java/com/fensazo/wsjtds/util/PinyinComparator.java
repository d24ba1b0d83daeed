/*
 * Orders PersonBean entries for an alphabetical contact list. Entries whose first pinyin starts
 * with a Latin letter come before all others, and within each group entries sort by their full
 * pinyin string. Null entries and failures during comparison fall back to a fixed result instead
 * of throwing.
 */
package com.fensazo.wsjtds.util;

import com.fensazo.wsjtds.bean.PersonBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<PersonBean> {
    @Override
    public int compare(PersonBean lhs, PersonBean rhs) {
        return sort(lhs, rhs);
    }

    private int sort(PersonBean lhs, PersonBean rhs) {
        // A null on either side yields -1, which places the left argument first.
        if (lhs == null || rhs == null) {
            return -1;
        }
        try {
            if (isLetter(lhs.getFirstPinYin()) && isLetter(rhs.getFirstPinYin())) {
                // Comparing against 0 reduces the string difference to -1, 0 or 1.
                return Integer.compare(lhs.getPinYin().compareTo(rhs.getPinYin()),0);
            } else if (isLetter(lhs.getFirstPinYin()) && !isLetter(rhs.getFirstPinYin())) {
                return -1;
            } else if (!isLetter(lhs.getFirstPinYin()) && isLetter(rhs.getFirstPinYin())) {
                return 1;
            } else {
                return Integer.compare(lhs.getPinYin().compareTo(rhs.getPinYin()),0);
            }
        } catch (Exception e) {
            // Any exception here, for example a null full pinyin, is printed and the pair is
            // treated as left-first.
            e.printStackTrace();
        }
        return -1;
    }

    private boolean isLetter(String mStr) {
        boolean b = com.gtdev5.geetolsdk.mylibrary.util.Utils.isNotEmpty(mStr);
        if (b) {
            // Only the first character is checked after upper-casing, so "b" and "B" both count,
            // while digits or "#" land in the non-letter group.
            char ch = mStr.toUpperCase().charAt(0);
            if (ch < 'A' || ch > 'Z') {
                return false;
            } else {
                return true;
            }
        }
        return false;

    }
}
