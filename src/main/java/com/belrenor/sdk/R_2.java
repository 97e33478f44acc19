/*
 * Gives each named resource an integer identifier, grouped by kind into eight nested holder
 * classes: color, dimen, drawable, id, layout, string, style and xml. No method runs here. The
 * only state is the static fields, which callers read by their qualified name, such as
 * R_2.layout.sdm_confirm. Every value has 0x7f as its top byte, a second byte fixed per nested
 * class, and a low 16-bit entry that rises by one per field in the order the names sort. The
 * fields are not final, so each read sees the current value, and an assignment anywhere changes it
 * for every later reader in the process.
 */
package com.belrenor.sdk;

/**
 * R_2 is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated. It carries no instance state and serves only to scope the nested holder classes
 * under one name.
 */
public final class R_2 {

    /**
     * This empty private constructor is the only one declared, which keeps outside code from
     * creating an R_2. Nothing inside the class creates one either.
     */
    private R_2() {
    }

    /**
     * Holds 21 color identifiers, all of the form 0x7f06xxxx. Byte 0x06 marks this class, and the
     * low halves run without a gap from 0x0409 to 0x041d (0x041d - 0x0409 = 20, plus the first
     * entry).
     */
    public static final class color {

        /**
         * Prevents instantiation. The fields are static and are read as R_2.color.name, so an
         * instance would hold nothing of its own.
         */
        private color() {
        }

        /**
         * This is the first and lowest color entry. Each later field adds one, so the last,
         * sdm_splash_cta_color_single, lands at 0x0409 + 20 = 0x041d.
         */
        public static int sdm_color_40000000 = 0x7f060409;
        public static int sdm_color_73000000 = 0x7f06040a;
        /**
         * Name order is plain character order. sdm_color_99000000 and sdm_color_999999 agree
         * through the "99", then '0' sorts before '9', which gives 0x040b here and 0x040c on the
         * next line.
         */
        public static int sdm_color_99000000 = 0x7f06040b;
        public static int sdm_color_999999 = 0x7f06040c;
        public static int sdm_color_cccccc = 0x7f06040d;
        /**
         * This entry keeps the count going after the hex-looking names. The letter 'c' in
         * "confirm" sorts after the digits and after "cccccc", because 'o' follows 'c', so this
         * takes 0x040e.
         */
        public static int sdm_color_confirm_dialog_continue = 0x7f06040e;
        public static int sdm_color_confirm_dialog_line = 0x7f06040f;
        public static int sdm_color_cta_text = 0x7f060410;
        /**
         * sdm_color_d9ffffff follows sdm_color_cta_text (0x0410) because 'd' sorts after 'c',
         * which gives it 0x0411.
         */
        public static int sdm_color_d9ffffff = 0x7f060411;
        public static int sdm_color_ff000000 = 0x7f060412;
        /**
         * The shorter name sorts before the same name with a trailing digit, so
         * sdm_color_red_packet_glod takes 0x0413 and sdm_color_red_packet_glod2 takes 0x0414.
         */
        public static int sdm_color_red_packet_glod = 0x7f060413;
        public static int sdm_color_red_packet_glod2 = 0x7f060414;
        public static int sdm_color_reload_button = 0x7f060415;
        public static int sdm_color_spread = 0x7f060416;
        /**
         * The prefix changes from sdm_color_ to sdm_confirm_dialog_, but the numbering does not
         * restart. "col" sorts before "con", so this entry is 0x0417, directly after
         * sdm_color_spread at 0x0416.
         */
        public static int sdm_confirm_dialog_0244e5 = 0x7f060417;
        public static int sdm_confirm_dialog_cccccc = 0x7f060418;
        public static int sdm_confirm_dialog_d8d8d8 = 0x7f060419;
        public static int sdm_confirm_dialog_d9000000 = 0x7f06041a;
        /**
         * The spelling of this name is part of the identifier. References must use it exactly as
         * written, or the compiler reports an unknown field.
         */
        public static int sdm_dailog_background_color = 0x7f06041b;
        public static int sdm_splash_background_color = 0x7f06041c;
        /**
         * This is the highest color value. The range 0x0409 to 0x041d is fully occupied with no
         * repeats, so no two color fields share a number.
         */
        public static int sdm_splash_cta_color_single = 0x7f06041d;
    }

    /**
     * Holds 38 dimension identifiers with class byte 0x07. The entries run without a gap from
     * 0x054c to 0x0571, since 0x0571 - 0x054c = 0x25 = 37, plus the first entry.
     */
    public static final class dimen {

        /**
         * The private constructor keeps the holder from being instantiated, in the same way as in
         * every other nested class here.
         */
        private dimen() {
        }

        /**
         * This is the first dimen entry, at 0x054c. The four sdm_confirm_dialog_ names come before
         * all sdm_myoffer_ names because "con" sorts before "myo", so they occupy 0x054c to
         * 0x054f.
         */
        public static int sdm_confirm_dialog_btn_height = 0x7f07054c;
        public static int sdm_confirm_dialog_margin = 0x7f07054d;
        /**
         * The "large" and "normal" text sizes sit at 0x054e and 0x054f, in alphabetical order.
         */
        public static int sdm_confirm_dialog_text_size_large = 0x7f07054e;
        public static int sdm_confirm_dialog_text_size_normal = 0x7f07054f;
        /**
         * The ad_choice margins take 0x0550 to 0x0552. The field with the _media_view suffix
         * follows its shorter prefix sdm_myoffer_ad_choice_margin_right.
         */
        public static int sdm_myoffer_ad_choice_margin_bottom = 0x7f070550;
        public static int sdm_myoffer_ad_choice_margin_right = 0x7f070551;
        public static int sdm_myoffer_ad_choice_margin_right_media_view = 0x7f070552;
        /**
         * Each unsuffixed name comes before its _l, _s and _xs variants, because a name that is a
         * prefix of another sorts first. The heights take 0x0553 to 0x0556 and the widths 0x0557
         * to 0x055a.
         */
        public static int sdm_myoffer_banner_ad_logo_height = 0x7f070553;
        public static int sdm_myoffer_banner_ad_logo_height_l = 0x7f070554;
        public static int sdm_myoffer_banner_ad_logo_height_s = 0x7f070555;
        public static int sdm_myoffer_banner_ad_logo_height_xs = 0x7f070556;
        /**
         * The width group starts at 0x0557, four above the base height entry, because the four
         * height names fill the slots between.
         */
        public static int sdm_myoffer_banner_ad_logo_width = 0x7f070557;
        public static int sdm_myoffer_banner_ad_logo_width_l = 0x7f070558;
        public static int sdm_myoffer_banner_ad_logo_width_s = 0x7f070559;
        public static int sdm_myoffer_banner_ad_logo_width_xs = 0x7f07055a;
        public static int sdm_myoffer_half_screen_button_size = 0x7f07055b;
        /**
         * "landscape" sorts before "portrait", so each _landscape field is one below its _portrait
         * partner: 0x055c and 0x055d here, and 0x0561 and 0x0562 for the title sizes.
         */
        public static int sdm_myoffer_half_screen_desc_size_landscape = 0x7f07055c;
        public static int sdm_myoffer_half_screen_desc_size_portrait = 0x7f07055d;
        /**
         * The two feedback-button padding fields differ only after "padding_". Since "left_right"
         * sorts before "top_bottom", they take 0x055e and 0x055f.
         */
        public static int sdm_myoffer_half_screen_feedback_button_padding_left_right = 0x7f07055e;
        public static int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 0x7f07055f;
        public static int sdm_myoffer_half_screen_icon_size = 0x7f070560;
        public static int sdm_myoffer_half_screen_title_size_landscape = 0x7f070561;
        public static int sdm_myoffer_half_screen_title_size_portrait = 0x7f070562;
        /**
         * These names start with "landscape_" after the half_screen group, because 'l' follows
         * 'h'. That places them at 0x0563 and 0x0564.
         */
        public static int sdm_myoffer_landscape_banner_cta_max_width = 0x7f070563;
        public static int sdm_myoffer_landscape_banner_cta_padding_horizontal = 0x7f070564;
        public static int sdm_myoffer_normal_ad_logo_height = 0x7f070565;
        public static int sdm_myoffer_normal_ad_logo_width = 0x7f070566;
        /**
         * The panel text sizes are ordered large, middle, small by spelling, giving 0x0567, 0x0568
         * and 0x0569.
         */
        public static int sdm_myoffer_panel_text_size_large = 0x7f070567;
        public static int sdm_myoffer_panel_text_size_middle = 0x7f070568;
        public static int sdm_myoffer_panel_text_size_small = 0x7f070569;
        /**
         * In the splash_cta group, "height" sorts before "padding" and "text", so the order is
         * height at 0x056a, padding at 0x056b, padding_v2 at 0x056c and text_size at 0x056d.
         */
        public static int sdm_myoffer_splash_cta_height = 0x7f07056a;
        public static int sdm_myoffer_splash_cta_padding_horizontal = 0x7f07056b;
        /**
         * The _v2 field follows its base name directly, one above it, as 0x056c after 0x056b.
         */
        public static int sdm_myoffer_splash_cta_padding_horizontal_v2 = 0x7f07056c;
        public static int sdm_myoffer_splash_cta_text_size = 0x7f07056d;
        /**
         * "large" sorts before "normal", so the two spread distances take 0x056e and 0x056f.
         */
        public static int sdm_myoffer_spread_max_distance_large = 0x7f07056e;
        public static int sdm_myoffer_spread_max_distance_normal = 0x7f07056f;
        public static int sdm_myoffer_template_margin_bottom = 0x7f070570;
        /**
         * This is the last dimen entry, 0x0571. It closes the 38-entry run that started at 0x054c.
         */
        public static int sdm_myoffer_template_margin_white = 0x7f070571;
    }

    /**
     * Holds 129 drawable identifiers with class byte 0x08. The low halves run without a gap from
     * 0x03b2 to 0x0432, since 0x0432 - 0x03b2 = 0x80 = 128, plus the first entry.
     */
    public static final class drawable {

        /**
         * The private constructor keeps the holder from being instantiated. The fields are reached
         * only through the class name.
         */
        private drawable() {
        }

        /**
         * The first drawable entry is 0x03b2. Six sdm_browser_ names follow in sort order through
         * 0x03b7 before the sdm_confirm_ entry at 0x03b8.
         */
        public static int sdm_browser_close_icon = 0x7f0803b2;
        public static int sdm_browser_left_icon = 0x7f0803b3;
        public static int sdm_browser_refresh_icon = 0x7f0803b4;
        public static int sdm_browser_right_icon = 0x7f0803b5;
        public static int sdm_browser_unleft_icon = 0x7f0803b6;
        public static int sdm_browser_unright_icon = 0x7f0803b7;
        /**
         * The order sdm_confirm_ then sdm_core_ follows from 'n' sorting before 'r' in "con" and
         * "cor".
         */
        public static int sdm_confirm_dialog_btn_cta = 0x7f0803b8;
        public static int sdm_core_blue_corner_button_bg = 0x7f0803b9;
        public static int sdm_core_icon_close = 0x7f0803ba;
        public static int sdm_core_loading = 0x7f0803bb;
        public static int sdm_core_warn_icon = 0x7f0803bc;
        /**
         * This name also appears as R_2.id.sdm_myoffer_ad_logo, with a different number:
         * 0x7f0803bd here against 0x7f0a0554 there. The class byte keeps like-named entries of
         * different kinds apart, so a caller must read from the intended nested class.
         */
        public static int sdm_myoffer_ad_logo = 0x7f0803bd;
        /**
         * The shorter name sorts first, so the _default variant takes 0x03be, one above
         * sdm_myoffer_ad_logo.
         */
        public static int sdm_myoffer_ad_logo_default = 0x7f0803be;
        public static int sdm_myoffer_arrow_down_v2 = 0x7f0803bf;
        public static int sdm_myoffer_arrow_up = 0x7f0803c0;
        /**
         * This name is shared with R_2.id.sdm_myoffer_banner_close. Here it is 0x7f0803c1, and in
         * the id class it is 0x7f0a055e.
         */
        public static int sdm_myoffer_banner_close = 0x7f0803c1;
        public static int sdm_myoffer_base_close_icon = 0x7f0803c2;
        public static int sdm_myoffer_base_skip_icon = 0x7f0803c3;
        public static int sdm_myoffer_bg_ambience_border = 0x7f0803c4;
        public static int sdm_myoffer_bg_banner = 0x7f0803c5;
        public static int sdm_myoffer_bg_banner_ad_choice = 0x7f0803c6;
        public static int sdm_myoffer_bg_banner_native = 0x7f0803c7;
        public static int sdm_myoffer_bg_bottom_banner = 0x7f0803c8;
        /**
         * The plain name at 0x03c9 precedes its _radius_24 variant at 0x03ca. "btn_" sorts before
         * "button_", so the sdm_myoffer_bg_button_ names only start at 0x03cc.
         */
        public static int sdm_myoffer_bg_btn_cta_banner = 0x7f0803c9;
        public static int sdm_myoffer_bg_btn_cta_banner_radius_24 = 0x7f0803ca;
        public static int sdm_myoffer_bg_btn_player_action_36 = 0x7f0803cb;
        public static int sdm_myoffer_bg_button_radius_12 = 0x7f0803cc;
        public static int sdm_myoffer_bg_button_round_border_white = 0x7f0803cd;
        public static int sdm_myoffer_bg_circle_white = 0x7f0803ce;
        public static int sdm_myoffer_bg_feedback_button = 0x7f0803cf;
        public static int sdm_myoffer_bg_feedback_dialog = 0x7f0803d0;
        /**
         * The submit trio runs base, _normal, _pressed at 0x03d1, 0x03d2 and 0x03d3. The textview
         * group below follows the same order, with _color and _cta_color inserted because "co" and
         * "ct" sort before "no".
         */
        public static int sdm_myoffer_bg_feedback_submit = 0x7f0803d1;
        public static int sdm_myoffer_bg_feedback_submit_normal = 0x7f0803d2;
        public static int sdm_myoffer_bg_feedback_submit_pressed = 0x7f0803d3;
        public static int sdm_myoffer_bg_feedback_textview = 0x7f0803d4;
        public static int sdm_myoffer_bg_feedback_textview_color = 0x7f0803d5;
        public static int sdm_myoffer_bg_feedback_textview_cta_color = 0x7f0803d6;
        public static int sdm_myoffer_bg_feedback_textview_normal = 0x7f0803d7;
        public static int sdm_myoffer_bg_feedback_textview_pressed = 0x7f0803d8;
        public static int sdm_myoffer_bg_red_radius_4 = 0x7f0803d9;
        /**
         * The bg_shake_ group orders border_thumb, native_border_thumb and thumb_hint by spelling,
         * giving 0x03da to 0x03dc.
         */
        public static int sdm_myoffer_bg_shake_border_thumb = 0x7f0803da;
        public static int sdm_myoffer_bg_shake_native_border_thumb = 0x7f0803db;
        public static int sdm_myoffer_bg_shake_thumb_hint = 0x7f0803dc;
        public static int sdm_myoffer_bg_single_pic_splash_shake = 0x7f0803dd;
        public static int sdm_myoffer_bg_splash_bottom = 0x7f0803de;
        public static int sdm_myoffer_bg_splash_card_bottom = 0x7f0803df;
        public static int sdm_myoffer_bg_splash_card_cta = 0x7f0803e0;
        public static int sdm_myoffer_bg_splash_card_top = 0x7f0803e1;
        public static int sdm_myoffer_bg_white_radius_14 = 0x7f0803e2;
        public static int sdm_myoffer_close_icon = 0x7f0803e3;
        public static int sdm_myoffer_dash_white_line = 0x7f0803e4;
        public static int sdm_myoffer_feedback_dialog_close = 0x7f0803e5;
        public static int sdm_myoffer_feedback_icon = 0x7f0803e6;
        public static int sdm_myoffer_finger_white_v1 = 0x7f0803e7;
        /**
         * This name is shared with R_2.id.sdm_myoffer_g2c_fullori_bg, which is 0x7f0a05a2. Here it
         * is 0x7f0803e8.
         */
        public static int sdm_myoffer_g2c_fullori_bg = 0x7f0803e8;
        public static int sdm_myoffer_g2c_fullori_corner_bg = 0x7f0803e9;
        public static int sdm_myoffer_g2c_fullori_finger = 0x7f0803ea;
        public static int sdm_myoffer_g2c_gesture_arrow = 0x7f0803eb;
        public static int sdm_myoffer_g2c_gesture_bg = 0x7f0803ec;
        /**
         * "gift" follows "gesture" because 'i' sorts after 'e', so the gesture entries take 0x03eb
         * and 0x03ec before this one at 0x03ed.
         */
        public static int sdm_myoffer_g2c_gift_chop = 0x7f0803ed;
        public static int sdm_myoffer_g2c_jump_confirm_bg = 0x7f0803ee;
        public static int sdm_myoffer_g2c_jump_confirm_cta_bg = 0x7f0803ef;
        public static int sdm_myoffer_g2c_lucky_bag_arrow = 0x7f0803f0;
        public static int sdm_myoffer_g2c_lucky_bag_mask = 0x7f0803f1;
        public static int sdm_myoffer_g2c_question_dialog_bg = 0x7f0803f2;
        public static int sdm_myoffer_g2c_question_dialog_cta_bg = 0x7f0803f3;
        public static int sdm_myoffer_g2c_seek_bar_bg = 0x7f0803f4;
        public static int sdm_myoffer_g2c_slide_finger = 0x7f0803f5;
        /**
         * The bare white_line entry at 0x03f6 precedes white_line_2 at 0x03f7. white_point follows
         * at 0x03f8 because "line" sorts before "point".
         */
        public static int sdm_myoffer_g2c_white_line = 0x7f0803f6;
        public static int sdm_myoffer_g2c_white_line_2 = 0x7f0803f7;
        public static int sdm_myoffer_g2c_white_point = 0x7f0803f8;
        public static int sdm_myoffer_half_screen_bg_feedback_normal = 0x7f0803f9;
        public static int sdm_myoffer_half_screen_bg_feedback_pressed = 0x7f0803fa;
        public static int sdm_myoffer_icon_close_with_border = 0x7f0803fb;
        public static int sdm_myoffer_icon_red_packet = 0x7f0803fc;
        public static int sdm_myoffer_invalid_button_shape = 0x7f0803fd;
        public static int sdm_myoffer_invalid_button_shape_radius_24 = 0x7f0803fe;
        public static int sdm_myoffer_left_white_arrow = 0x7f0803ff;
        public static int sdm_myoffer_letter_bottom = 0x7f080400;
        public static int sdm_myoffer_loading = 0x7f080401;
        public static int sdm_myoffer_mask_half_shadow_bg = 0x7f080402;
        public static int sdm_myoffer_native_bg_desc = 0x7f080403;
        public static int sdm_myoffer_open_icon_gold = 0x7f080404;
        /**
         * The digit '2' sorts before the letter 'b', so panel_textview_2 takes 0x0405 and
         * panel_textview_banner takes 0x0406.
         */
        public static int sdm_myoffer_panel_textview_2 = 0x7f080405;
        public static int sdm_myoffer_panel_textview_banner = 0x7f080406;
        public static int sdm_myoffer_player_fail = 0x7f080407;
        public static int sdm_myoffer_player_replay = 0x7f080408;
        public static int sdm_myoffer_player_resume = 0x7f080409;
        public static int sdm_myoffer_red_packet_bottom_half = 0x7f08040a;
        public static int sdm_myoffer_red_packet_cta_button = 0x7f08040b;
        public static int sdm_myoffer_red_packet_ec_bottom = 0x7f08040c;
        public static int sdm_myoffer_red_packet_ec_icon = 0x7f08040d;
        /**
         * The six frame fields are consecutive, so frameN = 0x040d + N. For example, frame4 is
         * 0x040d + 4 = 0x0411, which matches the field below.
         */
        public static int sdm_myoffer_red_packet_frame1 = 0x7f08040e;
        public static int sdm_myoffer_red_packet_frame2 = 0x7f08040f;
        public static int sdm_myoffer_red_packet_frame3 = 0x7f080410;
        public static int sdm_myoffer_red_packet_frame4 = 0x7f080411;
        public static int sdm_myoffer_red_packet_frame5 = 0x7f080412;
        public static int sdm_myoffer_red_packet_frame6 = 0x7f080413;
        public static int sdm_myoffer_red_packet_receive_page_top = 0x7f080414;
        /**
         * "reward" sorts after "red_packet" because 'w' follows 'd', so it takes 0x0415 after
         * receive_page_top at 0x0414.
         */
        public static int sdm_myoffer_reward_icon = 0x7f080415;
        public static int sdm_myoffer_right_arrow = 0x7f080416;
        /**
         * "rp_" comes after "right_" since 'p' sorts after 'i', which places this at 0x0417.
         */
        public static int sdm_myoffer_rp_second_endcard_bg = 0x7f080417;
        public static int sdm_myoffer_second_endcard_bg = 0x7f080418;
        public static int sdm_myoffer_seek_bar_icon = 0x7f080419;
        public static int sdm_myoffer_shake_icon = 0x7f08041a;
        public static int sdm_myoffer_skip_icon = 0x7f08041b;
        /**
         * The three arrow fields follow the pattern 0x041b + N. For example, arrow_2 is 0x041d.
         */
        public static int sdm_myoffer_slide_up_arrow_1 = 0x7f08041c;
        public static int sdm_myoffer_slide_up_arrow_2 = 0x7f08041d;
        public static int sdm_myoffer_slide_up_arrow_3 = 0x7f08041e;
        public static int sdm_myoffer_splash_ad_label_bg = 0x7f08041f;
        public static int sdm_myoffer_splash_bg_info = 0x7f080420;
        /**
         * The base name comes first, then _minor and _minor_white by the prefix rule, giving
         * 0x0421 to 0x0423. The close_minor pair follows because "close" sorts after "asseblem".
         */
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f080421;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 0x7f080422;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 0x7f080423;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor = 0x7f080424;
        public static int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 0x7f080425;
        public static int sdm_myoffer_splash_bg_shake_hint_text = 0x7f080426;
        public static int sdm_myoffer_splash_bg_skip = 0x7f080427;
        public static int sdm_myoffer_splash_star = 0x7f080428;
        public static int sdm_myoffer_splash_star_gray = 0x7f080429;
        /**
         * mute_icon and mute_icon_s take 0x042a and 0x042b. mute_v2 follows at 0x042c because 'i'
         * sorts before 'v', and no_mute_v2 comes after at 0x042d.
         */
        public static int sdm_myoffer_video_mute_icon = 0x7f08042a;
        public static int sdm_myoffer_video_mute_icon_s = 0x7f08042b;
        public static int sdm_myoffer_video_mute_v2 = 0x7f08042c;
        public static int sdm_myoffer_video_no_mute_v2 = 0x7f08042d;
        public static int sdm_myoffer_webview_bg_reload_button = 0x7f08042e;
        public static int sdm_myoffer_webview_reload_icon = 0x7f08042f;
        /**
         * The last three drawables drop the sdm_myoffer_ part, but "player" and "reward" still
         * sort after "myoffer", so the run continues at 0x0430.
         */
        public static int sdm_player_view_placeholder_icon = 0x7f080430;
        public static int sdm_reward_tips_icon = 0x7f080431;
        /**
         * This is the last drawable, 0x0432. It closes the 129-entry run.
         */
        public static int sdm_reward_tips_icon_check = 0x7f080432;
    }

    /**
     * Holds 267 view identifiers with class byte 0x0a. The first 266 run without a gap from 0x0537
     * to 0x0640, and view_main sits apart at 0x06d0. No field in this class uses the values 0x0641
     * through 0x06cf.
     */
    public static final class id {

        /**
         * The private constructor keeps the holder from being instantiated. Because the fields are
         * not compile-time constants, they cannot serve as switch case labels.
         */
        private id() {
        }

        /**
         * This is the first id entry, 0x0537. The sdm_base_ names sort before sdm_confirm_,
         * sdm_iv_, sdm_ll_ and sdm_myoffer_, following 'b' < 'c' < 'i' < 'l' < 'm'.
         */
        public static int sdm_base_media_ad_close = 0x7f0a0537;
        public static int sdm_base_media_view_content = 0x7f0a0538;
        /**
         * The plain center_line at 0x0539 precedes center_line2 at 0x053a by the prefix rule.
         * container follows at 0x053b because "cont" sorts after "cent".
         */
        public static int sdm_confirm_dialog_center_line = 0x7f0a0539;
        public static int sdm_confirm_dialog_center_line2 = 0x7f0a053a;
        public static int sdm_confirm_dialog_container = 0x7f0a053b;
        public static int sdm_confirm_dialog_desc = 0x7f0a053c;
        public static int sdm_confirm_dialog_download_now = 0x7f0a053d;
        public static int sdm_confirm_dialog_give_up = 0x7f0a053e;
        public static int sdm_confirm_dialog_icon = 0x7f0a053f;
        public static int sdm_confirm_dialog_permission_manage = 0x7f0a0540;
        public static int sdm_confirm_dialog_privacy_agreement = 0x7f0a0541;
        public static int sdm_confirm_dialog_publisher_name = 0x7f0a0542;
        public static int sdm_confirm_dialog_title = 0x7f0a0543;
        public static int sdm_confirm_dialog_version_name = 0x7f0a0544;
        /**
         * sdm_iv_left at 0x0545 sorts before sdm_iv_left_01 to _04 (0x0546 to 0x0549). Those come
         * before _bottom and _top because digits sort before letters.
         */
        public static int sdm_iv_left = 0x7f0a0545;
        public static int sdm_iv_left_01 = 0x7f0a0546;
        public static int sdm_iv_left_02 = 0x7f0a0547;
        public static int sdm_iv_left_03 = 0x7f0a0548;
        public static int sdm_iv_left_04 = 0x7f0a0549;
        public static int sdm_iv_left_bottom = 0x7f0a054a;
        public static int sdm_iv_left_top = 0x7f0a054b;
        /**
         * The right-side group has three numbered fields, 0x054c to 0x054e, then _bottom at 0x054f
         * and _top at 0x0550.
         */
        public static int sdm_iv_right_01 = 0x7f0a054c;
        public static int sdm_iv_right_02 = 0x7f0a054d;
        public static int sdm_iv_right_03 = 0x7f0a054e;
        public static int sdm_iv_right_bottom = 0x7f0a054f;
        public static int sdm_iv_right_top = 0x7f0a0550;
        public static int sdm_ll_title_desc = 0x7f0a0551;
        /**
         * The spelling of this name is used as it stands. It is 0x0552 and sorts before
         * ad_local_logo at 0x0553.
         */
        public static int sdm_myoffer_ad_lable = 0x7f0a0552;
        public static int sdm_myoffer_ad_local_logo = 0x7f0a0553;
        public static int sdm_myoffer_ad_logo = 0x7f0a0554;
        public static int sdm_myoffer_ad_logo_container = 0x7f0a0555;
        public static int sdm_myoffer_banner_ad_desc = 0x7f0a0556;
        public static int sdm_myoffer_banner_ad_from = 0x7f0a0557;
        public static int sdm_myoffer_banner_ad_install_btn = 0x7f0a0558;
        public static int sdm_myoffer_banner_ad_install_btn_container = 0x7f0a0559;
        /**
         * banner_ad_logo_container sorts after banner_ad_install_btn_container because 'l' follows
         * 'i', which places it at 0x055a.
         */
        public static int sdm_myoffer_banner_ad_logo_container = 0x7f0a055a;
        public static int sdm_myoffer_banner_ad_title = 0x7f0a055b;
        public static int sdm_myoffer_banner_center_line = 0x7f0a055c;
        public static int sdm_myoffer_banner_center_line2 = 0x7f0a055d;
        public static int sdm_myoffer_banner_close = 0x7f0a055e;
        public static int sdm_myoffer_banner_desc = 0x7f0a055f;
        public static int sdm_myoffer_banner_icon = 0x7f0a0560;
        public static int sdm_myoffer_banner_icon_container = 0x7f0a0561;
        public static int sdm_myoffer_banner_root = 0x7f0a0562;
        public static int sdm_myoffer_banner_self_ad_logo = 0x7f0a0563;
        public static int sdm_myoffer_banner_self_ad_logo_label = 0x7f0a0564;
        public static int sdm_myoffer_banner_template_view = 0x7f0a0565;
        public static int sdm_myoffer_banner_view_for_anim_player_id = 0x7f0a0566;
        public static int sdm_myoffer_banner_view_id = 0x7f0a0567;
        public static int sdm_myoffer_banner_web = 0x7f0a0568;
        /**
         * These close-button fields are ordered by the text after "btn_close": "_ch_id",
         * "_header_view_id", then "_id", giving 0x0569, 0x056a and 0x056b.
         */
        public static int sdm_myoffer_btn_close_ch_id = 0x7f0a0569;
        public static int sdm_myoffer_btn_close_header_view_id = 0x7f0a056a;
        public static int sdm_myoffer_btn_close_id = 0x7f0a056b;
        public static int sdm_myoffer_btn_countdown_close_id = 0x7f0a056c;
        public static int sdm_myoffer_btn_mute_id = 0x7f0a056d;
        public static int sdm_myoffer_button_group = 0x7f0a056e;
        /**
         * The bare center_line at 0x056f comes before center_line1 to center_line3 (0x0570 to
         * 0x0572), because a prefix sorts first.
         */
        public static int sdm_myoffer_center_line = 0x7f0a056f;
        public static int sdm_myoffer_center_line1 = 0x7f0a0570;
        public static int sdm_myoffer_center_line2 = 0x7f0a0571;
        public static int sdm_myoffer_center_line3 = 0x7f0a0572;
        public static int sdm_myoffer_confirm_continue = 0x7f0a0573;
        public static int sdm_myoffer_confirm_give_up = 0x7f0a0574;
        public static int sdm_myoffer_confirm_line_1 = 0x7f0a0575;
        public static int sdm_myoffer_confirm_line_2 = 0x7f0a0576;
        public static int sdm_myoffer_confirm_msg = 0x7f0a0577;
        public static int sdm_myoffer_count_down_view_id = 0x7f0a0578;
        public static int sdm_myoffer_cta_button_major = 0x7f0a0579;
        public static int sdm_myoffer_cta_button_minor = 0x7f0a057a;
        public static int sdm_myoffer_disclaimer = 0x7f0a057b;
        public static int sdm_myoffer_end_card_id = 0x7f0a057c;
        public static int sdm_myoffer_feedback_container = 0x7f0a057d;
        public static int sdm_myoffer_feedback_et = 0x7f0a057e;
        public static int sdm_myoffer_feedback_iv_close = 0x7f0a057f;
        public static int sdm_myoffer_feedback_ll_abnormal = 0x7f0a0580;
        public static int sdm_myoffer_feedback_ll_id = 0x7f0a0581;
        public static int sdm_myoffer_feedback_ll_nobg_id = 0x7f0a0582;
        public static int sdm_myoffer_feedback_ll_report_ad_1 = 0x7f0a0583;
        public static int sdm_myoffer_feedback_ll_report_ad_2 = 0x7f0a0584;
        public static int sdm_myoffer_feedback_privacy_web_container = 0x7f0a0585;
        /**
         * The nine numbered feedback text views follow tv_N = 0x0585 + N. For example, tv_9 is
         * 0x058e. The lettered fields such as tv_abnormal come next, at 0x058f, because digits
         * sort before letters.
         */
        public static int sdm_myoffer_feedback_tv_1 = 0x7f0a0586;
        public static int sdm_myoffer_feedback_tv_2 = 0x7f0a0587;
        public static int sdm_myoffer_feedback_tv_3 = 0x7f0a0588;
        public static int sdm_myoffer_feedback_tv_4 = 0x7f0a0589;
        public static int sdm_myoffer_feedback_tv_5 = 0x7f0a058a;
        public static int sdm_myoffer_feedback_tv_6 = 0x7f0a058b;
        public static int sdm_myoffer_feedback_tv_7 = 0x7f0a058c;
        public static int sdm_myoffer_feedback_tv_8 = 0x7f0a058d;
        public static int sdm_myoffer_feedback_tv_9 = 0x7f0a058e;
        public static int sdm_myoffer_feedback_tv_abnormal = 0x7f0a058f;
        public static int sdm_myoffer_feedback_tv_commit = 0x7f0a0590;
        public static int sdm_myoffer_feedback_tv_other_suggestion = 0x7f0a0591;
        public static int sdm_myoffer_feedback_tv_report_ad = 0x7f0a0592;
        public static int sdm_myoffer_feedback_tv_title = 0x7f0a0593;
        public static int sdm_myoffer_fl_invalid_btn = 0x7f0a0594;
        public static int sdm_myoffer_four_element_container = 0x7f0a0595;
        public static int sdm_myoffer_four_element_container_bg = 0x7f0a0596;
        public static int sdm_myoffer_four_element_container_subinfo = 0x7f0a0597;
        public static int sdm_myoffer_full_screen_top_banner_cta = 0x7f0a0598;
        public static int sdm_myoffer_full_screen_top_banner_desc = 0x7f0a0599;
        public static int sdm_myoffer_full_screen_top_banner_icon = 0x7f0a059a;
        public static int sdm_myoffer_full_screen_top_banner_title = 0x7f0a059b;
        public static int sdm_myoffer_full_screen_view_id = 0x7f0a059c;
        public static int sdm_myoffer_function_manage = 0x7f0a059d;
        /**
         * The g2c block runs from click_text at 0x059e to white_line at 0x05bd, 32 consecutive
         * entries with the same prefix.
         */
        public static int sdm_myoffer_g2c_click_text = 0x7f0a059e;
        public static int sdm_myoffer_g2c_ct_cta = 0x7f0a059f;
        public static int sdm_myoffer_g2c_ct_min = 0x7f0a05a0;
        public static int sdm_myoffer_g2c_ct_sec = 0x7f0a05a1;
        public static int sdm_myoffer_g2c_fullori_bg = 0x7f0a05a2;
        public static int sdm_myoffer_g2c_fullori_container = 0x7f0a05a3;
        public static int sdm_myoffer_g2c_fullori_finger = 0x7f0a05a4;
        public static int sdm_myoffer_g2c_fullori_text = 0x7f0a05a5;
        public static int sdm_myoffer_g2c_gift_chop = 0x7f0a05a6;
        public static int sdm_myoffer_g2c_gift_group = 0x7f0a05a7;
        public static int sdm_myoffer_g2c_hint_text = 0x7f0a05a8;
        public static int sdm_myoffer_g2c_item_close_iv = 0x7f0a05a9;
        public static int sdm_myoffer_g2c_item_container = 0x7f0a05aa;
        public static int sdm_myoffer_g2c_item_finger = 0x7f0a05ab;
        public static int sdm_myoffer_g2c_item_g2c_finger = 0x7f0a05ac;
        public static int sdm_myoffer_g2c_item_g2c_fingerview = 0x7f0a05ad;
        public static int sdm_myoffer_g2c_item_gift_icon = 0x7f0a05ae;
        public static int sdm_myoffer_g2c_item_line = 0x7f0a05af;
        public static int sdm_myoffer_g2c_item_lucky_bag_icon = 0x7f0a05b0;
        public static int sdm_myoffer_g2c_item_lucky_bag_iv = 0x7f0a05b1;
        public static int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 0x7f0a05b2;
        public static int sdm_myoffer_g2c_item_point = 0x7f0a05b3;
        public static int sdm_myoffer_g2c_item_ribbon = 0x7f0a05b4;
        public static int sdm_myoffer_g2c_jump_confirm_ignore = 0x7f0a05b5;
        public static int sdm_myoffer_g2c_picvertify = 0x7f0a05b6;
        public static int sdm_myoffer_g2c_picvertify_seekbar = 0x7f0a05b7;
        /**
         * The two answer fields differ only in the final digit, so they sit at 0x05b8 and 0x05b9,
         * just before question_title.
         */
        public static int sdm_myoffer_g2c_question_answer1 = 0x7f0a05b8;
        public static int sdm_myoffer_g2c_question_answer2 = 0x7f0a05b9;
        public static int sdm_myoffer_g2c_question_title = 0x7f0a05ba;
        public static int sdm_myoffer_g2c_slide_finger = 0x7f0a05bb;
        public static int sdm_myoffer_g2c_slide_hint = 0x7f0a05bc;
        public static int sdm_myoffer_g2c_white_line = 0x7f0a05bd;
        public static int sdm_myoffer_guide2click_container = 0x7f0a05be;
        public static int sdm_myoffer_guide2click_mask = 0x7f0a05bf;
        public static int sdm_myoffer_guide_to_click_finger = 0x7f0a05c0;
        public static int sdm_myoffer_guide_to_click_hint = 0x7f0a05c1;
        public static int sdm_myoffer_half_screen_view_id = 0x7f0a05c2;
        public static int sdm_myoffer_header_panel_view_id = 0x7f0a05c3;
        public static int sdm_myoffer_img_red_packet_header = 0x7f0a05c4;
        /**
         * This name is also used in R_2.layout, where sdm_myoffer_include_4_element is 0x7f0d01b0.
         * The id value here is 0x7f0a05c5.
         */
        public static int sdm_myoffer_include_4_element = 0x7f0a05c5;
        public static int sdm_myoffer_include_invalid_button_full_screen = 0x7f0a05c6;
        /**
         * The inctask_ group keeps its own internal order, from answer_hint at 0x05c7 to title at
         * 0x05d1.
         */
        public static int sdm_myoffer_inctask_answer_hint = 0x7f0a05c7;
        public static int sdm_myoffer_inctask_answer_right = 0x7f0a05c8;
        public static int sdm_myoffer_inctask_answer_wrong = 0x7f0a05c9;
        public static int sdm_myoffer_inctask_close_view = 0x7f0a05ca;
        public static int sdm_myoffer_inctask_container = 0x7f0a05cb;
        public static int sdm_myoffer_inctask_cta = 0x7f0a05cc;
        public static int sdm_myoffer_inctask_desc = 0x7f0a05cd;
        public static int sdm_myoffer_inctask_icon = 0x7f0a05ce;
        public static int sdm_myoffer_inctask_right_hint = 0x7f0a05cf;
        public static int sdm_myoffer_inctask_subtitle = 0x7f0a05d0;
        public static int sdm_myoffer_inctask_title = 0x7f0a05d1;
        public static int sdm_myoffer_invalid_btn = 0x7f0a05d2;
        public static int sdm_myoffer_iv_banner_icon = 0x7f0a05d3;
        public static int sdm_myoffer_letter_icon = 0x7f0a05d4;
        public static int sdm_myoffer_letter_top = 0x7f0a05d5;
        public static int sdm_myoffer_ll_ad_mute = 0x7f0a05d6;
        public static int sdm_myoffer_ll_jump_confirm_container = 0x7f0a05d7;
        public static int sdm_myoffer_ll_red_packet_price = 0x7f0a05d8;
        public static int sdm_myoffer_ll_title_desc_container = 0x7f0a05d9;
        public static int sdm_myoffer_ll_top_content = 0x7f0a05da;
        public static int sdm_myoffer_loading_id = 0x7f0a05db;
        public static int sdm_myoffer_main_resouce_container = 0x7f0a05dc;
        public static int sdm_myoffer_media_ad_bg_blur = 0x7f0a05dd;
        public static int sdm_myoffer_media_ad_container = 0x7f0a05de;
        public static int sdm_myoffer_media_ad_cta = 0x7f0a05df;
        public static int sdm_myoffer_media_ad_cta_container = 0x7f0a05e0;
        public static int sdm_myoffer_media_ad_icon = 0x7f0a05e1;
        public static int sdm_myoffer_media_ad_main_image = 0x7f0a05e2;
        public static int sdm_myoffer_media_ad_main_image_container = 0x7f0a05e3;
        public static int sdm_myoffer_media_ad_simple_player_view_no_g2c = 0x7f0a05e4;
        public static int sdm_myoffer_media_ad_video_player = 0x7f0a05e5;
        public static int sdm_myoffer_panel_cta_layout = 0x7f0a05e6;
        public static int sdm_myoffer_panel_view_blank = 0x7f0a05e7;
        public static int sdm_myoffer_permission_manage = 0x7f0a05e8;
        /**
         * The player_view_ fields sort by their middle word: container, cover_icon, cover_img,
         * fail, then the bare "id", progress_bar, replay and resume, taking 0x05e9 through 0x05f0.
         */
        public static int sdm_myoffer_player_view_container_id = 0x7f0a05e9;
        public static int sdm_myoffer_player_view_cover_icon_id = 0x7f0a05ea;
        public static int sdm_myoffer_player_view_cover_img_id = 0x7f0a05eb;
        public static int sdm_myoffer_player_view_fail_id = 0x7f0a05ec;
        public static int sdm_myoffer_player_view_id = 0x7f0a05ed;
        public static int sdm_myoffer_player_view_progress_bar_id = 0x7f0a05ee;
        public static int sdm_myoffer_player_view_replay_img_id = 0x7f0a05ef;
        public static int sdm_myoffer_player_view_resume_img_id = 0x7f0a05f0;
        public static int sdm_myoffer_privacy_agreement = 0x7f0a05f1;
        public static int sdm_myoffer_publisher_name = 0x7f0a05f2;
        /**
         * Each _2 variant directly follows its base name. For example, ad_bless is 0x05f3 and
         * ad_bless_2 is 0x05f4.
         */
        public static int sdm_myoffer_red_packet_ad_bless = 0x7f0a05f3;
        public static int sdm_myoffer_red_packet_ad_bless_2 = 0x7f0a05f4;
        public static int sdm_myoffer_red_packet_ad_hint_link = 0x7f0a05f5;
        public static int sdm_myoffer_red_packet_ad_icon = 0x7f0a05f6;
        public static int sdm_myoffer_red_packet_ad_icon_2 = 0x7f0a05f7;
        public static int sdm_myoffer_red_packet_ad_title = 0x7f0a05f8;
        public static int sdm_myoffer_red_packet_ad_title_2 = 0x7f0a05f9;
        public static int sdm_myoffer_red_packet_anim_open_icon = 0x7f0a05fa;
        public static int sdm_myoffer_red_packet_cover = 0x7f0a05fb;
        public static int sdm_myoffer_red_packet_cta = 0x7f0a05fc;
        public static int sdm_myoffer_red_packet_half_bottombg = 0x7f0a05fd;
        public static int sdm_myoffer_red_packet_half_topbg = 0x7f0a05fe;
        public static int sdm_myoffer_red_packet_open_icon = 0x7f0a05ff;
        public static int sdm_myoffer_red_packet_receive_page = 0x7f0a0600;
        /**
         * sdm_myoffer_rl is 0x0601, and the longer rl_root and rl_title follow at 0x0602 and
         * 0x0603.
         */
        public static int sdm_myoffer_rl = 0x7f0a0601;
        public static int sdm_myoffer_rl_root = 0x7f0a0602;
        public static int sdm_myoffer_rl_title = 0x7f0a0603;
        public static int sdm_myoffer_second_ec_ad_desc = 0x7f0a0604;
        public static int sdm_myoffer_second_ec_ad_icon = 0x7f0a0605;
        public static int sdm_myoffer_second_ec_ad_poster = 0x7f0a0606;
        public static int sdm_myoffer_second_ec_ad_title = 0x7f0a0607;
        public static int sdm_myoffer_second_ec_container = 0x7f0a0608;
        public static int sdm_myoffer_second_ec_cta = 0x7f0a0609;
        public static int sdm_myoffer_shake_border_view = 0x7f0a060a;
        public static int sdm_myoffer_shake_hint_text = 0x7f0a060b;
        public static int sdm_myoffer_shake_text_hint_img = 0x7f0a060c;
        public static int sdm_myoffer_shake_text_hint_title = 0x7f0a060d;
        public static int sdm_myoffer_simple_background = 0x7f0a060e;
        public static int sdm_myoffer_simple_main_image = 0x7f0a060f;
        public static int sdm_myoffer_special_cancel_text = 0x7f0a0610;
        public static int sdm_myoffer_special_countdown_text = 0x7f0a0611;
        /**
         * The splash_ block is the largest run of one prefix in this class, stretching from 0x0612
         * to 0x0631 across the splash_ad_, splash_endcard_ and other splash_ names.
         */
        public static int sdm_myoffer_splash_ad_bottom_bg = 0x7f0a0612;
        public static int sdm_myoffer_splash_ad_bottom_container = 0x7f0a0613;
        public static int sdm_myoffer_splash_ad_bottom_slide_hint = 0x7f0a0614;
        public static int sdm_myoffer_splash_ad_bottom_slide_icon = 0x7f0a0615;
        public static int sdm_myoffer_splash_ad_bottom_slide_title = 0x7f0a0616;
        public static int sdm_myoffer_splash_ad_content_image_area = 0x7f0a0617;
        public static int sdm_myoffer_splash_ad_cta_layout = 0x7f0a0618;
        public static int sdm_myoffer_splash_ad_lable = 0x7f0a0619;
        public static int sdm_myoffer_splash_ad_lable_area = 0x7f0a061a;
        public static int sdm_myoffer_splash_ad_title = 0x7f0a061b;
        public static int sdm_myoffer_splash_ambience_bg = 0x7f0a061c;
        public static int sdm_myoffer_splash_bg = 0x7f0a061d;
        public static int sdm_myoffer_splash_cta_shake = 0x7f0a061e;
        public static int sdm_myoffer_splash_cta_text = 0x7f0a061f;
        public static int sdm_myoffer_splash_desc = 0x7f0a0620;
        public static int sdm_myoffer_splash_endcard_count_down_text = 0x7f0a0621;
        public static int sdm_myoffer_splash_endcard_cta = 0x7f0a0622;
        public static int sdm_myoffer_splash_endcard_desc = 0x7f0a0623;
        public static int sdm_myoffer_splash_endcard_header_container = 0x7f0a0624;
        public static int sdm_myoffer_splash_endcard_icon = 0x7f0a0625;
        public static int sdm_myoffer_splash_endcard_shake_hint_text = 0x7f0a0626;
        public static int sdm_myoffer_splash_endcard_title = 0x7f0a0627;
        public static int sdm_myoffer_splash_endcard_top_bg = 0x7f0a0628;
        public static int sdm_myoffer_splash_icon = 0x7f0a0629;
        public static int sdm_myoffer_splash_root = 0x7f0a062a;
        public static int sdm_myoffer_splash_shake_border_img = 0x7f0a062b;
        public static int sdm_myoffer_splash_shake_hint_text = 0x7f0a062c;
        public static int sdm_myoffer_splash_skip = 0x7f0a062d;
        public static int sdm_myoffer_splash_skip_area = 0x7f0a062e;
        public static int sdm_myoffer_splash_web = 0x7f0a062f;
        public static int sdm_myoffer_template_bg_desc = 0x7f0a0630;
        public static int sdm_myoffer_title_desc = 0x7f0a0631;
        public static int sdm_myoffer_tv_banner_desc = 0x7f0a0632;
        public static int sdm_myoffer_tv_banner_title = 0x7f0a0633;
        public static int sdm_myoffer_tv_countdown_text = 0x7f0a0634;
        public static int sdm_myoffer_tv_red_packet_number = 0x7f0a0635;
        public static int sdm_myoffer_tv_reward_tips_icon_id = 0x7f0a0636;
        public static int sdm_myoffer_tv_reward_tips_id = 0x7f0a0637;
        public static int sdm_myoffer_tv_reward_tips_ll_id = 0x7f0a0638;
        public static int sdm_myoffer_version_name = 0x7f0a0639;
        public static int sdm_myoffer_wave_anim_image = 0x7f0a063a;
        public static int sdm_myoffer_wave_anim_image2 = 0x7f0a063b;
        /**
         * The sdm_tv_ names follow all sdm_myoffer_ names because 't' sorts after 'm'. They take
         * 0x063c to 0x063f.
         */
        public static int sdm_tv_splash_shake_hint_icon = 0x7f0a063c;
        public static int sdm_tv_splash_shake_hint_text = 0x7f0a063d;
        public static int sdm_tv_splash_shake_view_hint_text = 0x7f0a063e;
        public static int sdm_tv_splash_shake_view_icon = 0x7f0a063f;
        /**
         * This name appears in three nested classes with three values: id 0x7f0a0640, layout
         * 0x7f0d01f5 and string 0x7f120246. The class byte tells them apart, so the qualifying
         * class must be chosen with care.
         */
        public static int sdm_web_load_fail_refresh = 0x7f0a0640;
        /**
         * This is the only id field without the sdm_ prefix. Its value, 0x06d0, is 0x90 (144)
         * above sdm_web_load_fail_refresh, yet it is still the highest, so name order and value
         * order agree.
         */
        public static int view_main = 0x7f0a06d0;
    }

    /**
     * Holds 117 layout identifiers with class byte 0x0d. The entries run without a gap from 0x0181
     * to 0x01f5, since 0x01f5 - 0x0181 = 0x74 = 116, plus the first entry.
     */
    public static final class layout {

        /**
         * The private constructor keeps the holder from being instantiated. Readers always go
         * through R_2.layout.
         */
        private layout() {
        }

        /**
         * This is the first layout entry, 0x0181. sdm_base_ sorts before sdm_confirm at 0x0182,
         * which sorts before every sdm_myoffer_ name.
         */
        public static int sdm_base_myoffer_media_ad_view = 0x7f0d0181;
        public static int sdm_confirm = 0x7f0d0182;
        /**
         * The size suffixes sort as text, not as numbers. "300x250" comes before "320x50", then
         * "320x90", then "728x90", because '5' precedes '9' in the third character after "32".
         * This gives 0x0183 to 0x0186.
         */
        public static int sdm_myoffer_banner_ad_layout_300x250 = 0x7f0d0183;
        public static int sdm_myoffer_banner_ad_layout_320x50 = 0x7f0d0184;
        public static int sdm_myoffer_banner_ad_layout_320x90 = 0x7f0d0185;
        public static int sdm_myoffer_banner_ad_layout_728x90 = 0x7f0d0186;
        /**
         * "no_main_res" sorts after "728x90" because letters follow digits, so it takes 0x0187.
         * pure_picture and template follow at 0x0188 and 0x0189.
         */
        public static int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 0x7f0d0187;
        public static int sdm_myoffer_banner_ad_layout_pure_picture = 0x7f0d0188;
        public static int sdm_myoffer_banner_ad_layout_template = 0x7f0d0189;
        /**
         * The banner_native_ group repeats the five-size order of the banner_ad_ group. It runs
         * from 0x018a to 0x018e.
         */
        public static int sdm_myoffer_banner_native_ad_layout_300x250 = 0x7f0d018a;
        public static int sdm_myoffer_banner_native_ad_layout_320x50 = 0x7f0d018b;
        public static int sdm_myoffer_banner_native_ad_layout_320x90 = 0x7f0d018c;
        public static int sdm_myoffer_banner_native_ad_layout_728x90 = 0x7f0d018d;
        public static int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 0x7f0d018e;
        public static int sdm_myoffer_close_cta_button_layout = 0x7f0d018f;
        public static int sdm_myoffer_close_header_view = 0x7f0d0190;
        public static int sdm_myoffer_confirm_dialog = 0x7f0d0191;
        public static int sdm_myoffer_cta_button_layout = 0x7f0d0192;
        /**
         * The endcard_improve_ names take 0x0193 to 0x0195. "red_packet" sorts before
         * "rp_second_endcard", which sorts before "second_endcard".
         */
        public static int sdm_myoffer_endcard_improve_red_packet = 0x7f0d0193;
        public static int sdm_myoffer_endcard_improve_rp_second_endcard = 0x7f0d0194;
        public static int sdm_myoffer_endcard_improve_second_endcard = 0x7f0d0195;
        /**
         * The feedback layouts sort as the base name, then _button, then _land, giving 0x0196,
         * 0x0197 and 0x0198.
         */
        public static int sdm_myoffer_feedback = 0x7f0d0196;
        public static int sdm_myoffer_feedback_button = 0x7f0d0197;
        public static int sdm_myoffer_feedback_land = 0x7f0d0198;
        public static int sdm_myoffer_full_screen = 0x7f0d0199;
        public static int sdm_myoffer_full_screen_top_panel = 0x7f0d019a;
        public static int sdm_myoffer_g2c_inner_count_down_view = 0x7f0d019b;
        /**
         * The g2c_v2_ block runs from chop_once at 0x019c to question_dialog at 0x01a7. Each _v2
         * or _s variant follows its base name by one.
         */
        public static int sdm_myoffer_g2c_v2_chop_once = 0x7f0d019c;
        public static int sdm_myoffer_g2c_v2_finger_slide_up = 0x7f0d019d;
        public static int sdm_myoffer_g2c_v2_finger_slide_up_s = 0x7f0d019e;
        public static int sdm_myoffer_g2c_v2_full_orientation = 0x7f0d019f;
        public static int sdm_myoffer_g2c_v2_gesture = 0x7f0d01a0;
        public static int sdm_myoffer_g2c_v2_gesture_v2 = 0x7f0d01a1;
        public static int sdm_myoffer_g2c_v2_hint_text = 0x7f0d01a2;
        public static int sdm_myoffer_g2c_v2_jump_confirm = 0x7f0d01a3;
        public static int sdm_myoffer_g2c_v2_lucky_bag = 0x7f0d01a4;
        public static int sdm_myoffer_g2c_v2_pic_vertify = 0x7f0d01a5;
        public static int sdm_myoffer_g2c_v2_puzzle_v2 = 0x7f0d01a6;
        public static int sdm_myoffer_g2c_v2_question_dialog = 0x7f0d01a7;
        public static int sdm_myoffer_guide_to_click = 0x7f0d01a8;
        public static int sdm_myoffer_guide_to_click_v2 = 0x7f0d01a9;
        public static int sdm_myoffer_h5_template_half_screen = 0x7f0d01aa;
        public static int sdm_myoffer_h5_template_splash = 0x7f0d01ab;
        public static int sdm_myoffer_half_screen_empty_info = 0x7f0d01ac;
        public static int sdm_myoffer_half_screen_horizontal = 0x7f0d01ad;
        public static int sdm_myoffer_half_screen_letter_vertical = 0x7f0d01ae;
        public static int sdm_myoffer_half_screen_vertical = 0x7f0d01af;
        /**
         * The bare include_4_element at 0x01b0 precedes _banner, _with_disclaimer, _with_feedback
         * and _withbg. "with_" sorts before "withb" because '_' precedes 'b'.
         */
        public static int sdm_myoffer_include_4_element = 0x7f0d01b0;
        public static int sdm_myoffer_include_4_element_banner = 0x7f0d01b1;
        public static int sdm_myoffer_include_4_element_with_disclaimer = 0x7f0d01b2;
        public static int sdm_myoffer_include_4_element_with_feedback = 0x7f0d01b3;
        public static int sdm_myoffer_include_4_element_withbg = 0x7f0d01b4;
        public static int sdm_myoffer_include_banner_video_play_fail = 0x7f0d01b5;
        public static int sdm_myoffer_include_guide2click_container = 0x7f0d01b6;
        public static int sdm_myoffer_include_guide2click_mask = 0x7f0d01b7;
        public static int sdm_myoffer_include_invalid_button = 0x7f0d01b8;
        public static int sdm_myoffer_include_splash_ad_layout_ad_label = 0x7f0d01b9;
        public static int sdm_myoffer_include_splash_ad_layout_skip_area = 0x7f0d01ba;
        public static int sdm_myoffer_include_video_play_fail = 0x7f0d01bb;
        public static int sdm_myoffer_inctask_count_down_skip = 0x7f0d01bc;
        public static int sdm_myoffer_inctask_qa = 0x7f0d01bd;
        public static int sdm_myoffer_large_cta_button_layout = 0x7f0d01be;
        public static int sdm_myoffer_letter_full_screen = 0x7f0d01bf;
        public static int sdm_myoffer_letter_top_layout = 0x7f0d01c0;
        public static int sdm_myoffer_media_ad_view = 0x7f0d01c1;
        public static int sdm_myoffer_native_player_view = 0x7f0d01c2;
        public static int sdm_myoffer_panel_view_bottom_banner = 0x7f0d01c3;
        public static int sdm_myoffer_panel_view_bottom_banner_without_icon = 0x7f0d01c4;
        public static int sdm_myoffer_panel_view_empty_info = 0x7f0d01c5;
        /**
         * The panel_view_ layouts run from 0x01c3 to 0x01d0. The _without_icon variants directly
         * follow their base names where both exist.
         */
        public static int sdm_myoffer_panel_view_endcard_horizontal_portrait = 0x7f0d01c6;
        public static int sdm_myoffer_panel_view_endcard_landscape = 0x7f0d01c7;
        public static int sdm_myoffer_panel_view_endcard_landscape_without_icon = 0x7f0d01c8;
        public static int sdm_myoffer_panel_view_endcard_portrait_without_icon = 0x7f0d01c9;
        public static int sdm_myoffer_panel_view_endcard_vertical_portrait = 0x7f0d01ca;
        public static int sdm_myoffer_panel_view_full_screen_empty_info = 0x7f0d01cb;
        public static int sdm_myoffer_panel_view_horizontal = 0x7f0d01cc;
        public static int sdm_myoffer_panel_view_horizontal_without_icon = 0x7f0d01cd;
        public static int sdm_myoffer_panel_view_letter = 0x7f0d01ce;
        public static int sdm_myoffer_panel_view_vertical = 0x7f0d01cf;
        public static int sdm_myoffer_panel_view_vertical_without_icon = 0x7f0d01d0;
        /**
         * The scale layouts take 0x01d1, 0x01d2 and 0x01d3 in the order their spelled suffixes
         * sort: first, second, third.
         */
        public static int sdm_myoffer_scale_first = 0x7f0d01d1;
        public static int sdm_myoffer_scale_second = 0x7f0d01d2;
        public static int sdm_myoffer_scale_third = 0x7f0d01d3;
        public static int sdm_myoffer_shake_border_thumb = 0x7f0d01d4;
        public static int sdm_myoffer_shake_native_border_thumb = 0x7f0d01d5;
        public static int sdm_myoffer_shake_text_hint = 0x7f0d01d6;
        public static int sdm_myoffer_shake_text_hint_splash = 0x7f0d01d7;
        public static int sdm_myoffer_shake_text_hint_splash_bottom = 0x7f0d01d8;
        public static int sdm_myoffer_shake_text_hint_white = 0x7f0d01d9;
        public static int sdm_myoffer_simple_guide_to_click = 0x7f0d01da;
        public static int sdm_myoffer_simple_guide_to_click_cta = 0x7f0d01db;
        public static int sdm_myoffer_simple_guide_to_click_s = 0x7f0d01dc;
        public static int sdm_myoffer_simple_media_ad_view = 0x7f0d01dd;
        public static int sdm_myoffer_simple_player_banner_media_ad_view = 0x7f0d01de;
        public static int sdm_myoffer_simple_player_media_ad_view = 0x7f0d01df;
        public static int sdm_myoffer_simple_player_no_g2c_media_ad_view = 0x7f0d01e0;
        public static int sdm_myoffer_special_note = 0x7f0d01e1;
        public static int sdm_myoffer_special_note_simple = 0x7f0d01e2;
        /**
         * The splash_ad_layout_ entries order asseblem_card before asseblem_vertical, then the
         * single_ forms, from 0x01e3 to 0x01e9.
         */
        public static int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 0x7f0d01e3;
        public static int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 0x7f0d01e4;
        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 0x7f0d01e5;
        public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 0x7f0d01e6;
        public static int sdm_myoffer_splash_ad_layout_single_bottom_slide = 0x7f0d01e7;
        public static int sdm_myoffer_splash_ad_layout_single_land = 0x7f0d01e8;
        public static int sdm_myoffer_splash_ad_layout_single_port = 0x7f0d01e9;
        public static int sdm_myoffer_splash_endcard = 0x7f0d01ea;
        public static int sdm_myoffer_splash_shake_button = 0x7f0d01eb;
        public static int sdm_myoffer_splash_shake_hint_text = 0x7f0d01ec;
        /**
         * The template_ names sort by their final words, left_image, left_text, text_float,
         * top_image and top_text, taking 0x01ed to 0x01f1.
         */
        public static int sdm_myoffer_template_left_image = 0x7f0d01ed;
        public static int sdm_myoffer_template_left_text = 0x7f0d01ee;
        public static int sdm_myoffer_template_text_float = 0x7f0d01ef;
        public static int sdm_myoffer_template_top_image = 0x7f0d01f0;
        public static int sdm_myoffer_template_top_text = 0x7f0d01f1;
        public static int sdm_myoffer_thirdparty_full_screen = 0x7f0d01f2;
        public static int sdm_myoffer_web_banner_ad_layout = 0x7f0d01f3;
        public static int sdm_myoffer_web_splash_ad_layout = 0x7f0d01f4;
        /**
         * This is the last layout entry, 0x01f5. Its name is shared with an id and a string entry,
         * so the value depends on the class it is read from.
         */
        public static int sdm_web_load_fail_refresh = 0x7f0d01f5;
    }

    /**
     * Holds 152 string identifiers with class byte 0x12. The entries run without a gap from 0x01af
     * to 0x0246, since 0x0246 - 0x01af = 0x97 = 151, plus the first entry.
     */
    public static final class string {

        /**
         * The private constructor keeps the holder from being instantiated, like the other seven
         * nested classes.
         */
        private string() {
        }

        /**
         * This is the first string entry, 0x01af. The sdm_basead_ names come before sdm_btn_
         * because "ba" sorts before "bt".
         */
        public static int sdm_basead_ad_text = 0x7f1201af;
        public static int sdm_basead_click_empty = 0x7f1201b0;
        public static int sdm_basead_click_fail = 0x7f1201b1;
        public static int sdm_btn_cancel = 0x7f1201b2;
        /**
         * Each _tip variant follows its base name, so install and install_tip take 0x01b3 and
         * 0x01b4, and open and open_tip take 0x01b5 and 0x01b6.
         */
        public static int sdm_btn_install = 0x7f1201b3;
        public static int sdm_btn_install_tip = 0x7f1201b4;
        public static int sdm_btn_open = 0x7f1201b5;
        public static int sdm_btn_open_tip = 0x7f1201b6;
        public static int sdm_confirm_dialog_application_desc = 0x7f1201b7;
        public static int sdm_confirm_dialog_application_permission = 0x7f1201b8;
        public static int sdm_confirm_dialog_download_now = 0x7f1201b9;
        public static int sdm_confirm_dialog_give_up = 0x7f1201ba;
        public static int sdm_confirm_dialog_install_give_up = 0x7f1201bb;
        public static int sdm_confirm_dialog_privacy_agreement = 0x7f1201bc;
        public static int sdm_confirm_dialog_publisher = 0x7f1201bd;
        public static int sdm_confirm_dialog_version = 0x7f1201be;
        /**
         * sdm_cta_download_finished, _installed and _paused (0x01bf to 0x01c1) all precede
         * sdm_cta_downloading at 0x01c2. They differ after "download", where '_' sorts before 'i'.
         */
        public static int sdm_cta_download_finished = 0x7f1201bf;
        public static int sdm_cta_download_installed = 0x7f1201c0;
        public static int sdm_cta_download_paused = 0x7f1201c1;
        public static int sdm_cta_downloading = 0x7f1201c2;
        public static int sdm_location_allow = 0x7f1201c3;
        public static int sdm_location_ask_title = 0x7f1201c4;
        public static int sdm_location_deny = 0x7f1201c5;
        /**
         * The sdm_myoffer_ strings start here at 0x01c6, after the three sdm_location_ entries,
         * because 'l' sorts before 'm'.
         */
        public static int sdm_myoffer_anim_reward_exit_confirm_continue = 0x7f1201c6;
        public static int sdm_myoffer_anim_reward_exit_confirm_msg = 0x7f1201c7;
        public static int sdm_myoffer_click_no_response = 0x7f1201c8;
        public static int sdm_myoffer_confirm_msg = 0x7f1201c9;
        public static int sdm_myoffer_continue = 0x7f1201ca;
        public static int sdm_myoffer_count_down_finish_rewarded = 0x7f1201cb;
        public static int sdm_myoffer_count_down_to_rewarded = 0x7f1201cc;
        public static int sdm_myoffer_cta_install_now = 0x7f1201cd;
        public static int sdm_myoffer_cta_learn_more = 0x7f1201ce;
        /**
         * The feedback_ strings run from abnormal at 0x01cf to vulgar_porn at 0x01dd, 15
         * consecutive entries ordered by the word after "feedback_".
         */
        public static int sdm_myoffer_feedback_abnormal = 0x7f1201cf;
        public static int sdm_myoffer_feedback_black_white_screen = 0x7f1201d0;
        public static int sdm_myoffer_feedback_can_not_close = 0x7f1201d1;
        public static int sdm_myoffer_feedback_fraud_ads = 0x7f1201d2;
        public static int sdm_myoffer_feedback_hint = 0x7f1201d3;
        public static int sdm_myoffer_feedback_induce_click = 0x7f1201d4;
        public static int sdm_myoffer_feedback_not_interesting = 0x7f1201d5;
        public static int sdm_myoffer_feedback_plagiarism = 0x7f1201d6;
        public static int sdm_myoffer_feedback_report = 0x7f1201d7;
        public static int sdm_myoffer_feedback_submit = 0x7f1201d8;
        public static int sdm_myoffer_feedback_suggestion = 0x7f1201d9;
        public static int sdm_myoffer_feedback_text = 0x7f1201da;
        public static int sdm_myoffer_feedback_video_freeze = 0x7f1201db;
        public static int sdm_myoffer_feedback_violation_of_laws = 0x7f1201dc;
        public static int sdm_myoffer_feedback_vulgar_porn = 0x7f1201dd;
        /**
         * The g2c_ strings take 0x01de through 0x01f6. Within the inner_ct_ group, "tile_end" and
         * "tile_start" sort before "title" because 'l' precedes 't'.
         */
        public static int sdm_myoffer_g2c_chop_once_subtitle = 0x7f1201de;
        public static int sdm_myoffer_g2c_chop_once_title = 0x7f1201df;
        public static int sdm_myoffer_g2c_fuu_ori_hint = 0x7f1201e0;
        public static int sdm_myoffer_g2c_fuu_ori_hint_small = 0x7f1201e1;
        public static int sdm_myoffer_g2c_hint_text = 0x7f1201e2;
        public static int sdm_myoffer_g2c_inner_ct_cta = 0x7f1201e3;
        public static int sdm_myoffer_g2c_inner_ct_hint = 0x7f1201e4;
        public static int sdm_myoffer_g2c_inner_ct_subtitle = 0x7f1201e5;
        public static int sdm_myoffer_g2c_inner_ct_tile_end = 0x7f1201e6;
        public static int sdm_myoffer_g2c_inner_ct_tile_start = 0x7f1201e7;
        public static int sdm_myoffer_g2c_inner_ct_title = 0x7f1201e8;
        public static int sdm_myoffer_g2c_jump_confirm_hint_text1 = 0x7f1201e9;
        public static int sdm_myoffer_g2c_jump_confirm_hint_text2 = 0x7f1201ea;
        public static int sdm_myoffer_g2c_jump_confirm_ignore = 0x7f1201eb;
        public static int sdm_myoffer_g2c_lucky_bag_subtitle = 0x7f1201ec;
        public static int sdm_myoffer_g2c_lucky_bag_title = 0x7f1201ed;
        public static int sdm_myoffer_g2c_puzzle_v2_hint = 0x7f1201ee;
        public static int sdm_myoffer_g2c_puzzle_v2_subtitle = 0x7f1201ef;
        public static int sdm_myoffer_g2c_puzzle_v2_title = 0x7f1201f0;
        public static int sdm_myoffer_g2c_question_dialog_default_answer = 0x7f1201f1;
        public static int sdm_myoffer_g2c_question_dialog_hint = 0x7f1201f2;
        public static int sdm_myoffer_g2c_question_dialog_title = 0x7f1201f3;
        public static int sdm_myoffer_g2c_seek_to_click = 0x7f1201f4;
        public static int sdm_myoffer_g2c_slide_to_click = 0x7f1201f5;
        public static int sdm_myoffer_g2c_slide_to_click2 = 0x7f1201f6;
        public static int sdm_myoffer_give_up = 0x7f1201f7;
        /**
         * The inctask_cts_ names come before inctask_qa_ because 'c' sorts before 'q'. The two
         * groups together span 0x01f8 to 0x0204.
         */
        public static int sdm_myoffer_inctask_cts_completed = 0x7f1201f8;
        public static int sdm_myoffer_inctask_cts_completed_cta = 0x7f1201f9;
        public static int sdm_myoffer_inctask_cts_cta_text = 0x7f1201fa;
        public static int sdm_myoffer_inctask_cts_hint = 0x7f1201fb;
        public static int sdm_myoffer_inctask_cts_hint2 = 0x7f1201fc;
        public static int sdm_myoffer_inctask_cts_subtitle = 0x7f1201fd;
        public static int sdm_myoffer_inctask_cts_time = 0x7f1201fe;
        public static int sdm_myoffer_inctask_cts_title = 0x7f1201ff;
        public static int sdm_myoffer_inctask_qa_default_wrong = 0x7f120200;
        public static int sdm_myoffer_inctask_qa_subtitle = 0x7f120201;
        public static int sdm_myoffer_inctask_qa_title = 0x7f120202;
        public static int sdm_myoffer_inctask_qa_toast_right = 0x7f120203;
        public static int sdm_myoffer_inctask_qa_toast_wrong = 0x7f120204;
        public static int sdm_myoffer_intercept_web_file_download = 0x7f120205;
        public static int sdm_myoffer_minor_cta_text = 0x7f120206;
        public static int sdm_myoffer_next_step = 0x7f120207;
        public static int sdm_myoffer_panel_disclaimer = 0x7f120208;
        public static int sdm_myoffer_panel_funtion = 0x7f120209;
        public static int sdm_myoffer_panel_permission = 0x7f12020a;
        public static int sdm_myoffer_panel_privacy = 0x7f12020b;
        public static int sdm_myoffer_panel_version = 0x7f12020c;
        /**
         * The red_packet_ strings take 0x020d to 0x0212. hint_link4_text sorts before
         * hint_linkother_text because the digit '4' precedes 'o'.
         */
        public static int sdm_myoffer_red_packet_bless_text = 0x7f12020d;
        public static int sdm_myoffer_red_packet_cta_text = 0x7f12020e;
        public static int sdm_myoffer_red_packet_currency = 0x7f12020f;
        public static int sdm_myoffer_red_packet_hint_link4_text = 0x7f120210;
        public static int sdm_myoffer_red_packet_hint_linkother_text = 0x7f120211;
        public static int sdm_myoffer_red_packet_title_text = 0x7f120212;
        /**
         * The reward_ strings order exit_confirm_ before exit_tips_ and then the tips names,
         * giving 0x0213 through 0x0218.
         */
        public static int sdm_myoffer_reward_exit_confirm_continue = 0x7f120213;
        public static int sdm_myoffer_reward_exit_confirm_give_up = 0x7f120214;
        public static int sdm_myoffer_reward_exit_confirm_msg = 0x7f120215;
        public static int sdm_myoffer_reward_exit_tips_msg = 0x7f120216;
        public static int sdm_myoffer_reward_tips = 0x7f120217;
        public static int sdm_myoffer_reward_tips_rewarded = 0x7f120218;
        public static int sdm_myoffer_rp_second_endcard_title = 0x7f120219;
        public static int sdm_myoffer_rp_second_hint_link4_text = 0x7f12021a;
        public static int sdm_myoffer_rp_second_hint_linkother_text = 0x7f12021b;
        public static int sdm_myoffer_second_endcard_title = 0x7f12021c;
        public static int sdm_myoffer_shake_desc = 0x7f12021d;
        public static int sdm_myoffer_shake_full_title = 0x7f12021e;
        public static int sdm_myoffer_shake_full_title_download_type = 0x7f12021f;
        public static int sdm_myoffer_shake_simple_title = 0x7f120220;
        public static int sdm_myoffer_shake_simple_title2 = 0x7f120221;
        public static int sdm_myoffer_shake_title = 0x7f120222;
        public static int sdm_myoffer_slide_hint = 0x7f120223;
        public static int sdm_myoffer_special_note_cancel = 0x7f120224;
        public static int sdm_myoffer_special_note_delay_click = 0x7f120225;
        public static int sdm_myoffer_special_note_delay_click_simple = 0x7f120226;
        public static int sdm_myoffer_splash_asseblem_card_cta_text = 0x7f120227;
        public static int sdm_myoffer_splash_asseblem_card_title = 0x7f120228;
        public static int sdm_myoffer_splash_bottom_hint = 0x7f120229;
        public static int sdm_myoffer_splash_bottom_hint2 = 0x7f12022a;
        public static int sdm_myoffer_splash_skip_text = 0x7f12022b;
        public static int sdm_myoffer_sub_close_default_skip_text = 0x7f12022c;
        public static int sdm_myoffer_sub_close_default_text = 0x7f12022d;
        public static int sdm_myoffer_sub_close_default_title = 0x7f12022e;
        public static int sdm_myoffer_tap_for_detail = 0x7f12022f;
        public static int sdm_myoffer_tap_for_detail2 = 0x7f120230;
        public static int sdm_myoffer_video_paly_fail_tips = 0x7f120231;
        public static int sdm_myoffer_webview_reload = 0x7f120232;
        /**
         * The sdm_notification_ strings follow all sdm_myoffer_ strings because 'n' sorts after
         * 'm'. They take 0x0233 to 0x023a.
         */
        public static int sdm_notification_click_to_install = 0x7f120233;
        public static int sdm_notification_click_to_open = 0x7f120234;
        public static int sdm_notification_click_to_retry = 0x7f120235;
        public static int sdm_notification_continue_to_download = 0x7f120236;
        public static int sdm_notification_in_download = 0x7f120237;
        public static int sdm_notification_in_download_or_pause = 0x7f120238;
        public static int sdm_notification_waiting_for_download = 0x7f120239;
        public static int sdm_notification_waiting_for_download_or_pause = 0x7f12023a;
        /**
         * The sdm_sample_dialog_ strings occupy 0x023b to 0x023e, between the notification and web
         * groups.
         */
        public static int sdm_sample_dialog_confirm = 0x7f12023b;
        public static int sdm_sample_dialog_download_app = 0x7f12023c;
        public static int sdm_sample_dialog_give_up = 0x7f12023d;
        public static int sdm_sample_dialog_install_app = 0x7f12023e;
        public static int sdm_web_download_file_cancel = 0x7f12023f;
        public static int sdm_web_download_file_confirm = 0x7f120240;
        public static int sdm_web_download_file_confirm_title = 0x7f120241;
        public static int sdm_web_land_page_dialog_stay = 0x7f120242;
        public static int sdm_web_land_page_dialog_title = 0x7f120243;
        public static int sdm_web_land_page_dialog_yes = 0x7f120244;
        public static int sdm_web_load_fail_hint = 0x7f120245;
        /**
         * This is the last string entry, 0x0246. Its name matches an id field (0x7f0a0640) and a
         * layout field (0x7f0d01f5).
         */
        public static int sdm_web_load_fail_refresh = 0x7f120246;
    }

    /**
     * Holds 13 style identifiers with class byte 0x13. The entries run without a gap from 0x0540
     * to 0x054c.
     */
    public static final class style {

        /**
         * The private constructor keeps the holder from being instantiated. Reads go through
         * R_2.style.
         */
        private style() {
        }

        /**
         * This is the first style entry, 0x0540. The banner_ styles come before feedback_ and
         * half_screen because 'b' sorts before 'f' and 'h'.
         */
        public static int sdm_myoffer_banner_close_view = 0x7f130540;
        public static int sdm_myoffer_banner_privacy_text_style = 0x7f130541;
        public static int sdm_myoffer_banner_versionname_text_style = 0x7f130542;
        /**
         * The feedback_ styles sort as dialog, textview_style, textview_style_land, then title,
         * giving 0x0543 to 0x0546.
         */
        public static int sdm_myoffer_feedback_dialog = 0x7f130543;
        public static int sdm_myoffer_feedback_textview_style = 0x7f130544;
        public static int sdm_myoffer_feedback_textview_style_land = 0x7f130545;
        public static int sdm_myoffer_feedback_title = 0x7f130546;
        /**
         * The plain half_screen at 0x0547 precedes half_screen_fit_by_o at 0x0548 by the prefix
         * rule.
         */
        public static int sdm_myoffer_half_screen = 0x7f130547;
        public static int sdm_myoffer_half_screen_fit_by_o = 0x7f130548;
        /**
         * single_line at 0x0549 precedes single_line_nofontpadding at 0x054a for the same reason.
         */
        public static int sdm_myoffer_single_line = 0x7f130549;
        public static int sdm_myoffer_single_line_nofontpadding = 0x7f13054a;
        /**
         * The sdm_style_ and sdm_system_ names sort after sdm_myoffer_, and "st" sorts before
         * "sy", which places them at 0x054b and 0x054c.
         */
        public static int sdm_style_full_screen_translucent_dialog = 0x7f13054b;
        public static int sdm_system_dialog = 0x7f13054c;
    }

    /**
     * Holds one entry with class byte 0x15, the only field in this nested class.
     */
    public static final class xml {

        /**
         * The private constructor keeps the holder from being instantiated, matching the other
         * holders.
         */
        private xml() {
        }

        /**
         * Value 0x7f15000c. Like every field here it is a mutable static int, so it is read at run
         * time rather than fixed into callers when they are compiled.
         */
        public static int sdm_file_paths = 0x7f15000c;
    }
}
