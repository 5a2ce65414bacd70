package androidx.coordinatorlayout;

public final class R {
  private R() {}

  public static final class attr {
    public static final int keylines = 0x7f04038d;
    public static final int layout_anchor = 0x7f040398;
    public static final int layout_anchorGravity = 0x7f040399;
    public static final int layout_behavior = 0x7f04039a;
    public static final int layout_dodgeInsetEdges = 0x7f0403cb;
    public static final int layout_insetEdge = 0x7f0403d5;
    public static final int layout_keyline = 0x7f0403d6;
    public static final int statusBarBackground = 0x7f0405c2;
    public static final int coordinatorLayoutStyle = 0x7f040178;

    private attr() {}
  }
  public static final class id {
    public static final int bottom = 0x7f0a00f8;
    public static final int end = 0x7f0a01bc;
    public static final int left = 0x7f0a03d2;
    public static final int none = 0x7f0a0559;
    public static final int right = 0x7f0a05ae;
    public static final int start = 0x7f0a0611;
    public static final int top = 0x7f0a0661;

    private id() {}
  }
  public static final class style {
    public static final int Widget_Support_CoordinatorLayout = 0x7f140432;

    private style() {}
  }
  public static final class styleable {
    public static final int[] CoordinatorLayout = {
      0x7f04038d, 0x7f0405c2
    };
    public static final int CoordinatorLayout_keylines = 0;
    public static final int CoordinatorLayout_statusBarBackground = 1;
    public static final int[] CoordinatorLayout_Layout = {
      0x010100b3, 0x7f040398, 0x7f040399, 0x7f04039a,
      0x7f0403cb, 0x7f0403d5, 0x7f0403d6
    };
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static final int CoordinatorLayout_Layout_layout_anchor = 1;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static final int CoordinatorLayout_Layout_layout_behavior = 3;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6;

    private styleable() {}
  }
}
