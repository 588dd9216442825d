/*
 * Base view model that, when init is called, stores the context, creates a repository by
 * reflection from its first generic argument, and then calls the subclass's onInit. It also
 * implements DefaultLifecycleObserver, so owners can register it on a lifecycle.
 */
package com.norvovex.cloudgame.architecture.viewModel;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.norvovex.cloudgame.architecture.model.BaseRepository;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseViewModel<M extends BaseRepository> extends ViewModel implements DefaultLifecycleObserver {

    protected Context mContext;
    protected M mRepository;

    public final void init(Context context) {
        mContext = context;

        Type type = this.getClass().getGenericSuperclass();
        Class classModel;
        if (type instanceof ParameterizedType) {
            classModel = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        else {
            classModel = BaseRepository.class;  // 放个默认
        }

        try {
            // newInstance needs an accessible no-argument constructor. On either caught exception
            // the error is only printed, mRepository keeps its earlier value, and onInit still
            // runs.
            mRepository = (M) classModel.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        onInit();
    }
    protected abstract void onInit();
}
