/*
 * Draws a group avatar: a 3x3 collage of bundled user images over a background colour. The
 * constructor loads shop users from SQLdaoManager and prepares a 3x3 path grid. getRandom9Bitmap
 * first fills that grid with distinct random user image paths, then renders the collage. Rendering
 * picks drawable resources named user_NNN at random and uses the path grid only for its 3x3 shape.
 */
package com.fensazo.wsjtds.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WxGroupImageFactory {
    private Context context;
    /**
     * Resource numbers already drawn in the current render; getBitmap9Wx clears it at the start of
     * each call.
     */
    private List<Integer> indexList = new ArrayList<>();
    /**
     * Grid of picked user image paths; its 3x3 shape sets how many tiles are drawn.
     */
    private String[][] imagepaths;
    /**
     * Indexes into userlist already taken during one fill, which keeps the picked paths distinct.
     */
    private List<Integer> lis;
    private Random random;
    private List<ShopUserBean> userlist;

    public WxGroupImageFactory(Context context) {
        this.context = context;
        initData();
    }

    private void initData() {
        // Users are queried once here, so users added later are not seen by this instance.
        userlist = SQLdaoManager.queryAllShopUser();
        if (imagepaths == null) {
            imagepaths = new String[3][3];
        }
        if (lis == null) {
            lis = new ArrayList<>();
        }
        if (random == null) {
            random = new Random();
        }
    }


    private void Randomimagpath(List<ShopUserBean> userlist) {
        // isEnoughUser always returns true, so each call refills the whole grid.
        if (isEnoughUser()) {
            lis.clear();
            for (int a = 0; a < imagepaths.length; a++) {
                for (int b = 0; b < imagepaths[a].length; b++) {
                    imagepaths[a][b] = getPath(userlist);
                }
            }
        }
    }

    private String getPath(List<ShopUserBean> userlist) {
        int index;

        while (true) {
            // Once every user index is taken, the remaining cells get null instead of looping
            // forever; with 4 users, 5 cells stay null, and an empty list returns null before
            // nextInt could receive 0.
            if (lis.size() == userlist.size()) {
                return null;
            }
            // Redraws until it hits an unused index, so later cells take more tries as lis fills.
            index = random.nextInt(userlist.size());
            if (isNotHave(index)) {
                break;
            }
        }
        lis.add(index);
        return userlist.get(index).getImage();
    }

    public boolean isNotHave(int index) {
        for (Integer i : lis) {
            if (i.equals(index)) {
                return false;
            }
        }
        return true;
    }


    public Bitmap getRandom9Bitmap(int width, int hight, int margin, int gap) {
        Randomimagpath(userlist);
        return getBitmap9Wx(width, hight, margin, gap);
    }

    private Bitmap getBitmap9Wx(int width, int hight, int margin, int gap) {
        indexList.clear();
        width = DensityUtils.Dp2Px(context, width);
        hight = DensityUtils.Dp2Px(context, hight);
        margin = DensityUtils.Dp2Px(context, margin);
        gap = DensityUtils.Dp2Px(context, gap);
        // Sizes are converted from dp to pixels first; for example width 300, gap 10 and margin 5
        // give (300 - 20 - 10) / 3 = 90 for the side of each tile.
        int image_width = (width - gap * 2 - margin * 2) / 3;
        Bitmap bitmap = Bitmap.createBitmap(width, hight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect rect = new Rect(0, 0, width, hight);
        Paint backpaint = new Paint();
        backpaint.setColor(context.getResources().getColor(R.color.groupimageback));
        canvas.drawRect(rect, backpaint);
        for (int a = 0; a < imagepaths.length; a++) {
            for (int b = 0; b < imagepaths[a].length; b++) {
                // The left edge is gap + b * (margin + image_width), so column 2 with margin 5,
                // tile 90 and gap 10 starts at 200 and ends at 290, leaving the gap at the right
                // edge; rows use the same formula, so the height argument does not affect tile
                // size.
                Rect rect1 = new Rect(margin * b + gap + image_width * b,//left
                        margin * a + gap + image_width * a,//top
                        margin * b + gap + image_width * (b + 1),//right
                        margin * a + gap + image_width * (a + 1)//bottom
                );
                Bitmap bit = getBitmap();
                // A tile whose bitmap could not be decoded is skipped and keeps the background
                // colour.
                if (bit != null) {
                    Rect rect2 = new Rect(0, 0, bit.getWidth(), bit.getHeight());
                    canvas.drawBitmap(bit, rect2, rect1, null);
                }
            }
        }
        return bitmap;
    }

    private Bitmap getBitmap() {
        int index = getIndex();

        String imagePath = "user_";
        // Pads to three digits, so 7 becomes user_007 and 42 becomes user_042.
        if (index < 10) {
            imagePath += "00" + index;
        } else if (index < 100) {
            imagePath += "0" + index;
        } else {
            imagePath += index;
        }
        int resourceId = context.getResources().getIdentifier(imagePath, "drawable", context.getPackageName());
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }

    private int getIndex() {
        Random random = new Random();
        // Draws from 1 to 120 and redraws at most three times on a repeat, so a fourth clash is
        // kept and a duplicate tile is still possible.
        int i = random.nextInt(120) + 1;
        if (isRandom(i)) {
            i = random.nextInt(120) + 1;
        }
        if (isRandom(i)) {
            i = random.nextInt(120) + 1;
        }
        if (isRandom(i)) {
            i = random.nextInt(120) + 1;
        }
        indexList.add(i);
        return i;
    }

    private boolean isRandom(int i) {
        return indexList.contains(i);
    }


    public boolean isEnoughUser() {
        return true;
    }
}
