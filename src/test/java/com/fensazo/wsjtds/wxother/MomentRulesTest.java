/*
 * Checks the rules the moments editor holds to. The preview is refused until the base settings are
 * complete, and the picture grid is saved as it is shown after pictures are replaced and removed.
 * An edited reply keeps its place, its target and its row id, and a deleted moment also leaves the
 * database. Moments are made either through the screens or stored directly with storedMoment
 * through WxMomentModel. momentList builds the list screen only after that, because the screen is
 * set up with whatever is stored at that moment.
 */
package com.fensazo.wsjtds.wxother;

import static com.fensazo.wsjtds.wxother.Screens.click;
import static com.fensazo.wsjtds.wxother.Screens.lastToast;
import static com.fensazo.wsjtds.wxother.Screens.opened;
import static com.fensazo.wsjtds.wxother.Screens.pickPerson;
import static com.fensazo.wsjtds.wxother.Screens.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.model.WxMomentModel;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentBaseSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentBaseSuggestAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentSuggestSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxMomentPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules the moments job rests on. */
@RunWith(RobolectricTestRunner.class)
public class MomentRulesTest {

    /**
     * Each call builds a new list screen through resume, so it shows what is stored at the time of
     * the call.
     */
    private static WxMomentSetActivity momentList() {
        return Robolectric.buildActivity(WxMomentSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WxMomentSetActivity.class).putExtra("fun_id", 13L)).setup().get();
    }

    /** A moment as the editor stores it. */
    private static WxMomentBean storedMoment(ShopUserBean poster, List<String> comments) {
        // Apart from the poster's id and the given comments, every field is fixed, with an empty
        // mutable list in the sixth slot. The comments may be null, as
        // aDeletedMomentLeavesTheDatabase passes.
        WxMomentBean moment = new WxMomentBean(null, poster.get_id(), "", "昨天", "在海边", null, new ArrayList<>(), comments);
        // Stored through the model rather than the screens, so the moment exists before momentList
        // builds the screen that lists it.
        WxMomentModel.getInstance(RuntimeEnvironment.getApplication()).Addbean(moment);
        return moment;
    }

    @Test
    public void previewWaitsForMeTheCoverAndTheUnreadAvatar() throws Exception {
        List<ShopUserBean> people = Screens.freshApp();
        WxMomentSetActivity set = momentList();
        click(set, R.id.bt_previews);
        assertEquals("请先添加朋友圈内容", lastToast());
        // A refused preview starts no screen at all, besides showing the toast.
        assertNull(shadowOf(set).getNextStartedActivity());

        click(set, R.id.ll_setdata);
        WxMomentBaseSetActivity base = opened(set, WxMomentBaseSetActivity.class);
        click(base, R.id.ll_setdata);
        pickPerson(base, people.get(0));
        click(base, R.id.ll_setdata1);
        pickPicture(base, "cover");
        click(base, R.id.ll_group_set_usernum);
        // The dialog that ll_group_set_usernum opens; the "3" typed into it is what the preview
        // later shows as "3条新消息".
        Dialog count = ShadowDialog.getLatestDialog();
        // A tap on the field, to type in it, leaves the dialog open.
        count.findViewById(R.id.dialog_et_text).performClick();
        assertTrue(count.isShowing());
        ((EditText) count.findViewById(R.id.dialog_et_text)).setText("3");
        count.findViewById(R.id.dialog_bt_ok).performClick();
        // Unread messages need the face that sent them.
        click(set, R.id.bt_previews);
        // The person, cover and count are set, yet the preview is still refused until the unread
        // avatar below is picked.
        assertNull(shadowOf(set).getNextStartedActivity());

        // ll_setdata2 starts the person list for the unread avatar, and pickPerson answers it.
        click(base, R.id.ll_setdata2);
        pickPerson(base, people.get(1));
        click(set, R.id.bt_previews);
        WxMomentPreviewActivity preview = opened(set, WxMomentPreviewActivity.class);
        assertEquals("3条新消息", ((TextView) preview.findViewById(R.id.tv_howmanymsg)).getText().toString());
    }

    @Test
    public void replacedAndRemovedPicturesAreSavedAsTheGridShowsThem() throws Exception {
        ShopUserBean poster = Screens.freshApp().get(0);
        WxMomentSetActivity set = momentList();
        click(set, R.id.bt_add_dialogue);
        WxMomentAddActivity add = opened(set, WxMomentAddActivity.class);
        // Saving before a sender is picked is refused with a toast.
        click(add, R.id.tv_title_right);
        assertEquals("请选择发送人", lastToast());
        click(add, R.id.ll_setdata);
        pickPerson(add, poster);
        ((EditText) add.findViewById(R.id.et_moment_time)).setText("刚刚");
        GridView grid = add.findViewById(R.id.gridview);

        // Trace: a tap on empty cell 0 opens the gallery for a, and cell 1 then does the same for
        // b. Tapping a filled cell opens the menu instead: row 0 of it replaces a with c, and row
        // 1 removes b. That leaves two cells, c and the cell that adds a picture.
        tapCell(grid, 0);
        pickPicture(add, "a");
        tapCell(grid, 1);
        pickPicture(add, "b");
        tapCell(grid, 0);
        chooseInMenu(0);
        String replaced = pickPicture(add, "c");
        tapCell(grid, 1);
        chooseInMenu(1);
        assertEquals(2, grid.getAdapter().getCount());

        click(add, R.id.tv_title_right);
        List<WxMomentBean> saved = SQLdaoManager.queryAllMomentBean();
        // Only c's path is stored, so neither the replaced a nor the removed b is saved.
        assertEquals(Collections.singletonList(replaced), saved.get(0).getWm_images());
    }

    @Test
    public void anEditedReplyStaysInItsPlace() throws Exception {
        List<ShopUserBean> people = Screens.freshApp();
        // A reply is stored as the replier's name and the replied-to name, each wrapped in
        // FONTSTART and FONTEND, joined by 回复 and followed by a colon and the text. A plain
        // comment has one wrapped name.
        String reply = FunctionCons.FONTSTART + "小白菜" + FunctionCons.FONTEND + "回复"
                + FunctionCons.FONTSTART + "胖子哥哥" + FunctionCons.FONTEND + ":好的";
        String other = FunctionCons.FONTSTART + "小白菜" + FunctionCons.FONTEND + ":哈哈, 真好";
        WxMomentBean moment = storedMoment(people.get(0), new ArrayList<>(Arrays.asList(reply, other)));
        WxMomentSetActivity set = momentList();
        ListView rows = set.findViewById(R.id.list);
        // Tapping the stored moment's row opens it in the same editor used for new moments.
        rows.performItemClick(null, 0, rows.getAdapter().getItemId(0));
        WxMomentAddActivity add = opened(set, WxMomentAddActivity.class);

        click(add, R.id.cl_setsuggest);
        Screens.ForResult<WxMomentSuggestSetActivity> comments = new Screens.ForResult<>(add, WxMomentSuggestSetActivity.class);
        ListView list = comments.screen.findViewById(R.id.lv_suggest);
        // Position 0 is the reply, the first of the two stored comments.
        list.performItemClick(null, 0, 0);
        Screens.ForResult<WxMomentBaseSuggestAddActivity> editor =
                new Screens.ForResult<>(comments.screen, WxMomentBaseSuggestAddActivity.class);
        // The editor opens in reply mode, with the replied-to name read back out of the stored
        // string.
        assertTrue(((RadioButton) editor.screen.findViewById(R.id.rb_include_right)).isChecked());
        assertEquals("胖子哥哥", ((TextView) editor.screen.findViewById(R.id.tv_suggestorder)).getText().toString());
        ((EditText) editor.screen.findViewById(R.id.et_context)).setText("明天见");
        // The screens are confirmed innermost first, so each result reaches the screen that
        // started it before that screen confirms in turn.
        editor.confirm();
        comments.confirm();
        click(add, R.id.tv_title_right);

        // Only the text after the colon changes. The names, and the reply's place before the plain
        // comment, stay as stored.
        String edited = reply.replace("好的", "明天见");
        assertEquals(Arrays.asList(edited, other), SQLdaoManager.queryAllMomentBean().get(0).getWm_msgs());
        // The saved moment keeps its id, so the save updated the stored row instead of adding a
        // new one.
        assertEquals(moment.get_id(), SQLdaoManager.queryAllMomentBean().get(0).get_id());
    }

    @Test
    public void aDeletedMomentLeavesTheDatabase() throws Exception {
        storedMoment(Screens.freshApp().get(0), null);
        WxMomentSetActivity set = momentList();
        ListView rows = set.findViewById(R.id.list);
        // The delete icon is tapped on a row view built straight from the adapter, with no layout
        // pass needed.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_item_wxmain_delete).performClick();
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals(0, SQLdaoManager.queryAllMomentBean().size());
    }

    /**
     * The item id passed along is the adapter's own, as a real tap would pass.
     */
    private static void tapCell(GridView grid, int position) {
        grid.performItemClick(null, position, grid.getAdapter().getItemId(position));
    }

    /** Picks a row of the 替换图片 / 移除图片 menu. */
    private static void chooseInMenu(int row) {
        // Row 0 replaces the picture and row 1 removes it; the same number is passed as both
        // position and id.
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list);
        menu.performItemClick(null, row, row);
    }
}
