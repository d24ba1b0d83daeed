/*
 * Stand-in for Matisse (com.zhihu.matisse, not served by any registry here): instead of its own
 * gallery screen it opens the system picker (ACTION_GET_CONTENT) for the chosen types, several
 * at once when more than one may be picked, for the request code given.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public Selection choose(Set<MimeType> mimeTypes) {
        return new Selection(mActivity, mimeTypes);
    }

    public static final class Selection {
        private final Activity mActivity;
        private final Set<MimeType> mMimeTypes;
        private int mMaxSelectable = 1;

        Selection(Activity activity, Set<MimeType> mimeTypes) {
            mActivity = activity;
            mMimeTypes = mimeTypes;
        }

        /** Numbered selection marks are drawn by Matisse's own grid; the system picker has none. */
        public Selection countable(boolean countable) {
            return this;
        }

        /**
         * Only decides whether several may be picked. The system picker sets no count, unlike
         * Matisse, which stops the user at maxSelectable.
         */
        public Selection maxSelectable(int maxSelectable) {
            mMaxSelectable = maxSelectable;
            return this;
        }

        /** The grid's column count is the system picker's own. */
        public Selection spanCount(int spanCount) {
            return this;
        }

        public Selection imageEngine(ImageEngine imageEngine) {
            return this;
        }

        public void forResult(int requestCode) {
            List<String> types = new ArrayList<>();
            for (MimeType type : mMimeTypes) {
                types.add(type.mimeType);
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(types.size() == 1 ? types.get(0) : "*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
