// Stand-in for com.github.mmin18:realtimeblurview (not served here): a plain view in the layout's place
// that dims what lies behind it with a translucent colour instead of blurring it.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xAA000000);
    }
}
