package com.fensazo.wsjtds.tools;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.activity.other.caculater.CaculaterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** J25: keys pressed on the calculator and the result it shows. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    private CaculaterActivity activity;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As SmallToolsFragment starts it, with no extras.
        activity = Robolectric.buildActivity(CaculaterActivity.class,
                new Intent(app, CaculaterActivity.class)).setup().get();
        // The key sounds are loaded on a worker thread; clear and delete play theirs at once.
        Field sounds = CaculaterActivity.class.getDeclaredField("soundUtils");
        sounds.setAccessible(true);
        // At most 500 waits of 10 ms, about 5 s; set-up goes on even if the field is still null.
        for (int i = 0; i < 500 && sounds.get(activity) == null; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void multiplicationGoesBeforeAddition() {
        // With precedence 1 + 2 × 3 = 7; left to right would give 9.
        press(R.id.tv_1, R.id.tv_add, R.id.tv_2, R.id.tv_x, R.id.tv_3, R.id.tv_equal);
        assertEquals("7", text(R.id.tv_curent_number));
        assertEquals("1+2×3", text(R.id.tv_numberrecord));
        // A digit after the result starts a new number.
        press(R.id.tv_5);
        assertEquals("5", text(R.id.tv_curent_number));
    }

    @Test
    public void bracketsAndDecimalsAreExact() {
        // (0.1 + 0.2) × 3 in doubles gives 0.9000000000000001, so an exact "0.9" proves decimal
        // arithmetic.
        press(R.id.tv_kl, R.id.tv_0, R.id.tv_point, R.id.tv_1, R.id.tv_add, R.id.tv_0, R.id.tv_point,
                R.id.tv_2, R.id.tv_kr, R.id.tv_x, R.id.tv_3, R.id.tv_equal);
        assertEquals("0.9", text(R.id.tv_curent_number));
        // The result goes on into the next sum.
        press(R.id.tv_c, R.id.tv_3, R.id.tv_equal);
        assertEquals("0.3", text(R.id.tv_curent_number));
    }

    @Test
    public void divisionByZeroIsAnErrorAndStartsOver() {
        // 5 ÷ 0.
        press(R.id.tv_5, R.id.tv_c, R.id.tv_0, R.id.tv_equal);
        assertEquals("Error", text(R.id.tv_curent_number));
        press(R.id.tv_2, R.id.tv_add, R.id.tv_2, R.id.tv_equal);
        assertEquals("4", text(R.id.tv_curent_number));
    }

    @Test
    public void deleteTakesOffOneCharacterAndClearStartsOver() {
        press(R.id.tv_1, R.id.tv_2, R.id.tv_add, R.id.tv_3, R.id.iv_delete);
        // Delete takes off the 3 and leaves the operator.
        assertEquals("12+", text(R.id.tv_curent_number));
        press(R.id.iv_delete, R.id.iv_delete);
        assertEquals("1", text(R.id.tv_curent_number));
        // An operator after an operator replaces it; a bracket closes only an open one.
        press(R.id.tv_add, R.id.tv_x, R.id.tv_kr);
        assertEquals("1×", text(R.id.tv_curent_number));
        press(R.id.tv_clear);
        assertEquals("0", text(R.id.tv_curent_number));
        // tv_reduce subtracts: 9 - 4 = 5.
        press(R.id.tv_9, R.id.tv_reduce, R.id.tv_4, R.id.tv_equal);
        assertEquals("5", text(R.id.tv_curent_number));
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
