package co.solvaza.library;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int slide_down = 2130772016;

    public static final int slide_from_left = 2130772017;

    public static final int slide_from_right = 2130772018;

    public static final int slide_to_left = 2130772019;

    public static final int slide_to_right = 2130772020;

    public static final int slide_up = 2130772021;

    public static final int stay = 2130772022;

    private anim() {
    }
  }

  public static final class drawable {
    public static final int bg_layout_ds = 2131230921;

    public static final int direct_store_item_highlight = 2131231197;

    public static final int direct_store_item_normal_background = 2131231198;

    public static final int ic_btn_close = 2131231303;

    private drawable() {
    }
  }

  public static final class id {
    public static final int btn_close = 2131362073;

    public static final int img_background = 2131362518;

    public static final int layout = 2131362759;

    public static final int loadingTitleTextView = 2131362794;

    public static final int progressView = 2131363220;

    public static final int spin_kit = 2131363328;

    private id() {
    }
  }

  public static final class layout {
    public static final int loading_view = 2131558773;

    public static final int loading_view_ds = 2131558774;

    private layout() {
    }
  }

  public static final class xml {
    public static final int network_security_config = 2132148232;

    private xml() {
    }
  }
}
