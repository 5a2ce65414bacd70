// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit), which no registry here serves: the
// loading spinner as a plain View (the layout only holds it; nothing is drawn).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpinKitView extends View {
  public SpinKitView(Context context) {
    super(context);
  }

  public SpinKitView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
