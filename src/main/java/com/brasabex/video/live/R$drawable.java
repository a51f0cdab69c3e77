/*
 * Maps drawable names to fixed int identifiers, one public static final int per name, and does
 * nothing else. Callers read a field by name and pass the int on to whatever looks the drawable
 * up; nothing here resolves, loads or checks it. Most fields are compile-time constants set where
 * declared, while a smaller group are blank finals filled in by the static initializer at the
 * bottom, which runs once when the class is first initialized. Names appear in character-code
 * string order, and the numbers climb by one through that order, so a field's value follows from
 * its place in the list.
 */
package com.brasabex.video.live;

/**
 * Declared final and given only a private constructor, so the type can be neither subclassed nor
 * instantiated. Every use goes through its static fields, and the class holds no instance state.
 */
public final class R$drawable {

    /**
     * Lowest number in the table. Later declarations climb by one in string order, so a_top_corner
     * below is 2131165190 + 1 = 2131165191.
     */
    public final static int a_middle_corner = 2131165190;

    /**
     * Because this field has a constant initializer it is a compile-time constant. Classes
     * compiled against it copy 2131165191 into their own bytecode, so changing the number here has
     * no effect on them until they are recompiled as well.
     */
    public final static int a_top_corner = 2131165191;

    /**
     * A name that is a prefix of another sorts first, so a_top_corner comes before
     * a_top_corner_new. The two sit one apart, at 2131165191 and 2131165192.
     */
    public final static int a_top_corner_new = 2131165192;

    /**
     * The a_ names come before every abc_ name because the underscore (0x5F) sorts below the
     * letter b (0x62). That places abc_ab_share_pack_mtrl_alpha right after a_top_corner_new, at
     * 2131165192 + 1 = 2131165193.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131165193;

    public final static int abc_action_bar_item_background_material = 2131165194;

    public final static int abc_btn_borderless_material = 2131165195;

    public final static int abc_btn_check_material = 2131165196;

    /**
     * The _anim form is a separate name with its own number, one above the plain
     * abc_btn_check_material (2131165196 to 2131165197). Passing one where the other is meant
     * yields a different id, not an error.
     */
    public final static int abc_btn_check_material_anim = 2131165197;

    /**
     * The zero-padded suffixes 000 and 015 keep string order equal to numeric order. These two
     * frames therefore land at 2131165198 and 2131165199 in the expected sequence.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2131165198;

    public final static int abc_btn_check_to_on_mtrl_015 = 2131165199;

    public final static int abc_btn_colored_material = 2131165200;

    public final static int abc_btn_default_mtrl_shape = 2131165201;

    public final static int abc_btn_radio_material = 2131165202;

    public final static int abc_btn_radio_material_anim = 2131165203;

    public final static int abc_btn_radio_to_on_mtrl_000 = 2131165204;

    public final static int abc_btn_radio_to_on_mtrl_015 = 2131165205;

    /**
     * These suffixes are also padded to equal width, five digits each, so 00001 sorts before
     * 00012. The first gets 2131165206 and the second 2131165207.
     */
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131165206;

    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131165207;

    public final static int abc_cab_background_internal_bg = 2131165208;

    public final static int abc_cab_background_top_material = 2131165209;

    public final static int abc_cab_background_top_mtrl_alpha = 2131165210;

    public final static int abc_control_background_material = 2131165211;

    public final static int abc_dialog_material_background = 2131165212;

    public final static int abc_edit_text_material = 2131165213;

    /**
     * Suffixes such as _material or _mtrl_alpha are only part of the identifier. Nothing in this
     * class reads or interprets them, and a field's number depends on its sort position alone.
     */
    public final static int abc_ic_ab_back_material = 2131165214;

    public final static int abc_ic_arrow_drop_right_black_24dp = 2131165215;

    public final static int abc_ic_clear_material = 2131165216;

    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131165217;

    public final static int abc_ic_go_search_api_material = 2131165218;

    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131165219;

    public final static int abc_ic_menu_cut_mtrl_alpha = 2131165220;

    public final static int abc_ic_menu_overflow_material = 2131165221;

    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131165222;

    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131165223;

    public final static int abc_ic_menu_share_mtrl_alpha = 2131165224;

    public final static int abc_ic_search_api_material = 2131165225;

    /**
     * The star sizes 16dp, 36dp and 48dp sort by their digits as text. That matches size order
     * here only because all three have two digits, giving 2131165226, 2131165227 and 2131165228.
     */
    public final static int abc_ic_star_black_16dp = 2131165226;

    public final static int abc_ic_star_black_36dp = 2131165227;

    public final static int abc_ic_star_black_48dp = 2131165228;

    /**
     * The half-star names follow all three full-star names because star_black sorts before
     * star_half (b before h). So the 16dp half star takes 2131165229, straight after the 48dp full
     * star at 2131165228.
     */
    public final static int abc_ic_star_half_black_16dp = 2131165229;

    public final static int abc_ic_star_half_black_36dp = 2131165230;

    public final static int abc_ic_star_half_black_48dp = 2131165231;

    public final static int abc_ic_voice_search_api_material = 2131165232;

    /**
     * _dark sorts before _light, so this holo pair sits at consecutive numbers, 2131165233 and
     * then 2131165234.
     */
    public final static int abc_item_background_holo_dark = 2131165233;

    public final static int abc_item_background_holo_light = 2131165234;

    public final static int abc_list_divider_material = 2131165235;

    public final static int abc_list_divider_mtrl_alpha = 2131165236;

    public final static int abc_list_focused_holo = 2131165237;

    public final static int abc_list_longpressed_holo = 2131165238;

    public final static int abc_list_pressed_holo_dark = 2131165239;

    public final static int abc_list_pressed_holo_light = 2131165240;

    public final static int abc_list_selector_background_transition_holo_dark = 2131165241;

    public final static int abc_list_selector_background_transition_holo_light = 2131165242;

    public final static int abc_list_selector_disabled_holo_dark = 2131165243;

    public final static int abc_list_selector_disabled_holo_light = 2131165244;

    public final static int abc_list_selector_holo_dark = 2131165245;

    public final static int abc_list_selector_holo_light = 2131165246;

    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131165247;

    public final static int abc_popup_background_mtrl_mult = 2131165248;

    public final static int abc_ratingbar_indicator_material = 2131165249;

    public final static int abc_ratingbar_material = 2131165250;

    public final static int abc_ratingbar_small_material = 2131165251;

    public final static int abc_scrubber_control_off_mtrl_alpha = 2131165252;

    /**
     * Padded frame suffixes again: _000 at 2131165253 comes before _005 at 2131165254, because
     * both have three digits.
     */
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165253;

    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165254;

    public final static int abc_scrubber_primary_mtrl_alpha = 2131165255;

    public final static int abc_scrubber_track_mtrl_alpha = 2131165256;

    public final static int abc_seekbar_thumb_material = 2131165257;

    public final static int abc_seekbar_tick_mark_material = 2131165258;

    public final static int abc_seekbar_track_material = 2131165259;

    public final static int abc_spinner_mtrl_am_alpha = 2131165260;

    public final static int abc_spinner_textfield_background_material = 2131165261;

    public final static int abc_switch_thumb_material = 2131165262;

    public final static int abc_switch_track_mtrl_alpha = 2131165263;

    public final static int abc_tab_indicator_material = 2131165264;

    public final static int abc_tab_indicator_mtrl_alpha = 2131165265;

    public final static int abc_text_cursor_material = 2131165266;

    /**
     * The six text-select-handle names run left, middle, right (l before m before r), each as a
     * dark then light pair. They fill 2131165267 through 2131165272 with no gaps.
     */
    public final static int abc_text_select_handle_left_mtrl_dark = 2131165267;

    public final static int abc_text_select_handle_left_mtrl_light = 2131165268;

    public final static int abc_text_select_handle_middle_mtrl_dark = 2131165269;

    public final static int abc_text_select_handle_middle_mtrl_light = 2131165270;

    public final static int abc_text_select_handle_right_mtrl_dark = 2131165271;

    public final static int abc_text_select_handle_right_mtrl_light = 2131165272;

    public final static int abc_textfield_activated_mtrl_alpha = 2131165273;

    public final static int abc_textfield_default_mtrl_alpha = 2131165274;

    public final static int abc_textfield_search_activated_mtrl_alpha = 2131165275;

    public final static int abc_textfield_search_default_mtrl_alpha = 2131165276;

    public final static int abc_textfield_search_material = 2131165277;

    /**
     * Last of the abc_ names. The next name, account_, takes the following number, 2131165278 + 1
     * = 2131165279.
     */
    public final static int abc_vector_test = 2131165278;

    /**
     * account_ ends in an underscore and is a prefix of account_0401, so it sorts first. The two
     * are 2131165279 and 2131165280.
     */
    public final static int account_ = 2131165279;

    public final static int account_0401 = 2131165280;

    /**
     * account_pressed is not next to account_, because account_0401 sits between them (the digit 0
     * sorts before p). The base and pressed forms are therefore 2131165279 and 2131165281, two
     * apart rather than one.
     */
    public final static int account_pressed = 2131165281;

    /**
     * ac sorts before ad, so this follows account_pressed at 2131165281 + 1 = 2131165282.
     */
    public final static int ad_button_new = 2131165282;

    public final static int ad_close_bg = 2131165283;

    public final static int ad_gray_corner = 2131165284;

    public final static int add_coin = 2131165285;

    public final static int author_clock = 2131165286;

    public final static int author_like_icon = 2131165287;

    public final static int author_location_icon = 2131165288;

    public final static int author_msg_icon = 2131165289;

    /**
     * The four numbered buttons are single digits, so text order and numeric order agree. They
     * occupy 2131165290 to 2131165293.
     */
    public final static int author_new_btn_1 = 2131165290;

    public final static int author_new_btn_2 = 2131165291;

    public final static int author_new_btn_3 = 2131165292;

    public final static int author_new_btn_4 = 2131165293;

    public final static int author_new_heart_icon = 2131165294;

    public final static int author_new_like = 2131165295;

    public final static int author_new_msg_icon = 2131165296;

    public final static int author_reply_icon = 2131165297;

    public final static int author_top_corner = 2131165298;

    public final static int author_video_call_icon = 2131165299;

    public final static int avd_hide_password = 2131165300;

    public final static int avd_show_password = 2131165301;

    /**
     * back is a prefix of back_top, so it comes first: 2131165302 and then 2131165303.
     */
    public final static int back = 2131165302;

    public final static int back_top = 2131165303;

    public final static int best_offer_bg = 2131165304;

    /**
     * A bare name ranks ahead of every longer name that starts with it. bg therefore takes
     * 2131165305, and bg_corner_ececec follows at 2131165306; the tail of that name is plain text
     * and nothing here parses it.
     */
    public final static int bg = 2131165305;

    public final static int bg_corner_ececec = 2131165306;

    public final static int bg_left_msg_top = 2131165307;

    /**
     * The _en variant is its own field, one above bg_left_msg_top (2131165307 to 2131165308).
     * Choosing between the two is left entirely to the caller.
     */
    public final static int bg_left_msg_top_en = 2131165308;

    public final static int bg_left_msg_translate_bottom = 2131165309;

    public final static int bg_msg_left_orange = 2131165310;

    public final static int bg_msg_right_blue = 2131165311;

    public final static int bg_msg_right_orange = 2131165312;

    public final static int bg_msg_whatsapp_orange = 2131165313;

    /**
     * Its place comes only from string order. bg sorts before bi, which sorts before bl, so it
     * falls between bg_msg_whatsapp_orange (2131165313) and black_100_corner (2131165315) and gets
     * 2131165314.
     */
    public final static int bieshu = 2131165314;

    /**
     * The digit 1 (0x31) sorts below every letter, so black_100_corner precedes black_background:
     * 2131165315 and then 2131165316.
     */
    public final static int black_100_corner = 2131165315;

    public final static int black_background = 2131165316;

    public final static int black_bg = 2131165317;

    public final static int black_corner = 2131165318;

    public final static int black_corner_alpha20 = 2131165319;

    public final static int black_corner_bg_alpha20 = 2131165320;

    public final static int black_grey_30 = 2131165321;

    public final static int black_transparent = 2131165322;

    public final static int block_canary_icon = 2131165323;

    public final static int block_canary_notification = 2131165324;

    public final static int blue_corner = 2131165325;

    public final static int blue_corner2 = 2131165326;

    /**
     * blue_ sorts before blur because e comes before r. blur1 therefore follows blue_corner2, at
     * 2131165326 + 1 = 2131165327.
     */
    public final static int blur1 = 2131165327;

    public final static int blur2 = 2131165328;

    public final static int bottom_bg_gradient = 2131165329;

    /**
     * Declared without a value, this is a blank final that the static initializer sets to
     * 2131165330, the slot between bottom_bg_gradient (2131165329) and boy2 (2131165331). Having
     * no initializer, it is not a compile-time constant: callers read it from this class at run
     * time, and it cannot be used as a switch case label.
     */
    public final static int boy1;

    /**
     * Unlike boy1 just above, this field carries a constant initializer. Code compiled against it
     * embeds 2131165331 directly instead of reading the field.
     */
    public final static int boy2 = 2131165331;

    public final static int boy3 = 2131165332;

    public final static int boy4 = 2131165333;

    public final static int brvah_sample_footer_loading = 2131165334;

    public final static int brvah_sample_footer_loading_progress = 2131165335;

    /**
     * checked_mtrl sorts before checked_to_unchecked (m before t), and both sort before the
     * unchecked names (c before u). The four checkbox entries thus run from 2131165336 to
     * 2131165339 in that order.
     */
    public final static int btn_checkbox_checked_mtrl = 2131165336;

    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165337;

    public final static int btn_checkbox_unchecked_mtrl = 2131165338;

    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165339;

    public final static int btn_chose_video = 2131165340;

    public final static int btn_close = 2131165341;

    public final static int btn_close_more = 2131165342;

    public final static int btn_like = 2131165343;

    public final static int btn_open_more = 2131165344;

    public final static int btn_open_photo = 2131165345;

    public final static int btn_radio_off_mtrl = 2131165346;

    public final static int btn_radio_off_to_on_mtrl_animation = 2131165347;

    public final static int btn_radio_on_mtrl = 2131165348;

    public final static int btn_radio_on_to_off_mtrl_animation = 2131165349;

    /**
     * msg comes before nomsg, which comes before whatsapp, purely alphabetically, giving
     * 2131165350, 2131165351 and 2131165352.
     */
    public final static int btn_send_msg = 2131165350;

    public final static int btn_send_nomsg = 2131165351;

    public final static int btn_send_whatsapp = 2131165352;

    public final static int busy_dialog_circle_view_background = 2131165353;

    public final static int busy_girl_recycler_item_background = 2131165354;

    /**
     * call is a prefix of call_btn and of each call_ name below it, so it sorts first at
     * 2131165355.
     */
    public final static int call = 2131165355;

    public final static int call_btn = 2131165356;

    public final static int call_coming_1 = 2131165357;

    public final static int call_coming_2 = 2131165358;

    public final static int call_coming_bg = 2131165359;

    public final static int call_new_btn_1 = 2131165360;

    public final static int call_new_btn_2 = 2131165361;

    public final static int call_new_btn_3 = 2131165362;

    public final static int call_new_btn_4 = 2131165363;

    public final static int call_new_close = 2131165364;

    public final static int call_new_msg = 2131165365;

    public final static int call_new_next = 2131165366;

    public final static int call_new_vip_icon = 2131165367;

    public final static int camera = 2131165368;

    public final static int castle = 2131165369;

    public final static int change = 2131165370;

    public final static int change_btn_bg_enable = 2131165371;

    public final static int change_btn_bg_limit = 2131165372;

    public final static int change_new = 2131165373;

    public final static int chat_gradient_bg = 2131165374;

    public final static int chat_new = 2131165375;

    public final static int chat_photo = 2131165376;

    public final static int chat_video_call = 2131165377;

    /**
     * checkbox_style precedes checked because at the sixth character b sorts before e. The
     * checked, checked_false and checked_icon names then follow at 2131165379 through 2131165381.
     */
    public final static int checkbox_style = 2131165378;

    public final static int checked = 2131165379;

    public final static int checked_false = 2131165380;

    public final static int checked_icon = 2131165381;

    public final static int choose_female = 2131165382;

    public final static int choose_male = 2131165383;

    public final static int circle_green = 2131165384;

    public final static int circle_white = 2131165385;

    public final static int close_copy = 2131165386;

    public final static int close_icon_white = 2131165387;

    public final static int close_thin = 2131165388;

    public final static int close_white_new = 2131165389;

    public final static int coin_box = 2131165390;

    public final static int coin_close = 2131165391;

    public final static int coin_icon_video = 2131165392;

    public final static int coin_icon_zan = 2131165393;

    public final static int coin_label = 2131165394;

    public final static int coin_log = 2131165395;

    public final static int coin_log_tip = 2131165396;

    public final static int coin_massage = 2131165397;

    public final static int coin_play = 2131165398;

    public final static int coin_question = 2131165399;

    public final static int coin_record = 2131165400;

    public final static int coin_with_box = 2131165401;

    /**
     * coins sorts after every coin_ name because the underscore (0x5F) is below s (0x73). It
     * follows coin_with_box, at 2131165401 + 1 = 2131165402.
     */
    public final static int coins = 2131165402;

    /**
     * com_ sorts before common_ because the underscore is below m. The whole com_ group, from
     * 2131165403 to 2131165425, therefore comes ahead of the common_ group.
     */
    public final static int com_facebook_auth_dialog_background = 2131165403;

    public final static int com_facebook_auth_dialog_cancel_background = 2131165404;

    public final static int com_facebook_auth_dialog_header_background = 2131165405;

    public final static int com_facebook_button_background = 2131165406;

    public final static int com_facebook_button_icon = 2131165407;

    public final static int com_facebook_button_like_background = 2131165408;

    public final static int com_facebook_button_like_icon_selected = 2131165409;

    public final static int com_facebook_button_send_background = 2131165410;

    public final static int com_facebook_button_send_icon_blue = 2131165411;

    public final static int com_facebook_button_send_icon_white = 2131165412;

    public final static int com_facebook_close = 2131165413;

    public final static int com_facebook_favicon_blue = 2131165414;

    public final static int com_facebook_profile_picture_blank_portrait = 2131165415;

    public final static int com_facebook_profile_picture_blank_square = 2131165416;

    public final static int com_facebook_send_button_icon = 2131165417;

    public final static int com_facebook_tooltip_black_background = 2131165418;

    public final static int com_facebook_tooltip_black_bottomnub = 2131165419;

    public final static int com_facebook_tooltip_black_topnub = 2131165420;

    public final static int com_facebook_tooltip_black_xout = 2131165421;

    public final static int com_facebook_tooltip_blue_background = 2131165422;

    public final static int com_facebook_tooltip_blue_bottomnub = 2131165423;

    public final static int com_facebook_tooltip_blue_topnub = 2131165424;

    public final static int com_facebook_tooltip_blue_xout = 2131165425;

    /**
     * common_full sorts before common_google (f before g), so this takes 2131165426, the number
     * right after the last com_ entry.
     */
    public final static int common_full_open_on_phone = 2131165426;

    /**
     * Within each family, the names without a suffix come first, then _focused, then _normal, then
     * _normal_background, because a shorter prefix ranks ahead and f sorts before n. The first
     * four take 2131165427 to 2131165430.
     */
    public final static int common_google_signin_btn_icon_dark = 2131165427;

    public final static int common_google_signin_btn_icon_dark_focused = 2131165428;

    public final static int common_google_signin_btn_icon_dark_normal = 2131165429;

    public final static int common_google_signin_btn_icon_dark_normal_background = 2131165430;

    public final static int common_google_signin_btn_icon_disabled = 2131165431;

    public final static int common_google_signin_btn_icon_light = 2131165432;

    public final static int common_google_signin_btn_icon_light_focused = 2131165433;

    public final static int common_google_signin_btn_icon_light_normal = 2131165434;

    public final static int common_google_signin_btn_icon_light_normal_background = 2131165435;

    public final static int common_google_signin_btn_text_dark = 2131165436;

    public final static int common_google_signin_btn_text_dark_focused = 2131165437;

    public final static int common_google_signin_btn_text_dark_normal = 2131165438;

    public final static int common_google_signin_btn_text_dark_normal_background = 2131165439;

    public final static int common_google_signin_btn_text_disabled = 2131165440;

    public final static int common_google_signin_btn_text_light = 2131165441;

    public final static int common_google_signin_btn_text_light_focused = 2131165442;

    public final static int common_google_signin_btn_text_light_normal = 2131165443;

    public final static int common_google_signin_btn_text_light_normal_background = 2131165444;

    /**
     * comm sorts before conn (m before n), so connect comes after the last common_ name, at
     * 2131165444 + 1 = 2131165445.
     */
    public final static int connect = 2131165445;

    public final static int count_down_gift = 2131165446;

    public final static int crystal_shoes = 2131165447;

    public final static int date_sticker = 2131165448;

    public final static int default_icon = 2131165449;

    public final static int default_icon_round = 2131165450;

    public final static int default_icon_thumb = 2131165451;

    public final static int design_bottom_navigation_item_background = 2131165452;

    public final static int design_fab_background = 2131165453;

    public final static int design_ic_visibility = 2131165454;

    public final static int design_ic_visibility_off = 2131165455;

    public final static int design_password_eye = 2131165456;

    public final static int design_snackbar_background = 2131165457;

    /**
     * dot sorts before dow (t before w), giving 2131165458 for dot and 2131165459 for down_white.
     */
    public final static int dot = 2131165458;

    public final static int down_white = 2131165459;

    public final static int drawable_country_popu = 2131165460;

    /**
     * A blank final, set by the static initializer to 2131165461, between drawable_country_popu
     * (2131165460) and drawable_video (2131165463). Being a non-constant field, it is read at run
     * time wherever it is used.
     */
    public final static int drawable_female;

    /**
     * Also a blank final, assigned 2131165462 in the static initializer. That is one above
     * drawable_female because f sorts before m.
     */
    public final static int drawable_male;

    public final static int drawable_video = 2131165463;

    public final static int edit_profile = 2131165464;

    /**
     * The single-digit emoji names sort before emoji_popu_bg because every digit is below the
     * underscore. emoji6 at 2131165470 is followed by emoji_popu_bg at 2131165471.
     */
    public final static int emoji1 = 2131165465;

    public final static int emoji2 = 2131165466;

    public final static int emoji3 = 2131165467;

    public final static int emoji4 = 2131165468;

    public final static int emoji5 = 2131165469;

    public final static int emoji6 = 2131165470;

    public final static int emoji_popu_bg = 2131165471;

    /**
     * empty is a prefix of empty_bg and empty_drawable, so the three fall at 2131165472,
     * 2131165473 and 2131165474.
     */
    public final static int empty = 2131165472;

    public final static int empty_bg = 2131165473;

    public final static int empty_drawable = 2131165474;

    public final static int error = 2131165475;

    public final static int exchange = 2131165476;

    /**
     * exo_controls sorts before exo_edit, which sorts before exo_icon and exo_notification (c, e,
     * i, n). The block runs from 2131165477 to 2131165515 in that order.
     */
    public final static int exo_controls_fastforward = 2131165477;

    public final static int exo_controls_fullscreen_enter = 2131165478;

    public final static int exo_controls_fullscreen_exit = 2131165479;

    public final static int exo_controls_next = 2131165480;

    public final static int exo_controls_pause = 2131165481;

    public final static int exo_controls_play = 2131165482;

    public final static int exo_controls_previous = 2131165483;

    public final static int exo_controls_repeat_all = 2131165484;

    public final static int exo_controls_repeat_off = 2131165485;

    public final static int exo_controls_repeat_one = 2131165486;

    public final static int exo_controls_rewind = 2131165487;

    public final static int exo_controls_shuffle_off = 2131165488;

    public final static int exo_controls_shuffle_on = 2131165489;

    public final static int exo_controls_vr = 2131165490;

    public final static int exo_edit_mode_logo = 2131165491;

    public final static int exo_icon_circular_play = 2131165492;

    public final static int exo_icon_fastforward = 2131165493;

    public final static int exo_icon_fullscreen_enter = 2131165494;

    public final static int exo_icon_fullscreen_exit = 2131165495;

    public final static int exo_icon_next = 2131165496;

    public final static int exo_icon_pause = 2131165497;

    public final static int exo_icon_play = 2131165498;

    public final static int exo_icon_previous = 2131165499;

    public final static int exo_icon_repeat_all = 2131165500;

    public final static int exo_icon_repeat_off = 2131165501;

    public final static int exo_icon_repeat_one = 2131165502;

    public final static int exo_icon_rewind = 2131165503;

    public final static int exo_icon_shuffle_off = 2131165504;

    public final static int exo_icon_shuffle_on = 2131165505;

    public final static int exo_icon_stop = 2131165506;

    public final static int exo_icon_vr = 2131165507;

    public final static int exo_notification_fastforward = 2131165508;

    public final static int exo_notification_next = 2131165509;

    public final static int exo_notification_pause = 2131165510;

    public final static int exo_notification_play = 2131165511;

    public final static int exo_notification_previous = 2131165512;

    public final static int exo_notification_rewind = 2131165513;

    public final static int exo_notification_small_icon = 2131165514;

    public final static int exo_notification_stop = 2131165515;

    public final static int facetime = 2131165516;

    /**
     * A blank final assigned 2131165517 in the static initializer. female_icon sorts before femeal
     * because a comes before e at the fourth character, so it falls between facetime (2131165516)
     * and femeal (2131165518).
     */
    public final static int female_icon;

    /**
     * A separate field from female_icon just above, and from icon_femal and icon_female further
     * down. Each near-identical name carries its own number, so picking the wrong spelling
     * silently selects a different id.
     */
    public final static int femeal = 2131165518;

    public final static int ferrari = 2131165519;

    public final static int fill_1 = 2131165520;

    public final static int filled = 2131165521;

    public final static int filter_both_icon = 2131165522;

    /**
     * A blank final set to 2131165523 in the static initializer, between filter_both_icon
     * (2131165522) and filter_coin_icon (2131165524).
     */
    public final static int filter_checked_icon;

    public final static int filter_coin_icon = 2131165524;

    public final static int filter_female_icon = 2131165525;

    public final static int filter_male_icon = 2131165526;

    /**
     * A blank final set to 2131165527 in the static initializer. It is the last filter_ name, and
     * fi sorts before fl, so flag_br follows it at 2131165528.
     */
    public final static int filter_uncheck_icon;

    /**
     * The two-letter suffixes are ordered as text, br through us. They occupy the fourteen
     * consecutive numbers 2131165528 to 2131165541.
     */
    public final static int flag_br = 2131165528;

    public final static int flag_ca = 2131165529;

    public final static int flag_gh = 2131165530;

    public final static int flag_id = 2131165531;

    public final static int flag_in = 2131165532;

    public final static int flag_it = 2131165533;

    public final static int flag_jp = 2131165534;

    public final static int flag_kr = 2131165535;

    public final static int flag_my = 2131165536;

    public final static int flag_ru = 2131165537;

    public final static int flag_sa = 2131165538;

    public final static int flag_sg = 2131165539;

    public final static int flag_tr = 2131165540;

    public final static int flag_us = 2131165541;

    /**
     * flag sorts before flam (g before m), so flame follows flag_us at 2131165541 + 1 =
     * 2131165542. fla before fli then places fliter_icon at 2131165543.
     */
    public final static int flame = 2131165542;

    public final static int fliter_icon = 2131165543;

    public final static int free_tip_bg = 2131165544;

    public final static int free_video_call = 2131165545;

    public final static int gift_box = 2131165546;

    /**
     * gift_heart1 to gift_heart9 use single digits only, so text and numeric order agree here
     * (2131165547 to 2131165555), unlike the hunt names further down.
     */
    public final static int gift_heart1 = 2131165547;

    public final static int gift_heart2 = 2131165548;

    public final static int gift_heart3 = 2131165549;

    public final static int gift_heart4 = 2131165550;

    public final static int gift_heart5 = 2131165551;

    public final static int gift_heart6 = 2131165552;

    public final static int gift_heart7 = 2131165553;

    public final static int gift_heart8 = 2131165554;

    public final static int gift_heart9 = 2131165555;

    public final static int gift_pan_top_bg = 2131165556;

    public final static int gift_white = 2131165557;

    public final static int girl1 = 2131165558;

    public final static int girl2 = 2131165559;

    /**
     * A blank final set to 2131165560 in the static initializer, filling the gap between girl2
     * (2131165559) and girl4 (2131165561).
     */
    public final static int girl3;

    public final static int girl4 = 2131165561;

    /**
     * A blank final assigned 2131165562. A digit sorts below the underscore, which sorts below s,
     * so the order is girl4, then girl_blur_round, then girls_blur, at 2131165561, 2131165562 and
     * 2131165563.
     */
    public final static int girl_blur_round;

    public final static int girls_blur = 2131165563;

    public final static int gnt_rounded_corners_shape = 2131165564;

    public final static int gold_border_with_corner_white = 2131165565;

    public final static int gold_circle = 2131165566;

    public final static int gold_corner = 2131165567;

    public final static int gold_corner_10 = 2131165568;

    public final static int gold_corner_20 = 2131165569;

    public final static int gold_corner_alpha20 = 2131165570;

    public final static int gold_corner_margin = 2131165571;

    public final static int gold_transparent_with_border = 2131165572;

    public final static int googleg_disabled_color_18 = 2131165573;

    public final static int googleg_standard_color_18 = 2131165574;

    public final static int gradient_big_orange = 2131165575;

    public final static int gradient_black = 2131165576;

    public final static int gradient_black2 = 2131165577;

    public final static int gradient_border_btn = 2131165578;

    public final static int gradient_border_round_background = 2131165579;

    /**
     * A blank final set to 2131165580 in the static initializer. It is a prefix of
     * gradient_grey_new, which takes the next number, 2131165581.
     */
    public final static int gradient_grey;

    public final static int gradient_grey_new = 2131165581;

    public final static int gradient_little5_orange = 2131165582;

    public final static int gradient_little_orange = 2131165583;

    public final static int gradient_match_bottom = 2131165584;

    public final static int gradient_match_top = 2131165585;

    public final static int gradient_orange = 2131165586;

    public final static int gradient_orange_big_corner = 2131165587;

    public final static int gradient_orange_re = 2131165588;

    public final static int gradient_orange_smaill = 2131165589;

    public final static int gradient_round_border = 2131165590;

    public final static int gradient_small_corner_orange = 2131165591;

    public final static int gray_radius = 2131165592;

    public final static int green_corner = 2131165593;

    public final static int green_corner10_bg = 2131165594;

    public final static int green_corner5_bg = 2131165595;

    public final static int green_corner_profile_new = 2131165596;

    public final static int grey_border = 2131165597;

    public final static int grey_circle = 2131165598;

    public final static int grey_cor_bg_black = 2131165599;

    public final static int grey_cor_bg_d8d8d8 = 2131165600;

    public final static int grey_cor_bg_ececec = 2131165601;

    public final static int grey_cor_bg_purple = 2131165602;

    public final static int grey_corner_margin = 2131165603;

    public final static int grey_corner_rec = 2131165604;

    public final static int grey_radius = 2131165605;

    public final static int grey_round_bg = 2131165606;

    public final static int grey_transparent = 2131165607;

    public final static int group = 2131165608;

    /**
     * The guide_ names sort by the first digit, then the second. guide_3 has four entries and
     * guide_4 two, so guide_2_3 at 2131165614 is followed by guide_3_1 at 2131165615.
     */
    public final static int guide_1_1 = 2131165609;

    public final static int guide_1_2 = 2131165610;

    public final static int guide_1_3 = 2131165611;

    public final static int guide_2_1 = 2131165612;

    public final static int guide_2_2 = 2131165613;

    public final static int guide_2_3 = 2131165614;

    public final static int guide_3_1 = 2131165615;

    public final static int guide_3_2 = 2131165616;

    public final static int guide_3_3 = 2131165617;

    public final static int guide_3_4 = 2131165618;

    public final static int guide_4_1 = 2131165619;

    public final static int guide_4_2 = 2131165620;

    /**
     * A digit sorts below b, so guide_4_2 (2131165620) precedes guide_btn_selector (2131165621).
     */
    public final static int guide_btn_selector = 2131165621;

    public final static int guide_btn_text_selector = 2131165622;

    public final static int guide_start = 2131165623;

    public final static int hand = 2131165624;

    public final static int hang_up_bg = 2131165625;

    public final static int head_shadow = 2131165626;

    public final static int heart_default = 2131165627;

    public final static int history_bg = 2131165628;

    public final static int history_new = 2131165629;

    public final static int hung_out_icon = 2131165630;

    /**
     * The hunt names are compared as text, not as numbers. hunt1 (2131165631) is followed by
     * hunt10 through hunt19 (2131165632 to 2131165641) before hunt2 appears.
     */
    public final static int hunt1 = 2131165631;

    public final static int hunt10 = 2131165632;

    public final static int hunt11 = 2131165633;

    public final static int hunt12 = 2131165634;

    public final static int hunt13 = 2131165635;

    public final static int hunt14 = 2131165636;

    public final static int hunt15 = 2131165637;

    public final static int hunt16 = 2131165638;

    public final static int hunt17 = 2131165639;

    public final static int hunt18 = 2131165640;

    public final static int hunt19 = 2131165641;

    /**
     * hunt2 comes after hunt19 because the character 2 is greater than 1. Its number, 2131165642,
     * is therefore eleven above hunt1 rather than one.
     */
    public final static int hunt2 = 2131165642;

    public final static int hunt20 = 2131165643;

    public final static int hunt21 = 2131165644;

    public final static int hunt22 = 2131165645;

    public final static int hunt23 = 2131165646;

    public final static int hunt24 = 2131165647;

    public final static int hunt25 = 2131165648;

    public final static int hunt26 = 2131165649;

    public final static int hunt27 = 2131165650;

    public final static int hunt28 = 2131165651;

    public final static int hunt29 = 2131165652;

    /**
     * The same string ordering puts hunt3 right after hunt29, at 2131165652 + 1 = 2131165653.
     */
    public final static int hunt3 = 2131165653;

    public final static int hunt30 = 2131165654;

    public final static int hunt31 = 2131165655;

    public final static int hunt32 = 2131165656;

    public final static int hunt33 = 2131165657;

    public final static int hunt34 = 2131165658;

    public final static int hunt35 = 2131165659;

    public final static int hunt36 = 2131165660;

    /**
     * hunt4 follows hunt36 (2131165660), so it holds 2131165661. The hunt numbers cannot be used
     * to compute an id by adding the suffix to a base.
     */
    public final static int hunt4 = 2131165661;

    public final static int hunt5 = 2131165662;

    public final static int hunt6 = 2131165663;

    public final static int hunt7 = 2131165664;

    public final static int hunt8 = 2131165665;

    public final static int hunt9 = 2131165666;

    public final static int ic_arrow_drop_down_white_24dp = 2131165667;

    public final static int ic_calendar_black_24dp = 2131165668;

    public final static int ic_check_white_18dp = 2131165669;

    public final static int ic_clear_black_24dp = 2131165670;

    public final static int ic_congratulations_coin = 2131165671;

    public final static int ic_dashboard_black_24dp = 2131165672;

    public final static int ic_edit_black_24dp = 2131165673;

    public final static int ic_empty_dracula = 2131165674;

    public final static int ic_empty_zhihu = 2131165675;

    public final static int ic_gif = 2131165676;

    public final static int ic_home_black_24dp = 2131165677;

    public final static int ic_keyboard_arrow_left_black_24dp = 2131165678;

    public final static int ic_keyboard_arrow_right_black_24dp = 2131165679;

    public final static int ic_menu_arrow_down_black_24dp = 2131165680;

    public final static int ic_menu_arrow_up_black_24dp = 2131165681;

    public final static int ic_mtrl_checked_circle = 2131165682;

    public final static int ic_mtrl_chip_checked_black = 2131165683;

    public final static int ic_mtrl_chip_checked_circle = 2131165684;

    public final static int ic_mtrl_chip_close_circle = 2131165685;

    public final static int ic_notifications_black_24dp = 2131165686;

    public final static int ic_photo_camera_white_24dp = 2131165687;

    public final static int ic_play_circle_outline_white_48dp = 2131165688;

    public final static int ic_preview_radio_off = 2131165689;

    public final static int ic_preview_radio_on = 2131165690;

    /**
     * The eight single-digit icon names sort before every icon_ name because digits are below the
     * underscore. icon8 at 2131165698 is followed by icon_bg at 2131165699.
     */
    public final static int icon1 = 2131165691;

    public final static int icon2 = 2131165692;

    public final static int icon3 = 2131165693;

    public final static int icon4 = 2131165694;

    public final static int icon5 = 2131165695;

    public final static int icon6 = 2131165696;

    public final static int icon7 = 2131165697;

    public final static int icon8 = 2131165698;

    public final static int icon_bg = 2131165699;

    public final static int icon_call = 2131165700;

    public final static int icon_call_pressed = 2131165701;

    public final static int icon_chat_msg_background = 2131165702;

    public final static int icon_close = 2131165703;

    public final static int icon_close_white = 2131165704;

    public final static int icon_country = 2131165705;

    public final static int icon_country_popu = 2131165706;

    /**
     * icon_femal_white sorts before icon_female, since at the tenth character the underscore is
     * below e. The three entries run icon_femal, icon_femal_white, icon_female, at 2131165707,
     * 2131165708 and 2131165709.
     */
    public final static int icon_femal = 2131165707;

    public final static int icon_femal_white = 2131165708;

    public final static int icon_female = 2131165709;

    public final static int icon_free = 2131165710;

    public final static int icon_gift = 2131165711;

    public final static int icon_live_remain_times = 2131165712;

    public final static int icon_location = 2131165713;

    public final static int icon_male = 2131165714;

    public final static int icon_more = 2131165715;

    public final static int icon_next_step = 2131165716;

    public final static int icon_profile_like = 2131165717;

    public final static int icon_profile_like_background = 2131165718;

    public final static int icon_profile_message = 2131165719;

    public final static int icon_profile_unlike_background = 2131165720;

    public final static int icon_reply = 2131165721;

    public final static int icon_video = 2131165722;

    public final static int img_icon = 2131165723;

    public final static int information = 2131165724;

    public final static int input_btn_bg = 2131165725;

    public final static int invalid_name = 2131165726;

    public final static int item_chat_tip_normal_background = 2131165727;

    public final static int item_video_play_icon = 2131165728;

    public final static int jb_color_corner_bg = 2131165729;

    public final static int joy_icon = 2131165730;

    /**
     * Digits sort below letters, so l5 and l6 (2131165731 and 2131165732) come before landing_bg
     * at 2131165733.
     */
    public final static int l5 = 2131165731;

    public final static int l6 = 2131165732;

    public final static int landing_bg = 2131165733;

    public final static int landing_progress_drawable = 2131165734;

    public final static int laser_ball = 2131165735;

    public final static int launch_background = 2131165736;

    public final static int left = 2131165737;

    public final static int left_arrow = 2131165738;

    public final static int left_next = 2131165739;

    public final static int level = 2131165740;

    public final static int light_blue_circle_bg = 2131165741;

    public final static int lightning = 2131165742;

    public final static int like = 2131165743;

    public final static int like2 = 2131165744;

    public final static int likeme_video_call = 2131165745;

    public final static int line_btn_bg_new = 2131165746;

    /**
     * A blank final set to 2131165747 in the static initializer. line_ sorts before live_ (n
     * before v), so it sits between line_btn_bg_new (2131165746) and live_coins_icon (2131165748).
     */
    public final static int live_blur;

    public final static int live_coins_icon = 2131165748;

    public final static int live_filter_bg = 2131165749;

    public final static int live_gift_box = 2131165750;

    public final static int live_gradient_orange_rec_50 = 2131165751;

    public final static int live_like_icon = 2131165752;

    public final static int live_location_icon = 2131165753;

    public final static int live_video_call = 2131165754;

    public final static int live_video_icon = 2131165755;

    /**
     * livechat follows every live_ name because the underscore is below c, so it comes after
     * live_video_icon at 2131165755 + 1 = 2131165756.
     */
    public final static int livechat = 2131165756;

    public final static int location = 2131165757;

    public final static int location_white_new = 2131165758;

    public final static int lock = 2131165759;

    public final static int lock_icon = 2131165760;

    public final static int login_bg = 2131165761;

    public final static int login_btn_fb_bg = 2131165762;

    public final static int login_btn_google = 2131165763;

    public final static int login_btn_ins_bg = 2131165764;

    public final static int login_btn_twitter = 2131165765;

    public final static int login_et_bg = 2131165766;

    public final static int login_fb = 2131165767;

    public final static int login_google = 2131165768;

    public final static int login_ins = 2131165769;

    public final static int login_mail = 2131165770;

    public final static int login_sign_bg = 2131165771;

    public final static int login_title = 2131165772;

    public final static int login_twitter = 2131165773;

    public final static int logo_date_transparent = 2131165774;

    public final static int love = 2131165775;

    public final static int love_grey = 2131165776;

    public final static int lovechat = 2131165777;

    public final static int male_blue = 2131165778;

    /**
     * A blank final set to 2131165779, between male_blue (2131165778) and mask_grey_corner
     * (2131165780), because b sorts before i at the sixth character.
     */
    public final static int male_icon;

    public final static int mask_grey_corner = 2131165780;

    public final static int mask_grey_corner2 = 2131165781;

    public final static int massage = 2131165782;

    public final static int match = 2131165783;

    /**
     * match is a prefix of every match_ name, so it takes 2131165783, and match_0401 follows at
     * 2131165784.
     */
    public final static int match_0401 = 2131165784;

    public final static int match_accept_right_corner_24 = 2131165785;

    public final static int match_back = 2131165786;

    public final static int match_center_bg = 2131165787;

    public final static int match_gradient_bg = 2131165788;

    public final static int match_heart = 2131165789;

    public final static int match_heart_icon = 2131165790;

    public final static int match_history = 2131165791;

    public final static int match_item_center_bg = 2131165792;

    public final static int match_layout_gradient_bg = 2131165793;

    public final static int match_message_bg = 2131165794;

    /**
     * match_pressed_0401 is not next to match_0401. Ten other match_ names sort between them, so
     * the two are 2131165784 and 2131165795.
     */
    public final static int match_pressed_0401 = 2131165795;

    public final static int match_skip_left_corner_24 = 2131165796;

    public final static int match_tip_icon = 2131165797;

    public final static int me_icon_back = 2131165798;

    public final static int me_icon_locking = 2131165799;

    /**
     * Here the base and pressed forms are adjacent, 2131165800 and 2131165801, because no other
     * meet_ name sorts between them.
     */
    public final static int meet_0401 = 2131165800;

    public final static int meet_pressed_0401 = 2131165801;

    public final static int message = 2131165802;

    public final static int message_btn = 2131165803;

    public final static int message_cion_add = 2131165804;

    public final static int message_icon = 2131165805;

    public final static int message_icon_photo = 2131165806;

    public final static int message_icon_send = 2131165807;

    public final static int message_likeme_msg = 2131165808;

    public final static int message_likeme_video = 2131165809;

    public final static int message_more = 2131165810;

    public final static int message_new = 2131165811;

    public final static int message_phone = 2131165812;

    public final static int message_phone_white = 2131165813;

    public final static int message_star = 2131165814;

    public final static int message_tip_bg = 2131165815;

    /**
     * messa sorts before messe, so the messenger_ names follow message_tip_bg, starting at
     * 2131165815 + 1 = 2131165816.
     */
    public final static int messenger_bubble_large_blue = 2131165816;

    public final static int messenger_bubble_large_white = 2131165817;

    public final static int messenger_bubble_small_blue = 2131165818;

    public final static int messenger_bubble_small_white = 2131165819;

    public final static int messenger_button_blue_bg_round = 2131165820;

    public final static int messenger_button_blue_bg_selector = 2131165821;

    public final static int messenger_button_send_round_shadow = 2131165822;

    public final static int messenger_button_white_bg_round = 2131165823;

    public final static int messenger_button_white_bg_selector = 2131165824;

    public final static int more = 2131165825;

    public final static int msg_0401 = 2131165826;

    public final static int msg_heart = 2131165827;

    public final static int msg_icon = 2131165828;

    public final static int msg_item_bg = 2131165829;

    public final static int msg_item_bg_new = 2131165830;

    public final static int msg_item_dark_bg = 2131165831;

    public final static int msg_white_new = 2131165832;

    /**
     * msg_ sorts before mtrl_ (s before t), so mtrl_dialog_background follows msg_white_new at
     * 2131165832 + 1 = 2131165833.
     */
    public final static int mtrl_dialog_background = 2131165833;

    public final static int mtrl_dropdown_arrow = 2131165834;

    public final static int mtrl_ic_arrow_drop_down = 2131165835;

    public final static int mtrl_ic_arrow_drop_up = 2131165836;

    public final static int mtrl_ic_cancel = 2131165837;

    public final static int mtrl_ic_error = 2131165838;

    public final static int mtrl_popupmenu_background = 2131165839;

    public final static int mtrl_popupmenu_background_dark = 2131165840;

    public final static int mtrl_slider_label = 2131165841;

    public final static int mtrl_tabs_default_indicator = 2131165842;

    public final static int navigation_empty_icon = 2131165843;

    public final static int new_icon = 2131165844;

    public final static int new_male_icon = 2131165845;

    public final static int new_msg_unread_status = 2131165846;

    public final static int next_tip = 2131165847;

    public final static int no_banner = 2131165848;

    public final static int no_follow_button = 2131165849;

    public final static int no_girl = 2131165850;

    public final static int no_vip_bg = 2131165851;

    public final static int noti_icon = 2131165852;

    public final static int noti_img_bg = 2131165853;

    public final static int noti_img_mask = 2131165854;

    public final static int notification_action_background = 2131165855;

    public final static int notification_bg = 2131165856;

    public final static int notification_bg_low = 2131165857;

    public final static int notification_bg_low_normal = 2131165858;

    public final static int notification_bg_low_pressed = 2131165859;

    public final static int notification_bg_normal = 2131165860;

    public final static int notification_bg_normal_pressed = 2131165861;

    public final static int notification_icon_background = 2131165862;

    public final static int notification_template_icon_bg = 2131165863;

    public final static int notification_template_icon_low_bg = 2131165864;

    public final static int notification_tile_bg = 2131165865;

    public final static int notify_panel_notification_icon_bg = 2131165866;

    /**
     * off_bg precedes offer_bg, which precedes offline_status, because the underscore is below e,
     * and e is below l. They hold 2131165867, 2131165868 and 2131165869.
     */
    public final static int off_bg = 2131165867;

    public final static int offer_bg = 2131165868;

    public final static int offline_status = 2131165869;

    public final static int ok_btn_red = 2131165870;

    /**
     * online_status is two above offline_status, since ok_btn_red (2131165870) sorts between of
     * and on. Status names cannot be reached from one another by a fixed offset.
     */
    public final static int online_status = 2131165871;

    public final static int origin_spin_bg_kuang = 2131165872;

    public final static int para_match = 2131165873;

    public final static int paypal_bg = 2131165874;

    public final static int penghua = 2131165875;

    public final static int phone_green = 2131165876;

    public final static int phone_green_new = 2131165877;

    public final static int phone_icon = 2131165878;

    public final static int phone_new = 2131165879;

    public final static int photo = 2131165880;

    public final static int pink_circle_bg = 2131165881;

    public final static int pink_corner2 = 2131165882;

    public final static int play = 2131165883;

    /**
     * popa sorts before popu, so popa takes 2131165884 and the popu_ backgrounds start at
     * 2131165885.
     */
    public final static int popa = 2131165884;

    public final static int popu_black_bg = 2131165885;

    public final static int popu_grey_bg = 2131165886;

    public final static int popu_rate_background = 2131165887;

    public final static int popu_transparen_black_corner_13 = 2131165888;

    public final static int popu_white_bg = 2131165889;

    public final static int previous = 2131165890;

    public final static int profile_age_background = 2131165891;

    public final static int profile_age_bg = 2131165892;

    public final static int profile_bg = 2131165893;

    public final static int profile_default_icon = 2131165894;

    public final static int profile_edit_action_bg = 2131165895;

    public final static int profile_feedback = 2131165896;

    public final static int profile_heart = 2131165897;

    public final static int profile_icon_bg = 2131165898;

    public final static int profile_location_background = 2131165899;

    public final static int profile_praise_background = 2131165900;

    public final static int profile_purple_bg = 2131165901;

    public final static int profile_purple_bg_new = 2131165902;

    public final static int profile_replay_background = 2131165903;

    public final static int profile_right_arrow = 2131165904;

    public final static int profile_setting = 2131165905;

    public final static int profile_share = 2131165906;

    public final static int profile_video_call = 2131165907;

    public final static int profile_vip = 2131165908;

    public final static int purple_btn_bg = 2131165909;

    public final static int purple_round_bg = 2131165910;

    /**
     * The qmui_ entries start at 2131165911, right after purple_round_bg (2131165910), because p
     * sorts before q.
     */
    public final static int qmui_divider = 2131165911;

    public final static int qmui_divider_bottom_bitmap = 2131165912;

    public final static int qmui_divider_top_bitmap = 2131165913;

    public final static int qmui_icon_checkbox_checked = 2131165914;

    public final static int qmui_icon_checkbox_normal = 2131165915;

    public final static int qmui_icon_checkmark = 2131165916;

    public final static int qmui_icon_chevron = 2131165917;

    public final static int qmui_icon_notify_done = 2131165918;

    public final static int qmui_icon_notify_error = 2131165919;

    public final static int qmui_icon_notify_info = 2131165920;

    public final static int qmui_icon_popup_close = 2131165921;

    public final static int qmui_icon_popup_close_with_bg = 2131165922;

    public final static int qmui_icon_quick_action_more_arrow_left = 2131165923;

    public final static int qmui_icon_quick_action_more_arrow_right = 2131165924;

    public final static int qmui_icon_scroll_bar = 2131165925;

    public final static int qmui_icon_switch_checked = 2131165926;

    public final static int qmui_icon_switch_normal = 2131165927;

    public final static int qmui_icon_tip_new = 2131165928;

    public final static int qmui_icon_topbar_back = 2131165929;

    public final static int qmui_popup_arrow_down = 2131165930;

    public final static int qmui_popup_bg = 2131165931;

    public final static int qmui_s_checkbox = 2131165932;

    public final static int qmui_s_icon_switch = 2131165933;

    public final static int qmui_s_list_item_bg_1 = 2131165934;

    public final static int qmui_s_list_item_bg_2 = 2131165935;

    public final static int qmui_s_switch_thumb = 2131165936;

    public final static int qmui_s_switch_track = 2131165937;

    public final static int qmui_switch_thumb = 2131165938;

    public final static int qmui_switch_thumb_checked = 2131165939;

    public final static int qmui_switch_track = 2131165940;

    public final static int qmui_switch_track_checked = 2131165941;

    public final static int qmui_tips_point = 2131165942;

    public final static int question_mask = 2131165943;

    public final static int rate = 2131165944;

    /**
     * A blank final set to 2131165945 in the static initializer. The bare name rate at 2131165944
     * comes first, and this entry sorts before rate_btn_background because digits are below b.
     */
    public final static int rate_11;

    /**
     * A blank final assigned 2131165946, one above rate_11 in string order.
     */
    public final static int rate_12;

    /**
     * A blank final assigned 2131165947. rate_12 comes before rate_21 because the first digits, 1
     * and 2, differ.
     */
    public final static int rate_21;

    /**
     * A blank final assigned 2131165948. rate_btn_background then continues the run at 2131165949.
     */
    public final static int rate_22;

    public final static int rate_btn_background = 2131165949;

    public final static int rate_btn_default_bg = 2131165950;

    public final static int rate_btn_ok_bg = 2131165951;

    public final static int rate_et_bg = 2131165952;

    public final static int rate_gray_stars = 2131165953;

    public final static int rate_icon = 2131165954;

    /**
     * rate_start_0 and rate_start_1 are consecutive, at 2131165955 and 2131165956.
     */
    public final static int rate_start_0 = 2131165955;

    public final static int rate_start_1 = 2131165956;

    public final static int rate_yellow_star = 2131165957;

    public final static int recharge_coin = 2131165958;

    public final static int recharge_corner_ = 2131165959;

    public final static int recommend_item_bg = 2131165960;

    public final static int red_bg_radius = 2131165961;

    public final static int red_circle = 2131165962;

    public final static int red_corner = 2131165963;

    public final static int red_line_bg = 2131165964;

    public final static int red_line_cor_white_bg = 2131165965;

    public final static int red_plus = 2131165966;

    public final static int red_status = 2131165967;

    public final static int refresh = 2131165968;

    public final static int reply = 2131165969;

    public final static int report = 2131165970;

    public final static int request_permission_img = 2131165971;

    public final static int rice_bottom_r_bg = 2131165972;

    public final static int right = 2131165973;

    public final static int right_arrow = 2131165974;

    public final static int right_icon = 2131165975;

    public final static int right_icon_white = 2131165976;

    public final static int right_like = 2131165977;

    public final static int ring = 2131165978;

    /**
     * s1 through s5 sort before selector_pickerview_btn because digits are below e, so s5 at
     * 2131165983 is followed by 2131165984.
     */
    public final static int s1 = 2131165979;

    public final static int s2 = 2131165980;

    public final static int s3 = 2131165981;

    public final static int s4 = 2131165982;

    public final static int s5 = 2131165983;

    public final static int selector_pickerview_btn = 2131165984;

    public final static int send = 2131165985;

    /**
     * show0 sorts first among the shows because 0 is the lowest digit, giving 2131165986.
     */
    public final static int show0 = 2131165986;

    public final static int show1 = 2131165987;

    /**
     * show10 and show11 follow show1 as text, at 2131165988 and 2131165989, so show2 is pushed to
     * 2131165990.
     */
    public final static int show10 = 2131165988;

    public final static int show11 = 2131165989;

    public final static int show2 = 2131165990;

    public final static int show3 = 2131165991;

    public final static int show4 = 2131165992;

    public final static int show5 = 2131165993;

    public final static int show6 = 2131165994;

    public final static int show7 = 2131165995;

    public final static int show8 = 2131165996;

    public final static int show9 = 2131165997;

    /**
     * Digits are below the underscore, so show9 (2131165997) comes before show_blur (2131165998).
     */
    public final static int show_blur = 2131165998;

    public final static int show_video_call = 2131165999;

    public final static int singles_icon = 2131166000;

    public final static int speaker = 2131166001;

    public final static int spin = 2131166002;

    public final static int spin_bg_kuang = 2131166003;

    public final static int spin_heart = 2131166004;

    public final static int spin_img_girl = 2131166005;

    public final static int spin_img_zhuangshi = 2131166006;

    public final static int spin_item_bg = 2131166007;

    public final static int star = 2131166008;

    public final static int start_video_call = 2131166009;

    public final static int stroke_1 = 2131166010;

    public final static int stroke_2 = 2131166011;

    /**
     * Each tabbar_icon_ name here is directly followed by its _pressed form, because nothing else
     * shares that prefix. account is at 2131166012 and its pressed form at 2131166013.
     */
    public final static int tabbar_icon_account = 2131166012;

    public final static int tabbar_icon_account_pressed = 2131166013;

    public final static int tabbar_icon_match = 2131166014;

    public final static int tabbar_icon_match_pressed = 2131166015;

    public final static int tabbar_icon_message = 2131166016;

    public final static int tabbar_icon_message_pressed = 2131166017;

    public final static int tabbar_icon_recommend = 2131166018;

    public final static int tabbar_icon_recommend_pressed = 2131166019;

    public final static int tabbar_icon_show = 2131166020;

    public final static int tabbar_icon_show_pressed = 2131166021;

    public final static int tabbar_icon_spin = 2131166022;

    public final static int tabbar_icon_spin_pressed = 2131166023;

    public final static int test_custom_background = 2131166024;

    public final static int theme_bg_corner5 = 2131166025;

    public final static int theme_round = 2131166026;

    public final static int to_call_girl = 2131166027;

    public final static int to_like_white = 2131166028;

    public final static int to_message = 2131166029;

    public final static int to_message_icon = 2131166030;

    public final static int to_message_white = 2131166031;

    public final static int to_video = 2131166032;

    public final static int to_video_white = 2131166033;

    public final static int tooltip_frame_dark = 2131166034;

    public final static int tooltip_frame_light = 2131166035;

    public final static int top_circle_bg = 2131166036;

    public final static int touchable_background_white = 2131166037;

    public final static int translate_border = 2131166038;

    /**
     * A blank final set to 2131166039. translate_ sorts before translateo because the underscore
     * is below o, so it falls between translate_border (2131166038) and translateoff (2131166040).
     */
    public final static int translate_circle;

    /**
     * translateoff precedes translateon because f sorts before n: 2131166040 and then 2131166041.
     */
    public final static int translateoff = 2131166040;

    public final static int translateon = 2131166041;

    public final static int transparent_linve_circle = 2131166042;

    /**
     * uku_live sorts before ukulike because the underscore is below l, giving 2131166043 and
     * 2131166044.
     */
    public final static int uku_live = 2131166043;

    public final static int ukulike = 2131166044;

    public final static int unlock = 2131166045;

    public final static int unread_bg = 2131166046;

    /**
     * The digit 4 sorts below o, so vertical_gradient_4_orange (2131166047) comes before
     * vertical_gradient_orange (2131166048).
     */
    public final static int vertical_gradient_4_orange = 2131166047;

    public final static int vertical_gradient_orange = 2131166048;

    public final static int video = 2131166049;

    public final static int video_2_fill = 2131166050;

    public final static int video_back = 2131166051;

    public final static int video_backward_icon = 2131166052;

    public final static int video_brightness_6_white_36dp = 2131166053;

    public final static int video_call_btn_red = 2131166054;

    public final static int video_call_end_bg = 2131166055;

    public final static int video_call_end_bg_big = 2131166056;

    public final static int video_call_history = 2131166057;

    public final static int video_click_error_selector = 2131166058;

    public final static int video_click_pause_selector = 2131166059;

    public final static int video_click_play_selector = 2131166060;

    public final static int video_dialog_progress = 2131166061;

    public final static int video_dialog_progress_bg = 2131166062;

    public final static int video_enlarge = 2131166063;

    public final static int video_error_normal = 2131166064;

    public final static int video_error_pressed = 2131166065;

    public final static int video_forward_icon = 2131166066;

    public final static int video_item_play_icon = 2131166067;

    public final static int video_jump_btn_bg = 2131166068;

    public final static int video_loading = 2131166069;

    public final static int video_loading_bg = 2131166070;

    public final static int video_new_cao = 2131166071;

    public final static int video_pause_normal = 2131166072;

    public final static int video_pause_pressed = 2131166073;

    public final static int video_play_normal = 2131166074;

    public final static int video_play_pressed = 2131166075;

    public final static int video_progress = 2131166076;

    public final static int video_seek_progress = 2131166077;

    public final static int video_seek_thumb = 2131166078;

    public final static int video_seek_thumb_normal = 2131166079;

    public final static int video_seek_thumb_pressed = 2131166080;

    public final static int video_shrink = 2131166081;

    public final static int video_small_close = 2131166082;

    public final static int video_title_bg = 2131166083;

    public final static int video_volume_icon = 2131166084;

    public final static int video_volume_progress_bg = 2131166085;

    public final static int videos = 2131166086;

    /**
     * vip is a prefix of all the names after it. It takes 2131166087, then vip_1 to vip_4 follow
     * at 2131166088 to 2131166091, and vip_icon comes after them.
     */
    public final static int vip = 2131166087;

    public final static int vip_1 = 2131166088;

    public final static int vip_2 = 2131166089;

    public final static int vip_3 = 2131166090;

    public final static int vip_4 = 2131166091;

    public final static int vip_icon = 2131166092;

    public final static int vip_item_bg = 2131166093;

    public final static int vip_label = 2131166094;

    public final static int vip_new = 2131166095;

    /**
     * vipbanner_ follows every vip_ name because the underscore is below b, so it comes after
     * vip_new at 2131166095 + 1 = 2131166096.
     */
    public final static int vipbanner_1 = 2131166096;

    public final static int vipbanner_2 = 2131166097;

    public final static int voice = 2131166098;

    /**
     * whata sorts before whats, and whats_ sorts before whatsa because the underscore is below a.
     * The order is whatapp_need_coin, whats_app_msg_icon, whats_app_with_coin, whatsapp, at
     * 2131166099 to 2131166102.
     */
    public final static int whatapp_need_coin = 2131166099;

    public final static int whats_app_msg_icon = 2131166100;

    public final static int whats_app_with_coin = 2131166101;

    public final static int whatsapp = 2131166102;

    public final static int whatsapp_icon = 2131166103;

    public final static int whatsapp_new = 2131166104;

    public final static int white_20_corner = 2131166105;

    public final static int white_big_corner = 2131166106;

    public final static int white_border = 2131166107;

    /**
     * A blank final set to 2131166108 in the static initializer. It is a prefix of
     * white_circle_bg, which takes 2131166109, and follows white_border at 2131166107.
     */
    public final static int white_circle;

    public final static int white_circle_bg = 2131166109;

    public final static int white_cor_bg = 2131166110;

    public final static int white_corner = 2131166111;

    public final static int white_corner_big = 2131166112;

    public final static int white_dots = 2131166113;

    public final static int white_phone_icon = 2131166114;

    /**
     * A blank final set to 2131166115. As a prefix of white_radius it sorts just before it, so it
     * falls between white_phone_icon (2131166114) and white_radius (2131166116).
     */
    public final static int white_r;

    public final static int white_radius = 2131166116;

    public final static int white_round2_bg = 2131166117;

    public final static int white_round_bg = 2131166118;

    public final static int who_s_your_dream_girl = 2131166119;

    public final static int yacht = 2131166120;

    /**
     * Last and highest entry. A name added after it in string order would take 2131166121 + 1,
     * while one inserted earlier shifts every number below it.
     */
    public final static int yellow_star = 2131166121;

    static {
        // Runs once, when the class is first initialized, and gives each blank final above its
        // single permitted value. The assignments are independent, so their order does not matter.
        // The compiler rejects the class if a blank final is left unassigned, or if an initializer
        // is added above while the matching line here stays.
        boy1 = 2131165330;
        // Slot between male_blue (2131165778) and mask_grey_corner (2131165780).
        male_icon = 2131165779;
        // Slot between gradient_border_round_background (2131165579) and gradient_grey_new
        // (2131165581).
        gradient_grey = 2131165580;
        // Slot between filter_male_icon (2131165526) and flag_br (2131165528).
        filter_uncheck_icon = 2131165527;
        // Third of the four rate_ digit entries, after rate_11 (2131165945) and rate_12
        // (2131165946).
        rate_21 = 2131165947;
        // Slot between line_btn_bg_new (2131165746) and live_coins_icon (2131165748).
        live_blur = 2131165747;
        // One below drawable_male, because f sorts before m.
        drawable_female = 2131165461;
        // One below white_circle_bg, because it is a prefix of that name.
        white_circle = 2131166108;
        // One below white_radius, for the same prefix reason.
        white_r = 2131166115;
        // Slot between translate_border (2131166038) and translateoff (2131166040).
        translate_circle = 2131166039;
        // Slot between facetime (2131165516) and femeal (2131165518).
        female_icon = 2131165517;
        // Slot between filter_both_icon (2131165522) and filter_coin_icon (2131165524).
        filter_checked_icon = 2131165523;
        // Slot between girl4 (2131165561) and girls_blur (2131165563).
        girl_blur_round = 2131165562;
        // First number after the bare name rate (2131165944).
        rate_11 = 2131165945;
        rate_12 = 2131165946;
        rate_22 = 2131165948;
        // Slot between girl2 (2131165559) and girl4 (2131165561).
        girl3 = 2131165560;
        // One above drawable_female and one below drawable_video (2131165463).
        drawable_male = 2131165462;
    }

    /**
     * Never called. Declaring it private also stops the compiler from adding a public no-argument
     * constructor, so no code outside this class can create an instance.
     */
    private R$drawable() {
    }
}
