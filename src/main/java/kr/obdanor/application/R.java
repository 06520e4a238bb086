package kr.obdanor.application;

public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_long_in=0x7f040001;
        public static final int fade_long_out=0x7f040002;
        public static final int fade_out=0x7f040003;
        public static final int fade_short_in=0x7f040004;
        public static final int fade_short_out=0x7f040005;
        public static final int layout_fade=0x7f040006;
        public static final int layout_hold=0x7f040007;
        public static final int slide_bottom_down=0x7f040008;
        public static final int slide_bottom_up=0x7f040009;
        public static final int slide_top_down=0x7f04000a;
        public static final int slide_top_up=0x7f04000b;
    }
    public static final class array {
        public static final int KoreaOriginalSubTiles=0x7f080001;
        public static final int KoreaSyncTimes=0x7f080000;
        public static final int ChinaOriginalSubTiles=0x7f080003;
        public static final int ChinaSyncTimes=0x7f080002;
        public static final int ChinaMeanSubTiles=0x7f080004;
        public static final int ChinaSpeakSubTiles=0x7f080005;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int btn_back=0x7f020000;
        public static final int btn_menu_01=0x7f020001;
        public static final int btn_menu_02=0x7f020002;
        public static final int btn_menu_02_on=0x7f020003;
        public static final int btn_menu_03=0x7f020004;
        public static final int btn_menu_03_on=0x7f020005;
        public static final int btn_menu_05=0x7f020006;
        public static final int btn_menu_05_on=0x7f020007;
        public static final int btn_menu_06=0x7f020008;
        public static final int btn_menu_06_on=0x7f020009;
        public static final int btn_pau=0x7f02000a;
        public static final int btn_pause=0x7f02000b;
        public static final int btn_play=0x7f02000c;
        public static final int btn_vol=0x7f02000d;
        public static final int con_btn_home=0x7f02000e;
        public static final int con_btn_list=0x7f02000f;
        public static final int con_btn_text=0x7f020010;
        public static final int con_mask=0x7f020011;
        public static final int contactus_button_selector=0x7f020012;
        public static final int copyright=0x7f020013;
        public static final int hangul_button_selector=0x7f020014;
        public static final int hanmunl_button_selector=0x7f020015;
        public static final int icon=0x7f020016;
        public static final int info_01_01_selector=0x7f020017;
        public static final int info_01_02_selector=0x7f020018;
        public static final int info_01_03_selector=0x7f020019;
        public static final int info_01_bg=0x7f02001a;
        public static final int info_01_btn_01=0x7f02001b;
        public static final int info_01_btn_01_on=0x7f02001c;
        public static final int info_01_btn_02=0x7f02001d;
        public static final int info_01_btn_02_on=0x7f02001e;
        public static final int info_01_btn_03=0x7f02001f;
        public static final int info_01_btn_03_on=0x7f020020;
        public static final int info_04_bg_01=0x7f020021;
        public static final int info_04_bg_02=0x7f020022;
        public static final int info_04_btn=0x7f020023;
        public static final int info_04_btn_on=0x7f020024;
        public static final int info_04_copy=0x7f020025;
        public static final int info_bg=0x7f020026;
        public static final int info_btn_01=0x7f020027;
        public static final int info_btn_03=0x7f020028;
        public static final int info_top_bar=0x7f020029;
        public static final int information_selector=0x7f02002a;
        public static final int logo_jo=0x7f02002b;
        public static final int logo_li=0x7f02002c;
        public static final int logo_li_bg=0x7f02002d;
        public static final int main_bg=0x7f02002e;
        public static final int main_btn_01=0x7f02002f;
        public static final int main_btn_01_off=0x7f020030;
        public static final int main_btn_02=0x7f020031;
        public static final int main_btn_02_off=0x7f020032;
        public static final int main_btn_03=0x7f020033;
        public static final int main_btn_03_off=0x7f020034;
        public static final int main_btn_info=0x7f020035;
        public static final int main_btn_info_on=0x7f020036;
        public static final int progress_vertical=0x7f020037;
        public static final int reader_button_selector=0x7f020038;
        public static final int sutra_all_text=0x7f020039;
        public static final int sutra_all_text_bg=0x7f02003a;
        public static final int text_bg=0x7f02003b;
        public static final int top_menu_bg=0x7f02003c;
        public static final int vol_01=0x7f02003d;
        public static final int vol_02=0x7f02003e;
    }
    public static final class id {
        public static final int TopLinearLayout=0x7f090006;
        public static final int BodyLinearLayout=0x7f090005;
        public static final int ContentImageLinearLayout=0x7f090000;
        public static final int MaskLinearLayout=0x7f090002;
        public static final int MaskImageView=0x7f090003;
        public static final int RootLayout=0x7f090004;
        public static final int ContentsImageSwitcher=0x7f090001;
        public static final int TopControlMenuRelativeLayout=0x7f090007;
        public static final int HomeImageButton=0x7f090008;
        public static final int MainTitleTextView=0x7f090009;
        public static final int MenuImageButton=0x7f09000a;
        public static final int RelativeLayout01=0x7f09000b;
        public static final int SubMenuLinearLayout=0x7f090013;
        public static final int SubMenu01Button=0x7f090014;
        public static final int SubMenu02Button=0x7f090015;
        public static final int LinearLayout01=0x7f090016;
        public static final int ChineseImageButton=0x7f090017;
        public static final int HangulImageButton=0x7f090018;
        public static final int SutraReaderImageButton=0x7f090019;
        public static final int InformationImageButton=0x7f09001a;
        public static final int ImageView01=0x7f09001b;
        public static final int TopFrameLayout=0x7f09001c;
        public static final int TopTitleTextView=0x7f09001d;
        public static final int LinearLayout02=0x7f09001e;
        public static final int InfoImageButton01=0x7f09001f;
        public static final int InfoImageButton03=0x7f090020;
        public static final int BackImageButton=0x7f090021;
        public static final int TextView01=0x7f090022;
        public static final int LinearLayout03=0x7f090023;
        public static final int Info_01_ImageButton01=0x7f090024;
        public static final int Info_01_ImageButton02=0x7f090025;
        public static final int Info_01_ImageButton03=0x7f090026;
        public static final int FrameLayout01=0x7f090027;
        public static final int FrameLayout02=0x7f090028;
        public static final int ContactusImageButton=0x7f090029;
        public static final int Load_FrameLayout=0x7f09002a;
        public static final int LoadImageView=0x7f09002b;
        public static final int SubTitleLinearLayout=0x7f09002c;
        public static final int OriginalViewFlipper=0x7f09002d;
        public static final int OrigianlSubTitleTextView=0x7f09002e;
        public static final int SpeakViewFlipper=0x7f09002f;
        public static final int SpeakSubTitleTextView=0x7f090030;
        public static final int SutraScrollView=0x7f090031;
        public static final int SutraTextImageView=0x7f090032;
        public static final int BottomControlLinearLayout=0x7f09000c;
        public static final int SubContentLinearLayout=0x7f09000d;
        public static final int MediaControlLinearLayout=0x7f09000e;
        public static final int PlayImageButton=0x7f090010;
        public static final int VolumnImageButton=0x7f09000f;
        public static final int VolumnSeekBarLinearLayout=0x7f090011;
        public static final int VolumnSeekBar=0x7f090012;
    }
    public static final class layout {
        public static final int chant_sutra_body_player=0x7f030000;
        public static final int default_sutra_player=0x7f030001;
        public static final int home=0x7f030002;
        public static final int information=0x7f030003;
        public static final int information_01=0x7f030004;
        public static final int information_03=0x7f030005;
        public static final int load=0x7f030006;
        public static final int subtitle_content=0x7f030007;
        public static final int sutra_reader_scroll=0x7f030008;
    }
    public static final class raw {
        public static final int banya_china=0x7f060000;
        public static final int banya_hangul_435=0x7f060001;
    }
    public static final class string {
        public static final int MeanSubTitle=0x7f070006;
        public static final int OriginalSubTitle=0x7f070004;
        public static final int SoundSubTitle=0x7f070005;
        public static final int app_name=0x7f070000;
        public static final int information=0x7f070007;
        public static final int topMenuMean=0x7f070003;
        public static final int topMenuOriginal=0x7f070001;
        public static final int topMenuSound=0x7f070002;
    }
    public static final class styleable {
        public static final int[] ProgressBar = {
            0x0101011f, 0x01010120, 0x01010136, 0x01010137,
            0x01010138, 0x0101013c, 0x0101013f, 0x01010140
        };
        public static final int ProgressBar_android_max = 2;
        public static final int ProgressBar_android_maxHeight = 1;
        public static final int ProgressBar_android_maxWidth = 0;
        public static final int ProgressBar_android_minHeight = 7;
        public static final int ProgressBar_android_minWidth = 6;
        public static final int ProgressBar_android_progress = 3;
        public static final int ProgressBar_android_progressDrawable = 5;
        public static final int ProgressBar_android_secondaryProgress = 4;
        public static final int[] SeekBar = {
            0x01010142, 0x01010143
        };
        public static final int SeekBar_android_thumb = 0;
        public static final int SeekBar_android_thumbOffset = 1;
        public static final int[] Theme = {
            0x01010033
        };
        public static final int Theme_android_disabledAlpha = 0;
    }
    public static final class xml {
        public static final int subtitle_bg=0x7f050000;
        public static final int top_menu_bg=0x7f050001;
    }
}
