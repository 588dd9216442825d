/*
 * Wraps a MutableLiveData so values can be set from any thread, while get exposes it only as
 * read-only LiveData.
 */
package com.norvovex.cloudgame.architecture.viewModel;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class ViewModelData <T> {
    private final MutableLiveData<T> mData;

    public ViewModelData () {
        mData = new MutableLiveData<T>();
    }
    public ViewModelData (T data) {
        mData = new MutableLiveData<T>(data);
    }

    // LiveData 设置数据，非主线程时使用 postValue
    public void set (T data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mData.setValue(data);
        }
        else {
            mData.postValue(data);
        }
    }
    // 与当前值相同时不设置
    public boolean setDifferent (T data) {
        // The check compares references, not equals, so an equal but distinct object is still set.
        // A value posted from another thread and not yet applied is not seen by getValue.
        if (data == mData.getValue()) {
            return false;
        }
        set(data);
        return true;
    }

    public LiveData<T> get() {
        return mData;
    }
}
