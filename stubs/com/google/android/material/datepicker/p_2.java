// Plain stand-in for Material's MaterialDatePicker under an obfuscated name (ClickDispatcher kind
// 5, its input-mode toggle): the real fields are private, so this holds its own: W0 the confirm
// button, U0 the toggle, J0 the input mode; u0() the date selector (a = its selection); A0 and y0
// (the toggle's description and the picker's refill) do nothing.
package com.google.android.material.datepicker;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

public final class p_2 {
    public View W0;
    public CheckableImageButton U0;
    public int J0;
    public final Selector selector = new Selector();

    public static final class Selector {
        public Object a;
    }

    public Selector u0() {
        return selector;
    }

    public void A0(View toggle) {
    }

    public void y0() {
    }
}
