// Stand-in for PhotoView (com.github.chrisbanes.photoview), a zoomable image view that Maven Central
// does not serve. Only what the app uses: a plain image view the layouts inflate; no pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
