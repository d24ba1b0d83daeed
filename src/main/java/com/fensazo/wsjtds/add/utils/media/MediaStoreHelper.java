/*
 * getVideoDirs runs the query in an AsyncTask and returns the list through the callback in
 * onPostExecute. loadVideoDirs walks the rows newest first and skips rows whose path is no longer
 * a file on disk. Each Video object goes into both the all-videos folder and its bucket's folder,
 * so one object sits in two lists. A LinkedHashMap keeps the bucket folders in order of first
 * appearance.
 */
package com.fensazo.wsjtds.add.utils.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.fensazo.wsjtds.add.bean.Video;
import com.fensazo.wsjtds.add.bean.VideoDir;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the device's videos from the media store, newest first, grouped by folder. The first
 * folder, "全部视频", holds every video; the others follow in the order their newest video comes.
 */
public class MediaStoreHelper {

    public interface VideoDirsCallback {
        /** Called on the main thread; an empty list when there are no videos. */
        void onResult(List<VideoDir> videoDirs);
    }

    /**
     * loadVideoDirs reads these columns by index (0 path, 1 bucket name, 2 duration), so this
     * order must match.
     */
    private static final String[] PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DURATION
    };

    public static void getVideoDirs(Activity activity, VideoDirsCallback callback) {
        new LoadTask(activity.getContentResolver(), callback).execute();
    }

    static List<VideoDir> loadVideoDirs(ContentResolver resolver) {
        List<VideoDir> dirs = new ArrayList<>();
        VideoDir all = new VideoDir("全部视频");
        Map<String, VideoDir> byName = new LinkedHashMap<>();
        // Try-with-resources closes the cursor, and a null cursor gives an empty result.
        try (Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // The store can keep rows for files that are gone, so each path is checked on
                // disk.
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                String dirName = cursor.getString(1);
                if (dirName == null) {
                    // Without a bucket name, the name of the file's parent folder is used.
                    dirName = new File(path).getParentFile().getName();
                }
                Video video = new Video(path, cursor.getLong(2));
                all.getVideos().add(video);
                VideoDir dir = byName.get(dirName);
                if (dir == null) {
                    dir = new VideoDir(dirName);
                    byName.put(dirName, dir);
                }
                dir.getVideos().add(video);
            }
        }
        // With no videos the result is an empty list, not a lone empty all-videos folder.
        if (!all.getVideos().isEmpty()) {
            dirs.add(all);
            dirs.addAll(byName.values());
        }
        return dirs;
    }

    private static class LoadTask extends AsyncTask<Object, Object, List<VideoDir>> {
        private final ContentResolver resolver;
        private final VideoDirsCallback callback;

        LoadTask(ContentResolver resolver, VideoDirsCallback callback) {
            this.resolver = resolver;
            this.callback = callback;
        }

        @Override
        protected List<VideoDir> doInBackground(Object... params) {
            // Runs off the main thread.
            return loadVideoDirs(resolver);
        }

        @Override
        protected void onPostExecute(List<VideoDir> videoDirs) {
            callback.onResult(videoDirs);
        }
    }
}
