/*
 * Walks the moments job from start to preview. Me and the cover are set in the base settings. Then
 * a friend's moment is added with one comment and one like, both by me, through screens started
 * for a result. Finally the saved moment is found as the first row of the preview feed. After each
 * screen it starts, the list screen is paused and resumed before it is read again. The second test
 * stores two moments through WxMomentModel and binds one row holder to both, to check that a
 * reused row shows the likes block.
 */
package com.fensazo.wsjtds.wxother;

import static com.fensazo.wsjtds.wxother.Screens.click;
import static com.fensazo.wsjtds.wxother.Screens.opened;
import static com.fensazo.wsjtds.wxother.Screens.pickPerson;
import static com.fensazo.wsjtds.wxother.Screens.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.NewWxMomentPreviewAdapter;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxMomentBean;
import com.fensazo.wsjtds.model.WxMomentModel;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentBaseSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentBaseSuggestAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentSuggestSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentZanSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxMomentPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** J3: moments, from the 微信朋友圈 tile to the preview. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    @Test
    public void aMomentWithCommentAndLikesShowsInThePreview() throws Exception {
        List<ShopUserBean> people = Screens.freshApp();
        ShopUserBean me = people.get(0);
        ShopUserBean friend = people.get(1);
        // The controller is kept so the list screen can be paused and resumed after the screens it
        // starts.
        ActivityController<WxMomentSetActivity> list = Robolectric.buildActivity(WxMomentSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WxMomentSetActivity.class).putExtra("fun_id", 13L)).setup();
        WxMomentSetActivity set = list.get();

        // 朋友圈设置: who I am and the cover.
        click(set, R.id.ll_setdata);
        WxMomentBaseSetActivity base = opened(set, WxMomentBaseSetActivity.class);
        click(base, R.id.ll_setdata);
        pickPerson(base, me);
        click(base, R.id.ll_setdata1);
        pickPicture(base, "cover");
        // Without the pause and resume, the list header is read before the base settings have
        // reached it.
        list.pause().resume();
        assertEquals(me.getName(), ((TextView) set.findViewById(R.id.tv_include_name)).getText().toString());

        // A friend's moment, with one comment and the likes.
        click(set, R.id.bt_add_dialogue);
        WxMomentAddActivity add = opened(set, WxMomentAddActivity.class);
        click(add, R.id.ll_setdata);
        pickPerson(add, friend);
        ((EditText) add.findViewById(R.id.et_moment_time)).setText("1分钟前");
        ((EditText) add.findViewById(R.id.et_moment_text)).setText("今天天气不错");

        click(add, R.id.cl_setsuggest);
        // ForResult builds the screen the tap started and keeps the request, so that confirm can
        // hand its result back to add.
        Screens.ForResult<WxMomentSuggestSetActivity> comments = new Screens.ForResult<>(add, WxMomentSuggestSetActivity.class);
        click(comments.screen, R.id.bt_add_suggest);
        Screens.ForResult<WxMomentBaseSuggestAddActivity> comment =
                new Screens.ForResult<>(comments.screen, WxMomentBaseSuggestAddActivity.class);
        click(comment.screen, R.id.cl_suggestuser);
        pickPerson(comment.screen, me);
        ((EditText) comment.screen.findViewById(R.id.et_context)).setText("羡慕");
        // The comment is confirmed first, so the comments list holds it when it is counted.
        comment.confirm();
        assertEquals(1, ((ListView) comments.screen.findViewById(R.id.lv_suggest)).getAdapter().getCount());
        comments.confirm();
        // The editor shows the comment count that the comments screen handed back, as "1条".
        assertEquals("1条", ((TextView) add.findViewById(R.id.tv_suggestnum)).getText().toString());

        click(add, R.id.cl_setzan);
        Screens.ForResult<WxMomentZanSetActivity> likes = new Screens.ForResult<>(add, WxMomentZanSetActivity.class);
        click(likes.screen, R.id.ll_add_zan);
        pickPerson(likes.screen, me);
        likes.confirm();

        click(add, R.id.tv_title_right);
        // A save finishes the editor.
        assertTrue(add.isFinishing());
        list.pause().resume();
        assertEquals(1, ((ListView) set.findViewById(R.id.list)).getAdapter().getCount());

        click(set, R.id.bt_previews);
        WxMomentPreviewActivity preview = opened(set, WxMomentPreviewActivity.class);
        assertEquals(me.getName(), ((TextView) preview.findViewById(R.id.tv_wxmoment_myname)).getText().toString());
        RecyclerView feed = preview.findViewById(R.id.list);
        // A RecyclerView has no child rows until it is measured and laid out. The width is fixed
        // at 1080 px and the height is left unspecified, so the feed takes the height of its rows.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        feed.layout(0, 0, 1080, feed.getMeasuredHeight());
        View row = feed.getChildAt(0);
        assertEquals(friend.getName(), text(row, R.id.tv_username));
        assertEquals("今天天气不错", text(row, R.id.tv_momenttext));
        assertEquals("1分钟前", text(row, R.id.tv_moment_time));
        // Only the end of the likes text is checked, as the name of the single liker.
        assertTrue(text(row, R.id.tv_zan).endsWith(me.getName()));
        ListView shownComments = row.findViewById(R.id.lv_suggest);
        // The comments sit in a ListView inside the row, so the comment's view is built straight
        // from that list's adapter; its text is the commenter's name, a colon and the comment.
        TextView shownComment = shownComments.getAdapter().getView(0, null, shownComments).findViewById(R.id.tv_suggest_text);
        assertEquals(me.getName() + ":羡慕", shownComment.getText().toString());
    }

    @Test
    public void aRecycledRowShowsTheLikesOfAMomentWithLikesOnly() throws Exception {
        // Guards: a row that last showed a moment with neither likes nor comments kept its likes block hidden.
        List<ShopUserBean> people = Screens.freshApp();
        ShopUserBean me = people.get(0);
        WxMomentModel moments = WxMomentModel.getInstance(RuntimeEnvironment.getApplication());
        moments.setMy_uid(me.get_id());
        // The first moment carries me's name as its likes and the second carries none. Both have
        // no comments, so the second has neither likes nor comments.
        moments.Addbean(new WxMomentBean(null, people.get(1).get_id(), "", "昨天", "有人点赞", me.getName(), new ArrayList<>(), null));
        moments.Addbean(new WxMomentBean(null, people.get(2).get_id(), "", "刚刚", "没人理", null, new ArrayList<>(), null));
        WxMomentPreviewActivity preview = Robolectric.buildActivity(WxMomentPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WxMomentPreviewActivity.class).putExtra("fun_id", 13L)).setup().get();
        RecyclerView feed = preview.findViewById(R.id.list);
        NewWxMomentPreviewAdapter adapter = (NewWxMomentPreviewAdapter) feed.getAdapter();

        // The feed shows the newest first; one row holder is bound to it, then reused for the older one.
        BaseViewHolder row = adapter.createViewHolder(feed, adapter.getItemViewType(0));
        // Position 0 is the newer moment, 没人理, which has no likes and no comments, so its block is
        // hidden.
        adapter.bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.ll_bottom_zan_suggest).getVisibility());
        adapter.bindViewHolder(row, 1);
        assertEquals("有人点赞", text(row.itemView, R.id.tv_momenttext));
        // Rebound to the older moment, which has likes, the same holder must show the block again.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ll_bottom_zan_suggest).getVisibility());
        assertTrue(text(row.itemView, R.id.tv_zan).endsWith(me.getName()));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
