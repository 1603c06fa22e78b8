package com.zenbevio.niyomitopay;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034881;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165323;
        public static int ic_launcher_foreground = 2131165324;
        public static int niyomito = 2131165392;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottomNav = 2131230815;
        public static int btnRetry = 2131230820;
        public static int btnSkip = 2131230821;
        public static int centerBox = 2131230828;
        public static int footer = 2131230921;
        public static int loader = 2131230967;
        public static int logo = 2131230968;
        public static int lottieView = 2131230969;
        public static int nav_contact = 2131231031;
        public static int nav_home = 2131231032;
        public static int nav_profile = 2131231033;
        public static int nav_services = 2131231034;
        public static int subtitle = 2131231164;
        public static int title = 2131231197;
        public static int webView = 2131231226;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_no_internet = 2131427357;
        public static int activity_splash = 2131427358;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int niyomito_pay = 2131755008;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_NiyomitoPay = 2131886200;
        public static int Theme_NiyomitoPay = 2131886706;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
