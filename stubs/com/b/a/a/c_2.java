// Stand-in for an unidentified utility library (minified com.b.a.a, no artifact): a TextWatcher
// whose methods do nothing until overridden.
package com.b.a.a;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class c_2 implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
