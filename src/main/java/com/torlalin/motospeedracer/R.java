package com.torlalin.motospeedracer;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class drawable {
        public static final int asp=0x7f020000;
        public static final int asp2=0x7f020001;
        public static final int background=0x7f020002;
        public static final int buoy0000=0x7f020003;
        public static final int car1=0x7f020004;
        public static final int car1shadow=0x7f020005;
        public static final int car2=0x7f020006;
        public static final int car3=0x7f020007;
        public static final int car3shadow=0x7f020008;
        public static final int car4=0x7f020009;
        public static final int car5=0x7f02000a;
        public static final int carlight=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int instructions=0x7f02000d;
        public static final int katyu=0x7f02000e;
        public static final int kitolto=0x7f02000f;
        public static final int light=0x7f020010;
        public static final int loading=0x7f020011;
        public static final int mph=0x7f020012;
        public static final int pointer=0x7f020013;
        public static final int zold=0x7f020014;
    }
    public static final class id {
        public static final int linearLayout1=0x7f090000;
        public static final int menu_settings=0x7f090001;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_main_game_activity_multi=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class menu {
        public static final int activity_main=0x7f080000;
        public static final int activity_main_game_activity_multi=0x7f080001;
    }
    public static final class raw {
        public static final int accidents=0x7f040000;
        public static final int beep=0x7f040001;
        public static final int crash1=0x7f040002;
        public static final int crash2=0x7f040003;
        public static final int garage=0x7f040004;
        public static final int heavy=0x7f040005;
        public static final int traffic=0x7f040006;
        public static final int wheelie=0x7f040007;
        public static final int wheeliereverse=0x7f040008;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int ga_trackingId=0x7f050000;
        public static final int hello_world=0x7f050002;
        public static final int menu_settings=0x7f050003;
        public static final int szerver=0x7f050005;
        public static final int title_activity_main_game_activity_multi=0x7f050004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
