/*
 * Base fragment that builds its own view model, an activity-scoped view model and a data binding,
 * and keeps all three across view recreations. onCreateView creates each view model only while its
 * field is null and registers both view models on the fragment lifecycle. It runs onBeforeInit on
 * every call, then returns the cached binding root if there is one. Otherwise it inflates
 * getLayoutId, binds the fragment view model, the fragment and the activity view model, and calls
 * onInit. onCreate only reports a restored bundle through the optional hook.
 */
package com.norvovex.cloudgame.architecture.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvovex.cloudgame.architecture.viewModel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<VM extends BaseViewModel, AVM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment {

    protected VM mViewModel;
    protected AVM mActivityViewModel;
    protected DB mDataBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (savedInstanceState != null) {
            Log.e("orion Base", "BaseFragment savedInstanceState not null");
            onSaveInstanceStateNotNull(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 获取 ViewModel
        if (mViewModel == null) {
            Type type = this.getClass().getGenericSuperclass();
            Class classViewModel;
            if (type instanceof ParameterizedType) {
                // Type argument 0 of the direct superclass is VM and argument 1, read below, is
                // AVM, so subclasses must name both directly on BaseFragment in that order.
                classViewModel = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            else {
                classViewModel = BaseViewModel.class;  // 放个默认
            }

            mViewModel = (VM) (new ViewModelProvider(this).get(classViewModel));
            // This runs only on first creation, and getLifecycle is the fragment's lifecycle, not
            // the view's.
            getLifecycle().addObserver(mViewModel);
            // Only the fragment's own view model is given init; the activity-scoped one is fetched
            // below without an init call.
            mViewModel.init(getContext());
        }

        // 获取 Activity 级别的 ViewModel
        if (mActivityViewModel == null) {
            Type type = this.getClass().getGenericSuperclass();
            Class classActivityViewModel;
            if (type instanceof ParameterizedType) {
                classActivityViewModel = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            }
            else {
                classActivityViewModel = BaseViewModel.class;  // 放个默认
            }

            // This is scoped to the host activity, so every fragment there that asks for the same
            // class gets the same instance.
            mActivityViewModel = (AVM) (new ViewModelProvider(getActivity()).get(classActivityViewModel));
            getLifecycle().addObserver(mActivityViewModel);
        }

        // onBeforeInit runs on every view creation, even when the binding is reused, while onInit
        // runs only once per binding.
        onBeforeInit();
        // 已创建过 DataBinding 时直接复用
        if (mDataBinding != null) {
            // The cached root reuses the views from the first inflation; the inflater and
            // container of this call go unused.
            return mDataBinding.getRoot();
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mDataBinding.setLifecycleOwner(this);
        mDataBinding.setVariable(3, mViewModel);  // viewModel 变量
        mDataBinding.setVariable(2, this);  // view 变量
        mDataBinding.setVariable(1, mActivityViewModel);  // activityViewModel 变量
        onInit();
        return mDataBinding.getRoot();
    }

    // 返回 View 的布局文件 ID
    protected abstract int getLayoutId();

    // 创建前的初始化，DataBinding 中用到的数据，建议放在该函数定义，例如 RecycleView 的 setItems 等
    protected void onBeforeInit() {

    }

    // onBeforeInit 之后调用，用于初始化绑定相关的初始化
    protected abstract void onInit();

    // savedInstanceState 不为 null 的情况
    protected void onSaveInstanceStateNotNull(@NonNull Bundle savedInstanceState) {

    }
}
