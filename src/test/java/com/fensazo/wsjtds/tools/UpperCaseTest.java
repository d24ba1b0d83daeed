/*
 * Tests the screen that writes a money amount in upper-case Chinese words. start builds a fresh
 * activity before each test, with no extras, as the tools tab opens it. Key presses update
 * tv_number and tv_big together. number2CNMontrayUnit is also called directly to check the rules
 * for zeros, units and rounding.
 */
package com.fensazo.wsjtds.tools;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.activity.other.UpperCaseTransfromActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

/** J24: an amount typed on the keypad, written in upper-case words. */
@RunWith(RobolectricTestRunner.class)
public class UpperCaseTest {
    private UpperCaseTransfromActivity activity;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // As SmallToolsFragment starts it, with no extras.
        activity = Robolectric.buildActivity(UpperCaseTransfromActivity.class,
                new Intent(app, UpperCaseTransfromActivity.class)).setup().get();
    }

    @Test
    public void typedAmountIsWrittenInWords() {
        // Five keys give 100.5: the trailing zeros and the point are kept as typed, and tv_big is
        // refreshed after each key.
        press(R.id.tv_1, R.id.tv_0, R.id.tv_0, R.id.tv_point, R.id.tv_5);
        assertEquals("100.5", text(R.id.tv_number));
        assertEquals("壹佰元零伍角", text(R.id.tv_big));
    }

    @Test
    public void secondPointAndThirdDecimalAreDropped() {
        // A leading point gets a 0 in front, and the second point and the third decimal digit are
        // ignored, so five keys show 0.53.
        press(R.id.tv_point, R.id.tv_5, R.id.tv_point, R.id.tv_3, R.id.tv_7);
        assertEquals("0.53", text(R.id.tv_number));
        assertEquals("伍角叁分", text(R.id.tv_big));
        // Four deletes remove all four characters of 0.53, and the empty amount then shows 0 with
        // its own words.
        activity.findViewById(R.id.iv_delete).performClick();
        activity.findViewById(R.id.iv_delete).performClick();
        activity.findViewById(R.id.iv_delete).performClick();
        activity.findViewById(R.id.iv_delete).performClick();
        assertEquals("0", text(R.id.tv_number));
        assertEquals("零元整", text(R.id.tv_big));
    }

    @Test
    public void zerosAndUnitsFollowTheMoneyRules() {
        // 10010000 needs one zero word between the thousand and the ten-thousand unit, while
        // 10000000 needs none because no digit follows.
        assertEquals("壹仟零壹万元整", words("10010000"));
        // 100000001 has seven zeros between the two ones, yet they collapse into one zero word.
        assertEquals("壹亿零壹元整", words("100000001"));
        assertEquals("壹仟万元整", words("10000000"));
        assertEquals("壹仟元零壹分", words("1000.01"));
        // Fen are rounded half up.
        assertEquals("壹拾贰元叁角伍分", words("12.345"));
    }

    private String words(String amount) {
        // The conversion is public on the activity, so amounts are checked here without the keypad
        // and its input limits.
        return activity.number2CNMontrayUnit(new BigDecimal(amount));
    }

    private void press(int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
