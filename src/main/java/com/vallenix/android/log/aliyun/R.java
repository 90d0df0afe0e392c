package com.vallenix.android.log.aliyun;

public final class R {

    private R() {}

    public static final class string {
        public static int app_name = 2131886112;

        private string() {}
    }

    public static final class xml {
        public static int network_security_config = 2132082688;

        private xml() {}
    }
}
