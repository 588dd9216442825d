/*
 * Base activity that wires each screen to a view model and a data binding in a fixed order, and
 * passes every lifecycle callback to the KrImp singleton. onCreate is final and runs these steps
 * in order: it hands a restored bundle to a hook, calls onBeforeInit, finds the view model class
 * from the first generic argument of the direct superclass, inits the view model with this
 * activity, inflates getLayoutId, binds the view model, calls onInit, and calls KrImp.onCreate
 * last. Subclasses supply the layout id and onInit, and may override the two optional hooks.
 */
package com.norvovex.cloudgame.architecture.view;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.kr.android.core.api.KrImp;
import com.norvovex.cloudgame.architecture.viewModel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends AppCompatActivity {

    protected VM mViewModel;
    protected DB mDataBinding;



    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Because super is skipped, the activity's default view-hierarchy state is not written
        // into outState by this class.
        KrImp.getInstance().onSaveInstanceState(this, outState);
        // 不调用 super.onSaveInstanceState(outState)，交给 kr sdk 处理
    }

    @Override
    final protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            Log.e("orion Base", "Activity savedInstanceState not null");
            onSaveInstanceStateNotNull(savedInstanceState);
        }

        onBeforeInit();

        // 获取 ViewModel
        Type type = this.getClass().getGenericSuperclass();
        Class classViewModel;
        // Reflection only sees the direct superclass, so a subclass that sits below a non-generic
        // intermediate class gets the BaseViewModel.class fallback.
        if (type instanceof ParameterizedType) {
            classViewModel = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        else {
            classViewModel = BaseViewModel.class;  // 放个默认
        }
        // The provider is scoped to this activity, so the same instance comes back after a
        // configuration change, but init runs again on every onCreate.
        mViewModel = (VM) (new ViewModelProvider(this).get(classViewModel));
        mViewModel.init(this);

        // 获取 DataBinding
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mDataBinding.setLifecycleOwner(this);
        // setVariable returns false and binds nothing if the layout declares no variable with this
        // id.
        mDataBinding.setVariable(3, mViewModel);  // viewModel 变量

        onInit();
        // KrImp sees onCreate only after the subclass's onInit has finished.
        KrImp.getInstance().onCreate(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        KrImp.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KrImp.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KrImp.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        KrImp.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KrImp.getInstance().onDestroy(this);
    }

    // 返回 View 的布局文件 ID
    protected abstract int getLayoutId();

    // ViewModel、DataBinding 创建前的初始化，DataBinding 中用到的数据，建议放在该函数定义，例如 RecycleView 的 setItems 等
    protected void onBeforeInit() {

    }

    // onBeforeInit 之后调用，用于初始化绑定相关的初始化
    protected abstract void onInit();

    // savedInstanceState 不为 null 的情况
    protected void onSaveInstanceStateNotNull(@NonNull Bundle savedInstanceState) {

    }
}
