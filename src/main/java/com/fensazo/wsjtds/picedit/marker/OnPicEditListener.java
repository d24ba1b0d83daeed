package com.fensazo.wsjtds.picedit.marker;

import android.view.View;

import com.fensazo.wsjtds.easyphotos.models.MoveInfo;
import com.fensazo.wsjtds.picedit.marker.models.ViewType;

import java.util.List;

/**
 * 编辑对象事件的监听
 */
public interface OnPicEditListener {

    /**
     * 笔刷、文字、表情等的计数
     * @param addCount 在PicEditView上面总共添加的笔刷、文字、表情数量
     */
    void onAddViewListener(int addCount);

    /**
     * 撤销笔刷、文字、表情等
     * @param removeCount 被撤销视图在已添加列表中的索引
     */
    void onRemoveViewListener(int removeCount);

    /**
     * 全部撤销
     */
    void onRemoveAllViewListener();

    /**
     * 视图移动
     */
    void onViewMoveListener(int childCount, View mChildAtView, MoveInfo mMoveInfo);

    /**
     * 编辑内容
     * @param view 编辑的内容视图
     * @param views 已添加的全部视图
     * @param text 文本内容
     * @param color 文本颜色
     * @param imageBytes 图片内容
     */
    void onEditChangeListener(View view, List<View> views, ViewType viewType, String text, int color, byte[] imageBytes);


    /**
     * 笔刷、文字、表情操作开始
     */
    void onStartViewChangeListener(ViewType viewType);

    /**
     * 笔刷、文字、表情操作结束
     */
    void onStopViewChangeListener(ViewType viewType , View childAtView);

    /***
     * 使用视图
     */
    void onUseViewListener(View childAtView);
}
