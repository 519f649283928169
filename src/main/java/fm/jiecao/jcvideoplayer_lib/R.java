package fm.jiecao.jcvideoplayer_lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class drawable {
        public static final int jc_back=0x7f020076;
        public static final int jc_backward_icon=0x7f020077;
        public static final int jc_click_error_selector=0x7f020078;
        public static final int jc_click_pause_selector=0x7f020079;
        public static final int jc_click_play_selector=0x7f02007a;
        public static final int jc_dialog_progress=0x7f02007b;
        public static final int jc_dialog_progress_bg=0x7f02007c;
        public static final int jc_enlarge=0x7f02007d;
        public static final int jc_error_normal=0x7f02007e;
        public static final int jc_error_pressed=0x7f02007f;
        public static final int jc_forward_icon=0x7f020080;
        public static final int jc_loading=0x7f020081;
        public static final int jc_loading_bg=0x7f020082;
        public static final int jc_pause_normal=0x7f020083;
        public static final int jc_pause_pressed=0x7f020084;
        public static final int jc_play_normal=0x7f020085;
        public static final int jc_play_pressed=0x7f020086;
        public static final int jc_progress=0x7f020087;
        public static final int jc_seek_progress=0x7f020088;
        public static final int jc_seek_thumb=0x7f020089;
        public static final int jc_seek_thumb_normal=0x7f02008a;
        public static final int jc_seek_thumb_pressed=0x7f02008b;
        public static final int jc_shrink=0x7f02008c;
        public static final int jc_title_bg=0x7f02008d;
        public static final int jc_volume_icon=0x7f02008e;
        public static final int jc_volume_progress_bg=0x7f02008f;
    }
    public static final class layout {
        public static final int jc_layout_base=0x7f040038;
        public static final int jc_layout_standard=0x7f040039;
        public static final int jc_progress_dialog=0x7f04003a;
        public static final int jc_volume_dialog=0x7f04003b;
    }
    public static final class id {
        public static final int back=0x7f0d00ca;
        public static final int bottom_progressbar=0x7f0d00c9;
        public static final int cover=0x7f0d00c7;
        public static final int current=0x7f0d00c1;
        public static final int duration_image_tip=0x7f0d00cb;
        public static final int duration_progressbar=0x7f0d00ce;
        public static final int fullscreen=0x7f0d00c4;
        public static final int layout_bottom=0x7f0d00c0;
        public static final int layout_top=0x7f0d00c5;
        public static final int loading=0x7f0d00c6;
        public static final int progress=0x7f0d00c2;
        public static final int start=0x7f0d0033;
        public static final int surfaceView=0x7f0d00bf;
        public static final int surface_container=0x7f0d00be;
        public static final int thumb=0x7f0d00c8;
        public static final int title=0x7f0d004f;
        public static final int total=0x7f0d00c3;
        public static final int tv_current=0x7f0d00cc;
        public static final int tv_duration=0x7f0d00cd;
        public static final int volume_progressbar=0x7f0d00cf;
    }
    public static final class dimen {
        public static final int jc_progress_dialog_margin_top=0x7f080085;
        public static final int jc_volume_dialog_margin_left=0x7f080086;
    }
    public static final class style {
        public static final int jc_style_dialog_progress=0x7f090184;
        public static final int jc_popup_toast_anim=0x7f090183;
        public static final int jc_vertical_progressBar=0x7f090185;
    }
    public static final class string {
        public static final int app_name=0x7f070039;
    }
}
