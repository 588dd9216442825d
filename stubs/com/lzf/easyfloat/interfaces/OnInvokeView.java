// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat, not served): the callback that gets the
// float's view once it is made.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
