// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat, not served): the in-activity floating
// view the app uses, with the calls it makes only. A float is a view laid over the activity's window
// (added last to its decor view, so above the content) under a tag; show, hide and dismiss find it
// by tag (no tag means "default", as in the library), and it goes away with its activity.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, View> sFloats = new HashMap<>();

    private EasyFloat() {
    }

    /** Only floats over an activity are made here, so context must be an Activity. */
    public static Builder with(Context context) {
        return new Builder((Activity) context);
    }

    public static void show(String tag) {
        View view = sFloats.get(tagOf(tag));
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(String tag) {
        View view = sFloats.get(tagOf(tag));
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void dismiss() {
        dismiss(null);
    }

    public static void dismiss(String tag) {
        remove(tagOf(tag), null);
    }

    private static String tagOf(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    /** Removes the float under tag; with view given, only when it is still that view. */
    private static void remove(String tag, View view) {
        View current = sFloats.get(tag);
        if (current == null || (view != null && current != view)) {
            return;
        }
        sFloats.remove(tag);
        if (current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
    }

    public static class Builder {
        private final Activity mActivity;
        private String mTag;
        private int mLayoutId;
        private OnInvokeView mInvokeView;
        private int mGravity = Gravity.TOP | Gravity.START;
        private int mOffsetX;
        private int mOffsetY;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            mLayoutId = layoutId;
            mInvokeView = invokeView;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        /** gravity within the window, then moved by the offsets in pixels. */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            mGravity = gravity;
            mOffsetX = offsetX;
            mOffsetY = offsetY;
            return this;
        }

        /** Makes the float (replacing one with the same tag) and shows it. */
        public void show() {
            final String tag = tagOf(mTag);
            remove(tag, null);
            // Unlike EasyFloat, whose floats can be dragged unless that is turned off, this view
            // gets no touch handling and stays where gravity and offsets put it.
            ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
            final View view = LayoutInflater.from(mActivity).inflate(mLayoutId, decor, false);
            view.setTranslationX(mOffsetX);
            view.setTranslationY(mOffsetY);
            decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, mGravity));
            sFloats.put(tag, view);
            if (mInvokeView != null) {
                mInvokeView.invoke(view);
            }
            final Application application = mActivity.getApplication();
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activity == mActivity) {
                        remove(tag, view);
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }
            });
        }
    }
}
