// Stand-in for PhotoView's PhotoView (uk.co.senab.photoview; not served by any registry). Written from
// this project's callers: a plain ImageView that scales its picture to fit; only the constructor they call.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
