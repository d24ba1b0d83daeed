/*
 * Walks one feedback item through its screens: the list opens the add form, the form submits a
 * chosen type and text, the list reloads and shows the item, and the item's detail screen takes a
 * reply. Each started screen is caught as an intent and built by hand from it. idle() drains the
 * main looper after each step whose work is posted, so the assertions see finished results.
 */
package com.fensazo.wsjtds.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.feedback.activity.FeedbackActivity;
import com.fensazo.wsjtds.feedback.activity.FeedbackDetailActivity;
import com.fensazo.wsjtds.feedback.activity.FeedbackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J33: feedback, kept by the app service.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void anAddedItemListsBackWithItsReply() {
        // Kept as a controller rather than just the activity, so the list can later be paused and
        // resumed to pick up the new item.
        ActivityController<FeedbackListActivity> listScreen = Robolectric.buildActivity(FeedbackListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackListActivity.class)).setup();
        FeedbackListActivity list = listScreen.get();
        idle();

        list.findViewById(R.id.tv_add).performClick();
        // The shadow only records the intent and starts nothing, so the form is built from it
        // below and gets any extras the list put in it.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        RecyclerView types = form.findViewById(R.id.rv_type);
        // Without a measure and layout pass the RecyclerView has no child views, and
        // findViewHolderForAdapterPosition would return null.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 400);
        // The type at position 1 is the one expected back as the row's type label on the list.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) form.findViewById(R.id.et_content)).setText("预览页闪退");
        form.findViewById(R.id.tv_submit).performClick();
        idle();
        assertTrue(form.isFinishing());

        // Pausing and then resuming runs the list's resume handling again, after which the new
        // item is expected first, at position 0.
        listScreen.pause().resume();
        idle();
        RecyclerView items = list.findViewById(R.id.recyclerView);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        View row = items.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("产品建议", ((TextView) row.findViewById(R.id.tv_feed_type)).getText().toString());
        assertEquals("预览页闪退", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        row.performClick();
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedbackDetailActivity.class.getName(), next.getComponent().getClassName());
        FeedbackDetailActivity detail = Robolectric.buildActivity(FeedbackDetailActivity.class, next).setup().get();
        idle();
        ((EditText) detail.findViewById(R.id.et_reply)).setText("升级后仍然闪退");
        detail.findViewById(R.id.tv_send).performClick();
        idle();

        RecyclerView talk = detail.findViewById(R.id.recyclerView);
        talk.measure(0, 0);
        talk.layout(0, 0, 1080, 1920);
        // Two entries are expected: the item's own text first, then the reply just sent.
        assertEquals(2, talk.getAdapter().getItemCount());
        assertEquals("预览页闪退", content(talk, 0));
        assertEquals("升级后仍然闪退", content(talk, 1));
    }

    /**
     * The list must already be laid out; otherwise the view holder lookup gives null and this
     * throws.
     */
    private static String content(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content))
                .getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
