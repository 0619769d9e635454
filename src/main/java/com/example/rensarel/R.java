package com.example.rensarel;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background=0x7f070072;
        public static int ic_launcher_foreground=0x7f070073;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher=0x7f0c0000;
        public static int ic_launcher_round=0x7f0c0001;
    }
    public static final class string {
        private string() {}
        public static int app_name=0x7f0e001e;
        public static int gcm_defaultSenderId=0x7f0e003e;
        public static int google_api_key=0x7f0e003f;
        public static int google_app_id=0x7f0e0040;
        public static int google_crash_reporting_api_key=0x7f0e0041;
        public static int google_storage_bucket=0x7f0e0042;
        public static int project_id=0x7f0e008e;
        public static int push_notification_channel_id=0x7f0e008f;
        public static int push_notification_channel_name=0x7f0e0090;
    }
    public static final class xml {
        private xml() {}
        public static int file_paths=0x7f110000;
    }
}
