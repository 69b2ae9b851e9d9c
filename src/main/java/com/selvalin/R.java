package com.selvalin;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static int black = 2131099686;

    public static int white = 2131100812;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int a = 2131230895;

    public static int account = 2131230975;

    public static int account_logo = 2131230976;

    public static int add = 2131230977;

    public static int arrow1 = 2131230978;

    public static int arrow1_down = 2131230979;

    public static int arrow2 = 2131230980;

    public static int arrow3 = 2131230981;

    public static int audit_01 = 2131230982;

    public static int b = 2131230985;

    public static int banner = 2131230986;

    public static int banner2 = 2131230987;

    public static int banner3 = 2131230988;

    public static int baobao = 2131230989;

    public static int bg_linear_gradient = 2131230990;

    public static int bg_linear_gradient_0 = 2131230991;

    public static int bg_linear_gradient_blue = 2131230992;

    public static int bg_linear_gradient_radio = 2131230993;

    public static int bg_linear_gradient_red = 2131230994;

    public static int bg_linear_layout = 2131230995;

    public static int bg_linear_layout_fff = 2131230996;

    public static int bg_radio = 2131230999;

    public static int bg_round_mask = 2131231000;

    public static int bitcoin_transaction = 2131231004;

    public static int bl = 2131231005;

    public static int bw = 2131231015;

    public static int c = 2131231016;

    public static int card_check = 2131231017;

    public static int chat = 2131231018;

    public static int chat_ac = 2131231019;

    public static int clear_msg = 2131231020;

    public static int clock_01 = 2131231021;

    public static int compensation_guaranteed = 2131231048;

    public static int copy = 2131231049;

    public static int d = 2131231058;

    public static int delivery_box_01 = 2131231060;

    public static int detail_icon = 2131231066;

    public static int e = 2131231067;

    public static int edit_bg = 2131231068;

    public static int fangxin = 2131231069;

    public static int favourite = 2131231070;

    public static int favourite_ac = 2131231071;

    public static int figure = 2131231072;

    public static int filter = 2131231073;

    public static int filter_icon = 2131231074;

    public static int finance = 2131231075;

    public static int form_banner = 2131231077;

    public static int form_logo = 2131231078;

    public static int gc = 2131231079;

    public static int gfyh = 2131231080;

    public static int gold_shell = 2131231090;

    public static int gpjs = 2131231093;

    public static int gr = 2131231094;

    public static int gs = 2131231095;

    public static int gts = 2131231096;

    public static int help_bg = 2131231099;

    public static int home = 2131231108;

    public static int home_ac = 2131231109;

    public static int home_account_logo = 2131231110;

    public static int home_left = 2131231111;

    public static int hzsh = 2131231112;

    public static int ic_launcher_background = 2131231131;

    public static int ic_launcher_foreground = 2131231132;

    public static int im_group = 2131231147;

    public static int image_up = 2131231148;

    public static int item_logo = 2131231149;

    public static int kefu_logo = 2131231150;

    public static int login_icon = 2131231159;

    public static int logo = 2131231160;

    public static int logo_1024 = 2131231161;

    public static int logo_10243 = 2131231162;

    public static int logo_192 = 2131231163;

    public static int logo_72 = 2131231164;

    public static int logo_big = 2131231165;

    public static int logo_mty = 2131231166;

    public static int mfbp = 2131231189;

    public static int mm = 2131231190;

    public static int msg = 2131231191;

    public static int msg_01 = 2131231192;

    public static int my = 2131231230;

    public static int my_ac = 2131231231;

    public static int my_bg_yasuo = 2131231232;

    public static int national = 2131231233;

    public static int new_quan = 2131231235;

    public static int official_sales_agency = 2131231250;

    public static int os = 2131231251;

    public static int package_sent_01 = 2131231252;

    public static int password = 2131231253;

    public static int pink = 2131231254;

    public static int ptsh = 2131231260;

    public static int pubg = 2131231261;

    public static int qq = 2131231262;

    public static int quan = 2131231263;

    public static int recharge_compensation_guaranteed = 2131231788;

    public static int right_01 = 2131231801;

    public static int search = 2131231804;

    public static int setting = 2131231806;

    public static int shell = 2131231807;

    public static int shopping = 2131231808;

    public static int shopping_ac = 2131231809;

    public static int smile = 2131231810;

    public static int star = 2131231811;

    public static int star_01 = 2131231812;

    public static int star_j = 2131231813;

    public static int static_01 = 2131231814;

    public static int sub = 2131231815;

    public static int ting = 2131231818;

    public static int tutu = 2131231821;

    public static int txl = 2131231822;

    public static int u_blue = 2131231956;

    public static int union = 2131231958;

    public static int union_blue = 2131231959;

    public static int union_green = 2131231960;

    public static int union_orange = 2131231961;

    public static int union_red = 2131231962;

    public static int user_avatar = 2131231963;

    public static int username = 2131231964;

    public static int users_01 = 2131231965;

    public static int vvv = 2131231967;

    public static int wai_mai = 2131231968;

    public static int wawa = 2131231969;

    public static int wx = 2131231990;

    public static int wy_sell = 2131231991;

    public static int yhq_01 = 2131231992;

    public static int yl = 2131231993;

    public static int yz_icon = 2131231994;

    public static int zfb = 2131231995;

    public static int zhbp = 2131231996;

    public static int zyjs = 2131231997;
  }

  public static final class font {
    private font() {
    }

    public static int alimama = 2131296256;

    public static int dinpro = 2131296257;

    public static int misans = 2131296258;

    public static int pingfangziti = 2131296259;

    public static int pingfangziti1 = 2131296260;
  }

  public static final class id {
    private id() {
    }

    public static int compose_container = 2131361963;

    public static int firstLinearLayout = 2131362069;

    public static int goods_container = 2131362098;

    public static int logo = 2131362202;

    public static int main = 2131362206;

    public static int myImage = 2131362271;

    public static int textView = 2131362730;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_main = 2131558428;

    public static int activity_splash = 2131558429;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_launcher = 2131689472;
  }

  public static final class string {
    private string() {
    }

    public static int app_name = 2131886108;

    public static int my_smw_image_desc = 2131886356;

    public static int picker_done = 2131886366;

    public static int picker_title = 2131886367;
  }

  public static final class style {
    private style() {
    }

    public static int Base_Theme_Velriza = 2131951739;

    public static int MyEditTextHint = 2131951955;

    public static int Theme_Velriza = 2131952358;

    public static int Theme_Velriza_Starting = 2131952359;
  }

  public static final class xml {
    private xml() {
    }

    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int file_paths = 2132082690;
  }
}
