/*
 * Two Robolectric tests press PersonSetActivity's bt_card_del button and then drain the main
 * looper. Each starts from Models.drop() and seeds people. The screen is opened with the person's
 * id in the "person_id" extra, and the database is checked through SQLdaoManager afterwards. One
 * test checks that only the deleted person's group member row goes. The other checks that deleting
 * the sole person, who is also stored under PERSON_1_ID, empties the table and finishes the
 * screen.
 */
package com.fensazo.wsjtds.ui.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fensazo.wsjtds.Models;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.GroupUserBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.util.SPUtil;
import com.fensazo.wsjtds.util.UserDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonSetActivityTest {

    @Test
    public void deletingAPersonTakesOnlyTheirPlaceInTheGroup() throws ReflectiveOperationException {
        Models.drop();
        Application app = RuntimeEnvironment.getApplication();
        UserDataUtils.setWxUsers(app);
        List<ShopUserBean> people = SQLdaoManager.queryAllShopUser();
        // Three group members, whose member rows' ids differ from their people's ids.
        for (ShopUserBean person : people.subList(1, 4)) {
            SQLdaoManager.insert(new GroupUserBean(null, person.get_id()));
        }
        // The middle member is deleted, so the two survivors must be the first and third members.
        Long deleted = people.get(2).get_id();

        PersonSetActivity screen = Robolectric.buildActivity(PersonSetActivity.class,
                new Intent(app, PersonSetActivity.class).putExtra("person_id", deleted)).setup().get();
        screen.findViewById(R.id.bt_card_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<Long> members = new ArrayList<>();
        for (GroupUserBean member : SQLdaoManager.queryAllGroupUserBean()) {
            members.add(member.getUid());
        }
        // The expected list is in insertion order, so the rows are expected back in that order
        // with only the deleted person's row gone.
        assertEquals(Arrays.asList(people.get(1).get_id(), people.get(3).get_id()), members);
    }

    @Test
    public void deletingTheOnlyPersonWhoIsMeClosesTheScreen() throws ReflectiveOperationException {
        // Deleting the last role while it was "me" (person_1) crashed the screen.
        Models.drop();
        Application app = RuntimeEnvironment.getApplication();
        ShopUserBean me = new ShopUserBean(null, "我", "", "me");
        // The id is read from the bean right after, so insertShop is expected to set the generated
        // id on it.
        SQLdaoManager.insertShop(me);
        // Storing this id under PERSON_1_ID makes the only person also the "me" role.
        SPUtil.put(app, Constants.PERSON_1_ID, me.get_id());

        PersonSetActivity screen = Robolectric.buildActivity(PersonSetActivity.class,
                new Intent(app, PersonSetActivity.class).putExtra("person_id", me.get_id())).setup().get();
        screen.findViewById(R.id.bt_card_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Finishing is the expected outcome once no person is left to show.
        assertTrue(screen.isFinishing());
        assertTrue(SQLdaoManager.queryAllShopUser().isEmpty());
    }
}
