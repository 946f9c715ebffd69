// Stand-in for TouchImageView (com.ortiz.touchview, not served here): a plain ImageView without
// pinch zoom; the app uses only the type.

package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
