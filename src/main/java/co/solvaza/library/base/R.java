package co.solvaza.library.base;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int default_dialog_in = 2130771994;

    public static final int default_dialog_out = 2130771995;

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

  public static final class attr {
    public static final int htmlText = 2130969421;

    public static final int initColor = 2130969448;

    private attr() {
    }
  }

  public static final class bool {
    public static final int is_tablet = 2131034120;

    private bool() {
    }
  }

  public static final class color {
    public static final int black = 2131099708;

    public static final int black_blur = 2131099709;

    public static final int color_blue = 2131099763;

    public static final int gray_dark = 2131099960;

    public static final int gray_light = 2131099961;

    public static final int main_color_white = 2131100006;

    public static final int purple = 2131100195;

    public static final int red = 2131100199;

    public static final int red_blur = 2131100200;

    public static final int subscription_terms_color = 2131100214;

    public static final int transparent = 2131100242;

    private color() {
    }
  }

  public static final class dimen {
    public static final int banner_height = 2131165275;

    public static final int default_padding = 2131165347;

    public static final int default_text_size = 2131165348;

    public static final int double_padding = 2131165398;

    public static final int ic_size = 2131165514;

    public static final int input_height = 2131165515;

    public static final int min_height_ds_item = 2131165569;

    public static final int nav_ic_size = 2131165781;

    public static final int small_padding = 2131165823;

    public static final int small_text_size = 2131165824;

    public static final int text_view_size_1 = 2131165838;

    public static final int text_view_size_10 = 2131165839;

    public static final int text_view_size_11 = 2131165840;

    public static final int text_view_size_12 = 2131165841;

    public static final int text_view_size_2 = 2131165842;

    public static final int text_view_size_3 = 2131165843;

    public static final int text_view_size_4 = 2131165844;

    public static final int text_view_size_5 = 2131165845;

    public static final int text_view_size_6 = 2131165846;

    public static final int text_view_size_7 = 2131165847;

    public static final int text_view_size_8 = 2131165848;

    public static final int text_view_size_9 = 2131165849;

    private dimen() {
    }
  }

  public static final class id {
    public static final int btnShareThisApp = 2131362071;

    public static final int btn_close = 2131362073;

    public static final int descriptionTextView = 2131362191;

    public static final int endSkuView = 2131362237;

    public static final int iconImage = 2131362489;

    public static final int img_background = 2131362518;

    public static final int layout = 2131362759;

    public static final int listSetingView = 2131362780;

    public static final int listView = 2131362781;

    public static final int loadingTitleTextView = 2131362794;

    public static final int nameTextView = 2131363130;

    public static final int priceTextView = 2131363215;

    public static final int privacyPolicyTextView = 2131363216;

    public static final int progressView = 2131363220;

    public static final int skuIcon = 2131363313;

    public static final int skuTextView = 2131363314;

    public static final int spin_kit = 2131363328;

    public static final int subscriptionTermsTextView = 2131363362;

    public static final int subscriptionTermsView = 2131363363;

    public static final int termAndConditionsTextView = 2131363385;

    public static final int termTextView = 2131363387;

    public static final int tvPrivacy = 2131363443;

    public static final int tvTerm = 2131363444;

    private id() {
    }
  }

  public static final class integer {
    public static final int ripple_duration = 2131427371;

    private integer() {
    }
  }

  public static final class layout {
    public static final int item_purchase_store = 2131558762;

    public static final int item_setting = 2131558763;

    public static final int loading_view = 2131558773;

    public static final int loading_view_ds = 2131558774;

    public static final int setting_fragment = 2131558941;

    public static final int store_fragment = 2131558943;

    public static final int subcription_terms_view = 2131558944;

    private layout() {
    }
  }

  public static final class styleable {
    public static final int AppImageView_initColor = 0;

    public static final int AppTextView_htmlText = 0;

    public static final int[] AppImageView = new int[] {
      2130969448
    };

    public static final int[] AppTextView = new int[] {
      2130969421
    };

    private styleable() {
    }
  }
}
