package com.talnora.mfxgzsz.nearme.vivo;

/** Resource IDs. */
public final class R {

    public static final class string {
        public static final int app_name = 2130968576;

        private string() {
        }
    }

    public static final class layout {
        public static final int activity_banner = 2130903040;

        private layout() {
        }
    }

    public static final class id {
        public static final int bannerContainer = 2130837504;

        private id() {
        }
    }

    public static final class drawable {
        public static final int app_banner = 2130771968;
        public static final int app_icon = 2130771969;
        public static final int app_icon_round = 2130771970;

        private drawable() {
        }
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131034112;
        public static final int Theme_Dialog_Custom = 2131034113;
        public static final int UnityThemeSelector = 2131034114;
        public static final int UnityThemeSelector_Translucent = 2131034115;

        private style() {
        }
    }

    private R() {
    }
}
