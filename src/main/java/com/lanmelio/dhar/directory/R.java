package com.lanmelio.dhar.directory;

public final class R {
    public static final class array {
        public static final int bus_route_array=0x7f060000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int aboutdeveloper=0x7f020000;
        public static final int addme=0x7f020001;
        public static final int advertising=0x7f020002;
        public static final int advocate=0x7f020003;
        public static final int agriculture=0x7f020004;
        public static final int automobiles=0x7f020005;
        public static final int b2=0x7f020006;
        public static final int band=0x7f020007;
        public static final int bank=0x7f020008;
        public static final int battery=0x7f020009;
        public static final int beauty=0x7f02000a;
        public static final int blood=0x7f02000b;
        public static final int bus=0x7f02000c;
        public static final int classified=0x7f02000d;
        public static final int clothes=0x7f02000e;
        public static final int coaching=0x7f02000f;
        public static final int computers=0x7f020010;
        public static final int construction=0x7f020011;
        public static final int courier=0x7f020012;
        public static final int dairy=0x7f020013;
        public static final int decoration=0x7f020014;
        public static final int developer=0x7f020015;
        public static final int directory=0x7f020016;
        public static final int electrician=0x7f020017;
        public static final int electronics=0x7f020018;
        public static final int emergency=0x7f020019;
        public static final int everfresh=0x7f02001a;
        public static final int fb3=0x7f02001b;
        public static final int firefox=0x7f02001c;
        public static final int footwear=0x7f02001d;
        public static final int furniture=0x7f02001e;
        public static final int gas=0x7f02001f;
        public static final int generalstore=0x7f020020;
        public static final int gift=0x7f020021;
        public static final int glass=0x7f020022;
        public static final int halwai=0x7f020023;
        public static final int hardware=0x7f020024;
        public static final int horse=0x7f020025;
        public static final int hospital=0x7f020026;
        public static final int hostel=0x7f020027;
        public static final int hotels=0x7f020028;
        public static final int ic_action_search=0x7f020029;
        public static final int ic_launcher=0x7f02002a;
        public static final int invest=0x7f02002b;
        public static final int jewellers=0x7f02002c;
        public static final int kirana=0x7f02002d;
        public static final int marriage=0x7f02002e;
        public static final int medical=0x7f02002f;
        public static final int mobile=0x7f020030;
        public static final int myhomepage=0x7f020031;
        public static final int news=0x7f020032;
        public static final int newsmedia=0x7f020033;
        public static final int offers=0x7f020034;
        public static final int painter=0x7f020035;
        public static final int pandit=0x7f020036;
        public static final int phone01=0x7f020037;
        public static final int photographer=0x7f020038;
        public static final int plumber=0x7f020039;
        public static final int printing=0x7f02003a;
        public static final int profile=0x7f02003b;
        public static final int putaai=0x7f02003c;
        public static final int restaurant=0x7f02003d;
        public static final int rickshaw=0x7f02003e;
        public static final int school=0x7f02003f;
        public static final int share=0x7f020040;
        public static final int stationery=0x7f020041;
        public static final int students=0x7f020042;
        public static final int tailor=0x7f020043;
        public static final int tanker=0x7f020044;
        public static final int tent=0x7f020045;
        public static final int tours=0x7f020046;
        public static final int transport=0x7f020047;
        public static final int weather=0x7f020048;
        public static final int welding=0x7f020049;
    }
    public static final class id {
        public static final int btnCallNum=0x7f09001c;
        public static final int btnSearchRecord=0x7f090020;
        public static final int btnSend=0x7f09000b;
        public static final int categoryDescription=0x7f090029;
        public static final int details=0x7f09002a;
        public static final int gallery1=0x7f090017;
        public static final int imageView1=0x7f090011;
        public static final int imageView10=0x7f090025;
        public static final int imageView11=0x7f090026;
        public static final int imageView2=0x7f090012;
        public static final int imageView3=0x7f090013;
        public static final int imageView4=0x7f090014;
        public static final int imageView5=0x7f090015;
        public static final int imageView6=0x7f090021;
        public static final int imageView7=0x7f090022;
        public static final int imageView8=0x7f090023;
        public static final int imageView9=0x7f090024;
        public static final int listCategorySelect=0x7f09000f;
        public static final int listView1=0x7f09000d;
        public static final int menu_settings=0x7f09002d;
        public static final int name=0x7f090028;
        public static final int num=0x7f09002c;
        public static final int photo=0x7f090027;
        public static final int provider=0x7f09002b;
        public static final int ratingBar1=0x7f090016;
        public static final int spinner1=0x7f09000c;
        public static final int textView1=0x7f090001;
        public static final int textView2=0x7f090003;
        public static final int textView3=0x7f090005;
        public static final int textView4=0x7f090007;
        public static final int textView5=0x7f090009;
        public static final int txtAddress=0x7f09000a;
        public static final int txtCategory=0x7f090006;
        public static final int txtContactNumber=0x7f090008;
        public static final int txtDescription=0x7f09001a;
        public static final int txtFirmName=0x7f090002;
        public static final int txtHeading=0x7f090019;
        public static final int txtOwnerName=0x7f090004;
        public static final int txtSearchKeyword=0x7f09001f;
        public static final int txtTitle=0x7f090000;
        public static final int webAd4=0x7f09000e;
        public static final int webNotif=0x7f09001b;
        public static final int webViewAd2=0x7f090010;
        public static final int webViewOnlineStore=0x7f09001d;
        public static final int webview1=0x7f090018;
        public static final int wvAd4=0x7f09001e;
    }
    public static final class layout {
        public static final int activity_add_me=0x7f030000;
        public static final int activity_bus=0x7f030001;
        public static final int activity_category_select=0x7f030002;
        public static final int activity_classifieds=0x7f030003;
        public static final int activity_developer=0x7f030004;
        public static final int activity_main=0x7f030005;
        public static final int activity_news=0x7f030006;
        public static final int activity_notif_dialog=0x7f030007;
        public static final int activity_offers=0x7f030008;
        public static final int activity_search=0x7f030009;
        public static final int activity_weather=0x7f03000a;
        public static final int activity_welcome=0x7f03000b;
        public static final int category_list_design_layout=0x7f03000c;
        public static final int directory_list_layout=0x7f03000d;
        public static final int list_layout=0x7f03000e;
    }
    public static final class menu {
        public static final int activity_add_me=0x7f080000;
        public static final int activity_bus=0x7f080001;
        public static final int activity_category_select=0x7f080002;
        public static final int activity_classifieds=0x7f080003;
        public static final int activity_developer=0x7f080004;
        public static final int activity_main=0x7f080005;
        public static final int activity_news=0x7f080006;
        public static final int activity_notif_dialog=0x7f080007;
        public static final int activity_offers=0x7f080008;
        public static final int activity_search=0x7f080009;
        public static final int activity_weather=0x7f08000a;
        public static final int activity_welcome=0x7f08000b;
    }
    public static final class raw {
        public static final int bus=0x7f040000;
        public static final int classified=0x7f040001;
        public static final int myxml=0x7f040002;
    }
    public static final class string {
        public static final int addMeTitle=0x7f050007;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
        public static final int marqueeTitle=0x7f050006;
        public static final int menu_settings=0x7f050002;
        public static final int selectBusRoute=0x7f050010;
        public static final int title_activity_add_me=0x7f05000d;
        public static final int title_activity_bus=0x7f05000f;
        public static final int title_activity_category_select=0x7f05000a;
        public static final int title_activity_classifieds=0x7f05000c;
        public static final int title_activity_developer=0x7f050009;
        public static final int title_activity_main=0x7f050003;
        public static final int title_activity_news=0x7f05000e;
        public static final int title_activity_notif_dialog=0x7f050011;
        public static final int title_activity_offers=0x7f050008;
        public static final int title_activity_search=0x7f050004;
        public static final int title_activity_weather=0x7f05000b;
        public static final int title_activity_welcome=0x7f050005;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
        public static final int ListView=0x7f070001;
    }
}
