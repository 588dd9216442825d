/*
 * Makes the direct CompoundButton children of a LinearLayout mutually exclusive. A hierarchy
 * listener wires each button as it is added. A user check then flows into check, which unchecks
 * the previous button, checks the new one, stores the id and notifies the group listener, and
 * mCheckedId is the only record of the selection.
 */
package com.norvovex.cloudgame.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * A radio group over the compound buttons among its direct children (other children are left
 * alone): checking one unchecks the others, and the listener hears the id of the checked one.
 * A child button without an id gets a generated one.
 */
public class CustomRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomRadioGroup group, int checkedId);
    }

    private int mCheckedId = View.NO_ID;
    /**
     * Set while check changes a button itself, so the child callback that follows does not
     * re-enter check in the middle of the update.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A button that unchecks itself is ignored: the group listener hears nothing, and
            // mCheckedId keeps that button's id.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            check(buttonView.getId());
        }
    };

    public CustomRadioGroup(Context context) {
        this(context, null);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Buttons nested more than one level deep are not wired, though check can still
                // reach them through findViewById.
                if (parent != CustomRadioGroup.this || !(child instanceof CompoundButton)) {
                    return;
                }
                if (child.getId() == View.NO_ID) {
                    // Every wired button needs an id, because check and findViewById work by id
                    // alone.
                    child.setId(View.generateViewId());
                }
                CompoundButton button = (CompoundButton) child;
                button.setOnCheckedChangeListener(mChildListener);
                // A button added already checked becomes the selection and unchecks the previous
                // one; for example, inflating two checked buttons leaves only the second one
                // checked.
                if (button.isChecked()) {
                    check(button.getId());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // A removed button stops reporting to the group, and mCheckedId still holds its id
                // if it was the checked one.
                if (parent == CustomRadioGroup.this && child instanceof CompoundButton) {
                    ((CompoundButton) child).setOnCheckedChangeListener(null);
                }
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * The child at index, or null outside the children; the counterpart of indexOfChild.
     */
    public View kuroGetChildAt(int index) {
        if (index < 0 || index >= getChildCount()) {
            return null;
        }
        return getChildAt(index);
    }

    /**
     * Checks the child button with id (View.NO_ID clears the selection). Checking the checked one
     * again does nothing.
     */
    public void check(int id) {
        // Checking the current id again returns before any callback. check(View.NO_ID) always runs
        // and always notifies the listener, even when nothing was checked.
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        if (mCheckedId != View.NO_ID) {
            setCheckedStateForView(mCheckedId, false);
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // Searches the whole subtree. An id with no CompoundButton behind it changes nothing, yet
        // check still records it and notifies the listener.
        View view = findViewById(viewId);
        if (view instanceof CompoundButton) {
            mProtectFromCheckedChange = true;
            ((CompoundButton) view).setChecked(checked);
            mProtectFromCheckedChange = false;
        }
    }
}
