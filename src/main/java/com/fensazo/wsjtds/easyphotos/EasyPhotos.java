package com.fensazo.wsjtds.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.fensazo.wsjtds.easyphotos.models.Setting;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.utils.GlideEngine;
import com.fensazo.wsjtds.photos.activity.JigsawActivity;

import java.util.ArrayList;

/**
 * The picture picker and the puzzle. The picker hands on to the system's picture picker
 * ({@link AlbumActivity}) and returns the picked pictures as Photo objects under
 * {@link #RESULT_PHOTOS}, with the request code given to start(). The puzzle hands on to the
 * app's own stitching screen, JigsawActivity.
 */
public class EasyPhotos {
    /**
     * The key for the ArrayList of Photo that the picker hands back.
     */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /**
     * The system picker has no camera button, so showCamera changes nothing.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, GlideEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    /**
     * Stacks the photos into one long picture in JigsawActivity, which saves it in its own folder
     * and reports under requestCode.
     */
    public static void startPuzzleWithPhotos(Activity activity, ArrayList<Photo> photos, String saveDir,
                                             String namePrefix, int requestCode, boolean replaceCustom,
                                             GlideEngine imageEngine) {
        // This must be set before the start, because the stitching screen takes its loader from
        // Setting.
        Setting.imageEngine = imageEngine;
        Intent intent = new Intent(activity, JigsawActivity.class);
        // The stitching screen must read the photos under this same key. saveDir and namePrefix
        // are not passed on.
        intent.putParcelableArrayListExtra("keyOfPuzzleFiles", photos);
        activity.startActivityForResult(intent, requestCode);
    }

    public static class AlbumBuilder {
        private final Activity mActivity;
        /**
         * The default of 1 means a single pick.
         */
        private int mCount = 1;

        private AlbumBuilder(Activity activity) {
            mActivity = activity;
        }

        /**
         * For camera shots, which the system picker doesn't take.
         */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        /**
         * At most this many pictures are returned.
         */
        public AlbumBuilder setCount(int count) {
            // Below 2, the picker allows a single pick. A count of 0 returns nothing, so the
            // caller sees RESULT_CANCELED.
            mCount = count;
            return this;
        }

        /**
         * Whether the album shows a running count; the system picker shows its own.
         */
        public AlbumBuilder setNeedCount(boolean needCount) {
            return this;
        }

        /**
         * Whether the album offers the puzzle; the system picker has no such menu.
         */
        public AlbumBuilder setPuzzleMenu(boolean puzzleMenu) {
            return this;
        }

        /**
         * The result comes to mActivity's onActivityResult with this requestCode.
         */
        public void start(int requestCode) {
            Intent intent = new Intent(mActivity, AlbumActivity.class);
            intent.putExtra(AlbumActivity.EXTRA_COUNT, mCount);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
