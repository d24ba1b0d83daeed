/*
 * Backs a list of photos being edited with text stickers, image stickers and brush strokes, one
 * PicEditView per row. Each bind rebuilds the row: a background task computes the fitted height
 * and loads the bitmap (filtered, rotated or plain), while a fresh PicEditor is attached and
 * restored from the photo's PicEdit list and paint settings. Edit callbacks write changes back
 * into the Photo objects; in batch mode they copy the change to the same PicEdit index in every
 * photo and trigger payload rebinds of the rows. saveBitmap hands all photos to SavePhotoUtils and
 * then offers to leave or to view the saved files.
 */
package com.fensazo.wsjtds.picedit.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.base.BaseGTActivity;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.dialog.CenterDialog;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.add.utils.ScreenInfoUtils;
import com.fensazo.wsjtds.easyphotos.models.MoveInfo;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.models.sticker.view.EditFragment;
import com.fensazo.wsjtds.easyphotos.utils.ImageHelper;
import com.fensazo.wsjtds.easyphotos.utils.bitmap.BitmapUtils;
import com.fensazo.wsjtds.photos.activity.ScanViewActivity;
import com.fensazo.wsjtds.picedit.marker.OnPicEditListener;
import com.fensazo.wsjtds.picedit.marker.PicEditor;
import com.fensazo.wsjtds.picedit.marker.models.PicEdit;
import com.fensazo.wsjtds.picedit.marker.models.ViewType;
import com.fensazo.wsjtds.picedit.marker.widget.BrushView;
import com.fensazo.wsjtds.picedit.marker.widget.PicEditView;
import com.fensazo.wsjtds.picedit.marker.widget.PicImgView;
import com.fensazo.wsjtds.ui.activity.other.VipActivity;
import com.fensazo.wsjtds.utils.SavePhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class PhotoAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {

    /**
     * Cached pool running SetImageTask and SetFilterTask off the UI thread; they post view updates
     * back with runOnUiThread.
     */
    private ExecutorService service = Executors.newCachedThreadPool();
    /**
     * The same list reference passed to the base adapter, so changes made through it are what the
     * rows render.
     */
    private List<Photo> mPhotos;
    /**
     * When true, which is the default, text edits, removals and moves on one photo are copied to
     * every photo at the same PicEdit index.
     */
    private boolean mIsBatch = true;
    /**
     * Checked together with each Photo's own canUndo flag before a brush stroke is undone during a
     * bind.
     */
    private boolean mCanUndo = false;
    private BaseGTActivity mActivity;//加水印页面


    public PhotoAdapter(BaseGTActivity mActivity, List<Photo> data) {
        super(R.layout.item_water_mark, data);
        this.mActivity = mActivity;
        this.mPhotos = data;
    }


    /**
     * The listener receives the files SavePhotoUtils wrote and opens the follow-up dialog with
     * them.
     */
    public void saveBitmap() {
        new SavePhotoUtils().SavePhotoUtils(mActivity, mPhotos, new SavePhotoUtils.GetMapListener() {
            @Override
            public void photoList(List<File> mapList) {
                showDialog(mapList);
            }
        });
    }
    /**
     * Offers two choices: save only the first five photos, or open VipActivity.
     */
    private void showVipDialog() {
        int[] dialogId = {R.id.tv_title,R.id.tv_finish,R.id.tv_continue};
        CenterDialog centerDialog = new CenterDialog(mActivity, R.layout.dialog_exit, dialogId, false);
        centerDialog.setOnCenterClickListener((dialog, view) -> {
            if (view.getId() == R.id.tv_finish) {
                centerDialog.dismiss();
                // Copies the first five entries of mPhotos and saves them the same way saveBitmap
                // saves the full list.
                List<Photo> photos = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    photos.add(mPhotos.get(i));
                }
                new SavePhotoUtils().SavePhotoUtils(mActivity, photos, mapList -> showDialog(mapList));
            } else if (view.getId() == R.id.tv_continue) {
                mActivity.startActivity(new Intent(mActivity, VipActivity.class));
                centerDialog.dismiss();
            }
        });
        centerDialog.show();
        centerDialog.setText(R.id.tv_finish, "保存前5张");
        centerDialog.setText(R.id.tv_continue, "开通会员");
        centerDialog.setText(R.id.tv_title, "非会员只能保存前5张，开通会员最高可以批量保存100张喔！");
    }
    /**
     * The home button finishes the editing activity. The file button wraps each saved path in a
     * Photo with zeroed metadata and a .png type, then opens ScanViewActivity with index 1 and the
     * list under "batch_photos" before finishing.
     */
    private void showDialog(List<File>  mapList) {
        int[] dialogId = {R.id.tv_home,R.id.tv_file};
        CenterDialog centerDialog = new CenterDialog(mActivity, R.layout.dialog_see_file, dialogId, false);
        centerDialog.setOnCenterClickListener((dialog, view) -> {
            if (view.getId() == R.id.tv_home) {
                mActivity.finish();
            } else if (view.getId() == R.id.tv_file) {
                ArrayList<Photo> photo = new ArrayList<Photo>();

                for (int i = 0; i < mapList.size(); i++) {
                    Photo photos = new Photo("", mapList.get(i).getAbsolutePath(), 0L, 0, 0, 0L, ".png", 0);
                    photo.add(photos);
                }
                Intent intent = new Intent(mActivity, ScanViewActivity.class);
                intent.putExtra("index", 1);
                intent.putParcelableArrayListExtra("batch_photos", photo);
                mActivity.startActivity(intent);
                mActivity.finish();
                centerDialog.dismiss();
            }
        });
        centerDialog.show();
    }

    /**
     * Selects whether later edit callbacks touch one photo or every photo.
     */
    public void setIsBatch(boolean isBatch) {
        mIsBatch = isBatch;
    }

    /**
     * -1 rebinds every row with the "refreshAll" payload, and any other value rebinds just that
     * row. A non-empty payload routes onBindViewHolder to setImage.
     */
    public void setChange(int position) {
        if (position == -1) {
            notifyItemRangeChanged(0, mPhotos.size(), "refreshAll");
        } else {
            notifyItemChanged(position, "refresh");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        setImage(item, helper);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position and rows never share a PicEditView.
        return position;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list takes the base adapter's full bind, which reaches convert. Any
        // payload, whatever its string, calls setImage on the photo at that position.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            setImage(mPhotos.get(position), holder);
        }
    }

    /**
     * Starts image loading on the pool, then strips sticker children left from an earlier bind
     * while keeping the image and brush views, and builds a new PicEditor over the same view.
     */
    private void setImage(Photo photo, BaseViewHolder helper) {
        PicEditView picEditorView = (PicEditView) helper.getView(R.id.picEditorView);
        service.execute(new SetImageTask(picEditorView.getPicImgView(), photo));
        if (picEditorView.getChildCount() > 0) {
            for (int i = 0; i < picEditorView.getChildCount(); i++) {
                View childAt = picEditorView.getChildAt(i);
                if (!(childAt instanceof PicImgView) && !(childAt instanceof BrushView)) {
                    picEditorView.removeView(childAt);
                }
            }
        }

        // A new editor and listener are made on every bind; the callbacks close over this photo
        // and helper, so they act on the photo bound at that time.
        PicEditor picEditor = new PicEditor(mContext, picEditorView);
        picEditor.setOnPicEditListener(new OnPicEditListener() {
            @Override
            public void onStartViewChangeListener(ViewType viewType) {

            }

            @Override
            public void onStopViewChangeListener(ViewType viewType, View view) {
                // At the end of a gesture, and only if the editor reports something to undo, the
                // changed view is rendered to a bitmap and stored as bytes in the photo. The
                // temporary bitmap is then recycled, and zero-sized views are skipped.
                if (view != null && view.getWidth() != 0 && view.getHeight() != 0) {
                    if (picEditor.canUndo()) {
                        Bitmap viewBitmap = BitmapUtils.createBitmapFromView(view);
                        byte[] picData = BitmapUtils.bmpToByte(viewBitmap);
                        photo.setBrushPicData(picData);
                        BitmapUtils.recycle(viewBitmap);
                    }
                }
            }

            @Override
            public void onAddViewListener(int viewSize) {

            }

            @Override
            public void onEditChangeListener(View view, List<View> childList, ViewType viewType, final String text, final int color, byte[] picData) {
                // The edited view's index in childList is used as the index into the photo's
                // PicEdit list, so both lists must stay in the same order. A view that is not in
                // the list ends the callback.
                if (getPosition(view, childList) == -1) {
                    return;
                }
                int position = getPosition(view, childList);
                if (viewType == ViewType.TEXT) {
                    // The dialog's result is written to this photo's PicEdit and to the view. In
                    // batch mode it is also copied to every photo that has an entry at that index,
                    // and then all rows rebind with the "edit" payload.
                    EditFragment.show(mActivity, text, color).setOnTextEditorListener((inputText, colorCode, alpha) -> {
                        if (mIsBatch) {
                            PicEdit picEdit = photo.getPicEdits().get(position);
                            picEdit.setText(inputText);
                            picEdit.setTextColor(colorCode);
                            picEdit.setAlpha(alpha);
                            for (int i = 0; i < mPhotos.size(); i++) {
                                Photo p = mPhotos.get(i);
                                if (p.getPicEdits() != null && p.getPicEdits().size() > position) {
                                    p.getPicEdits().get(position).setText(inputText);
                                    p.getPicEdits().get(position).setTextColor(colorCode);
                                    p.getPicEdits().get(position).setAlpha(alpha);
                                }
                            }
                            picEditor.editText(view, inputText, colorCode, alpha);
                            notifyItemRangeChanged(0, mPhotos.size(), "edit");
                        } else {
                            PicEdit picEdit = photo.getPicEdits().get(position);
                            picEdit.setText(inputText);
                            picEdit.setTextColor(colorCode);
                            picEdit.setAlpha(alpha);
                            picEditor.editText(view, inputText, colorCode, alpha);
                        }
                    });
                } else if (viewType == ViewType.IMAGE) {
                    // Image stickers have no edit path here; the user only sees a toast.
                    ToastUtils.showShortToast("修改图片");
                }

            }

            @Override
            public void onRemoveViewListener(int childSize) {
                // childSize is used as the index of the removed PicEdit. In batch mode that object
                // is removed by equals from every photo's list, so it goes only where a matching
                // entry exists, and then all rows rebind.
                if (photo.getPicEdits() != null && photo.getPicEdits().size() > childSize) {
                    PicEdit picEdit = photo.getPicEdits().get(childSize);
                    if (mIsBatch) {
                        for (int i = 0; i < mPhotos.size(); i++) {
                            Photo p = mPhotos.get(i);
                            if (p.getPicEdits() != null && p.getPicEdits().size() > 0) {
                                p.getPicEdits().remove(picEdit);
                            }
                        }
                        notifyItemRangeChanged(0, mPhotos.size(), "remove");
                    } else {
                        photo.getPicEdits().remove(picEdit);
                    }
                }
            }

            @Override
            public void onRemoveAllViewListener() {
                if (picEditorView.getChildCount() > 0) {
                    for (int i = 0; i < picEditorView.getChildCount(); i++) {
                        View childAt = picEditorView.getChildAt(i);
                        if (!(childAt instanceof PicImgView) && !(childAt instanceof BrushView)) {
                            picEditorView.removeView(childAt);
                        }
                    }
                }
            }

            @Override
            public void onUseViewListener(View view) {
                picEditor.onUse(view);
            }

            @Override
            public void onViewMoveListener(int index, View view, MoveInfo moveInfo) {
                // An index past the end falls back to the first PicEdit. In batch mode the move is
                // set at the same index in every photo whose list contains that edit, and then
                // every other row is rebound through refreshAll.
                if (moveInfo != null) {
                    PicEdit edit;
                    if (photo.getPicEdits().size() > index) {
                        edit = photo.getPicEdits().get(index);
                    } else {
                        edit = photo.getPicEdits().get(0);
                    }
                    if (mIsBatch) {
                        for (int i = 0; i < mPhotos.size(); i++) {
                            if (mPhotos.get(i).getPicEdits() != null && mPhotos.get(i).getPicEdits().size() > index) {
                                if (mPhotos.get(i).getPicEdits().contains(edit)) {
                                    mPhotos.get(i).getPicEdits().get(index).setMoveInfo(moveInfo);
                                }
                            }
                        }
                        refreshAll(helper.getAdapterPosition());
                    } else {
                        edit.setMoveInfo(moveInfo);
                    }
                }
            }

        });
        // Clears and re-adds stickers from the model so the row matches the photo's PicEdit list
        // at its fitHeight.
        picEditor.clearAllViews();
        setStickers(photo.getPicEdits(), picEditor, photo.getFitHeight());
        // Paint mode restores either the pen's size, color and opacity or the eraser size,
        // depending on isPaint.
        if (photo.isPaintDrawMode()) {
            picEditor.setPaintDrawMode(true);
            if (photo.isPaint()) {
                picEditor.setPaintSize(photo.getPaintSize());
                picEditor.setPaintColor(photo.getPaintColor());
                picEditor.setOpacity(photo.getOpacity());
            } else {
                picEditor.setEraserSize(photo.getEraserSize());
                picEditor.brushEraser();
            }
        } else {
            picEditor.setPaintDrawMode(false);
        }

        // An undo applies once per request: after undoBrush succeeds the photo's flag is cleared,
        // so later rebinds do not undo again.
        if (photo.isCanUndo() && mCanUndo) {
            boolean undoBrush = picEditor.undoBrush();
            if (undoBrush) {
                photo.setCanUndo(false);
            }
        }
    }

    public void setCanUndo(boolean canUndo) {
        mCanUndo = canUndo;
    }


    /**
     * contains uses equals, while the loop compares with ==, so the result is the first index
     * holding the same instance, or -1.
     */
    private int getPosition(View view, List<View> views) {
        if (views.contains(view)) {
            for (int i = 0; i < views.size(); i++) {
                if (view == views.get(i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Rebinds every row except index with the "refresh" payload. For example, with 5 photos and
     * index 2, rows 0–1 and rows from 3 on are rebound; with a single photo and index 0, nothing
     * happens.
     */
    public void refreshAll(int index) {
        if (index == 0) {
            if (mPhotos.size() > 1) {
                notifyItemRangeChanged(1, mPhotos.size(), "refresh");
            }
        } else if (index == mPhotos.size() - 1) {
            notifyItemRangeChanged(0, mPhotos.size() - 1, "refresh");
        } else {
            notifyItemRangeChanged(0, index, "refresh");
            notifyItemRangeChanged(index + 1, mPhotos.size(), "refresh");
        }
    }

    /**
     * Adds stickers in list order. Text needs non-empty text, and images need non-empty bytes
     * decoded into a Bitmap; null entries and other view types are skipped.
     */
    public void setStickers(List<PicEdit> picEdits, PicEditor picEditor, int fitHeight) {
        if (picEdits != null && picEdits.size() > 0) {
            for (int i = 0; i < picEdits.size(); i++) {
                PicEdit picEdit = picEdits.get(i);
                if (picEdit != null) {
                    if (picEdit.getViewType() == ViewType.TEXT) {
                        if (!CommonUtils.isEmpty(picEdit.getText())) {
                            picEditor.addTextSticker(picEdit.getText(), picEdit.getTextColor(), picEdit.getTextDirection(), picEdit.getAlpha(), picEdit.getMoveInfo(), fitHeight);
                        }
                    } else if (picEdit.getViewType() == ViewType.IMAGE) {
                        if (picEdit.getPicData() != null && picEdit.getPicData().length > 0) {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(picEdit.getPicData(), 0, picEdit.getPicData().length);
                            picEditor.addImageSticker(bitmap, picEdit.getMoveInfo(), fitHeight);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the pool. It sets the photo's fitted height, then shows the image by one of three
     * paths: filtered, rotated or direct.
     */
    class SetImageTask implements Runnable {
        private ImageView imageView;
        private Photo photo;

        private SetImageTask(ImageView imageView, Photo photo) {
            this.imageView = imageView;
            this.photo = photo;
        }

        @Override
        public void run() {
            // The fitted height is the screen width scaled by the aspect ratio, with width and
            // height swapped for 90/270 rotation. On a 1080px screen, a 4000x3000 photo at 0°
            // gives 1080*3000/4000 = 810; at 90° it gives 1080*4000/3000 = 1440.
            if (photo.width > 0 && photo.height > 0) {
                if (photo.degree == 90 || photo.degree == 270) {
                    photo.setFitHeight(ScreenInfoUtils.getScreenWidth(mActivity) * photo.width / photo.height);
                } else {
                    photo.setFitHeight(ScreenInfoUtils.getScreenWidth(mActivity) * photo.height / photo.width);
                }
            }

            Bitmap originBmp = null;
            GPUImageFilter filter = photo.getFilter();
            // A filter hands the work to SetFilterTask, which also rotates. Without a filter, a
            // rotation reuses the photo's cached rotated bitmap or decodes and rotates once and
            // caches the result; otherwise the file URI goes straight to the view.
            if (filter != null) {
                service.execute(new SetFilterTask(imageView, photo));
            } else if (photo.degree != 0) {
                Bitmap finalBitmap;
                if (photo.getRotateBitmap() != null) {
                    finalBitmap = photo.getRotateBitmap();
                } else {
                    originBmp = ImageHelper.getBitmapFromUri(mActivity, Uri.fromFile(new File(photo.path)));
                    finalBitmap = ImageHelper.rotateBitmap(originBmp, photo.degree);
                    photo.setRotateBitmap(finalBitmap);
                }
                mActivity.runOnUiThread(() -> imageView.setImageBitmap(finalBitmap));
                // originBmp is null when the cached bitmap was used; the rotated bitmap stays
                // cached in the photo and on screen.
                BitmapUtils.recycle(originBmp);
            } else {
                mActivity.runOnUiThread(() -> imageView.setImageURI(Uri.fromFile(new File(photo.path))));
            }
        }
    }

    /**
     * Decodes the photo from its path and applies its GPUImage filter off the UI thread, then
     * rotates on the UI thread if degree is non-zero before display. An exception while filtering
     * is printed, and the view is left unchanged.
     */
    class SetFilterTask implements Runnable {
        private ImageView imageView;
        private Photo photo;

        private SetFilterTask(ImageView imageView, Photo photo) {
            this.imageView = imageView;
            this.photo = photo;
        }

        @Override
        public void run() {
            GPUImage gpuImage = new GPUImage(mActivity);
            gpuImage.setImage(ImageHelper.stringToBitmap(photo.path));
            gpuImage.setFilter(photo.getFilter());
            try {
                Bitmap mTmpBitmap = gpuImage.getBitmapWithFilterApplied();
                mActivity.runOnUiThread(() -> {
                    if (photo.degree != 0) {
                        Bitmap bitmap = ImageHelper.rotateBitmap(mTmpBitmap, photo.degree);
                        imageView.setImageBitmap(bitmap);
                    } else {
                        imageView.setImageBitmap(mTmpBitmap);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
