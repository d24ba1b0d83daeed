/*
 * onCreateView inflates the subclass's layout and binds it with ButterKnife. It then calls
 * initview and initData in that order, so both can use the bound views and the context field.
 * onDestroyView releases the binding, because the fragment can outlive its view.
 */
package com.fensazo.wsjtds.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for the app's fragments. Subclasses give the layout; the views it holds are bound with
 * ButterKnife before initview and initData run.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    protected Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        context = getContext();
        View root = inflater.inflate(getLayoutID(), container, false);
        // Kept so that onDestroyView can unbind.
        unbinder = ButterKnife.bind(this, root);
        initview(root);
        initData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so a repeated onDestroyView does nothing.
            unbinder = null;
        }
    }

    /**
     * 返回布局ID
     */
    protected abstract int getLayoutID();

    /**
     * 初始化视图控件
     */
    protected abstract void initview(View root);

    /**
     * 在这里执行赋值增删改等操作
     */
    protected abstract void initData();

    public void startFragmentActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    /**
     * Uses getActivity(), so the fragment must be attached.
     */
    public void toast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
