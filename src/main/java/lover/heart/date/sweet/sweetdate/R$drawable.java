/*
 * Maps each drawable name to a fixed int resource ID, so code can name an image or shape by a
 * constant instead of a string. Every value shares the upper half 0x7f07, which is the package
 * byte 0x7f and the type byte 0x07 in Android's packed ID layout. Only the low 16-bit entry
 * changes: it runs from 6 at a_middle_corner to 937 at yellow_star, and each field is exactly one
 * above the field before it. Fields are ordered by the plain ASCII order of their names, so digits
 * sort before the underscore and the underscore sorts before lowercase letters. Nothing here
 * changes at runtime: every field is a compile-time constant that callers copy into their own code
 * when compiled, and the private constructor means no instance is ever created.
 */
package lover.heart.date.sweet.sweetdate;

/**
 * Final, holding only static constants and a private constructor, so it works purely as a
 * namespace. It declares 932 fields, one for each value from 0x7f070006 to 0x7f0703a9 inclusive
 * (937 - 6 + 1 = 932), with no gaps and no repeated values. Keeping the table sorted and gap-free
 * means a name inserted in the middle would push every later value up by one. Callers compiled
 * against the old numbers would then hold stale IDs until they are recompiled.
 */
public final class R$drawable {
  /**
   * Lowest ID in the table. 0x7f070006 splits into package byte 0x7f, type byte 0x07 and entry
   * 0x0006, so this is entry 6. In decimal it is 2131165190, and subtracting 2131165184
   * (0x7f070000) from any logged decimal ID here gives its entry index.
   */
  public static final int a_middle_corner = 0x7f070006;

  /**
   * Entry 7, directly followed by a_top_corner_new at entry 8. When one name is a prefix of
   * another, the shorter name sorts first, which puts the two next to each other.
   */
  public static final int a_top_corner = 0x7f070007;

  public static final int a_top_corner_new = 0x7f070008;

  /**
   * Opens the abc_ run of 86 consecutive IDs, from entry 9 (0x09) to entry 94 (0x5e) at
   * abc_vector_test. The run stops there because account_ follows it, since 'b' sorts before 'c'
   * at the second character.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070009;

  public static final int abc_action_bar_item_background_material = 0x7f07000a;

  public static final int abc_btn_borderless_material = 0x7f07000b;

  /**
   * Entry 0x0c, with abc_btn_check_material_anim right after it at 0x0d under the prefix rule. The
   * _to_on_ variants come after both, because 'm' in material sorts before 't' in to.
   */
  public static final int abc_btn_check_material = 0x7f07000c;

  public static final int abc_btn_check_material_anim = 0x7f07000d;

  /**
   * The numeric suffixes are compared character by character, not as numbers. '000' precedes '015'
   * because '0' is less than '1' at the second digit, which gives 0x0e and then 0x0f.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000f;

  public static final int abc_btn_colored_material = 0x7f070010;

  public static final int abc_btn_default_mtrl_shape = 0x7f070011;

  public static final int abc_btn_radio_material = 0x7f070012;

  public static final int abc_btn_radio_material_anim = 0x7f070013;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070014;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070015;

  /**
   * 0x16, followed by the _00012 sibling at 0x17. Compared as text, '00001' and '00012' first
   * differ at the fourth character ('0' against '1'), and that decides the order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070016;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070017;

  public static final int abc_cab_background_internal_bg = 0x7f070018;

  public static final int abc_cab_background_top_material = 0x7f070019;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001a;

  public static final int abc_control_background_material = 0x7f07001b;

  public static final int abc_dialog_material_background = 0x7f07001c;

  public static final int abc_edit_text_material = 0x7f07001d;

  /**
   * Entry 0x1e, which is 30. Within the abc_ic_ block, names continue in ASCII order: ab_back,
   * then arrow, clear, commit and so on, one entry each.
   */
  public static final int abc_ic_ab_back_material = 0x7f07001e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001f;

  public static final int abc_ic_clear_material = 0x7f070020;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_go_search_api_material = 0x7f070022;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_overflow_material = 0x7f070025;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070026;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070027;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070028;

  public static final int abc_ic_search_api_material = 0x7f070029;

  /**
   * The three abc_ic_star_black_ sizes take 0x2a to 0x2c, and the half_black variants follow at
   * 0x2d to 0x2f. 'b' in black sorts before 'h' in half, and within each trio '16' < '36' < '48'
   * is settled by the first digit.
   */
  public static final int abc_ic_star_black_16dp = 0x7f07002a;

  public static final int abc_ic_star_black_36dp = 0x7f07002b;

  public static final int abc_ic_star_black_48dp = 0x7f07002c;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002d;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002e;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002f;

  public static final int abc_ic_voice_search_api_material = 0x7f070030;

  public static final int abc_item_background_holo_dark = 0x7f070031;

  public static final int abc_item_background_holo_light = 0x7f070032;

  public static final int abc_list_divider_material = 0x7f070033;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070034;

  public static final int abc_list_focused_holo = 0x7f070035;

  public static final int abc_list_longpressed_holo = 0x7f070036;

  public static final int abc_list_pressed_holo_dark = 0x7f070037;

  public static final int abc_list_pressed_holo_light = 0x7f070038;

  /**
   * Entry 0x39, which is 57. Long names cost nothing extra here: each field still advances the
   * entry by exactly one, however long its name.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070039;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f07003a;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f07003b;

  public static final int abc_list_selector_disabled_holo_light = 0x7f07003c;

  public static final int abc_list_selector_holo_dark = 0x7f07003d;

  public static final int abc_list_selector_holo_light = 0x7f07003e;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003f;

  public static final int abc_popup_background_mtrl_mult = 0x7f070040;

  public static final int abc_ratingbar_indicator_material = 0x7f070041;

  public static final int abc_ratingbar_material = 0x7f070042;

  public static final int abc_ratingbar_small_material = 0x7f070043;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070044;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070045;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070046;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070047;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070048;

  public static final int abc_seekbar_thumb_material = 0x7f070049;

  public static final int abc_seekbar_tick_mark_material = 0x7f07004a;

  public static final int abc_seekbar_track_material = 0x7f07004b;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f07004c;

  public static final int abc_spinner_textfield_background_material = 0x7f07004d;

  public static final int abc_switch_thumb_material = 0x7f07004e;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004f;

  /**
   * Entry 0x50, which is 80. The indicator_material and indicator_mtrl_alpha pair is ordered by
   * 'a' < 't' at the character after "m", giving 0x50 then 0x51.
   */
  public static final int abc_tab_indicator_material = 0x7f070050;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070051;

  public static final int abc_text_cursor_material = 0x7f070052;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070053;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070054;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070055;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070056;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070057;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070058;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f07005a;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005b;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005c;

  public static final int abc_textfield_search_material = 0x7f07005d;

  /**
   * Last of the abc_ run, at 0x5e, which is 94. A maintainer can check the run length as 94 - 9 +
   * 1 = 86.
   */
  public static final int abc_vector_test = 0x7f07005e;

  /**
   * A name may end in an underscore. account_ (95) sorts before account_0401 (96) because it is a
   * prefix of that name. account_0401 sorts before account_pressed (97) because '0' (0x30) is
   * lower than 'p' (0x70).
   */
  public static final int account_ = 0x7f07005f;

  public static final int account_0401 = 0x7f070060;

  public static final int account_pressed = 0x7f070061;

  public static final int ad_button_new = 0x7f070062;

  public static final int ad_close_bg = 0x7f070063;

  public static final int ad_gray_corner = 0x7f070064;

  /**
   * Entry 0x65, which is 101. add_coin follows the ad_ names because "ad_" against "add" compares
   * '_' (0x5f) with 'd' (0x64), and the underscore is lower.
   */
  public static final int add_coin = 0x7f070065;

  public static final int author_clock = 0x7f070066;

  public static final int author_like_icon = 0x7f070067;

  public static final int author_location_icon = 0x7f070068;

  public static final int author_msg_icon = 0x7f070069;

  /**
   * The four author_new_btn_ names take 0x6a to 0x6d in digit order 1 to 4. Single digits compare
   * the same way as numbers, so here the values line up with the suffixes.
   */
  public static final int author_new_btn_1 = 0x7f07006a;

  public static final int author_new_btn_2 = 0x7f07006b;

  public static final int author_new_btn_3 = 0x7f07006c;

  public static final int author_new_btn_4 = 0x7f07006d;

  public static final int author_new_heart_icon = 0x7f07006e;

  public static final int author_new_like = 0x7f07006f;

  public static final int author_new_msg_icon = 0x7f070070;

  public static final int author_reply_icon = 0x7f070071;

  public static final int author_top_corner = 0x7f070072;

  public static final int author_video_call_icon = 0x7f070073;

  public static final int avd_hide_password = 0x7f070074;

  public static final int avd_show_password = 0x7f070075;

  public static final int back = 0x7f070076;

  public static final int back_top = 0x7f070077;

  public static final int best_offer_bg = 0x7f070078;

  /**
   * Two-letter name at 0x79, which is 121. bg_corner_ececec at 0x7a follows it directly under the
   * prefix rule.
   */
  public static final int bg = 0x7f070079;

  public static final int bg_corner_ececec = 0x7f07007a;

  public static final int bg_left_msg_top = 0x7f07007b;

  public static final int bg_left_msg_top_en = 0x7f07007c;

  public static final int bg_left_msg_translate_bottom = 0x7f07007d;

  public static final int bg_msg_left_orange = 0x7f07007e;

  public static final int bg_msg_right_blue = 0x7f07007f;

  public static final int bg_msg_right_orange = 0x7f070080;

  public static final int bg_msg_whatsapp_orange = 0x7f070081;

  /**
   * Entry 0x82, which is 130. The name sorts between bg_msg_whatsapp_orange and black_100_corner,
   * because "bi" follows "bg" and precedes "bl".
   */
  public static final int bieshu = 0x7f070082;

  /**
   * black_100_corner at 0x83 sorts before black_background at 0x84. The digit '1' is lower than
   * the letter 'b'.
   */
  public static final int black_100_corner = 0x7f070083;

  public static final int black_background = 0x7f070084;

  public static final int black_bg = 0x7f070085;

  /**
   * black_corner at 0x86 comes before black_corner_alpha20 at 0x87 and black_corner_bg_alpha20 at
   * 0x88. After the shared prefix "black_corner_", 'a' sorts before 'b'.
   */
  public static final int black_corner = 0x7f070086;

  public static final int black_corner_alpha20 = 0x7f070087;

  public static final int black_corner_bg_alpha20 = 0x7f070088;

  public static final int black_grey_30 = 0x7f070089;

  public static final int black_transparent = 0x7f07008a;

  public static final int block_canary_icon = 0x7f07008b;

  public static final int block_canary_notification = 0x7f07008c;

  /**
   * blue_corner at 0x8d sorts before blue_corner2 at 0x8e. A name that is a prefix of another
   * always comes first in this table.
   */
  public static final int blue_corner = 0x7f07008d;

  public static final int blue_corner2 = 0x7f07008e;

  public static final int blur1 = 0x7f07008f;

  public static final int blur2 = 0x7f070090;

  public static final int bottom_bg_gradient = 0x7f070091;

  /**
   * boy1 to boy4 occupy 0x92 to 0x95. Their IDs are consecutive, so boy1 + (n - 1) gives boyn for
   * n from 1 to 4. That arithmetic holds only while no name sorts between them.
   */
  public static final int boy1 = 0x7f070092;

  public static final int boy2 = 0x7f070093;

  public static final int boy3 = 0x7f070094;

  public static final int boy4 = 0x7f070095;

  public static final int brvah_sample_footer_loading = 0x7f070096;

  public static final int brvah_sample_footer_loading_progress = 0x7f070097;

  /**
   * Entry 0x98, which is 152. The four btn_checkbox_ names interleave plain and animation variants
   * in pure ASCII order: checked_mtrl, checked_to_unchecked, unchecked_mtrl, unchecked_to_checked.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070098;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070099;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f07009a;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07009b;

  public static final int btn_chose_video = 0x7f07009c;

  public static final int btn_close = 0x7f07009d;

  public static final int btn_close_more = 0x7f07009e;

  public static final int btn_like = 0x7f07009f;

  public static final int btn_open_more = 0x7f0700a0;

  public static final int btn_open_photo = 0x7f0700a1;

  public static final int btn_radio_off_mtrl = 0x7f0700a2;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700a3;

  public static final int btn_radio_on_mtrl = 0x7f0700a4;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700a5;

  public static final int btn_send_msg = 0x7f0700a6;

  public static final int btn_send_nomsg = 0x7f0700a7;

  public static final int btn_send_whatsapp = 0x7f0700a8;

  public static final int busy_dialog_circle_view_background = 0x7f0700a9;

  public static final int busy_girl_recycler_item_background = 0x7f0700aa;

  /**
   * call at 0xab (171) precedes call_btn at 0xac under the prefix rule. The call_coming_ and
   * call_new_ names then follow in letter order.
   */
  public static final int call = 0x7f0700ab;

  public static final int call_btn = 0x7f0700ac;

  public static final int call_coming_1 = 0x7f0700ad;

  public static final int call_coming_2 = 0x7f0700ae;

  public static final int call_coming_bg = 0x7f0700af;

  /**
   * call_new_btn_1 to call_new_btn_4 occupy 0xb0 to 0xb3, after which call_new_close at 0xb4
   * continues, since 'b' precedes 'c'.
   */
  public static final int call_new_btn_1 = 0x7f0700b0;

  public static final int call_new_btn_2 = 0x7f0700b1;

  public static final int call_new_btn_3 = 0x7f0700b2;

  public static final int call_new_btn_4 = 0x7f0700b3;

  public static final int call_new_close = 0x7f0700b4;

  public static final int call_new_msg = 0x7f0700b5;

  public static final int call_new_next = 0x7f0700b6;

  public static final int call_new_vip_icon = 0x7f0700b7;

  /**
   * Entry 0xb8. camera follows every call name because "cam" against "cal" compares 'm' with 'l',
   * and 'l' is lower.
   */
  public static final int camera = 0x7f0700b8;

  public static final int castle = 0x7f0700b9;

  public static final int change = 0x7f0700ba;

  public static final int change_btn_bg_enable = 0x7f0700bb;

  public static final int change_btn_bg_limit = 0x7f0700bc;

  public static final int change_new = 0x7f0700bd;

  public static final int chat_gradient_bg = 0x7f0700be;

  public static final int chat_new = 0x7f0700bf;

  public static final int chat_photo = 0x7f0700c0;

  public static final int chat_video_call = 0x7f0700c1;

  public static final int checkbox_style = 0x7f0700c2;

  /**
   * checked at 0xc3, then checked_false at 0xc4 and checked_icon at 0xc5. 'f' sorts before 'i'
   * after the shared underscore.
   */
  public static final int checked = 0x7f0700c3;

  public static final int checked_false = 0x7f0700c4;

  public static final int checked_icon = 0x7f0700c5;

  public static final int choose_female = 0x7f0700c6;

  public static final int choose_male = 0x7f0700c7;

  public static final int circle_green = 0x7f0700c8;

  public static final int circle_white = 0x7f0700c9;

  public static final int close_copy = 0x7f0700ca;

  public static final int close_icon_white = 0x7f0700cb;

  public static final int close_thin = 0x7f0700cc;

  public static final int close_white_new = 0x7f0700cd;

  public static final int coin_box = 0x7f0700ce;

  public static final int coin_close = 0x7f0700cf;

  public static final int coin_icon_video = 0x7f0700d0;

  public static final int coin_icon_zan = 0x7f0700d1;

  public static final int coin_label = 0x7f0700d2;

  public static final int coin_log = 0x7f0700d3;

  public static final int coin_log_tip = 0x7f0700d4;

  public static final int coin_massage = 0x7f0700d5;

  public static final int coin_play = 0x7f0700d6;

  public static final int coin_question = 0x7f0700d7;

  public static final int coin_record = 0x7f0700d8;

  public static final int coin_with_box = 0x7f0700d9;

  /**
   * coins at 0xda (218) follows coin_with_box at 0xd9. "coin_" sorts before "coins" because '_'
   * (0x5f) is lower than 's' (0x73).
   */
  public static final int coins = 0x7f0700da;

  /**
   * Opens the com_facebook_ run of 23 IDs, from 0xdb (219) to 0xf1 (241). 0xf1 - 0xdb = 22, plus
   * one for the first entry.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f0700db;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0700dc;

  public static final int com_facebook_auth_dialog_header_background = 0x7f0700dd;

  public static final int com_facebook_button_background = 0x7f0700de;

  public static final int com_facebook_button_icon = 0x7f0700df;

  public static final int com_facebook_button_like_background = 0x7f0700e0;

  public static final int com_facebook_button_like_icon_selected = 0x7f0700e1;

  public static final int com_facebook_button_send_background = 0x7f0700e2;

  public static final int com_facebook_button_send_icon_blue = 0x7f0700e3;

  public static final int com_facebook_button_send_icon_white = 0x7f0700e4;

  public static final int com_facebook_close = 0x7f0700e5;

  public static final int com_facebook_favicon_blue = 0x7f0700e6;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f0700e7;

  public static final int com_facebook_profile_picture_blank_square = 0x7f0700e8;

  public static final int com_facebook_send_button_icon = 0x7f0700e9;

  public static final int com_facebook_tooltip_black_background = 0x7f0700ea;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f0700eb;

  public static final int com_facebook_tooltip_black_topnub = 0x7f0700ec;

  public static final int com_facebook_tooltip_black_xout = 0x7f0700ed;

  public static final int com_facebook_tooltip_blue_background = 0x7f0700ee;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0700ef;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f0700f0;

  public static final int com_facebook_tooltip_blue_xout = 0x7f0700f1;

  /**
   * Entry 0xf2, which is 242. "com_" sorts before "comm" because '_' (0x5f) is lower than 'm'
   * (0x6d), so every com_facebook_ name comes before this one.
   */
  public static final int common_full_open_on_phone = 0x7f0700f2;

  /**
   * Opens the common_google_signin_btn_ run of 18 IDs, from 0xf3 (243) to 0x104 (260). The icon_
   * names come first, then the text_ names, and within each group dark, disabled and light follow
   * in letter order.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0700f3;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700f4;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700f5;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0700f6;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0700f7;

  public static final int common_google_signin_btn_icon_light = 0x7f0700f8;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0700f9;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0700fa;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700fb;

  public static final int common_google_signin_btn_text_dark = 0x7f0700fc;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0700fd;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0700fe;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700ff;

  /**
   * The entry moves from 0xff on the previous field to 0x100 here. The entry half is 16 bits wide,
   * so this only carries into the third hex digit, and the type byte 0x07 and package byte 0x7f
   * stay the same.
   */
  public static final int common_google_signin_btn_text_disabled = 0x7f070100;

  public static final int common_google_signin_btn_text_light = 0x7f070101;

  public static final int common_google_signin_btn_text_light_focused = 0x7f070102;

  public static final int common_google_signin_btn_text_light_normal = 0x7f070103;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f070104;

  public static final int connect = 0x7f070105;

  public static final int count_down_gift = 0x7f070106;

  public static final int crystal_shoes = 0x7f070107;

  public static final int date_sticker = 0x7f070108;

  public static final int default_icon = 0x7f070109;

  public static final int default_icon_round = 0x7f07010a;

  public static final int default_icon_thumb = 0x7f07010b;

  /**
   * Entry 0x10c, which is 268. The design_ names sort after default_icon_thumb because "des"
   * against "def" compares 's' with 'f'.
   */
  public static final int design_bottom_navigation_item_background = 0x7f07010c;

  public static final int design_fab_background = 0x7f07010d;

  public static final int design_ic_visibility = 0x7f07010e;

  public static final int design_ic_visibility_off = 0x7f07010f;

  public static final int design_password_eye = 0x7f070110;

  public static final int design_snackbar_background = 0x7f070111;

  /**
   * Entry 0x112, which is 274. dot sorts ahead of down_white because 't' is lower than 'w' at the
   * third character.
   */
  public static final int dot = 0x7f070112;

  public static final int down_white = 0x7f070113;

  public static final int drawable_country_popu = 0x7f070114;

  public static final int drawable_female = 0x7f070115;

  public static final int drawable_male = 0x7f070116;

  public static final int drawable_video = 0x7f070117;

  public static final int edit_profile = 0x7f070118;

  /**
   * emoji1 to emoji6 take 0x119 to 0x11e. emoji_popu_bg at 0x11f follows because every digit sorts
   * before the underscore.
   */
  public static final int emoji1 = 0x7f070119;

  public static final int emoji2 = 0x7f07011a;

  public static final int emoji3 = 0x7f07011b;

  public static final int emoji4 = 0x7f07011c;

  public static final int emoji5 = 0x7f07011d;

  public static final int emoji6 = 0x7f07011e;

  public static final int emoji_popu_bg = 0x7f07011f;

  /**
   * empty (0x120, which is 288) precedes empty_bg (0x121) and empty_drawable (0x122) under the
   * prefix rule and 'b' < 'd'.
   */
  public static final int empty = 0x7f070120;

  public static final int empty_bg = 0x7f070121;

  public static final int empty_drawable = 0x7f070122;

  public static final int error = 0x7f070123;

  public static final int exchange = 0x7f070124;

  /**
   * Opens the exo_ run of 39 IDs, from 0x125 (293) to 0x14b (331). The controls_ names come first,
   * then edit_, icon_ and notification_, ordered by 'c' < 'e' < 'i' < 'n'.
   */
  public static final int exo_controls_fastforward = 0x7f070125;

  public static final int exo_controls_fullscreen_enter = 0x7f070126;

  public static final int exo_controls_fullscreen_exit = 0x7f070127;

  public static final int exo_controls_next = 0x7f070128;

  public static final int exo_controls_pause = 0x7f070129;

  public static final int exo_controls_play = 0x7f07012a;

  public static final int exo_controls_previous = 0x7f07012b;

  public static final int exo_controls_repeat_all = 0x7f07012c;

  public static final int exo_controls_repeat_off = 0x7f07012d;

  public static final int exo_controls_repeat_one = 0x7f07012e;

  public static final int exo_controls_rewind = 0x7f07012f;

  public static final int exo_controls_shuffle_off = 0x7f070130;

  public static final int exo_controls_shuffle_on = 0x7f070131;

  public static final int exo_controls_vr = 0x7f070132;

  /**
   * Entry 0x133, the only exo_edit_ name, so it sits alone between the last exo_controls_ entry at
   * 0x132 and the first exo_icon_ entry at 0x134.
   */
  public static final int exo_edit_mode_logo = 0x7f070133;

  public static final int exo_icon_circular_play = 0x7f070134;

  public static final int exo_icon_fastforward = 0x7f070135;

  public static final int exo_icon_fullscreen_enter = 0x7f070136;

  public static final int exo_icon_fullscreen_exit = 0x7f070137;

  public static final int exo_icon_next = 0x7f070138;

  public static final int exo_icon_pause = 0x7f070139;

  public static final int exo_icon_play = 0x7f07013a;

  public static final int exo_icon_previous = 0x7f07013b;

  public static final int exo_icon_repeat_all = 0x7f07013c;

  public static final int exo_icon_repeat_off = 0x7f07013d;

  public static final int exo_icon_repeat_one = 0x7f07013e;

  public static final int exo_icon_rewind = 0x7f07013f;

  public static final int exo_icon_shuffle_off = 0x7f070140;

  public static final int exo_icon_shuffle_on = 0x7f070141;

  public static final int exo_icon_stop = 0x7f070142;

  public static final int exo_icon_vr = 0x7f070143;

  /**
   * The exo_notification_ names fill 0x144 to 0x14b, the last eight IDs of the exo_ run.
   */
  public static final int exo_notification_fastforward = 0x7f070144;

  public static final int exo_notification_next = 0x7f070145;

  public static final int exo_notification_pause = 0x7f070146;

  public static final int exo_notification_play = 0x7f070147;

  public static final int exo_notification_previous = 0x7f070148;

  public static final int exo_notification_rewind = 0x7f070149;

  public static final int exo_notification_small_icon = 0x7f07014a;

  public static final int exo_notification_stop = 0x7f07014b;

  /**
   * Entry 0x14c, which is 332, the first value after the exo_ run.
   */
  public static final int facetime = 0x7f07014c;

  public static final int female_icon = 0x7f07014d;

  /**
   * femeal at 0x14e follows female_icon at 0x14d because "fema" sorts before "feme" ('a' < 'e').
   * The spelling of a name decides its place, whatever the name seems to mean.
   */
  public static final int femeal = 0x7f07014e;

  public static final int ferrari = 0x7f07014f;

  /**
   * fill_1 at 0x150 precedes filled at 0x151 because '_' (0x5f) is lower than 'e' (0x65).
   */
  public static final int fill_1 = 0x7f070150;

  public static final int filled = 0x7f070151;

  public static final int filter_both_icon = 0x7f070152;

  public static final int filter_checked_icon = 0x7f070153;

  public static final int filter_coin_icon = 0x7f070154;

  public static final int filter_female_icon = 0x7f070155;

  public static final int filter_male_icon = 0x7f070156;

  public static final int filter_uncheck_icon = 0x7f070157;

  /**
   * The fourteen flag_ names occupy 0x158 (344) to 0x165 (357). Their order follows the two-letter
   * suffixes alphabetically, from br to us.
   */
  public static final int flag_br = 0x7f070158;

  public static final int flag_ca = 0x7f070159;

  public static final int flag_gh = 0x7f07015a;

  public static final int flag_id = 0x7f07015b;

  public static final int flag_in = 0x7f07015c;

  public static final int flag_it = 0x7f07015d;

  public static final int flag_jp = 0x7f07015e;

  public static final int flag_kr = 0x7f07015f;

  public static final int flag_my = 0x7f070160;

  public static final int flag_ru = 0x7f070161;

  public static final int flag_sa = 0x7f070162;

  public static final int flag_sg = 0x7f070163;

  public static final int flag_tr = 0x7f070164;

  public static final int flag_us = 0x7f070165;

  public static final int flame = 0x7f070166;

  /**
   * Entry 0x167. fliter_icon sits after flame (0x166), since 'i' follows 'a' at the third
   * character, and before free_tip_bg, since 'l' precedes 'r'.
   */
  public static final int fliter_icon = 0x7f070167;

  public static final int free_tip_bg = 0x7f070168;

  public static final int free_video_call = 0x7f070169;

  public static final int gift_box = 0x7f07016a;

  /**
   * gift_heart1 to gift_heart9 occupy 0x16b (363) to 0x173 (371). The suffixes are single digits,
   * so here the text order matches the numeric order, unlike the hunt and show runs further down.
   */
  public static final int gift_heart1 = 0x7f07016b;

  public static final int gift_heart2 = 0x7f07016c;

  public static final int gift_heart3 = 0x7f07016d;

  public static final int gift_heart4 = 0x7f07016e;

  public static final int gift_heart5 = 0x7f07016f;

  public static final int gift_heart6 = 0x7f070170;

  public static final int gift_heart7 = 0x7f070171;

  public static final int gift_heart8 = 0x7f070172;

  public static final int gift_heart9 = 0x7f070173;

  public static final int gift_pan_top_bg = 0x7f070174;

  public static final int gift_white = 0x7f070175;

  public static final int girl1 = 0x7f070176;

  public static final int girl2 = 0x7f070177;

  public static final int girl3 = 0x7f070178;

  public static final int girl4 = 0x7f070179;

  /**
   * girl_blur_round at 0x17a follows girl4 at 0x179, since '4' is lower than '_'. It precedes
   * girls_blur at 0x17b, since '_' is lower than 's'.
   */
  public static final int girl_blur_round = 0x7f07017a;

  public static final int girls_blur = 0x7f07017b;

  public static final int gnt_rounded_corners_shape = 0x7f07017c;

  public static final int gold_border_with_corner_white = 0x7f07017d;

  public static final int gold_circle = 0x7f07017e;

  /**
   * gold_corner at 0x17f is followed by gold_corner_10, _20, _alpha20 and _margin at 0x180 to
   * 0x183. Digits come first, then 'a' before 'm'.
   */
  public static final int gold_corner = 0x7f07017f;

  public static final int gold_corner_10 = 0x7f070180;

  public static final int gold_corner_20 = 0x7f070181;

  public static final int gold_corner_alpha20 = 0x7f070182;

  public static final int gold_corner_margin = 0x7f070183;

  public static final int gold_transparent_with_border = 0x7f070184;

  public static final int googleg_disabled_color_18 = 0x7f070185;

  public static final int googleg_standard_color_18 = 0x7f070186;

  public static final int gradient_big_orange = 0x7f070187;

  public static final int gradient_black = 0x7f070188;

  public static final int gradient_black2 = 0x7f070189;

  public static final int gradient_border_btn = 0x7f07018a;

  public static final int gradient_border_round_background = 0x7f07018b;

  public static final int gradient_grey = 0x7f07018c;

  public static final int gradient_grey_new = 0x7f07018d;

  /**
   * gradient_little5_orange at 0x18e precedes gradient_little_orange at 0x18f. After "little", '5'
   * (0x35) is lower than '_' (0x5f).
   */
  public static final int gradient_little5_orange = 0x7f07018e;

  public static final int gradient_little_orange = 0x7f07018f;

  public static final int gradient_match_bottom = 0x7f070190;

  public static final int gradient_match_top = 0x7f070191;

  public static final int gradient_orange = 0x7f070192;

  public static final int gradient_orange_big_corner = 0x7f070193;

  public static final int gradient_orange_re = 0x7f070194;

  public static final int gradient_orange_smaill = 0x7f070195;

  public static final int gradient_round_border = 0x7f070196;

  public static final int gradient_small_corner_orange = 0x7f070197;

  public static final int gray_radius = 0x7f070198;

  public static final int green_corner = 0x7f070199;

  public static final int green_corner10_bg = 0x7f07019a;

  public static final int green_corner5_bg = 0x7f07019b;

  public static final int green_corner_profile_new = 0x7f07019c;

  public static final int grey_border = 0x7f07019d;

  public static final int grey_circle = 0x7f07019e;

  public static final int grey_cor_bg_black = 0x7f07019f;

  public static final int grey_cor_bg_d8d8d8 = 0x7f0701a0;

  public static final int grey_cor_bg_ececec = 0x7f0701a1;

  public static final int grey_cor_bg_purple = 0x7f0701a2;

  public static final int grey_corner_margin = 0x7f0701a3;

  public static final int grey_corner_rec = 0x7f0701a4;

  public static final int grey_radius = 0x7f0701a5;

  public static final int grey_round_bg = 0x7f0701a6;

  public static final int grey_transparent = 0x7f0701a7;

  public static final int group = 0x7f0701a8;

  /**
   * The twelve guide_ step names run from 0x1a9 (425) to 0x1b4 (436): three for group 1, three for
   * group 2, four for group 3 and two for group 4 (3 + 3 + 4 + 2 = 12).
   */
  public static final int guide_1_1 = 0x7f0701a9;

  public static final int guide_1_2 = 0x7f0701aa;

  public static final int guide_1_3 = 0x7f0701ab;

  public static final int guide_2_1 = 0x7f0701ac;

  public static final int guide_2_2 = 0x7f0701ad;

  public static final int guide_2_3 = 0x7f0701ae;

  public static final int guide_3_1 = 0x7f0701af;

  public static final int guide_3_2 = 0x7f0701b0;

  public static final int guide_3_3 = 0x7f0701b1;

  public static final int guide_3_4 = 0x7f0701b2;

  public static final int guide_4_1 = 0x7f0701b3;

  public static final int guide_4_2 = 0x7f0701b4;

  /**
   * guide_btn_selector at 0x1b5 follows guide_4_2 because the digit '4' sorts before the letter
   * 'b'.
   */
  public static final int guide_btn_selector = 0x7f0701b5;

  public static final int guide_btn_text_selector = 0x7f0701b6;

  public static final int guide_start = 0x7f0701b7;

  public static final int hand = 0x7f0701b8;

  public static final int hang_up_bg = 0x7f0701b9;

  public static final int head_shadow = 0x7f0701ba;

  public static final int heart_default = 0x7f0701bb;

  public static final int history_bg = 0x7f0701bc;

  public static final int history_new = 0x7f0701bd;

  public static final int hung_out_icon = 0x7f0701be;

  /**
   * hunt1 is 0x1bf (447), the first of 36 hunt IDs ending at hunt9 with 0x1e2 (482). The order is
   * textual, so hunt10 to hunt19 come right after hunt1 at 0x1c0 to 0x1c9, and hunt2 only arrives
   * at 0x1ca.
   */
  public static final int hunt1 = 0x7f0701bf;

  /**
   * hunt10 is 0x1c0 (448), exactly one after hunt1. Adding n to hunt1's value does not give
   * hunt(n+1): hunt1 + 1 lands here, not on hunt2.
   */
  public static final int hunt10 = 0x7f0701c0;

  public static final int hunt11 = 0x7f0701c1;

  public static final int hunt12 = 0x7f0701c2;

  public static final int hunt13 = 0x7f0701c3;

  public static final int hunt14 = 0x7f0701c4;

  public static final int hunt15 = 0x7f0701c5;

  public static final int hunt16 = 0x7f0701c6;

  public static final int hunt17 = 0x7f0701c7;

  public static final int hunt18 = 0x7f0701c8;

  public static final int hunt19 = 0x7f0701c9;

  /**
   * hunt2 is 0x1ca (458). It follows hunt19 at 0x1c9 and comes before hunt20 to hunt29 at 0x1cb to
   * 0x1d4.
   */
  public static final int hunt2 = 0x7f0701ca;

  public static final int hunt20 = 0x7f0701cb;

  public static final int hunt21 = 0x7f0701cc;

  public static final int hunt22 = 0x7f0701cd;

  public static final int hunt23 = 0x7f0701ce;

  public static final int hunt24 = 0x7f0701cf;

  public static final int hunt25 = 0x7f0701d0;

  public static final int hunt26 = 0x7f0701d1;

  public static final int hunt27 = 0x7f0701d2;

  public static final int hunt28 = 0x7f0701d3;

  public static final int hunt29 = 0x7f0701d4;

  /**
   * hunt3 is 0x1d5 (469), right after hunt29 at 0x1d4. hunt30 to hunt36 then fill 0x1d6 to 0x1dc.
   */
  public static final int hunt3 = 0x7f0701d5;

  public static final int hunt30 = 0x7f0701d6;

  public static final int hunt31 = 0x7f0701d7;

  public static final int hunt32 = 0x7f0701d8;

  public static final int hunt33 = 0x7f0701d9;

  public static final int hunt34 = 0x7f0701da;

  public static final int hunt35 = 0x7f0701db;

  public static final int hunt36 = 0x7f0701dc;

  public static final int hunt4 = 0x7f0701dd;

  public static final int hunt5 = 0x7f0701de;

  public static final int hunt6 = 0x7f0701df;

  public static final int hunt7 = 0x7f0701e0;

  public static final int hunt8 = 0x7f0701e1;

  /**
   * hunt9 closes the run at 0x1e2 (482). A logged decimal 2131165633 minus 2131165184 gives 449,
   * which is 0x1c1, hunt11 on its line above.
   */
  public static final int hunt9 = 0x7f0701e2;

  /**
   * Entry 0x1e3, which is 483. "ic_" sorts before "icon" because '_' (0x5f) is lower than 'o'
   * (0x6f), so every ic_ name comes ahead of icon1.
   */
  public static final int ic_arrow_drop_down_white_24dp = 0x7f0701e3;

  public static final int ic_calendar_black_24dp = 0x7f0701e4;

  public static final int ic_check_white_18dp = 0x7f0701e5;

  public static final int ic_clear_black_24dp = 0x7f0701e6;

  public static final int ic_congratulations_coin = 0x7f0701e7;

  public static final int ic_dashboard_black_24dp = 0x7f0701e8;

  public static final int ic_edit_black_24dp = 0x7f0701e9;

  public static final int ic_empty_dracula = 0x7f0701ea;

  public static final int ic_empty_zhihu = 0x7f0701eb;

  public static final int ic_gif = 0x7f0701ec;

  public static final int ic_home_black_24dp = 0x7f0701ed;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0701ee;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0701ef;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f0701f0;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f0701f1;

  public static final int ic_mtrl_checked_circle = 0x7f0701f2;

  public static final int ic_mtrl_chip_checked_black = 0x7f0701f3;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0701f4;

  public static final int ic_mtrl_chip_close_circle = 0x7f0701f5;

  public static final int ic_notifications_black_24dp = 0x7f0701f6;

  public static final int ic_photo_camera_white_24dp = 0x7f0701f7;

  public static final int ic_play_circle_outline_white_48dp = 0x7f0701f8;

  public static final int ic_preview_radio_off = 0x7f0701f9;

  public static final int ic_preview_radio_on = 0x7f0701fa;

  /**
   * icon1 to icon8 occupy 0x1fb (507) to 0x202 (514). icon_bg follows at 0x203 because digits sort
   * before the underscore.
   */
  public static final int icon1 = 0x7f0701fb;

  public static final int icon2 = 0x7f0701fc;

  public static final int icon3 = 0x7f0701fd;

  public static final int icon4 = 0x7f0701fe;

  public static final int icon5 = 0x7f0701ff;

  public static final int icon6 = 0x7f070200;

  public static final int icon7 = 0x7f070201;

  public static final int icon8 = 0x7f070202;

  public static final int icon_bg = 0x7f070203;

  public static final int icon_call = 0x7f070204;

  /**
   * icon_call_pressed at 0x205 is icon_call at 0x204 plus one, because the _pressed name extends
   * the base name and so sorts directly after it.
   */
  public static final int icon_call_pressed = 0x7f070205;

  public static final int icon_chat_msg_background = 0x7f070206;

  public static final int icon_close = 0x7f070207;

  public static final int icon_close_white = 0x7f070208;

  public static final int icon_country = 0x7f070209;

  public static final int icon_country_popu = 0x7f07020a;

  /**
   * icon_femal at 0x20b precedes icon_femal_white at 0x20c, and that precedes icon_female at
   * 0x20d. After "icon_femal", the underscore (0x5f) is lower than 'e' (0x65).
   */
  public static final int icon_femal = 0x7f07020b;

  public static final int icon_femal_white = 0x7f07020c;

  public static final int icon_female = 0x7f07020d;

  public static final int icon_free = 0x7f07020e;

  public static final int icon_gift = 0x7f07020f;

  public static final int icon_live_remain_times = 0x7f070210;

  public static final int icon_location = 0x7f070211;

  public static final int icon_male = 0x7f070212;

  public static final int icon_more = 0x7f070213;

  public static final int icon_next_step = 0x7f070214;

  public static final int icon_profile_like = 0x7f070215;

  public static final int icon_profile_like_background = 0x7f070216;

  public static final int icon_profile_message = 0x7f070217;

  public static final int icon_profile_unlike_background = 0x7f070218;

  public static final int icon_reply = 0x7f070219;

  public static final int icon_video = 0x7f07021a;

  public static final int img_icon = 0x7f07021b;

  public static final int information = 0x7f07021c;

  public static final int input_btn_bg = 0x7f07021d;

  public static final int invalid_name = 0x7f07021e;

  public static final int item_chat_tip_normal_background = 0x7f07021f;

  public static final int item_video_play_icon = 0x7f070220;

  public static final int jb_color_corner_bg = 0x7f070221;

  public static final int joy_icon = 0x7f070222;

  public static final int l5 = 0x7f070223;

  public static final int l6 = 0x7f070224;

  public static final int landing_bg = 0x7f070225;

  public static final int landing_progress_drawable = 0x7f070226;

  public static final int laser_ball = 0x7f070227;

  public static final int launch_background = 0x7f070228;

  public static final int left = 0x7f070229;

  public static final int left_arrow = 0x7f07022a;

  public static final int left_next = 0x7f07022b;

  public static final int level = 0x7f07022c;

  public static final int light_blue_circle_bg = 0x7f07022d;

  public static final int lightning = 0x7f07022e;

  /**
   * like at 0x22f (559), like2 at 0x230 and likeme_video_call at 0x231. The prefix comes first,
   * then the digit '2' (0x32) before 'm'.
   */
  public static final int like = 0x7f07022f;

  public static final int like2 = 0x7f070230;

  public static final int likeme_video_call = 0x7f070231;

  public static final int line_btn_bg_new = 0x7f070232;

  public static final int live_blur = 0x7f070233;

  public static final int live_coins_icon = 0x7f070234;

  public static final int live_filter_bg = 0x7f070235;

  public static final int live_gift_box = 0x7f070236;

  public static final int live_gradient_orange_rec_50 = 0x7f070237;

  public static final int live_like_icon = 0x7f070238;

  public static final int live_location_icon = 0x7f070239;

  public static final int live_video_call = 0x7f07023a;

  public static final int live_video_icon = 0x7f07023b;

  public static final int livechat = 0x7f07023c;

  public static final int location = 0x7f07023d;

  public static final int location_white_new = 0x7f07023e;

  public static final int lock = 0x7f07023f;

  public static final int lock_icon = 0x7f070240;

  public static final int login_bg = 0x7f070241;

  public static final int login_btn_fb_bg = 0x7f070242;

  public static final int login_btn_google = 0x7f070243;

  public static final int login_btn_ins_bg = 0x7f070244;

  public static final int login_btn_twitter = 0x7f070245;

  public static final int login_et_bg = 0x7f070246;

  public static final int login_fb = 0x7f070247;

  public static final int login_google = 0x7f070248;

  public static final int login_ins = 0x7f070249;

  public static final int login_mail = 0x7f07024a;

  public static final int login_sign_bg = 0x7f07024b;

  public static final int login_title = 0x7f07024c;

  public static final int login_twitter = 0x7f07024d;

  public static final int logo_date_transparent = 0x7f07024e;

  public static final int love = 0x7f07024f;

  public static final int love_grey = 0x7f070250;

  public static final int lovechat = 0x7f070251;

  public static final int male_blue = 0x7f070252;

  public static final int male_icon = 0x7f070253;

  public static final int mask_grey_corner = 0x7f070254;

  public static final int mask_grey_corner2 = 0x7f070255;

  public static final int massage = 0x7f070256;

  public static final int match = 0x7f070257;

  /**
   * match at 0x257 (599) precedes match_0401 at 0x258. match_accept_right_corner_24 follows at
   * 0x259 because '0' is lower than 'a'.
   */
  public static final int match_0401 = 0x7f070258;

  public static final int match_accept_right_corner_24 = 0x7f070259;

  public static final int match_back = 0x7f07025a;

  public static final int match_center_bg = 0x7f07025b;

  public static final int match_gradient_bg = 0x7f07025c;

  public static final int match_heart = 0x7f07025d;

  public static final int match_heart_icon = 0x7f07025e;

  public static final int match_history = 0x7f07025f;

  public static final int match_item_center_bg = 0x7f070260;

  public static final int match_layout_gradient_bg = 0x7f070261;

  public static final int match_message_bg = 0x7f070262;

  public static final int match_pressed_0401 = 0x7f070263;

  public static final int match_skip_left_corner_24 = 0x7f070264;

  public static final int match_tip_icon = 0x7f070265;

  public static final int me_icon_back = 0x7f070266;

  public static final int me_icon_locking = 0x7f070267;

  public static final int meet_0401 = 0x7f070268;

  public static final int meet_pressed_0401 = 0x7f070269;

  public static final int message = 0x7f07026a;

  public static final int message_btn = 0x7f07026b;

  public static final int message_cion_add = 0x7f07026c;

  public static final int message_icon = 0x7f07026d;

  public static final int message_icon_photo = 0x7f07026e;

  public static final int message_icon_send = 0x7f07026f;

  public static final int message_likeme_msg = 0x7f070270;

  public static final int message_likeme_video = 0x7f070271;

  public static final int message_more = 0x7f070272;

  public static final int message_new = 0x7f070273;

  public static final int message_phone = 0x7f070274;

  public static final int message_phone_white = 0x7f070275;

  public static final int message_star = 0x7f070276;

  public static final int message_tip_bg = 0x7f070277;

  /**
   * The nine messenger_ names take 0x278 (632) to 0x280 (640). bubble_ comes first, then button_,
   * by 'l' < 't' at the fourth character of each.
   */
  public static final int messenger_bubble_large_blue = 0x7f070278;

  public static final int messenger_bubble_large_white = 0x7f070279;

  public static final int messenger_bubble_small_blue = 0x7f07027a;

  public static final int messenger_bubble_small_white = 0x7f07027b;

  public static final int messenger_button_blue_bg_round = 0x7f07027c;

  public static final int messenger_button_blue_bg_selector = 0x7f07027d;

  public static final int messenger_button_send_round_shadow = 0x7f07027e;

  public static final int messenger_button_white_bg_round = 0x7f07027f;

  public static final int messenger_button_white_bg_selector = 0x7f070280;

  public static final int more = 0x7f070281;

  public static final int msg_0401 = 0x7f070282;

  public static final int msg_heart = 0x7f070283;

  public static final int msg_icon = 0x7f070284;

  public static final int msg_item_bg = 0x7f070285;

  public static final int msg_item_bg_new = 0x7f070286;

  public static final int msg_item_dark_bg = 0x7f070287;

  public static final int msg_white_new = 0x7f070288;

  /**
   * Entry 0x289, which is 649, the first of the ten mtrl_ IDs running to 0x292.
   */
  public static final int mtrl_dialog_background = 0x7f070289;

  public static final int mtrl_dropdown_arrow = 0x7f07028a;

  public static final int mtrl_ic_arrow_drop_down = 0x7f07028b;

  public static final int mtrl_ic_arrow_drop_up = 0x7f07028c;

  public static final int mtrl_ic_cancel = 0x7f07028d;

  public static final int mtrl_ic_error = 0x7f07028e;

  public static final int mtrl_popupmenu_background = 0x7f07028f;

  public static final int mtrl_popupmenu_background_dark = 0x7f070290;

  public static final int mtrl_slider_label = 0x7f070291;

  public static final int mtrl_tabs_default_indicator = 0x7f070292;

  public static final int navigation_empty_icon = 0x7f070293;

  public static final int new_icon = 0x7f070294;

  public static final int new_male_icon = 0x7f070295;

  public static final int new_msg_unread_status = 0x7f070296;

  public static final int next_tip = 0x7f070297;

  public static final int no_banner = 0x7f070298;

  public static final int no_follow_button = 0x7f070299;

  public static final int no_girl = 0x7f07029a;

  public static final int no_vip_bg = 0x7f07029b;

  public static final int noti_icon = 0x7f07029c;

  public static final int noti_img_bg = 0x7f07029d;

  public static final int noti_img_mask = 0x7f07029e;

  /**
   * The notification_ names fill 0x29f (671) to 0x2a9 (681). notify_panel_notification_icon_bg
   * follows at 0x2aa because "notifi" sorts before "notify" ('i' < 'y').
   */
  public static final int notification_action_background = 0x7f07029f;

  public static final int notification_bg = 0x7f0702a0;

  public static final int notification_bg_low = 0x7f0702a1;

  public static final int notification_bg_low_normal = 0x7f0702a2;

  public static final int notification_bg_low_pressed = 0x7f0702a3;

  public static final int notification_bg_normal = 0x7f0702a4;

  public static final int notification_bg_normal_pressed = 0x7f0702a5;

  public static final int notification_icon_background = 0x7f0702a6;

  public static final int notification_template_icon_bg = 0x7f0702a7;

  public static final int notification_template_icon_low_bg = 0x7f0702a8;

  public static final int notification_tile_bg = 0x7f0702a9;

  public static final int notify_panel_notification_icon_bg = 0x7f0702aa;

  public static final int off_bg = 0x7f0702ab;

  public static final int offer_bg = 0x7f0702ac;

  public static final int offline_status = 0x7f0702ad;

  public static final int ok_btn_red = 0x7f0702ae;

  public static final int online_status = 0x7f0702af;

  public static final int origin_spin_bg_kuang = 0x7f0702b0;

  public static final int para_match = 0x7f0702b1;

  public static final int paypal_bg = 0x7f0702b2;

  public static final int penghua = 0x7f0702b3;

  public static final int phone_green = 0x7f0702b4;

  public static final int phone_green_new = 0x7f0702b5;

  public static final int phone_icon = 0x7f0702b6;

  public static final int phone_new = 0x7f0702b7;

  public static final int photo = 0x7f0702b8;

  public static final int pink_circle_bg = 0x7f0702b9;

  public static final int pink_corner2 = 0x7f0702ba;

  public static final int play = 0x7f0702bb;

  public static final int popa = 0x7f0702bc;

  public static final int popu_black_bg = 0x7f0702bd;

  public static final int popu_grey_bg = 0x7f0702be;

  public static final int popu_rate_background = 0x7f0702bf;

  public static final int popu_transparen_black_corner_13 = 0x7f0702c0;

  public static final int popu_white_bg = 0x7f0702c1;

  public static final int previous = 0x7f0702c2;

  public static final int profile_age_background = 0x7f0702c3;

  public static final int profile_age_bg = 0x7f0702c4;

  public static final int profile_bg = 0x7f0702c5;

  public static final int profile_default_icon = 0x7f0702c6;

  public static final int profile_edit_action_bg = 0x7f0702c7;

  public static final int profile_feedback = 0x7f0702c8;

  public static final int profile_heart = 0x7f0702c9;

  public static final int profile_icon_bg = 0x7f0702ca;

  public static final int profile_location_background = 0x7f0702cb;

  public static final int profile_praise_background = 0x7f0702cc;

  public static final int profile_purple_bg = 0x7f0702cd;

  public static final int profile_purple_bg_new = 0x7f0702ce;

  public static final int profile_replay_background = 0x7f0702cf;

  public static final int profile_right_arrow = 0x7f0702d0;

  public static final int profile_setting = 0x7f0702d1;

  public static final int profile_share = 0x7f0702d2;

  public static final int profile_video_call = 0x7f0702d3;

  public static final int profile_vip = 0x7f0702d4;

  public static final int purple_btn_bg = 0x7f0702d5;

  public static final int purple_round_bg = 0x7f0702d6;

  /**
   * Opens the qmui_ run of 32 IDs, from 0x2d7 (727) to 0x2f6 (758). The divider_, icon_, popup_,
   * s_, switch_ and tips_ groups follow each other in letter order.
   */
  public static final int qmui_divider = 0x7f0702d7;

  public static final int qmui_divider_bottom_bitmap = 0x7f0702d8;

  public static final int qmui_divider_top_bitmap = 0x7f0702d9;

  public static final int qmui_icon_checkbox_checked = 0x7f0702da;

  public static final int qmui_icon_checkbox_normal = 0x7f0702db;

  public static final int qmui_icon_checkmark = 0x7f0702dc;

  public static final int qmui_icon_chevron = 0x7f0702dd;

  public static final int qmui_icon_notify_done = 0x7f0702de;

  public static final int qmui_icon_notify_error = 0x7f0702df;

  public static final int qmui_icon_notify_info = 0x7f0702e0;

  public static final int qmui_icon_popup_close = 0x7f0702e1;

  public static final int qmui_icon_popup_close_with_bg = 0x7f0702e2;

  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f0702e3;

  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f0702e4;

  public static final int qmui_icon_scroll_bar = 0x7f0702e5;

  public static final int qmui_icon_switch_checked = 0x7f0702e6;

  public static final int qmui_icon_switch_normal = 0x7f0702e7;

  public static final int qmui_icon_tip_new = 0x7f0702e8;

  public static final int qmui_icon_topbar_back = 0x7f0702e9;

  public static final int qmui_popup_arrow_down = 0x7f0702ea;

  public static final int qmui_popup_bg = 0x7f0702eb;

  public static final int qmui_s_checkbox = 0x7f0702ec;

  public static final int qmui_s_icon_switch = 0x7f0702ed;

  public static final int qmui_s_list_item_bg_1 = 0x7f0702ee;

  public static final int qmui_s_list_item_bg_2 = 0x7f0702ef;

  public static final int qmui_s_switch_thumb = 0x7f0702f0;

  public static final int qmui_s_switch_track = 0x7f0702f1;

  public static final int qmui_switch_thumb = 0x7f0702f2;

  public static final int qmui_switch_thumb_checked = 0x7f0702f3;

  public static final int qmui_switch_track = 0x7f0702f4;

  public static final int qmui_switch_track_checked = 0x7f0702f5;

  public static final int qmui_tips_point = 0x7f0702f6;

  public static final int question_mask = 0x7f0702f7;

  /**
   * rate at 0x2f8 (760) is followed by rate_11, rate_12, rate_21 and rate_22 at 0x2f9 to 0x2fc,
   * then rate_btn_background at 0x2fd. Digits sort before letters after the shared underscore.
   */
  public static final int rate = 0x7f0702f8;

  public static final int rate_11 = 0x7f0702f9;

  public static final int rate_12 = 0x7f0702fa;

  public static final int rate_21 = 0x7f0702fb;

  public static final int rate_22 = 0x7f0702fc;

  public static final int rate_btn_background = 0x7f0702fd;

  public static final int rate_btn_default_bg = 0x7f0702fe;

  public static final int rate_btn_ok_bg = 0x7f0702ff;

  public static final int rate_et_bg = 0x7f070300;

  public static final int rate_gray_stars = 0x7f070301;

  public static final int rate_icon = 0x7f070302;

  /**
   * rate_start_0 at 0x303 and rate_start_1 at 0x304 sit after rate_icon and before
   * rate_yellow_star at 0x305, since 's' < 'y'.
   */
  public static final int rate_start_0 = 0x7f070303;

  public static final int rate_start_1 = 0x7f070304;

  public static final int rate_yellow_star = 0x7f070305;

  /**
   * recharge_coin at 0x306 precedes recharge_corner_ at 0x307. The names first differ at 'i'
   * against 'r'; the trailing underscore plays no part.
   */
  public static final int recharge_coin = 0x7f070306;

  public static final int recharge_corner_ = 0x7f070307;

  public static final int recommend_item_bg = 0x7f070308;

  public static final int red_bg_radius = 0x7f070309;

  public static final int red_circle = 0x7f07030a;

  public static final int red_corner = 0x7f07030b;

  public static final int red_line_bg = 0x7f07030c;

  public static final int red_line_cor_white_bg = 0x7f07030d;

  public static final int red_plus = 0x7f07030e;

  public static final int red_status = 0x7f07030f;

  public static final int refresh = 0x7f070310;

  public static final int reply = 0x7f070311;

  public static final int report = 0x7f070312;

  public static final int request_permission_img = 0x7f070313;

  public static final int rice_bottom_r_bg = 0x7f070314;

  public static final int right = 0x7f070315;

  public static final int right_arrow = 0x7f070316;

  public static final int right_icon = 0x7f070317;

  public static final int right_icon_white = 0x7f070318;

  public static final int right_like = 0x7f070319;

  public static final int ring = 0x7f07031a;

  public static final int s1 = 0x7f07031b;

  public static final int s2 = 0x7f07031c;

  public static final int s3 = 0x7f07031d;

  public static final int s4 = 0x7f07031e;

  public static final int s5 = 0x7f07031f;

  public static final int selector_pickerview_btn = 0x7f070320;

  public static final int send = 0x7f070321;

  /**
   * show0 is 0x322 (802). The twelve show names are in text order (show0, show1, show10, show11,
   * show2 and on to show9 at 0x32d, which is 813), so show10 is show0 + 2, not show0 + 10.
   */
  public static final int show0 = 0x7f070322;

  public static final int show1 = 0x7f070323;

  public static final int show10 = 0x7f070324;

  public static final int show11 = 0x7f070325;

  public static final int show2 = 0x7f070326;

  public static final int show3 = 0x7f070327;

  public static final int show4 = 0x7f070328;

  public static final int show5 = 0x7f070329;

  public static final int show6 = 0x7f07032a;

  public static final int show7 = 0x7f07032b;

  public static final int show8 = 0x7f07032c;

  public static final int show9 = 0x7f07032d;

  /**
   * show_blur at 0x32e follows show9 because '9' (0x39) is lower than '_' (0x5f).
   */
  public static final int show_blur = 0x7f07032e;

  public static final int show_video_call = 0x7f07032f;

  public static final int singles_icon = 0x7f070330;

  public static final int speaker = 0x7f070331;

  public static final int spin = 0x7f070332;

  public static final int spin_bg_kuang = 0x7f070333;

  public static final int spin_heart = 0x7f070334;

  public static final int spin_img_girl = 0x7f070335;

  public static final int spin_img_zhuangshi = 0x7f070336;

  public static final int spin_item_bg = 0x7f070337;

  public static final int star = 0x7f070338;

  public static final int start_video_call = 0x7f070339;

  public static final int stroke_1 = 0x7f07033a;

  public static final int stroke_2 = 0x7f07033b;

  /**
   * The twelve tabbar_icon_ IDs run from 0x33c (828) to 0x347 (839) in six pairs, each base name
   * followed by its _pressed form. For every pair, the pressed ID is the base ID plus one.
   */
  public static final int tabbar_icon_account = 0x7f07033c;

  public static final int tabbar_icon_account_pressed = 0x7f07033d;

  public static final int tabbar_icon_match = 0x7f07033e;

  public static final int tabbar_icon_match_pressed = 0x7f07033f;

  public static final int tabbar_icon_message = 0x7f070340;

  public static final int tabbar_icon_message_pressed = 0x7f070341;

  public static final int tabbar_icon_recommend = 0x7f070342;

  public static final int tabbar_icon_recommend_pressed = 0x7f070343;

  public static final int tabbar_icon_show = 0x7f070344;

  public static final int tabbar_icon_show_pressed = 0x7f070345;

  public static final int tabbar_icon_spin = 0x7f070346;

  public static final int tabbar_icon_spin_pressed = 0x7f070347;

  public static final int test_custom_background = 0x7f070348;

  public static final int theme_bg_corner5 = 0x7f070349;

  public static final int theme_round = 0x7f07034a;

  public static final int to_call_girl = 0x7f07034b;

  public static final int to_like_white = 0x7f07034c;

  public static final int to_message = 0x7f07034d;

  public static final int to_message_icon = 0x7f07034e;

  public static final int to_message_white = 0x7f07034f;

  public static final int to_video = 0x7f070350;

  public static final int to_video_white = 0x7f070351;

  public static final int tooltip_frame_dark = 0x7f070352;

  public static final int tooltip_frame_light = 0x7f070353;

  public static final int top_circle_bg = 0x7f070354;

  public static final int touchable_background_white = 0x7f070355;

  public static final int translate_border = 0x7f070356;

  public static final int translate_circle = 0x7f070357;

  /**
   * translateoff at 0x358 follows translate_border and translate_circle at 0x356 and 0x357 because
   * '_' (0x5f) is lower than 'o' (0x6f).
   */
  public static final int translateoff = 0x7f070358;

  public static final int translateon = 0x7f070359;

  public static final int transparent_linve_circle = 0x7f07035a;

  public static final int uku_live = 0x7f07035b;

  public static final int ukulike = 0x7f07035c;

  public static final int unlock = 0x7f07035d;

  public static final int unread_bg = 0x7f07035e;

  public static final int vertical_gradient_4_orange = 0x7f07035f;

  public static final int vertical_gradient_orange = 0x7f070360;

  /**
   * video at 0x361 (865) precedes video_2_fill at 0x362, which precedes video_back at 0x363, since
   * '2' is lower than 'b'.
   */
  public static final int video = 0x7f070361;

  public static final int video_2_fill = 0x7f070362;

  public static final int video_back = 0x7f070363;

  public static final int video_backward_icon = 0x7f070364;

  public static final int video_brightness_6_white_36dp = 0x7f070365;

  public static final int video_call_btn_red = 0x7f070366;

  public static final int video_call_end_bg = 0x7f070367;

  public static final int video_call_end_bg_big = 0x7f070368;

  public static final int video_call_history = 0x7f070369;

  public static final int video_click_error_selector = 0x7f07036a;

  public static final int video_click_pause_selector = 0x7f07036b;

  public static final int video_click_play_selector = 0x7f07036c;

  public static final int video_dialog_progress = 0x7f07036d;

  public static final int video_dialog_progress_bg = 0x7f07036e;

  public static final int video_enlarge = 0x7f07036f;

  public static final int video_error_normal = 0x7f070370;

  public static final int video_error_pressed = 0x7f070371;

  public static final int video_forward_icon = 0x7f070372;

  public static final int video_item_play_icon = 0x7f070373;

  public static final int video_jump_btn_bg = 0x7f070374;

  public static final int video_loading = 0x7f070375;

  public static final int video_loading_bg = 0x7f070376;

  public static final int video_new_cao = 0x7f070377;

  public static final int video_pause_normal = 0x7f070378;

  public static final int video_pause_pressed = 0x7f070379;

  public static final int video_play_normal = 0x7f07037a;

  public static final int video_play_pressed = 0x7f07037b;

  public static final int video_progress = 0x7f07037c;

  public static final int video_seek_progress = 0x7f07037d;

  public static final int video_seek_thumb = 0x7f07037e;

  public static final int video_seek_thumb_normal = 0x7f07037f;

  public static final int video_seek_thumb_pressed = 0x7f070380;

  public static final int video_shrink = 0x7f070381;

  public static final int video_small_close = 0x7f070382;

  public static final int video_title_bg = 0x7f070383;

  public static final int video_volume_icon = 0x7f070384;

  public static final int video_volume_progress_bg = 0x7f070385;

  public static final int videos = 0x7f070386;

  /**
   * vip at 0x387 (903), then vip_1 to vip_4 at 0x388 to 0x38b (907), then vip_icon at 0x38c.
   * Digits sort before letters after the underscore.
   */
  public static final int vip = 0x7f070387;

  public static final int vip_1 = 0x7f070388;

  public static final int vip_2 = 0x7f070389;

  public static final int vip_3 = 0x7f07038a;

  public static final int vip_4 = 0x7f07038b;

  public static final int vip_icon = 0x7f07038c;

  public static final int vip_item_bg = 0x7f07038d;

  public static final int vip_label = 0x7f07038e;

  public static final int vip_new = 0x7f07038f;

  /**
   * vipbanner_1 at 0x390 follows vip_new at 0x38f because "vip_" sorts before "vipb" ('_' is lower
   * than 'b').
   */
  public static final int vipbanner_1 = 0x7f070390;

  public static final int vipbanner_2 = 0x7f070391;

  public static final int voice = 0x7f070392;

  /**
   * Entry 0x393, which is 915. whatapp_ sorts ahead of whats_ because 'a' is lower than 's' at the
   * fifth character.
   */
  public static final int whatapp_need_coin = 0x7f070393;

  public static final int whats_app_msg_icon = 0x7f070394;

  public static final int whats_app_with_coin = 0x7f070395;

  /**
   * whatsapp at 0x396 (918) follows whats_app_with_coin at 0x395 because "whats_" against "whatsa"
   * compares '_' (0x5f) with 'a' (0x61).
   */
  public static final int whatsapp = 0x7f070396;

  public static final int whatsapp_icon = 0x7f070397;

  public static final int whatsapp_new = 0x7f070398;

  /**
   * white_20_corner at 0x399 (921) is the first white_ name, since the digit '2' sorts before
   * every letter.
   */
  public static final int white_20_corner = 0x7f070399;

  public static final int white_big_corner = 0x7f07039a;

  public static final int white_border = 0x7f07039b;

  public static final int white_circle = 0x7f07039c;

  public static final int white_circle_bg = 0x7f07039d;

  public static final int white_cor_bg = 0x7f07039e;

  public static final int white_corner = 0x7f07039f;

  public static final int white_corner_big = 0x7f0703a0;

  public static final int white_dots = 0x7f0703a1;

  public static final int white_phone_icon = 0x7f0703a2;

  public static final int white_r = 0x7f0703a3;

  public static final int white_radius = 0x7f0703a4;

  public static final int white_round2_bg = 0x7f0703a5;

  public static final int white_round_bg = 0x7f0703a6;

  public static final int who_s_your_dream_girl = 0x7f0703a7;

  public static final int yacht = 0x7f0703a8;

  /**
   * Highest ID here: 0x7f0703a9, entry 937, which is 2131166121 in decimal. The package byte 0x7f
   * has its top bit clear, so every value in the table stays a positive int, below 2147483647.
   */
  public static final int yellow_star = 0x7f0703a9;

  /**
   * Private and empty, so no instance can be created outside this class. The fields are static and
   * need no instance, and as compile-time constants they can also serve as switch case labels and
   * annotation values.
   */
  private R$drawable() {}
}
