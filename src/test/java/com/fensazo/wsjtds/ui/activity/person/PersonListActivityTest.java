/*
 * Seeds both people tables through UserDataUtils, adds one Latin-named person, and reads the names
 * back through SQLdaoManager as the expected lists. It then opens PersonListActivity and compares
 * the rows it draws with those names. The first tab loads off the main thread, so the test polls
 * the main looper until rows appear. Clicking rb_zfb then reloads the same ListView from the
 * second table. The helpers read each row's name and letter header through the adapter's getView
 * and skip the last row.
 */
package com.fensazo.wsjtds.ui.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.util.UserDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonListActivityTest {

    @Test
    public void showsTheSeededPeopleInBothTabs() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // What SplashActivity seeds on the first start.
        UserDataUtils.setWxUsers(app);
        UserDataUtils.setZfbUsers(app);
        // A Latin name sorts and groups among the Chinese ones by its letter, whatever its case.
        ShopUserModel.getInstanse(app).Addbean(new ShopUserBean(null, "Zoe", "", "zoe"));
        // The expected names come from the DAO after seeding, so no seed data is hard-coded; Zoe
        // is expected among them because she was added before this query.
        List<String> wxNames = new ArrayList<>();
        for (ShopUserBean user : SQLdaoManager.queryAllShopUser()) {
            wxNames.add(user.getName());
        }
        List<String> zfbNames = new ArrayList<>();
        for (ZfbShopUserBean user : SQLdaoManager.queryALlZfbShopUser()) {
            zfbNames.add(user.getName());
        }
        // Without these guards, an empty seed would leave both sides empty and the comparisons
        // below would pass.
        assertFalse(wxNames.isEmpty());
        assertFalse(zfbNames.isEmpty());

        PersonListActivity activity = Robolectric.buildActivity(PersonListActivity.class,
                new Intent(app, PersonListActivity.class)).setup().get();
        // The loop below sleeps 10 ms and drains the looper up to 500 times, about 5 s; a count of
        // 1 or less means only the footer row is present.
        ListView list = activity.findViewById(R.id.lv_person_list);
        // The first load sorts on a worker thread and hands the rows to the main thread.
        for (int i = 0; i < 500 && list.getAdapter().getCount() <= 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both sides are sorted, so this checks which names are shown, with duplicates; the
        // screen's order is checked through the tags instead.
        assertEquals(sorted(wxNames), shownNames(list));
        List<String> tags = shownTags(list);
        // The header for Zoe's row must be an upper-case Z, though her bean was built with "zoe".
        assertTrue(tags.contains("Z"));
        // The tags are copied first because sorted() sorts in place; equality with the sorted copy
        // shows the headers run alphabetically from the top.
        assertEquals(sorted(new ArrayList<>(tags)), tags);
        // The progress bar must be hidden once the first load has handed its rows over.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        activity.findViewById(R.id.rb_zfb).performClick();
        // A single drain of the looper is expected to be enough for the second tab, unlike the
        // polled first load.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sorted(zfbNames), shownNames(list));
    }

    /**
     * Sorts the given list in place and returns that same list, so callers needing the original
     * order must pass a copy.
     */
    private static List<String> sorted(List<String> names) {
        Collections.sort(names);
        return names;
    }

    /** The letter headers shown, from the top. */
    private static List<String> shownTags(ListView list) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            // A null convertView makes the adapter inflate a fresh row for each position, so no
            // row view is reused between reads.
            TextView tag = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_lv_item_tag);
            // Rows whose header is hidden are skipped, so the list holds one entry per header
            // actually drawn.
            if (tag.getVisibility() == View.VISIBLE) {
                tags.add(tag.getText().toString());
            }
        }
        return tags;
    }

    /** The names on the rows, as drawn; the last row is the footer note. */
    private static List<String> shownNames(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount() - 1; i++) {
            View row = adapter.getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.tv_lv_item_name)).getText().toString());
        }
        // Sorting here makes the comparison independent of the order in which rows are drawn.
        return sorted(names);
    }
}
