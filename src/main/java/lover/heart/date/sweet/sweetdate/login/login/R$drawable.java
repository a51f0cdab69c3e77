/*
 * Gives each drawable resource a fixed int ID as a public static final field, in the Android
 * R.drawable style, so other code can pass a name such as close_thin instead of a raw number. The
 * class holds no state beyond these constants and has no methods, and its private constructor
 * leaves static field reads as the way to use it. Field values rise as names go down the list in
 * character-code order, but the sequence has gaps, so an ID has to be taken from its named field
 * rather than computed from a neighbour. Because every field is a compile-time constant, code that
 * reads one copies the number into its own compiled form.
 */
package lover.heart.date.sweet.sweetdate.login.login;

/**
 * Final, with only static constants, so nothing can extend it and no instance carries data. Each
 * field is a constant int, so it can serve as a case label in a switch over drawable IDs, and two
 * IDs compare correctly with == because they are primitives.
 */
public final class R$drawable {
  /**
   * Private and empty, so no instance can be created outside this class, and the class never calls
   * it itself; the constants need no object because they are static.
   */
  private R$drawable() {
  }

  /**
   * The first three fields are consecutive: a_middle_corner is 2131165190, a_top_corner 2131165191
   * and a_top_corner_new 2131165192, so the _new field is a separate ID and not a flag on
   * a_top_corner. These are the smallest values in the class, and every later field holds a larger
   * number.
   */
  public static final int a_middle_corner = 2131165190;

  public static final int a_top_corner = 2131165191;

  public static final int a_top_corner_new = 2131165192;

  /**
   * The abc_ block runs without a gap from 2131165193 here to 2131165278 at abc_vector_test.
   * 2131165278 minus 2131165193 is 85, which gives 86 values for the 86 abc_ fields. Each literal
   * is written out, so adding or removing an entry shifts no other value here, but code that adds
   * an offset to one of these IDs would then land on a different name.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165193;

  public static final int abc_action_bar_item_background_material = 2131165194;

  public static final int abc_btn_borderless_material = 2131165195;

  /**
   * abc_btn_check_material and abc_btn_check_material_anim are neighbouring but separate IDs,
   * 2131165196 and 2131165197, and the radio pair below follows the same pattern. Choosing the
   * _anim form means naming that field; nothing beyond this listing ties the two values together.
   */
  public static final int abc_btn_check_material = 2131165196;

  public static final int abc_btn_check_material_anim = 2131165197;

  /**
   * The numeric suffixes _000 and _015 belong to the names only. The two IDs differ by 1
   * (2131165198 and 2131165199), not by 15, so a suffix cannot be turned into an ID offset. The
   * same holds for _00001 and _00012 further down, at 2131165206 and 2131165207, and for the
   * scrubber entries _000 and _005, at 2131165253 and 2131165254.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165198;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165199;

  public static final int abc_btn_colored_material = 2131165200;

  public static final int abc_btn_default_mtrl_shape = 2131165201;

  public static final int abc_btn_radio_material = 2131165202;

  public static final int abc_btn_radio_material_anim = 2131165203;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165204;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165205;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165206;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165207;

  public static final int abc_cab_background_internal_bg = 2131165208;

  public static final int abc_cab_background_top_material = 2131165209;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165210;

  public static final int abc_control_background_material = 2131165211;

  public static final int abc_dialog_material_background = 2131165212;

  public static final int abc_edit_text_material = 2131165213;

  public static final int abc_ic_ab_back_material = 2131165214;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165215;

  public static final int abc_ic_clear_material = 2131165216;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165217;

  public static final int abc_ic_go_search_api_material = 2131165218;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165219;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165220;

  public static final int abc_ic_menu_overflow_material = 2131165221;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165222;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165223;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165224;

  public static final int abc_ic_search_api_material = 2131165225;

  public static final int abc_ic_star_black_16dp = 2131165226;

  public static final int abc_ic_star_black_36dp = 2131165227;

  public static final int abc_ic_star_black_48dp = 2131165228;

  public static final int abc_ic_star_half_black_16dp = 2131165229;

  public static final int abc_ic_star_half_black_36dp = 2131165230;

  public static final int abc_ic_star_half_black_48dp = 2131165231;

  public static final int abc_ic_voice_search_api_material = 2131165232;

  public static final int abc_item_background_holo_dark = 2131165233;

  public static final int abc_item_background_holo_light = 2131165234;

  public static final int abc_list_divider_material = 2131165235;

  public static final int abc_list_divider_mtrl_alpha = 2131165236;

  public static final int abc_list_focused_holo = 2131165237;

  public static final int abc_list_longpressed_holo = 2131165238;

  public static final int abc_list_pressed_holo_dark = 2131165239;

  public static final int abc_list_pressed_holo_light = 2131165240;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165241;

  public static final int abc_list_selector_background_transition_holo_light = 2131165242;

  public static final int abc_list_selector_disabled_holo_dark = 2131165243;

  public static final int abc_list_selector_disabled_holo_light = 2131165244;

  public static final int abc_list_selector_holo_dark = 2131165245;

  public static final int abc_list_selector_holo_light = 2131165246;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165247;

  public static final int abc_popup_background_mtrl_mult = 2131165248;

  public static final int abc_ratingbar_indicator_material = 2131165249;

  public static final int abc_ratingbar_material = 2131165250;

  public static final int abc_ratingbar_small_material = 2131165251;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165252;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165253;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165254;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165255;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165256;

  public static final int abc_seekbar_thumb_material = 2131165257;

  public static final int abc_seekbar_tick_mark_material = 2131165258;

  public static final int abc_seekbar_track_material = 2131165259;

  public static final int abc_spinner_mtrl_am_alpha = 2131165260;

  public static final int abc_spinner_textfield_background_material = 2131165261;

  public static final int abc_switch_thumb_material = 2131165262;

  public static final int abc_switch_track_mtrl_alpha = 2131165263;

  public static final int abc_tab_indicator_material = 2131165264;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165265;

  public static final int abc_text_cursor_material = 2131165266;

  /**
   * The six handle fields sort by full name, so within each of left, middle and right the dark
   * entry comes before the light one: left_mtrl_dark is 2131165267 and left_mtrl_light 2131165268,
   * through right_mtrl_light at 2131165272. A light ID equals its dark ID plus one only inside
   * this run.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 2131165267;

  public static final int abc_text_select_handle_left_mtrl_light = 2131165268;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165269;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131165270;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131165271;

  public static final int abc_text_select_handle_right_mtrl_light = 2131165272;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165273;

  public static final int abc_textfield_default_mtrl_alpha = 2131165274;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165275;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165276;

  public static final int abc_textfield_search_material = 2131165277;

  public static final int abc_vector_test = 2131165278;

  /**
   * account_, with its trailing underscore, is a field name of its own. The next field,
   * account_pressed, is 2131165281, two above account_'s 2131165279. This is the first gap in the
   * list, so a pressed ID is not reliably its base ID plus one.
   */
  public static final int account_ = 2131165279;

  public static final int account_pressed = 2131165281;

  /**
   * The ad_ fields and add_coin are contiguous from 2131165282 to 2131165285. add_coin follows
   * ad_gray_corner because an underscore sorts before the letter d.
   */
  public static final int ad_button_new = 2131165282;

  public static final int ad_close_bg = 2131165283;

  public static final int ad_gray_corner = 2131165284;

  public static final int add_coin = 2131165285;

  public static final int author_clock = 2131165286;

  /**
   * 作者页点赞图标
   */
  public static final int author_like_icon = 2131165287;

  public static final int author_location_icon = 2131165288;

  public static final int author_msg_icon = 2131165289;

  /**
   * author_new_btn_1 to author_new_btn_4 hold 2131165290 to 2131165293. In this run alone, btn_n
   * equals 2131165289 plus n; for n = 3 that gives 2131165292. A table indexed by button number
   * that lists the four fields explicitly keeps working if the values are renumbered, while the
   * arithmetic does not.
   */
  public static final int author_new_btn_1 = 2131165290;

  public static final int author_new_btn_2 = 2131165291;

  public static final int author_new_btn_3 = 2131165292;

  public static final int author_new_btn_4 = 2131165293;

  public static final int author_new_heart_icon = 2131165294;

  public static final int author_new_like = 2131165295;

  /**
   * 作者页消息图标
   */
  public static final int author_new_msg_icon = 2131165296;

  public static final int author_reply_icon = 2131165297;

  public static final int author_top_corner = 2131165298;

  /**
   * 作者页Video call图标
   */
  public static final int author_video_call_icon = 2131165299;

  /**
   * avd_hide_password (2131165300) and avd_show_password (2131165301) are separate IDs one apart.
   * Nothing in the values marks which one is hide and which is show, so code that needs to know
   * must compare against the named field with ==.
   */
  public static final int avd_hide_password = 2131165300;

  public static final int avd_show_password = 2131165301;

  public static final int back = 2131165302;

  public static final int back_top = 2131165303;

  public static final int best_offer_bg = 2131165304;

  /**
   * Callers compile the literal 2131165305 in place of R$drawable.bg, because it is a constant. A
   * text search for the number finds no source uses written as the field name, and changing this
   * value takes effect in other classes only after they are recompiled.
   */
  public static final int bg = 2131165305;

  public static final int bg_corner_ececec = 2131165306;

  public static final int bg_left_msg_top = 2131165307;

  public static final int bg_left_msg_top_en = 2131165308;

  public static final int bg_left_msg_translate_bottom = 2131165309;

  public static final int bg_msg_left_orange = 2131165310;

  public static final int bg_msg_right_blue = 2131165311;

  public static final int bg_msg_right_orange = 2131165312;

  /**
   * whatsapp 气泡背景
   */
  public static final int bg_msg_whatsapp_orange = 2131165313;

  public static final int bieshu = 2131165314;

  public static final int black_100_corner = 2131165315;

  public static final int black_background = 2131165316;

  public static final int black_bg = 2131165317;

  public static final int black_corner = 2131165318;

  public static final int black_corner_alpha20 = 2131165319;

  public static final int black_corner_bg_alpha20 = 2131165320;

  public static final int black_grey_30 = 2131165321;

  public static final int black_transparent = 2131165322;

  public static final int block_canary_icon = 2131165323;

  public static final int block_canary_notification = 2131165324;

  public static final int blue_corner = 2131165325;

  /**
   * 蓝色圆角
   */
  public static final int blue_corner2 = 2131165326;

  public static final int blur1 = 2131165327;

  public static final int blur2 = 2131165328;

  public static final int bottom_bg_gradient = 2131165329;

  /**
   * boy1 to boy4 are contiguous at 2131165330 to 2131165333, right after bottom_bg_gradient at
   * 2131165329. boy1 plus i, for i from 0 to 3, stays inside this run, but i = -1 yields
   * bottom_bg_gradient instead of failing.
   */
  public static final int boy1 = 2131165330;

  public static final int boy2 = 2131165331;

  public static final int boy3 = 2131165332;

  public static final int boy4 = 2131165333;

  public static final int brvah_sample_footer_loading = 2131165334;

  public static final int brvah_sample_footer_loading_progress = 2131165335;

  /**
   * The four btn_checkbox_ fields take 2131165336 to 2131165339 in name order: checked,
   * checked_to_unchecked, unchecked, unchecked_to_checked. Still and transition entries therefore
   * alternate. The btn_radio_ run at 2131165346 to 2131165349 follows the same layout with off and
   * on.
   */
  public static final int btn_checkbox_checked_mtrl = 2131165336;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165337;

  public static final int btn_checkbox_unchecked_mtrl = 2131165338;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165339;

  /**
   * 按钮
   */
  public static final int btn_chose_video = 2131165340;

  public static final int btn_close = 2131165341;

  public static final int btn_close_more = 2131165342;

  public static final int btn_like = 2131165343;

  public static final int btn_open_more = 2131165344;

  public static final int btn_open_photo = 2131165345;

  public static final int btn_radio_off_mtrl = 2131165346;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131165347;

  public static final int btn_radio_on_mtrl = 2131165348;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131165349;

  /**
   * btn_send_msg, btn_send_nomsg and btn_send_whatsapp are three distinct consecutive IDs,
   * 2131165350 to 2131165352. Picking one by a message state means naming the field for each case.
   */
  public static final int btn_send_msg = 2131165350;

  public static final int btn_send_nomsg = 2131165351;

  public static final int btn_send_whatsapp = 2131165352;

  public static final int busy_dialog_circle_view_background = 2131165353;

  public static final int busy_girl_recycler_item_background = 2131165354;

  public static final int call = 2131165355;

  public static final int call_btn = 2131165356;

  /**
   * call_coming_1 and call_coming_2 are 2131165357 and 2131165358, and call_coming_bg follows at
   * 2131165359. Adding one past the last numbered entry reaches the background, not a third item.
   */
  public static final int call_coming_1 = 2131165357;

  public static final int call_coming_2 = 2131165358;

  public static final int call_coming_bg = 2131165359;

  /**
   * call_new_btn_1 to call_new_btn_4 occupy 2131165360 to 2131165363. The next value, 2131165364,
   * is call_new_close, so an index of 5 computed from btn_1 would silently return the close ID.
   */
  public static final int call_new_btn_1 = 2131165360;

  public static final int call_new_btn_2 = 2131165361;

  public static final int call_new_btn_3 = 2131165362;

  public static final int call_new_btn_4 = 2131165363;

  public static final int call_new_close = 2131165364;

  public static final int call_new_msg = 2131165365;

  public static final int call_new_next = 2131165366;

  public static final int call_new_vip_icon = 2131165367;

  public static final int camera = 2131165368;

  public static final int castle = 2131165369;

  /**
   * change is 2131165370 and change_new 2131165373, with change_btn_bg_enable and
   * change_btn_bg_limit between them. chat_new then jumps to 2131165375, skipping 2131165374, so
   * the values do not follow one per field.
   */
  public static final int change = 2131165370;

  public static final int change_btn_bg_enable = 2131165371;

  public static final int change_btn_bg_limit = 2131165372;

  public static final int change_new = 2131165373;

  public static final int chat_new = 2131165375;

  public static final int chat_photo = 2131165376;

  public static final int chat_video_call = 2131165377;

  public static final int checkbox_style = 2131165378;

  /**
   * checked, checked_false and checked_icon are 2131165379 to 2131165381. checked_false is its own
   * ID, not a negated form of checked.
   */
  public static final int checked = 2131165379;

  public static final int checked_false = 2131165380;

  public static final int checked_icon = 2131165381;

  public static final int choose_female = 2131165382;

  public static final int choose_male = 2131165383;

  public static final int circle_green = 2131165384;

  public static final int circle_white = 2131165385;

  /**
   * close_copy is 2131165386 and close_thin 2131165388, another step of two. close_white_new
   * follows at 2131165389.
   */
  public static final int close_copy = 2131165386;

  public static final int close_thin = 2131165388;

  public static final int close_white_new = 2131165389;

  /**
   * The thirteen coin_ and coins fields run from coin_box at 2131165390 to coins at 2131165402
   * without a break. coins sorts after coin_with_box because s follows the underscore.
   */
  public static final int coin_box = 2131165390;

  public static final int coin_close = 2131165391;

  public static final int coin_icon_video = 2131165392;

  public static final int coin_icon_zan = 2131165393;

  public static final int coin_label = 2131165394;

  public static final int coin_log = 2131165395;

  public static final int coin_log_tip = 2131165396;

  public static final int coin_massage = 2131165397;

  public static final int coin_play = 2131165398;

  public static final int coin_question = 2131165399;

  public static final int coin_record = 2131165400;

  public static final int coin_with_box = 2131165401;

  public static final int coins = 2131165402;

  /**
   * The 23 com_facebook_ fields are contiguous from 2131165403 to 2131165425, a difference of 22.
   * The tooltip entries form a black set and a blue set, each with background, bottomnub, topnub
   * and xout, at 2131165418 to 2131165421 and 2131165422 to 2131165425. A blue ID equals its black
   * ID plus 4 only within this block.
   */
  public static final int com_facebook_auth_dialog_background = 2131165403;

  public static final int com_facebook_auth_dialog_cancel_background = 2131165404;

  public static final int com_facebook_auth_dialog_header_background = 2131165405;

  public static final int com_facebook_button_background = 2131165406;

  public static final int com_facebook_button_icon = 2131165407;

  public static final int com_facebook_button_like_background = 2131165408;

  public static final int com_facebook_button_like_icon_selected = 2131165409;

  public static final int com_facebook_button_send_background = 2131165410;

  public static final int com_facebook_button_send_icon_blue = 2131165411;

  public static final int com_facebook_button_send_icon_white = 2131165412;

  public static final int com_facebook_close = 2131165413;

  public static final int com_facebook_favicon_blue = 2131165414;

  public static final int com_facebook_profile_picture_blank_portrait = 2131165415;

  public static final int com_facebook_profile_picture_blank_square = 2131165416;

  public static final int com_facebook_send_button_icon = 2131165417;

  public static final int com_facebook_tooltip_black_background = 2131165418;

  public static final int com_facebook_tooltip_black_bottomnub = 2131165419;

  public static final int com_facebook_tooltip_black_topnub = 2131165420;

  public static final int com_facebook_tooltip_black_xout = 2131165421;

  public static final int com_facebook_tooltip_blue_background = 2131165422;

  public static final int com_facebook_tooltip_blue_bottomnub = 2131165423;

  public static final int com_facebook_tooltip_blue_topnub = 2131165424;

  public static final int com_facebook_tooltip_blue_xout = 2131165425;

  public static final int common_full_open_on_phone = 2131165426;

  /**
   * The 18 common_google_signin_ fields run from 2131165427 to 2131165444 with no gap. The icon
   * and text series each list the same nine suffixes in the same order, so a text ID is the
   * matching icon ID plus 9 here; for example, icon_dark is 2131165427 and text_dark is
   * 2131165436.
   */
  public static final int common_google_signin_btn_icon_dark = 2131165427;

  public static final int common_google_signin_btn_icon_dark_focused = 2131165428;

  public static final int common_google_signin_btn_icon_dark_normal = 2131165429;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131165430;

  public static final int common_google_signin_btn_icon_disabled = 2131165431;

  public static final int common_google_signin_btn_icon_light = 2131165432;

  public static final int common_google_signin_btn_icon_light_focused = 2131165433;

  public static final int common_google_signin_btn_icon_light_normal = 2131165434;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131165435;

  public static final int common_google_signin_btn_text_dark = 2131165436;

  public static final int common_google_signin_btn_text_dark_focused = 2131165437;

  public static final int common_google_signin_btn_text_dark_normal = 2131165438;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131165439;

  public static final int common_google_signin_btn_text_disabled = 2131165440;

  public static final int common_google_signin_btn_text_light = 2131165441;

  public static final int common_google_signin_btn_text_light_focused = 2131165442;

  public static final int common_google_signin_btn_text_light_normal = 2131165443;

  public static final int common_google_signin_btn_text_light_normal_background = 2131165444;

  public static final int connect = 2131165445;

  public static final int count_down_gift = 2131165446;

  public static final int crystal_shoes = 2131165447;

  public static final int date_sticker = 2131165448;

  /**
   * default_icon, default_icon_round and default_icon_thumb are 2131165449 to 2131165451, three
   * separate IDs. A caller must name the variant it wants; the base field does not stand for the
   * others.
   */
  public static final int default_icon = 2131165449;

  public static final int default_icon_round = 2131165450;

  public static final int default_icon_thumb = 2131165451;

  /**
   * The six design_ fields sit together at 2131165452 to 2131165457. design_ic_visibility and
   * design_ic_visibility_off are neighbours one apart.
   */
  public static final int design_bottom_navigation_item_background = 2131165452;

  public static final int design_fab_background = 2131165453;

  public static final int design_ic_visibility = 2131165454;

  public static final int design_ic_visibility_off = 2131165455;

  public static final int design_password_eye = 2131165456;

  public static final int design_snackbar_background = 2131165457;

  public static final int dot = 2131165458;

  public static final int down_white = 2131165459;

  public static final int drawable_country_popu = 2131165460;

  public static final int drawable_female = 2131165461;

  public static final int drawable_male = 2131165462;

  public static final int drawable_video = 2131165463;

  public static final int edit_profile = 2131165464;

  /**
   * emoji1 to emoji6 are contiguous at 2131165465 to 2131165470, so emoji n equals 2131165464 plus
   * n. For n = 7 that gives 2131165471, which is emoji_popu_bg, so any index used this way has to
   * be limited to 1 through 6 first.
   */
  public static final int emoji1 = 2131165465;

  public static final int emoji2 = 2131165466;

  public static final int emoji3 = 2131165467;

  public static final int emoji4 = 2131165468;

  public static final int emoji5 = 2131165469;

  public static final int emoji6 = 2131165470;

  public static final int emoji_popu_bg = 2131165471;

  public static final int empty = 2131165472;

  public static final int empty_bg = 2131165473;

  /**
   * empty_drawable is an ordinary ID like the rest. Every value in this class is at least
   * 2131165190, so 0 or a negative int never equals any of these fields; such a value can act as a
   * no-drawable marker, while empty_drawable, empty and empty_bg are real IDs.
   */
  public static final int empty_drawable = 2131165474;

  public static final int error = 2131165475;

  public static final int exchange = 2131165476;

  /**
   * The exo_ fields fill one unbroken run of 39 values, 2131165477 to 2131165515: 14
   * exo_controls_, one exo_edit_mode_logo, 16 exo_icon_ and 8 exo_notification_. The controls and
   * icon sets share many suffixes, such as play at 2131165482 and 2131165498, but the icon set
   * also has stop and circular_play, so no fixed offset links them.
   */
  public static final int exo_controls_fastforward = 2131165477;

  public static final int exo_controls_fullscreen_enter = 2131165478;

  public static final int exo_controls_fullscreen_exit = 2131165479;

  public static final int exo_controls_next = 2131165480;

  public static final int exo_controls_pause = 2131165481;

  public static final int exo_controls_play = 2131165482;

  public static final int exo_controls_previous = 2131165483;

  public static final int exo_controls_repeat_all = 2131165484;

  public static final int exo_controls_repeat_off = 2131165485;

  public static final int exo_controls_repeat_one = 2131165486;

  public static final int exo_controls_rewind = 2131165487;

  public static final int exo_controls_shuffle_off = 2131165488;

  public static final int exo_controls_shuffle_on = 2131165489;

  public static final int exo_controls_vr = 2131165490;

  public static final int exo_edit_mode_logo = 2131165491;

  public static final int exo_icon_circular_play = 2131165492;

  public static final int exo_icon_fastforward = 2131165493;

  public static final int exo_icon_fullscreen_enter = 2131165494;

  public static final int exo_icon_fullscreen_exit = 2131165495;

  public static final int exo_icon_next = 2131165496;

  public static final int exo_icon_pause = 2131165497;

  public static final int exo_icon_play = 2131165498;

  public static final int exo_icon_previous = 2131165499;

  public static final int exo_icon_repeat_all = 2131165500;

  public static final int exo_icon_repeat_off = 2131165501;

  public static final int exo_icon_repeat_one = 2131165502;

  public static final int exo_icon_rewind = 2131165503;

  public static final int exo_icon_shuffle_off = 2131165504;

  public static final int exo_icon_shuffle_on = 2131165505;

  public static final int exo_icon_stop = 2131165506;

  public static final int exo_icon_vr = 2131165507;

  public static final int exo_notification_fastforward = 2131165508;

  public static final int exo_notification_next = 2131165509;

  public static final int exo_notification_pause = 2131165510;

  public static final int exo_notification_play = 2131165511;

  public static final int exo_notification_previous = 2131165512;

  public static final int exo_notification_rewind = 2131165513;

  public static final int exo_notification_small_icon = 2131165514;

  public static final int exo_notification_stop = 2131165515;

  public static final int facetime = 2131165516;

  public static final int female_icon = 2131165517;

  public static final int femeal = 2131165518;

  public static final int ferrari = 2131165519;

  /**
   * fill_1 and filled are 2131165520 and 2131165521. filter_checked_icon is 2131165523 and
   * filter_uncheck_icon 2131165527, a step of four, so the two filter icons are not neighbours and
   * each must be named.
   */
  public static final int fill_1 = 2131165520;

  public static final int filled = 2131165521;

  public static final int filter_checked_icon = 2131165523;

  public static final int filter_uncheck_icon = 2131165527;

  /**
   * The 14 flag_ fields are contiguous from 2131165528 to 2131165541 and ordered by their suffix
   * text. A lookup from a suffix string to an ID needs an explicit table of these fields, since
   * nothing in this class converts text into an ID.
   */
  public static final int flag_br = 2131165528;

  public static final int flag_ca = 2131165529;

  public static final int flag_gh = 2131165530;

  public static final int flag_id = 2131165531;

  public static final int flag_in = 2131165532;

  public static final int flag_it = 2131165533;

  public static final int flag_jp = 2131165534;

  public static final int flag_kr = 2131165535;

  public static final int flag_my = 2131165536;

  public static final int flag_ru = 2131165537;

  public static final int flag_sa = 2131165538;

  public static final int flag_sg = 2131165539;

  public static final int flag_tr = 2131165540;

  public static final int flag_us = 2131165541;

  /**
   * flame is 2131165542 and free_tip_bg 2131165544, a step of two. free_video_call and gift_box
   * follow at 2131165545 and 2131165546.
   */
  public static final int flame = 2131165542;

  public static final int free_tip_bg = 2131165544;

  public static final int free_video_call = 2131165545;

  public static final int gift_box = 2131165546;

  /**
   * gift_heart1 to gift_heart9 are 2131165547 to 2131165555, so gift_heartN equals 2131165546 plus
   * N, and 2131165546 itself is gift_box. An off-by-one index of 0 therefore yields gift_box
   * instead of a heart, and 10 yields gift_pan_top_bg at 2131165556.
   */
  public static final int gift_heart1 = 2131165547;

  public static final int gift_heart2 = 2131165548;

  public static final int gift_heart3 = 2131165549;

  public static final int gift_heart4 = 2131165550;

  public static final int gift_heart5 = 2131165551;

  public static final int gift_heart6 = 2131165552;

  public static final int gift_heart7 = 2131165553;

  public static final int gift_heart8 = 2131165554;

  public static final int gift_heart9 = 2131165555;

  public static final int gift_pan_top_bg = 2131165556;

  public static final int gift_white = 2131165557;

  /**
   * girl1 to girl4 take 2131165558 to 2131165561. girl_blur_round and girls_blur follow at
   * 2131165562 and 2131165563, so the numbered run ends at girl4.
   */
  public static final int girl1 = 2131165558;

  public static final int girl2 = 2131165559;

  public static final int girl3 = 2131165560;

  public static final int girl4 = 2131165561;

  public static final int girl_blur_round = 2131165562;

  public static final int girls_blur = 2131165563;

  public static final int gnt_rounded_corners_shape = 2131165564;

  /**
   * The eight gold_ fields run from 2131165565 to 2131165572. gold_corner, gold_corner_10,
   * gold_corner_20, gold_corner_alpha20 and gold_corner_margin are distinct IDs whose suffixes add
   * nothing numeric to the value.
   */
  public static final int gold_border_with_corner_white = 2131165565;

  public static final int gold_circle = 2131165566;

  public static final int gold_corner = 2131165567;

  public static final int gold_corner_10 = 2131165568;

  public static final int gold_corner_20 = 2131165569;

  public static final int gold_corner_alpha20 = 2131165570;

  public static final int gold_corner_margin = 2131165571;

  public static final int gold_transparent_with_border = 2131165572;

  public static final int googleg_disabled_color_18 = 2131165573;

  public static final int googleg_standard_color_18 = 2131165574;

  /**
   * The 17 gradient_ fields run from 2131165575 to 2131165591, a difference of 16, with no gap.
   * gradient_black and gradient_black2 are neighbours, as are gradient_orange and its variants
   * further down.
   */
  public static final int gradient_big_orange = 2131165575;

  public static final int gradient_black = 2131165576;

  public static final int gradient_black2 = 2131165577;

  public static final int gradient_border_btn = 2131165578;

  public static final int gradient_border_round_background = 2131165579;

  public static final int gradient_grey = 2131165580;

  public static final int gradient_grey_new = 2131165581;

  public static final int gradient_little5_orange = 2131165582;

  public static final int gradient_little_orange = 2131165583;

  public static final int gradient_match_bottom = 2131165584;

  public static final int gradient_match_top = 2131165585;

  public static final int gradient_orange = 2131165586;

  public static final int gradient_orange_big_corner = 2131165587;

  public static final int gradient_orange_re = 2131165588;

  public static final int gradient_orange_smaill = 2131165589;

  public static final int gradient_round_border = 2131165590;

  public static final int gradient_small_corner_orange = 2131165591;

  public static final int gray_radius = 2131165592;

  public static final int green_corner = 2131165593;

  public static final int green_corner10_bg = 2131165594;

  public static final int green_corner5_bg = 2131165595;

  public static final int green_corner_profile_new = 2131165596;

  public static final int grey_border = 2131165597;

  public static final int grey_circle = 2131165598;

  public static final int grey_cor_bg_black = 2131165599;

  public static final int grey_cor_bg_d8d8d8 = 2131165600;

  public static final int grey_cor_bg_ececec = 2131165601;

  public static final int grey_cor_bg_purple = 2131165602;

  public static final int grey_corner_margin = 2131165603;

  /**
   * 灰色矩形
   */
  public static final int grey_corner_rec = 2131165604;

  /**
   * grey_round_bg is 2131165606, two above grey_corner_rec at 2131165604, so the grey_ group is
   * not one unbroken run.
   */
  public static final int grey_round_bg = 2131165606;

  public static final int grey_transparent = 2131165607;

  public static final int group = 2131165608;

  /**
   * The twelve guide_ fields run from 2131165609 to 2131165620 in name order, but their groups
   * hold three, three, four and two entries. A formula such as guide_1_1 plus 3 times (group minus
   * 1) plus (item minus 1) breaks: for guide_4_1 it gives 2131165618, which is guide_3_4, while
   * guide_4_1 is 2131165619.
   */
  public static final int guide_1_1 = 2131165609;

  public static final int guide_1_2 = 2131165610;

  public static final int guide_1_3 = 2131165611;

  public static final int guide_2_1 = 2131165612;

  public static final int guide_2_2 = 2131165613;

  public static final int guide_2_3 = 2131165614;

  public static final int guide_3_1 = 2131165615;

  public static final int guide_3_2 = 2131165616;

  public static final int guide_3_3 = 2131165617;

  public static final int guide_3_4 = 2131165618;

  public static final int guide_4_1 = 2131165619;

  public static final int guide_4_2 = 2131165620;

  /**
   * guide_btn_selector and guide_btn_text_selector are 2131165621 and 2131165622, and guide_start
   * comes next at 2131165623. Selector and plain entries share one numbering, and nothing in the
   * value tells them apart.
   */
  public static final int guide_btn_selector = 2131165621;

  public static final int guide_btn_text_selector = 2131165622;

  public static final int guide_start = 2131165623;

  public static final int hand = 2131165624;

  public static final int hang_up_bg = 2131165625;

  public static final int head_shadow = 2131165626;

  public static final int heart_default = 2131165627;

  /**
   * 历史背景
   */
  public static final int history_bg = 2131165628;

  public static final int history_new = 2131165629;

  /**
   * The 36 hunt fields occupy 2131165631 to 2131165666 in text order, where hunt10 to hunt19 come
   * straight after hunt1. So hunt2 is 2131165642, not 2131165632, and hunt9 is last at 2131165666.
   * Mapping a number n to its ID has to go through the named fields or a table built from them,
   * not hunt1 plus n minus 1.
   */
  public static final int hunt1 = 2131165631;

  public static final int hunt10 = 2131165632;

  public static final int hunt11 = 2131165633;

  public static final int hunt12 = 2131165634;

  public static final int hunt13 = 2131165635;

  public static final int hunt14 = 2131165636;

  public static final int hunt15 = 2131165637;

  public static final int hunt16 = 2131165638;

  public static final int hunt17 = 2131165639;

  public static final int hunt18 = 2131165640;

  public static final int hunt19 = 2131165641;

  public static final int hunt2 = 2131165642;

  public static final int hunt20 = 2131165643;

  public static final int hunt21 = 2131165644;

  public static final int hunt22 = 2131165645;

  public static final int hunt23 = 2131165646;

  public static final int hunt24 = 2131165647;

  public static final int hunt25 = 2131165648;

  public static final int hunt26 = 2131165649;

  public static final int hunt27 = 2131165650;

  public static final int hunt28 = 2131165651;

  public static final int hunt29 = 2131165652;

  public static final int hunt3 = 2131165653;

  public static final int hunt30 = 2131165654;

  public static final int hunt31 = 2131165655;

  public static final int hunt32 = 2131165656;

  public static final int hunt33 = 2131165657;

  public static final int hunt34 = 2131165658;

  public static final int hunt35 = 2131165659;

  public static final int hunt36 = 2131165660;

  public static final int hunt4 = 2131165661;

  public static final int hunt5 = 2131165662;

  public static final int hunt6 = 2131165663;

  public static final int hunt7 = 2131165664;

  public static final int hunt8 = 2131165665;

  public static final int hunt9 = 2131165666;

  /**
   * The ic_ fields are not contiguous: 2131165668, 2131165670, then 2131165671 to 2131165673, then
   * ic_home_black_24dp at 2131165677. That leaves three values between ic_edit_black_24dp and
   * ic_home_black_24dp that no field here uses.
   */
  public static final int ic_calendar_black_24dp = 2131165668;

  public static final int ic_clear_black_24dp = 2131165670;

  public static final int ic_congratulations_coin = 2131165671;

  public static final int ic_dashboard_black_24dp = 2131165672;

  public static final int ic_edit_black_24dp = 2131165673;

  public static final int ic_home_black_24dp = 2131165677;

  public static final int ic_keyboard_arrow_left_black_24dp = 2131165678;

  public static final int ic_keyboard_arrow_right_black_24dp = 2131165679;

  public static final int ic_menu_arrow_down_black_24dp = 2131165680;

  public static final int ic_menu_arrow_up_black_24dp = 2131165681;

  public static final int ic_mtrl_checked_circle = 2131165682;

  public static final int ic_mtrl_chip_checked_black = 2131165683;

  public static final int ic_mtrl_chip_checked_circle = 2131165684;

  public static final int ic_mtrl_chip_close_circle = 2131165685;

  public static final int ic_notifications_black_24dp = 2131165686;

  /**
   * icon_bg jumps to 2131165699, thirteen above ic_notifications_black_24dp at 2131165686. Values
   * between the two belong to no field in this class, so a range test cannot show that an int
   * falls between neighbours.
   */
  public static final int icon_bg = 2131165699;

  public static final int icon_call = 2131165700;

  public static final int icon_call_pressed = 2131165701;

  public static final int icon_chat_msg_background = 2131165702;

  public static final int icon_close = 2131165703;

  public static final int icon_close_white = 2131165704;

  public static final int icon_country = 2131165705;

  public static final int icon_country_popu = 2131165706;

  /**
   * icon_femal, icon_femal_white and icon_female are three distinct IDs at 2131165707 to
   * 2131165709. The names differ by one or two characters, so a slip in spelling picks another
   * drawable with no compile error.
   */
  public static final int icon_femal = 2131165707;

  public static final int icon_femal_white = 2131165708;

  public static final int icon_female = 2131165709;

  public static final int icon_free = 2131165710;

  public static final int icon_gift = 2131165711;

  /**
   * icon_location is 2131165713, two above icon_gift at 2131165711. icon_male, icon_more and the
   * following icon_ entries continue one apart.
   */
  public static final int icon_location = 2131165713;

  public static final int icon_male = 2131165714;

  public static final int icon_more = 2131165715;

  public static final int icon_next_step = 2131165716;

  public static final int icon_profile_like = 2131165717;

  public static final int icon_profile_like_background = 2131165718;

  public static final int icon_profile_message = 2131165719;

  public static final int icon_profile_unlike_background = 2131165720;

  public static final int icon_reply = 2131165721;

  public static final int icon_video = 2131165722;

  public static final int img_icon = 2131165723;

  public static final int information = 2131165724;

  /**
   * 输入btn
   */
  public static final int input_btn_bg = 2131165725;

  public static final int invalid_name = 2131165726;

  public static final int item_chat_tip_normal_background = 2131165727;

  public static final int item_video_play_icon = 2131165728;

  public static final int jb_color_corner_bg = 2131165729;

  public static final int joy_icon = 2131165730;

  public static final int l5 = 2131165731;

  public static final int l6 = 2131165732;

  public static final int landing_bg = 2131165733;

  public static final int landing_progress_drawable = 2131165734;

  public static final int laser_ball = 2131165735;

  public static final int launch_background = 2131165736;

  public static final int left = 2131165737;

  public static final int left_arrow = 2131165738;

  public static final int left_next = 2131165739;

  public static final int level = 2131165740;

  public static final int light_blue_circle_bg = 2131165741;

  public static final int lightning = 2131165742;

  public static final int like = 2131165743;

  public static final int like2 = 2131165744;

  public static final int likeme_video_call = 2131165745;

  public static final int line_btn_bg_new = 2131165746;

  /**
   * live_blur is 2131165747 and live_gift_box 2131165750, skipping two values. Likewise
   * live_video_call at 2131165754 is followed by livechat at 2131165756.
   */
  public static final int live_blur = 2131165747;

  public static final int live_gift_box = 2131165750;

  public static final int live_gradient_orange_rec_50 = 2131165751;

  public static final int live_like_icon = 2131165752;

  public static final int live_location_icon = 2131165753;

  public static final int live_video_call = 2131165754;

  public static final int livechat = 2131165756;

  public static final int location = 2131165757;

  public static final int location_white_new = 2131165758;

  public static final int lock = 2131165759;

  public static final int lock_icon = 2131165760;

  /**
   * The 13 login_ fields run from 2131165761 to 2131165773 without a gap. The button and plain
   * forms share no fixed offset: login_btn_google is 2131165763 and login_google 2131165768, five
   * apart, while login_btn_twitter is 2131165765 and login_twitter 2131165773, eight apart.
   */
  public static final int login_bg = 2131165761;

  public static final int login_btn_fb_bg = 2131165762;

  public static final int login_btn_google = 2131165763;

  public static final int login_btn_ins_bg = 2131165764;

  public static final int login_btn_twitter = 2131165765;

  /**
   * 登录页边框
   */
  public static final int login_et_bg = 2131165766;

  public static final int login_fb = 2131165767;

  public static final int login_google = 2131165768;

  public static final int login_ins = 2131165769;

  public static final int login_mail = 2131165770;

  public static final int login_sign_bg = 2131165771;

  public static final int login_title = 2131165772;

  public static final int login_twitter = 2131165773;

  public static final int logo_date_transparent = 2131165774;

  public static final int love = 2131165775;

  public static final int love_grey = 2131165776;

  public static final int lovechat = 2131165777;

  public static final int male_blue = 2131165778;

  public static final int mask_grey_corner = 2131165780;

  public static final int mask_grey_corner2 = 2131165781;

  public static final int massage = 2131165782;

  /**
   * The match_ fields skip a value at many steps: match is 2131165783,
   * match_accept_right_corner_24 2131165785, match_back and match_center_bg 2131165786 and
   * 2131165787, match_heart 2131165789, match_history 2131165791, match_item_center_bg 2131165792,
   * match_message_bg 2131165794 and match_skip_left_corner_24 2131165796.
   */
  public static final int match = 2131165783;

  public static final int match_accept_right_corner_24 = 2131165785;

  public static final int match_back = 2131165786;

  public static final int match_center_bg = 2131165787;

  public static final int match_heart = 2131165789;

  public static final int match_history = 2131165791;

  public static final int match_item_center_bg = 2131165792;

  public static final int match_message_bg = 2131165794;

  public static final int match_skip_left_corner_24 = 2131165796;

  /**
   * me_icon_back and me_icon_locking are 2131165798 and 2131165799. message then follows at
   * 2131165802, three above.
   */
  public static final int me_icon_back = 2131165798;

  public static final int me_icon_locking = 2131165799;

  public static final int message = 2131165802;

  public static final int message_btn = 2131165803;

  public static final int message_cion_add = 2131165804;

  public static final int message_icon = 2131165805;

  public static final int message_icon_photo = 2131165806;

  public static final int message_icon_send = 2131165807;

  public static final int message_likeme_msg = 2131165808;

  public static final int message_likeme_video = 2131165809;

  public static final int message_more = 2131165810;

  public static final int message_new = 2131165811;

  public static final int message_phone = 2131165812;

  public static final int message_phone_white = 2131165813;

  public static final int message_star = 2131165814;

  public static final int message_tip_bg = 2131165815;

  /**
   * The nine messenger_ fields are contiguous at 2131165816 to 2131165824. The bubble entries pair
   * large and small with blue and white, and the button entries pair round backgrounds with
   * selectors, all as separate IDs.
   */
  public static final int messenger_bubble_large_blue = 2131165816;

  public static final int messenger_bubble_large_white = 2131165817;

  public static final int messenger_bubble_small_blue = 2131165818;

  public static final int messenger_bubble_small_white = 2131165819;

  public static final int messenger_button_blue_bg_round = 2131165820;

  public static final int messenger_button_blue_bg_selector = 2131165821;

  public static final int messenger_button_send_round_shadow = 2131165822;

  public static final int messenger_button_white_bg_round = 2131165823;

  public static final int messenger_button_white_bg_selector = 2131165824;

  public static final int more = 2131165825;

  /**
   * msg_heart at 2131165827 is two above more at 2131165825. msg_item_bg_new at 2131165830 and
   * msg_white_new at 2131165832 are also two apart.
   */
  public static final int msg_heart = 2131165827;

  public static final int msg_icon = 2131165828;

  public static final int msg_item_bg = 2131165829;

  public static final int msg_item_bg_new = 2131165830;

  public static final int msg_white_new = 2131165832;

  /**
   * The ten mtrl_ fields take 2131165833 to 2131165842. mtrl_popupmenu_background and
   * mtrl_popupmenu_background_dark are neighbours one apart.
   */
  public static final int mtrl_dialog_background = 2131165833;

  public static final int mtrl_dropdown_arrow = 2131165834;

  public static final int mtrl_ic_arrow_drop_down = 2131165835;

  public static final int mtrl_ic_arrow_drop_up = 2131165836;

  public static final int mtrl_ic_cancel = 2131165837;

  public static final int mtrl_ic_error = 2131165838;

  public static final int mtrl_popupmenu_background = 2131165839;

  public static final int mtrl_popupmenu_background_dark = 2131165840;

  public static final int mtrl_slider_label = 2131165841;

  public static final int mtrl_tabs_default_indicator = 2131165842;

  public static final int navigation_empty_icon = 2131165843;

  public static final int new_icon = 2131165844;

  /**
   * unread
   */
  public static final int new_msg_unread_status = 2131165846;

  public static final int next_tip = 2131165847;

  public static final int no_banner = 2131165848;

  public static final int no_follow_button = 2131165849;

  public static final int no_girl = 2131165850;

  /**
   * 没有vip
   */
  public static final int no_vip_bg = 2131165851;

  public static final int noti_icon = 2131165852;

  public static final int noti_img_bg = 2131165853;

  public static final int noti_img_mask = 2131165854;

  /**
   * The notification_ fields and notify_panel_notification_icon_bg form one contiguous run from
   * 2131165855 to 2131165866. The bg_low and bg_normal families each have their own pressed entry,
   * so the pressed form of one family is never reached from the other.
   */
  public static final int notification_action_background = 2131165855;

  public static final int notification_bg = 2131165856;

  public static final int notification_bg_low = 2131165857;

  public static final int notification_bg_low_normal = 2131165858;

  public static final int notification_bg_low_pressed = 2131165859;

  public static final int notification_bg_normal = 2131165860;

  public static final int notification_bg_normal_pressed = 2131165861;

  public static final int notification_icon_background = 2131165862;

  public static final int notification_template_icon_bg = 2131165863;

  public static final int notification_template_icon_low_bg = 2131165864;

  public static final int notification_tile_bg = 2131165865;

  public static final int notify_panel_notification_icon_bg = 2131165866;

  public static final int off_bg = 2131165867;

  public static final int offer_bg = 2131165868;

  /**
   * offline_status and online_status are not adjacent: ok_btn_red at 2131165870 sits between
   * 2131165869 and 2131165871. A status flag therefore cannot become an ID by adding 0 or 1 to
   * offline_status.
   */
  public static final int offline_status = 2131165869;

  public static final int ok_btn_red = 2131165870;

  public static final int online_status = 2131165871;

  public static final int origin_spin_bg_kuang = 2131165872;

  public static final int para_match = 2131165873;

  public static final int paypal_bg = 2131165874;

  public static final int penghua = 2131165875;

  public static final int phone_green = 2131165876;

  public static final int phone_green_new = 2131165877;

  public static final int phone_icon = 2131165878;

  public static final int phone_new = 2131165879;

  public static final int photo = 2131165880;

  public static final int pink_circle_bg = 2131165881;

  /**
   * 粉色圆角2
   */
  public static final int pink_corner2 = 2131165882;

  public static final int play = 2131165883;

  public static final int popa = 2131165884;

  public static final int popu_black_bg = 2131165885;

  public static final int popu_grey_bg = 2131165886;

  public static final int popu_rate_background = 2131165887;

  public static final int popu_transparen_black_corner_13 = 2131165888;

  public static final int popu_white_bg = 2131165889;

  public static final int previous = 2131165890;

  /**
   * The 18 profile_ fields run from 2131165891 to 2131165908 without a gap. profile_age_background
   * and profile_age_bg are two separate IDs, as are profile_purple_bg and profile_purple_bg_new.
   */
  public static final int profile_age_background = 2131165891;

  public static final int profile_age_bg = 2131165892;

  public static final int profile_bg = 2131165893;

  public static final int profile_default_icon = 2131165894;

  public static final int profile_edit_action_bg = 2131165895;

  public static final int profile_feedback = 2131165896;

  public static final int profile_heart = 2131165897;

  public static final int profile_icon_bg = 2131165898;

  public static final int profile_location_background = 2131165899;

  public static final int profile_praise_background = 2131165900;

  public static final int profile_purple_bg = 2131165901;

  public static final int profile_purple_bg_new = 2131165902;

  public static final int profile_replay_background = 2131165903;

  public static final int profile_right_arrow = 2131165904;

  public static final int profile_setting = 2131165905;

  public static final int profile_share = 2131165906;

  public static final int profile_video_call = 2131165907;

  public static final int profile_vip = 2131165908;

  /**
   * 紫色圆形
   */
  public static final int purple_round_bg = 2131165910;

  /**
   * The qmui_ fields form one contiguous run of 32 values, 2131165911 to 2131165942, including the
   * entries that carry their own doc comments. The plain switch set, thumb, thumb_checked, track
   * and track_checked, takes 2131165938 to 2131165941, so there a checked ID is the plain ID plus
   * one.
   */
  public static final int qmui_divider = 2131165911;

  public static final int qmui_divider_bottom_bitmap = 2131165912;

  public static final int qmui_divider_top_bitmap = 2131165913;

  /**
   * checkbox
   */
  public static final int qmui_icon_checkbox_checked = 2131165914;

  public static final int qmui_icon_checkbox_normal = 2131165915;

  public static final int qmui_icon_checkmark = 2131165916;

  public static final int qmui_icon_chevron = 2131165917;

  /**
   * notify - bar
   */
  public static final int qmui_icon_notify_done = 2131165918;

  public static final int qmui_icon_notify_error = 2131165919;

  public static final int qmui_icon_notify_info = 2131165920;

  public static final int qmui_icon_popup_close = 2131165921;

  public static final int qmui_icon_popup_close_with_bg = 2131165922;

  public static final int qmui_icon_quick_action_more_arrow_left = 2131165923;

  public static final int qmui_icon_quick_action_more_arrow_right = 2131165924;

  /**
   * scroll bar
   */
  public static final int qmui_icon_scroll_bar = 2131165925;

  /**
   * switch
   */
  public static final int qmui_icon_switch_checked = 2131165926;

  public static final int qmui_icon_switch_normal = 2131165927;

  public static final int qmui_icon_tip_new = 2131165928;

  public static final int qmui_icon_topbar_back = 2131165929;

  public static final int qmui_popup_arrow_down = 2131165930;

  public static final int qmui_popup_bg = 2131165931;

  public static final int qmui_s_checkbox = 2131165932;

  public static final int qmui_s_icon_switch = 2131165933;

  /**
   * s-style list
   */
  public static final int qmui_s_list_item_bg_1 = 2131165934;

  public static final int qmui_s_list_item_bg_2 = 2131165935;

  /**
   * s-style switch
   */
  public static final int qmui_s_switch_thumb = 2131165936;

  public static final int qmui_s_switch_track = 2131165937;

  public static final int qmui_switch_thumb = 2131165938;

  public static final int qmui_switch_thumb_checked = 2131165939;

  public static final int qmui_switch_track = 2131165940;

  public static final int qmui_switch_track_checked = 2131165941;

  public static final int qmui_tips_point = 2131165942;

  public static final int question_mask = 2131165943;

  /**
   * The rate_ fields run without a gap from rate at 2131165944 to rate_yellow_star at 2131165957.
   * rate_yellow_star is separate from yellow_star at the end of the class.
   */
  public static final int rate = 2131165944;

  /**
   * rate_11, rate_12, rate_21 and rate_22 take 2131165945 to 2131165948. In this block alone,
   * digits (a, b), each 1 or 2, map to 2131165942 plus 2a plus b; for (2, 1) that is 2131165942 +
   * 4 + 1 = 2131165947, which matches rate_21.
   */
  public static final int rate_11 = 2131165945;

  public static final int rate_12 = 2131165946;

  public static final int rate_21 = 2131165947;

  public static final int rate_22 = 2131165948;

  public static final int rate_btn_background = 2131165949;

  public static final int rate_btn_default_bg = 2131165950;

  public static final int rate_btn_ok_bg = 2131165951;

  public static final int rate_et_bg = 2131165952;

  public static final int rate_gray_stars = 2131165953;

  public static final int rate_icon = 2131165954;

  /**
   * rate_start_0 is 2131165955 and rate_start_1 2131165956, so adding 0 or 1 to rate_start_0
   * reaches the two fields. Adding 2 reaches rate_yellow_star at 2131165957, not a third
   * rate_start_ entry.
   */
  public static final int rate_start_0 = 2131165955;

  public static final int rate_start_1 = 2131165956;

  public static final int rate_yellow_star = 2131165957;

  public static final int recharge_coin = 2131165958;

  public static final int recharge_corner_ = 2131165959;

  public static final int recommend_item_bg = 2131165960;

  public static final int red_bg_radius = 2131165961;

  /**
   * 红色圆形
   */
  public static final int red_circle = 2131165962;

  /**
   * 红色圆角
   */
  public static final int red_corner = 2131165963;

  /**
   * red_line_bg and red_line_cor_white_bg are 2131165964 and 2131165965. red_plus and red_status
   * follow one apart, ending the red_ group at 2131165967.
   */
  public static final int red_line_bg = 2131165964;

  public static final int red_line_cor_white_bg = 2131165965;

  public static final int red_plus = 2131165966;

  public static final int red_status = 2131165967;

  public static final int refresh = 2131165968;

  public static final int reply = 2131165969;

  public static final int report = 2131165970;

  public static final int request_permission_img = 2131165971;

  public static final int rice_bottom_r_bg = 2131165972;

  public static final int right = 2131165973;

  public static final int right_arrow = 2131165974;

  public static final int right_icon = 2131165975;

  public static final int right_icon_white = 2131165976;

  /**
   * 点赞
   */
  public static final int right_like = 2131165977;

  public static final int ring = 2131165978;

  public static final int s1 = 2131165979;

  public static final int s2 = 2131165980;

  public static final int s3 = 2131165981;

  public static final int s4 = 2131165982;

  public static final int s5 = 2131165983;

  public static final int selector_pickerview_btn = 2131165984;

  public static final int send = 2131165985;

  /**
   * show0 to show11 sort as text, so show10 (2131165988) and show11 (2131165989) sit between show1
   * (2131165987) and show2 (2131165990). show n equals show0 plus n only for n = 0 and 1; show9 is
   * 2131165997, while show0 plus 9 gives 2131165995, which is show7.
   */
  public static final int show0 = 2131165986;

  public static final int show1 = 2131165987;

  public static final int show10 = 2131165988;

  public static final int show11 = 2131165989;

  public static final int show2 = 2131165990;

  public static final int show3 = 2131165991;

  public static final int show4 = 2131165992;

  public static final int show5 = 2131165993;

  public static final int show6 = 2131165994;

  public static final int show7 = 2131165995;

  public static final int show8 = 2131165996;

  public static final int show9 = 2131165997;

  /**
   * show_blur and show_video_call are 2131165998 and 2131165999, directly after show9, so the
   * numbered show run ends at show9 even though show10 and show11 exist.
   */
  public static final int show_blur = 2131165998;

  public static final int show_video_call = 2131165999;

  public static final int singles_icon = 2131166000;

  public static final int speaker = 2131166001;

  public static final int spin = 2131166002;

  public static final int spin_bg_kuang = 2131166003;

  public static final int spin_heart = 2131166004;

  public static final int spin_img_girl = 2131166005;

  public static final int spin_img_zhuangshi = 2131166006;

  public static final int spin_item_bg = 2131166007;

  public static final int star = 2131166008;

  public static final int start_video_call = 2131166009;

  public static final int stroke_1 = 2131166010;

  public static final int stroke_2 = 2131166011;

  /**
   * The twelve tabbar_icon_ fields alternate plain and _pressed forms for account, match, message,
   * recommend, show and spin, from 2131166012 to 2131166023. Each pressed ID is its plain ID plus
   * one here, so tabbar_icon_message_pressed is 2131166017. This differs from account_ and
   * account_pressed near the top, which are two apart.
   */
  public static final int tabbar_icon_account = 2131166012;

  public static final int tabbar_icon_account_pressed = 2131166013;

  public static final int tabbar_icon_match = 2131166014;

  public static final int tabbar_icon_match_pressed = 2131166015;

  public static final int tabbar_icon_message = 2131166016;

  public static final int tabbar_icon_message_pressed = 2131166017;

  public static final int tabbar_icon_recommend = 2131166018;

  public static final int tabbar_icon_recommend_pressed = 2131166019;

  public static final int tabbar_icon_show = 2131166020;

  public static final int tabbar_icon_show_pressed = 2131166021;

  public static final int tabbar_icon_spin = 2131166022;

  public static final int tabbar_icon_spin_pressed = 2131166023;

  public static final int test_custom_background = 2131166024;

  public static final int theme_bg_corner5 = 2131166025;

  public static final int theme_round = 2131166026;

  public static final int to_call_girl = 2131166027;

  public static final int to_like_white = 2131166028;

  public static final int to_message = 2131166029;

  public static final int to_message_icon = 2131166030;

  public static final int to_message_white = 2131166031;

  public static final int to_video = 2131166032;

  public static final int to_video_white = 2131166033;

  /**
   * tooltip_frame_dark and tooltip_frame_light are 2131166034 and 2131166035, one apart like the
   * other dark and light pairs in this class.
   */
  public static final int tooltip_frame_dark = 2131166034;

  public static final int tooltip_frame_light = 2131166035;

  public static final int top_circle_bg = 2131166036;

  public static final int touchable_background_white = 2131166037;

  public static final int translate_border = 2131166038;

  /**
   * 翻译圆形
   */
  public static final int translate_circle = 2131166039;

  /**
   * translateoff is 2131166040 and translateon 2131166041. A boolean selects between them with a
   * conditional on the two fields, for example on ? translateon : translateoff.
   */
  public static final int translateoff = 2131166040;

  public static final int translateon = 2131166041;

  public static final int transparent_linve_circle = 2131166042;

  public static final int uku_live = 2131166043;

  public static final int ukulike = 2131166044;

  public static final int unlock = 2131166045;

  public static final int unread_bg = 2131166046;

  public static final int vertical_gradient_4_orange = 2131166047;

  public static final int vertical_gradient_orange = 2131166048;

  /**
   * The 37 fields from video at 2131166049 to video_volume_progress_bg at 2131166085 are
   * contiguous, and videos follows at 2131166086. Because the bare name video sorts first, video
   * itself is the lowest ID of this group.
   */
  public static final int video = 2131166049;

  public static final int video_2_fill = 2131166050;

  public static final int video_back = 2131166051;

  public static final int video_backward_icon = 2131166052;

  public static final int video_brightness_6_white_36dp = 2131166053;

  public static final int video_call_btn_red = 2131166054;

  public static final int video_call_end_bg = 2131166055;

  public static final int video_call_end_bg_big = 2131166056;

  public static final int video_call_history = 2131166057;

  public static final int video_click_error_selector = 2131166058;

  public static final int video_click_pause_selector = 2131166059;

  public static final int video_click_play_selector = 2131166060;

  public static final int video_dialog_progress = 2131166061;

  public static final int video_dialog_progress_bg = 2131166062;

  public static final int video_enlarge = 2131166063;

  public static final int video_error_normal = 2131166064;

  public static final int video_error_pressed = 2131166065;

  public static final int video_forward_icon = 2131166066;

  public static final int video_item_play_icon = 2131166067;

  public static final int video_jump_btn_bg = 2131166068;

  public static final int video_loading = 2131166069;

  public static final int video_loading_bg = 2131166070;

  public static final int video_new_cao = 2131166071;

  /**
   * video_pause_normal and video_pause_pressed (2131166072, 2131166073) and video_play_normal and
   * video_play_pressed (2131166074, 2131166075) are two adjacent pairs, each one apart.
   * video_seek_thumb_normal and video_seek_thumb_pressed at 2131166079 and 2131166080 follow the
   * same pattern, and video_error_normal and video_error_pressed are at 2131166064 and 2131166065.
   */
  public static final int video_pause_normal = 2131166072;

  public static final int video_pause_pressed = 2131166073;

  public static final int video_play_normal = 2131166074;

  public static final int video_play_pressed = 2131166075;

  public static final int video_progress = 2131166076;

  public static final int video_seek_progress = 2131166077;

  public static final int video_seek_thumb = 2131166078;

  public static final int video_seek_thumb_normal = 2131166079;

  public static final int video_seek_thumb_pressed = 2131166080;

  public static final int video_shrink = 2131166081;

  public static final int video_small_close = 2131166082;

  public static final int video_title_bg = 2131166083;

  public static final int video_volume_icon = 2131166084;

  public static final int video_volume_progress_bg = 2131166085;

  public static final int videos = 2131166086;

  /**
   * vip is 2131166087, and vip_1 to vip_4 follow at 2131166088 to 2131166091, so vip_n equals vip
   * plus n here. vip_icon comes next at 2131166092, and vipbanner_1 and vipbanner_2 sit after
   * vip_new at 2131166096 and 2131166097.
   */
  public static final int vip = 2131166087;

  public static final int vip_1 = 2131166088;

  public static final int vip_2 = 2131166089;

  public static final int vip_3 = 2131166090;

  public static final int vip_4 = 2131166091;

  public static final int vip_icon = 2131166092;

  public static final int vip_item_bg = 2131166093;

  public static final int vip_label = 2131166094;

  public static final int vip_new = 2131166095;

  public static final int vipbanner_1 = 2131166096;

  public static final int vipbanner_2 = 2131166097;

  public static final int voice = 2131166098;

  /**
   * whatapp_need_coin, whats_app_msg_icon and whats_app_with_coin are spelled differently from
   * whatsapp, whatsapp_icon and whatsapp_new, and they sort before them: 2131166099 to 2131166101
   * against 2131166102 to 2131166104. A search for one spelling finds only half of these six
   * fields.
   */
  public static final int whatapp_need_coin = 2131166099;

  public static final int whats_app_msg_icon = 2131166100;

  public static final int whats_app_with_coin = 2131166101;

  public static final int whatsapp = 2131166102;

  public static final int whatsapp_icon = 2131166103;

  public static final int whatsapp_new = 2131166104;

  /**
   * The white_ fields run from white_20_corner at 2131166105 to white_round_bg at 2131166118.
   * white_20_corner comes first because a digit sorts before any letter.
   */
  public static final int white_20_corner = 2131166105;

  /**
   * 白色圆角矩形
   */
  public static final int white_big_corner = 2131166106;

  public static final int white_border = 2131166107;

  public static final int white_circle = 2131166108;

  public static final int white_circle_bg = 2131166109;

  public static final int white_cor_bg = 2131166110;

  public static final int white_corner = 2131166111;

  public static final int white_corner_big = 2131166112;

  /**
   * 小圆点
   */
  public static final int white_dots = 2131166113;

  public static final int white_phone_icon = 2131166114;

  public static final int white_r = 2131166115;

  public static final int white_radius = 2131166116;

  /**
   * white_round2_bg (2131166117) comes before white_round_bg (2131166118) because the character 2
   * sorts before the underscore. The two are distinct IDs even though their names differ by one
   * character.
   */
  public static final int white_round2_bg = 2131166117;

  public static final int white_round_bg = 2131166118;

  public static final int who_s_your_dream_girl = 2131166119;

  public static final int yacht = 2131166120;

  /**
   * yellow_star closes the list at 2131166121, the largest value. From a_middle_corner's
   * 2131165190 the span covers 932 numbers, and because of the gaps above not every number in it
   * has a field, so a test like id >= 2131165190 && id <= 2131166121 does not prove that an int is
   * one of these IDs.
   */
  public static final int yellow_star = 2131166121;
}
