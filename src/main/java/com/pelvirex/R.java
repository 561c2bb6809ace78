package com.pelvirex;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
    }
    public static final class color {
        public static final int white = 0x7f020000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f030000;
        public static final int activity_vertical_margin = 0x7f030001;
    }
    public static final class drawable {
        public static final int butterfly = 0x7f040000;
        public static final int dolphin = 0x7f040001;
        public static final int elephant = 0x7f040002;
        public static final int hippopotamus = 0x7f040003;
        public static final int panda = 0x7f040004;
        public static final int turtle = 0x7f040005;
    }
    public static final class id {
        public static final int about_button = 0x7f050000;
        public static final int adView = 0x7f050001;
        public static final int animalView = 0x7f050002;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f060000;
    }
    public static final class layout {
        public static final int activity_about = 0x7f070000;
        public static final int activity_animal = 0x7f070001;
    }
    public static final class menu {
        public static final int about = 0x7f080000;
        public static final int animal = 0x7f080001;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f090000;
    }
    public static final class raw {
        public static final int butterfly = 0x7f0a0000;
        public static final int dolphine = 0x7f0a0001;
        public static final int elephant = 0x7f0a0002;
        public static final int hippopotamus = 0x7f0a0003;
        public static final int panda = 0x7f0a0004;
        public static final int turtle = 0x7f0a0005;
    }
    public static final class string {
        public static final int about = 0x7f0b0000;
        public static final int app_name = 0x7f0b0001;
        public static final int app_quit_title = 0x7f0b0002;
        public static final int common_google_play_services_unknown_issue = 0x7f0b0003;
        public static final int default_web_client_id = 0x7f0b0004;
        public static final int firebase_database_url = 0x7f0b0005;
        public static final int gcm_defaultSenderId = 0x7f0b0006;
        public static final int google_api_key = 0x7f0b0007;
        public static final int google_app_id = 0x7f0b0008;
        public static final int google_crash_reporting_api_key = 0x7f0b0009;
        public static final int google_storage_bucket = 0x7f0b000a;
        public static final int info = 0x7f0b000b;
        public static final int later = 0x7f0b000c;
        public static final int no = 0x7f0b000d;
        public static final int project_id = 0x7f0b000e;
        public static final int s1 = 0x7f0b000f;
        public static final int s2 = 0x7f0b0010;
        public static final int s3 = 0x7f0b0011;
        public static final int s4 = 0x7f0b0012;
        public static final int s5 = 0x7f0b0013;
        public static final int s6 = 0x7f0b0014;
        public static final int s7 = 0x7f0b0015;
        public static final int title_activity_about = 0x7f0b0016;
        public static final int yes = 0x7f0b0017;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f0c0000;
        public static final int AppTheme = 0x7f0c0001;
        public static final int Theme_IAPTheme = 0x7f0c0002;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.pelvirex:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.pelvirex:adSizes}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.pelvirex:adUnitId}</code></td><td></td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.pelvirex.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.pelvirex:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.pelvirex.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.pelvirex:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.pelvirex.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.pelvirex:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
    };
}
