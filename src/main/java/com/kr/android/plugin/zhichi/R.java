package com.kr.android.plugin.zhichi;

public final class R {
    private R() {
    }

    public static final class style {

        private style() {
        }

        public static final int sobot_activity_def_theme = 2131821277;
        public static final int sobot_AppThemeDialogIsTranslucent = 2131821274;
    }

}
