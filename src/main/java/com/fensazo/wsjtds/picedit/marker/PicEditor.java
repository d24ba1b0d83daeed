/*
 * Manages the image and text stickers placed over a PicEditView, and forwards brush settings to
 * that view's BrushView. Each sticker is inflated from a layout and given a MultiTouchListener. It
 * is then centred in the parent, appended to mAddedViews and reported to OnPicEditListener. Close
 * and edit buttons on a sticker either remove it through viewUndo or send its content to the
 * listener for editing. Brush start and stop events from BrushView arrive through BVChangeListener
 * and are relayed as BRUSH events. setOnPicEditListener must be called before the edit buttons or
 * clearAllViews are used, because those call the listener without a null check.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.easyphotos.models.MoveInfo;
import com.fensazo.wsjtds.easyphotos.utils.bitmap.BitmapUtils;
import com.fensazo.wsjtds.picedit.marker.models.ViewType;
import com.fensazo.wsjtds.picedit.marker.widget.BrushView;
import com.fensazo.wsjtds.picedit.marker.widget.PicEditView;
import com.fensazo.wsjtds.picedit.marker.widget.PicImgView;

import java.util.ArrayList;
import java.util.List;

public class PicEditor implements BVChangeListener {

    private Context mContext;
    private PicEditView mParentView;
    private OnPicEditListener mOnPicEditListener;
    private LayoutInflater mLayoutInflater;
    /**
     * Set to true in the constructor and passed to every MultiTouchListener created here.
     */
    private boolean isTextPinchZoomable;
    private BrushView mBrushView;
    /**
     * Stickers in the order they were added. Its size supplies the index for a new sticker's touch
     * listener and the count reported to the listener.
     */
    private List<View> mAddedViews;
    private View mDeleteView;

    public PicEditor(Context context, PicEditView parentView) {
        mContext = context;
        mParentView = parentView;
        mBrushView = parentView.getBrushView();
        isTextPinchZoomable = true;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Registering here sends the brush view's drawing and removal events to the
        // BVChangeListener methods below.
        mBrushView.setBVChangeListener(this);
        mAddedViews = new ArrayList<>();
    }

    /**
     * 添加表情
     * @param imageBmp ico图片
     */
    public void addImageSticker(Bitmap imageBmp, MoveInfo mMoveInfo, int childCount) {

        final View imageRootView = getLayout(ViewType.IMAGE);
        ImageView imageView = imageRootView.findViewById(R.id.iv_picEditImage);
        imageView.setImageBitmap(imageBmp);
        final MultiTouchListener multiTouchListener = getMultiTouchListener();
        imageRootView.setOnTouchListener(multiTouchListener);
        addViewToParent(imageRootView, ViewType.IMAGE, mMoveInfo, childCount);
        // Runs after the add, so the frame and buttons are hidden on every child, including the
        // new sticker.
        clearEditBox();
    }

    /**
     * 添加文本
     * @param text 添加文本的内容
     * @param colorCode 添加文本的颜色
     * @param textListMode 单行排列模式为0，多行排列模式
     */
    public void addTextSticker(String text, int colorCode, int textListMode, float alpha, MoveInfo mMoveInfo, int childCount) {
        mBrushView.setPaintDrawMode(false);
        final View textRootView = getLayout(ViewType.TEXT);
        TextView textInputTv = textRootView.findViewById(R.id.tv_picEditText);
        textInputTv.setText(text);
        textInputTv.setTextColor(colorCode);
        // Mode 0 allows up to 30 ems per line. Any other mode limits the width to one em, which
        // wraps the text into a column of about one character per line.
        if (textListMode == 0) {
            textInputTv.setMaxEms(30);
        } else {
            textInputTv.setMaxEms(1);
        }
        // An alpha of 0 is taken as "keep the default", so 0.5 is applied but a fully transparent
        // text cannot be requested.
        if(alpha != 0){
            textInputTv.setAlpha(alpha);
        }

        final MultiTouchListener multiTouchListener = getMultiTouchListener();
        textRootView.setOnTouchListener(multiTouchListener);
        addViewToParent(textRootView, ViewType.TEXT, mMoveInfo, childCount);
        clearEditBox();
    }

    /**
     * 添加边框
     */
    public void onUse(View updateView){
        // Frames on all stickers are hidden first, so only the given view ends up selected. Its
        // edit button is shown only when the view also holds a text field.
        clearEditBox();
        FrameLayout frmBorder = updateView.findViewById(R.id.frmBorder);
        ImageView imgClose = updateView.findViewById(R.id.iv_picEditClose);
        ImageView imgEdit = updateView.findViewById(R.id.iv_picEdit);
        TextView textInput = updateView.findViewById(R.id.tv_picEditText);
        if (frmBorder != null) {
            frmBorder.setBackgroundResource(R.drawable.pic_edit_border);
        }
        if (imgClose != null) {
            imgClose.setVisibility(View.VISIBLE);
        }
        if (imgEdit != null && textInput != null ) {
            imgEdit.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onViewAdd(BrushView pinchDrawView) {
        // do nothing
    }

    @Override
    public void onViewRemoved(BrushView pinchDrawView) {
        if (mOnPicEditListener != null) {
            mOnPicEditListener.onStopViewChangeListener(ViewType.BRUSH, pinchDrawView);
        }
    }

    @Override
    public void onStartDrawing() {
        if (mOnPicEditListener != null) {
            mOnPicEditListener.onStartViewChangeListener(ViewType.BRUSH);
        }
    }

    @Override
    public void onStopDrawing() {
        if (mOnPicEditListener != null) {
            // Reports the parent's current brush view as the one whose change stopped.
            mOnPicEditListener.onStopViewChangeListener(ViewType.BRUSH , mParentView.getBrushView());
        }
    }

    private MultiTouchListener getMultiTouchListener() {
        // The index passed is the list size before the new view is appended, which is the position
        // the view will take: the first sticker gets 0, the second gets 1.
        return new MultiTouchListener(mAddedViews.size(), mDeleteView, isTextPinchZoomable, mOnPicEditListener);
    }

    /**
     * Views are inflated without a parent; addViewToParent supplies their layout params. Any type
     * other than IMAGE or TEXT yields null.
     */
    private View getLayout(ViewType viewType) {
        View rootView = null;
        switch (viewType) {
            case IMAGE:
                rootView = mLayoutInflater.inflate(R.layout.pic_edit_image, null);
                break;

            case TEXT:
                rootView = mLayoutInflater.inflate(R.layout.pic_edit_text, null);
                TextView textInputTv = rootView.findViewById(R.id.tv_picEditText);
                if (textInputTv != null) {
                    textInputTv.setGravity(Gravity.CENTER);
                }
                break;
            default:
                break;
        }
        return rootView;
    }

    /**
     * 笔刷设置是否可绘制
     */
    public void setPaintDrawMode(boolean isDraw){
        if(mBrushView != null){
            mBrushView.setPaintDrawMode(isDraw);
        }
    }

    public boolean getPainDrawMode(){
        return mBrushView != null && mBrushView.getPaintDrawMode();
    }

    /**
     * 画笔大小
     */
    public void setPaintSize(float size){
        if(mBrushView != null){
            mBrushView.setPaintSize(size);
        }
    }

    /**
     * 画笔颜色
     */
    public void setPaintColor(int color){
        if(mBrushView != null){
            mBrushView.setPaintColor(color);
        }
    }

    /**
     * 橡皮大小
     */
    public void setEraserSize(float size){
        if(mBrushView != null){
            mBrushView.setEraserSize(size);
        }
    }

    /**
     * 橡皮颜色
     */
    public void setEraserColor(int color){
        if(mBrushView != null){
            mBrushView.setEraserColor(color);
        }
    }

    public float getEraserSize(){
        return mBrushView != null ? mBrushView.getEraserSize() : 0;
    }

    public float getPaintSize(){
        if(mBrushView != null){
            return mBrushView.getPaintSize();
        }
        return 0;
    }

    public int getPaintColor(){
        if(mBrushView != null){
            return mBrushView.getPaintColor();
        }
        return 0;
    }

    /**
     * 橡皮擦涂鸦
     */
    public void brushEraser(){
        if(mBrushView != null){
            mBrushView.setupEraser();
        }
    }

    /**
     * 设置透明度
     */
    public void setOpacity(int opacity){
        if(mBrushView != null){
            // Converts a 0–100 percentage to a 0–255 alpha, truncating the result. For example, 50
            // gives 127.5, which becomes 127, and 100 gives 255.
            opacity = (int) (opacity / 100.0 * 255);
            mBrushView.setOpacity(opacity);
        }
    }


    public List<View> getAllViews(){
        return mAddedViews;
    }

    /**
     * The index is read before removal, so the listener receives the position the view held; the
     * views after it then shift down by one. A view not in the list is ignored.
     */
    public void viewUndo(View removedView) {
        if (mAddedViews.size() > 0) {
            if (mAddedViews.contains(removedView)) {
                int index = getViewIndex(removedView);
                mParentView.removeView(removedView);
                mAddedViews.remove(removedView);
                if (mOnPicEditListener != null) {
                    mOnPicEditListener.onRemoveViewListener(index);
                }
            }
        }
    }

    /**
     * Returns 0 when the view is absent, the same value as the first position. The only caller
     * checks contains beforehand.
     */
    private int getViewIndex(View view){
        if(mAddedViews.size() > 0){
            for(int i = 0; i < mAddedViews.size(); i++){
                if(mAddedViews.get(i).equals(view)){
                    return i;
                }
            }
        }
        return 0;
    }


    private void clearBrushAllViews() {
        if (mBrushView != null) {
            mBrushView.clearAll();
        }
    }

    public void editImage(View editView, byte[] imageBytes){
        ImageView tv_picEditImage = editView.findViewById(R.id.iv_picEditImage);
        if (tv_picEditImage != null && mAddedViews.contains(editView)) {
            tv_picEditImage.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
            // Reapplying the existing layout params makes the parent lay out the sticker again
            // around its new content.
            mParentView.updateViewLayout(editView, editView.getLayoutParams());
            int i = mAddedViews.indexOf(editView);
            if (i > -1) {
                mAddedViews.set(i, editView);
            }
        }
    }

    public void editText(View editView, String text, int colorCode, float alpha) {
        editText(editView, null, text, colorCode, alpha);
    }

    public void editText(View editView, Typeface textTypeface, String text, int colorCode, float alpha) {
        TextView tv_picEditText = editView.findViewById(R.id.tv_picEditText);
        // An empty text leaves the sticker unchanged, and a null typeface keeps the current font.
        if (tv_picEditText != null && mAddedViews.contains(editView) && !CommonUtils.isEmpty(text) ) {
            tv_picEditText.setText(text);
            if (textTypeface != null){
                tv_picEditText.setTypeface(textTypeface);
            }
            tv_picEditText.setTextColor(colorCode);
            if(alpha != 0){
                tv_picEditText.setAlpha(alpha);
            }
            mParentView.updateViewLayout(editView, editView.getLayoutParams());
            int i = mAddedViews.indexOf(editView);
            if (i > -1) {
                mAddedViews.set(i, editView);
            }
        }
    }

    private void addViewToParent(View view, final ViewType viewType ,MoveInfo mMoveInfo, int childCount) {
        // Each sticker wraps its content and starts centred in the parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mParentView.addView(view, params);

        // When a reference move is given and childCount is positive, the new sticker copies its X
        // offset, scale and rotation. Its Y offset is getHp() times childCount; for example, 40
        // and 3 give a translationY of 120.
        if(mMoveInfo != null && childCount > 0){
            view.setTranslationX(mMoveInfo.getTranslateX());
            view.setTranslationY(mMoveInfo.getHp() * childCount);
            view.setScaleX(mMoveInfo.getScaleX());
            view.setScaleY(mMoveInfo.getScaleY());
            view.setRotation(mMoveInfo.getRotation());
        }



        mAddedViews.add(view);
        if (mOnPicEditListener != null) {
            // Sends the new total count, so the first sticker reports 1.
            mOnPicEditListener.onAddViewListener(mAddedViews.size());
        }
        // Replaced on every add. Tapping the parent outside a sticker deselects all stickers.
        mParentView.setOnClickListener(v -> {
            clearEditBox();
        });
        if (view != null) {
            // The sticker type is stored as the view's tag.
            view.setTag(viewType);
            final TextView text = view.findViewById(R.id.tv_picEditText);
            final ImageView image = view.findViewById(R.id.iv_picEditImage);
            ImageView imgClose = view.findViewById(R.id.iv_picEditClose);
            ImageView imgEdit = view.findViewById(R.id.iv_picEdit);
            if (imgClose != null) {
                imgClose.setOnClickListener(view1 -> {
                    // Close removes this sticker from both the parent and the list.
                    viewUndo(view);//click listener on close button of item to delete pic edits
                });
            }
            if (imgEdit != null) {
                imgEdit.setOnClickListener(view12 -> {
                    // Text stickers send their current text and colour. Otherwise the image is
                    // read back from its drawing cache and sent as bytes. If no cache is
                    // available, nothing is sent.
                    if (text != null) {
                        String labelText = text.getText().toString();
                        int colorCode = text.getCurrentTextColor();
                        mOnPicEditListener.onEditChangeListener(view, mAddedViews, viewType, labelText, colorCode, null);
                    } else if(image != null){
                        image.setDrawingCacheEnabled(true);//开启图像缓存
                        // The cache is copied into a new bitmap so the bytes stay valid after
                        // caching is turned off below.
                        Bitmap drawingCache = image.getDrawingCache() != null ? Bitmap.createBitmap(image.getDrawingCache()) : null;//根据缓存创建Bitmap

                        if (drawingCache != null) {
                            byte[] imageBytes = BitmapUtils.bmpToByte(drawingCache);//bitmap转byte[]
                            mOnPicEditListener.onEditChangeListener(view, mAddedViews, viewType, null, 0, imageBytes);
                        }
                        image.setDrawingCacheEnabled(false);//关闭图像缓存
                    }
                });
            }
        }
    }

    public PicEditView getParentView() {
        return mParentView;
    }

    /**
     * 清空所有绘制的图像
     */
    public void clearAllViews() {
        if (mParentView.getChildCount() > 0) {
            // 倒序遍历，删除子视图时不会跳过后面的视图
            for (int i = mParentView.getChildCount() - 1; i >= 0; i--) {
                View childAtView = mParentView.getChildAt(i);
                // PicImgView and BrushView children are kept, so only stickers are removed.
                if (childAtView instanceof PicImgView || childAtView instanceof BrushView) {
                    continue;
                }
                mParentView.removeView(childAtView);
            }
        }
        // The list is cleared and the listener called even when the parent had no children.
        mAddedViews.clear();
        mOnPicEditListener.onRemoveAllViewListener();
    }

    /**
     * 判断笔刷能不能被撤销
     */
    public boolean canUndo(){
        // Only checks that a brush view exists; it does not check whether any strokes are present.
        return mBrushView != null;
    }

    /**
     * 撤销笔刷
     */
    public boolean undoBrush(){
        // Returns the negation of BrushView.undo()'s result, and false when there is no brush
        // view.
        return mBrushView != null && !mBrushView.undo();
    }

    public void clearEditBox() {
        // Walks every child, including the image and brush layers, where the lookups find nothing.
        // It clears the frame background and hides the close and edit buttons.
        for (int i = 0; i < mParentView.getChildCount(); i++) {
            View childAtView = mParentView.getChildAt(i);
            FrameLayout frmBorder = childAtView.findViewById(R.id.frmBorder);
            ImageView imgClose = childAtView.findViewById(R.id.iv_picEditClose);
            ImageView imgEdit = childAtView.findViewById(R.id.iv_picEdit);
            if (frmBorder != null) {
                frmBorder.setBackgroundResource(0);
            }
            if (imgClose != null) {
                imgClose.setVisibility(View.GONE);
            }
            if (imgEdit != null) {
                imgEdit.setVisibility(View.GONE);
            }
        }
    }

    public void setOnPicEditListener(OnPicEditListener onEditChangeListener) {
        mOnPicEditListener = onEditChangeListener;
    }

    public boolean isCacheEmpty() {
        // Counts only the tracked stickers; brush strokes do not affect the result.
        return mAddedViews.size() == 0;
    }

}
