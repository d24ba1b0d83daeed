package com.fensazo.wsjtds.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {

    @Test
    public void toastShowsItsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastUtilsKt.toast(activity, "已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }
}
