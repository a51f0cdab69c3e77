/*
 * Holds 962 named int constants whose values rise from 2131296257 to 2131297551 as the names rise
 * in character-code order, uppercase before underscore before lowercase. The class has no methods
 * and no instance state; other code only reads the fields. Each field is a static final int with a
 * literal initializer, so it is a compile-time constant. A reader gets the number fixed into its
 * own code when it is compiled, may use it as a switch case label, and does not start
 * initialization of this class by reading it. The values skip numbers in many places, so no
 * constant should be computed from another by arithmetic.
 */
package com.example.other;

/**
 * The class is final and its only constructor is private, so it can neither be subclassed nor
 * instantiated from outside. New entries must keep two rules. The name must go where
 * character-code order puts it, and the value must stay distinct from every other value, because
 * two equal ids would make a switch over them fail to compile. Changing an existing value only
 * reaches readers that are recompiled. Readers compiled earlier keep the number they copied.
 */
public final class R$id {
    /**
     * This is the smallest value in the table. The last constant, zoom, is 2131297551, so the span
     * is 1294. That makes 1295 possible values for 962 constants, which leaves 333 values in the
     * range that no field here uses. None of the values is zero or negative, so a check against 0
     * never matches one of these ids.
     */
    public static final int B2TScatter = 2131296257;
    public static final int BOTTOM_END = 2131296258;
    public static final int BOTTOM_START = 2131296259;
    /**
     * These four constants are consecutive, 2131296260 through 2131296263. That holds only for
     * this run: the very next value jumps to 2131296269.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296260;
    public static final int BaseQuickAdapter_dragging_support = 2131296261;
    public static final int BaseQuickAdapter_swiping_support = 2131296262;
    public static final int BaseQuickAdapter_viewholder_support = 2131296263;
    /**
     * The value jumps by 6 from the previous 2131296263. Code that walks ids by adding one would
     * land on numbers that no constant here holds.
     */
    public static final int T2BRainNormal = 2131296269;
    /**
     * TOP_END and TOP_START sort after T2BRainNormal because the digit '2' (50) comes before the
     * letter 'O' (79) in character-code order.
     */
    public static final int TOP_END = 2131296270;
    public static final int TOP_START = 2131296271;
    /**
     * Names starting with a double underscore sit between the uppercase and lowercase names. The
     * underscore's code (95) is above 'T' (84) and below 'a' (97). These seven entries are
     * consecutive, 2131296272 through 2131296278.
     */
    public static final int __leak_canary_action = 2131296272;
    public static final int __leak_canary_display_leak_failure = 2131296273;
    public static final int __leak_canary_display_leak_list = 2131296274;
    public static final int __leak_canary_row_connector = 2131296275;
    public static final int __leak_canary_row_more = 2131296276;
    public static final int __leak_canary_row_text = 2131296277;
    public static final int __leak_canary_row_time = 2131296278;
    /**
     * Values skip 2131296280 and 2131296281 after this entry. The next constant is 2131296282.
     */
    public static final int about_layout = 2131296279;
    public static final int accessibility_action_clickable_span = 2131296282;
    /**
     * This group has 32 constants, suffixes 0 through 31, holding the consecutive values
     * 2131296283 through 2131296314. They are ordered as strings, not as numbers, so the suffix
     * does not give the offset. For example, base 2131296283 plus 2 is 2131296285, which is
     * accessibility_custom_action_10, not _2. To map an index to a constant, name each one
     * explicitly.
     */
    public static final int accessibility_custom_action_0 = 2131296283;
    public static final int accessibility_custom_action_1 = 2131296284;
    public static final int accessibility_custom_action_10 = 2131296285;
    public static final int accessibility_custom_action_11 = 2131296286;
    public static final int accessibility_custom_action_12 = 2131296287;
    public static final int accessibility_custom_action_13 = 2131296288;
    public static final int accessibility_custom_action_14 = 2131296289;
    public static final int accessibility_custom_action_15 = 2131296290;
    public static final int accessibility_custom_action_16 = 2131296291;
    public static final int accessibility_custom_action_17 = 2131296292;
    public static final int accessibility_custom_action_18 = 2131296293;
    public static final int accessibility_custom_action_19 = 2131296294;
    /**
     * The suffix 2 lands at the thirteenth slot, 2131296295, after _19, because "2" compares
     * greater than "19" at the first character.
     */
    public static final int accessibility_custom_action_2 = 2131296295;
    public static final int accessibility_custom_action_20 = 2131296296;
    public static final int accessibility_custom_action_21 = 2131296297;
    public static final int accessibility_custom_action_22 = 2131296298;
    public static final int accessibility_custom_action_23 = 2131296299;
    public static final int accessibility_custom_action_24 = 2131296300;
    public static final int accessibility_custom_action_25 = 2131296301;
    public static final int accessibility_custom_action_26 = 2131296302;
    public static final int accessibility_custom_action_27 = 2131296303;
    public static final int accessibility_custom_action_28 = 2131296304;
    public static final int accessibility_custom_action_29 = 2131296305;
    /**
     * The suffix 3 likewise follows _29 and sits at 2131296306. The single-digit suffixes 3
     * through 9 fill the last positions, 2131296306 and 2131296309 through 2131296314, with _30
     * and _31 between _3 and _4.
     */
    public static final int accessibility_custom_action_3 = 2131296306;
    public static final int accessibility_custom_action_30 = 2131296307;
    public static final int accessibility_custom_action_31 = 2131296308;
    public static final int accessibility_custom_action_4 = 2131296309;
    public static final int accessibility_custom_action_5 = 2131296310;
    public static final int accessibility_custom_action_6 = 2131296311;
    public static final int accessibility_custom_action_7 = 2131296312;
    public static final int accessibility_custom_action_8 = 2131296313;
    public static final int accessibility_custom_action_9 = 2131296314;
    /**
     * A name that is a prefix of another sorts first. That is why action (2131296315) precedes
     * action0 (2131296316), and both precede the action_ names.
     */
    public static final int action = 2131296315;
    public static final int action0 = 2131296316;
    /**
     * The seventeen names from action_bar through action_mode_close_button take consecutive values
     * 2131296318 to 2131296334. The value 2131296317 between action0 and this entry is unused
     * here.
     */
    public static final int action_bar = 2131296318;
    public static final int action_bar_activity_content = 2131296319;
    public static final int action_bar_container = 2131296320;
    public static final int action_bar_root = 2131296321;
    public static final int action_bar_spinner = 2131296322;
    public static final int action_bar_subtitle = 2131296323;
    public static final int action_bar_title = 2131296324;
    public static final int action_container = 2131296325;
    public static final int action_context_bar = 2131296326;
    public static final int action_divider = 2131296327;
    public static final int action_image = 2131296328;
    public static final int action_layout = 2131296329;
    public static final int action_menu_divider = 2131296330;
    public static final int action_menu_presenter = 2131296331;
    public static final int action_mode_bar = 2131296332;
    public static final int action_mode_bar_stub = 2131296333;
    public static final int action_mode_close_button = 2131296334;
    /**
     * The value skips 2131296335. action_text is 2131296336, and actions follows at 2131296337
     * because the underscore sorts before 's'.
     */
    public static final int action_text = 2131296336;
    public static final int actions = 2131296337;
    public static final int active_time = 2131296338;
    public static final int activity_chooser_view_content = 2131296339;
    /**
     * This ad_ run is uneven. The steps between neighbours are 1, 2, 3, 3 and 4 (2131296345, 346,
     * 348, 351, 354, 358). Each id must be taken from its own field.
     */
    public static final int ad_choices_container = 2131296345;
    public static final int ad_close = 2131296346;
    public static final int ad_full_id = 2131296348;
    public static final int ad_layout = 2131296351;
    public static final int ad_small_id = 2131296354;
    public static final int ad_time = 2131296358;
    public static final int add = 2131296360;
    public static final int adjust_height = 2131296361;
    public static final int adjust_width = 2131296362;
    public static final int age = 2131296363;
    public static final int age_layout = 2131296364;
    public static final int album_cover = 2131296365;
    public static final int album_media_count = 2131296366;
    public static final int album_name = 2131296367;
    public static final int alertTitle = 2131296368;
    /**
     * always is 2131296370 and another is 2131296374, so three values between them have no
     * constant here.
     */
    public static final int always = 2131296370;
    public static final int another = 2131296374;
    public static final int app_video_brightness = 2131296379;
    public static final int app_video_brightness_box = 2131296380;
    public static final int app_video_brightness_icon = 2131296381;
    public static final int async = 2131296382;
    public static final int author = 2131296383;
    /**
     * The value jumps by 9 from author at 2131296383 to 2131296392.
     */
    public static final int auto = 2131296392;
    public static final int automatic = 2131296393;
    public static final int back = 2131296396;
    public static final int back_tiny = 2131296398;
    public static final int banner = 2131296403;
    public static final int bannerContainer = 2131296404;
    public static final int bannerDefaultImage = 2131296405;
    public static final int bannerTitle = 2131296406;
    public static final int bannerViewPager = 2131296407;
    public static final int bar = 2131296408;
    public static final int bar_layout = 2131296409;
    public static final int barrier_header = 2131296411;
    public static final int become_vip = 2131296412;
    public static final int beginning = 2131296413;
    public static final int best_offer = 2131296414;
    public static final int blocking = 2131296417;
    public static final int blur1 = 2131296418;
    public static final int blur2 = 2131296419;
    public static final int blur_like = 2131296420;
    public static final int blur_price = 2131296421;
    public static final int blur_tip = 2131296422;
    public static final int blurredview_blurred_img = 2131296423;
    public static final int blurredview_origin_img = 2131296424;
    /**
     * bottom is 2131296429 and bottom_layout is 2131296432. From bottom_layout on, the values run
     * consecutively through btnSubmit at 2131296444.
     */
    public static final int bottom = 2131296429;
    public static final int bottom_layout = 2131296432;
    public static final int bottom_progressbar = 2131296433;
    public static final int bottom_sheet = 2131296434;
    public static final int bottom_toolbar = 2131296435;
    public static final int bottom_view_line = 2131296436;
    public static final int box_count = 2131296437;
    public static final int browser_actions_header_text = 2131296438;
    public static final int browser_actions_menu_item_icon = 2131296439;
    public static final int browser_actions_menu_item_text = 2131296440;
    public static final int browser_actions_menu_items = 2131296441;
    public static final int browser_actions_menu_view = 2131296442;
    /**
     * btnCancel and btnSubmit come before btn_chat because uppercase letters (67 for 'C', 83 for
     * 'S') sort below the underscore (95).
     */
    public static final int btnCancel = 2131296443;
    public static final int btnSubmit = 2131296444;
    public static final int btn_chat = 2131296445;
    /**
     * btn_ok jumps by 4 from btn_chat's 2131296445 to 2131296449.
     */
    public static final int btn_ok = 2131296449;
    public static final int bug = 2131296450;
    public static final int busy_tip = 2131296451;
    public static final int button = 2131296452;
    public static final int buttonPanel = 2131296453;
    public static final int button_apply = 2131296454;
    public static final int button_back = 2131296455;
    public static final int button_preview = 2131296456;
    /**
     * buy, buy1, buy2 and buy3 run 2131296457 to 2131296460. For this trio only, buyN equals
     * 2131296457 plus N.
     */
    public static final int buy = 2131296457;
    public static final int buy1 = 2131296458;
    public static final int buy2 = 2131296459;
    public static final int buy3 = 2131296460;
    /**
     * buyTv1 through buyTv3 (2131296461 to 2131296463) come before buy_btn, since 'T' (84) sorts
     * below '_' (95).
     */
    public static final int buyTv1 = 2131296461;
    public static final int buyTv2 = 2131296462;
    public static final int buyTv3 = 2131296463;
    public static final int buy_btn = 2131296464;
    public static final int buy_coin = 2131296465;
    public static final int buy_coin_img = 2131296466;
    public static final int buy_coin_tv = 2131296467;
    public static final int buy_label = 2131296468;
    public static final int buy_layout = 2131296469;
    public static final int buy_number_et = 2131296470;
    public static final int buy_pop_layout = 2131296471;
    public static final int buy_tv = 2131296472;
    public static final int buy_vip = 2131296473;
    public static final int buy_vip_img = 2131296474;
    public static final int buy_vip_tv = 2131296475;
    public static final int call_btn = 2131296476;
    public static final int camera_layout = 2131296477;
    public static final int cancel = 2131296478;
    public static final int cancel_action = 2131296479;
    public static final int cancel_button = 2131296480;
    public static final int cancel_connecting = 2131296481;
    /**
     * canel sorts after all the cancel names because its fourth character 'e' is above 'c'. So it
     * gets 2131296482, right after cancel_connecting at 2131296481.
     */
    public static final int canel = 2131296482;
    public static final int cardview = 2131296484;
    public static final int center = 2131296485;
    public static final int center_crop = 2131296486;
    /**
     * center_inside is 2131296488, skipping 2131296487 after center_crop. The next entry,
     * chat_layout, jumps to 2131296494.
     */
    public static final int center_inside = 2131296488;
    public static final int chat_layout = 2131296494;
    public static final int chat_line = 2131296495;
    public static final int chat_list = 2131296496;
    public static final int chat_tip_recycler_view = 2131296498;
    /**
     * checkGroup1 and checkGroup2 are 2131296500 and 2131296501. check_view then jumps to
     * 2131296506, with the capital 'G' again sorting before the underscore.
     */
    public static final int checkGroup1 = 2131296500;
    public static final int checkGroup2 = 2131296501;
    public static final int check_view = 2131296506;
    public static final int checkbox = 2131296507;
    public static final int checked = 2131296508;
    public static final int chevron = 2131296509;
    public static final int chip = 2131296510;
    /**
     * chip1 to chip3 are 2131296511 to 2131296513, and chip_group follows at 2131296514.
     * chronometer then jumps by 6 to 2131296520.
     */
    public static final int chip1 = 2131296511;
    public static final int chip2 = 2131296512;
    public static final int chip3 = 2131296513;
    public static final int chip_group = 2131296514;
    public static final int chronometer = 2131296520;
    public static final int circleIndicator = 2131296521;
    public static final int circle_view = 2131296522;
    public static final int clear_text = 2131296523;
    public static final int click = 2131296524;
    public static final int close = 2131296528;
    public static final int close_img = 2131296529;
    public static final int close_layout = 2131296530;
    public static final int close_tip = 2131296531;
    public static final int coin = 2131296532;
    public static final int coin_and_vip_layout = 2131296533;
    public static final int coin_container = 2131296534;
    public static final int coin_icon = 2131296535;
    public static final int coin_layout = 2131296536;
    public static final int coin_list = 2131296537;
    public static final int coin_list_pop = 2131296538;
    public static final int coin_log = 2131296539;
    public static final int coin_log_text = 2131296540;
    public static final int coin_num = 2131296541;
    public static final int coin_record_img = 2131296542;
    public static final int coin_title = 2131296543;
    public static final int coin_tv = 2131296544;
    public static final int coins = 2131296545;
    public static final int coins_num = 2131296546;
    /**
     * coins_num_2 (2131296547) sorts after coins_num (2131296546) by the prefix rule. It is the
     * only numbered entry in its run.
     */
    public static final int coins_num_2 = 2131296547;
    public static final int collapseActionView = 2131296548;
    public static final int color = 2131296549;
    /**
     * These ten com_facebook_ names are consecutive, 2131296550 through 2131296559.
     */
    public static final int com_facebook_body_frame = 2131296550;
    public static final int com_facebook_button_xout = 2131296551;
    public static final int com_facebook_device_auth_instructions = 2131296552;
    public static final int com_facebook_fragment_container = 2131296553;
    public static final int com_facebook_login_fragment_progress_bar = 2131296554;
    public static final int com_facebook_smart_instructions_0 = 2131296555;
    public static final int com_facebook_smart_instructions_or = 2131296556;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296557;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296558;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296559;
    public static final int comment_layout = 2131296560;
    public static final int comment_more = 2131296561;
    public static final int comment_time = 2131296562;
    public static final int comment_txt = 2131296563;
    public static final int confirm_button = 2131296564;
    public static final int confirmation_code = 2131296565;
    public static final int connect_layout = 2131296567;
    public static final int consume_animate_layout = 2131296569;
    public static final int consume_price = 2131296570;
    public static final int container = 2131296571;
    public static final int content = 2131296572;
    public static final int contentPanel = 2131296573;
    public static final int content_cl = 2131296574;
    public static final int content_container = 2131296575;
    public static final int content_layout = 2131296576;
    public static final int content_left = 2131296577;
    public static final int continue_tip = 2131296578;
    public static final int coordinator = 2131296579;
    public static final int count_down_tv = 2131296580;
    public static final int countdown = 2131296581;
    public static final int country = 2131296582;
    public static final int country_ll = 2131296584;
    public static final int current = 2131296586;
    public static final int custom = 2131296587;
    public static final int customPanel = 2131296588;
    public static final int cut = 2131296591;
    public static final int dark = 2131296592;
    public static final int date_picker_actions = 2131296593;
    public static final int day = 2131296594;
    public static final int decor_content_parent = 2131296595;
    public static final int default_activity_button = 2131296596;
    public static final int desc = 2131296597;
    public static final int design_bottom_sheet = 2131296598;
    public static final int design_menu_item_action_area = 2131296599;
    public static final int design_menu_item_action_area_stub = 2131296600;
    public static final int design_menu_item_text = 2131296601;
    public static final int design_navigation_view = 2131296602;
    public static final int dialog_button = 2131296603;
    public static final int disableHome = 2131296606;
    public static final int display_always = 2131296607;
    public static final int disposable = 2131296608;
    public static final int divide = 2131296609;
    public static final int dot_animation = 2131296610;
    public static final int drop = 2131296611;
    public static final int dropdown_menu = 2131296612;
    public static final int duration = 2131296613;
    public static final int duration_image_tip = 2131296614;
    public static final int duration_progressbar = 2131296615;
    public static final int duration_tv = 2131296616;
    /**
     * edit_1 and edit_2 are 2131296618 and 2131296619, one value after end_padder's neighbours.
     * They use an underscore before the digit, unlike em1 and em2 further down.
     */
    public static final int edit_1 = 2131296618;
    public static final int edit_2 = 2131296619;
    public static final int edit_fake = 2131296620;
    public static final int edit_msg = 2131296621;
    public static final int edit_query = 2131296622;
    public static final int em1 = 2131296623;
    public static final int em2 = 2131296624;
    public static final int email = 2131296625;
    /**
     * emoji_1 to emoji_6 are consecutive from 2131296627, so here emoji_N equals 2131296626 plus
     * N. For example, emoji_4 is 2131296630. Nothing in the table guarantees this pattern
     * elsewhere.
     */
    public static final int emoji_1 = 2131296627;
    public static final int emoji_2 = 2131296628;
    public static final int emoji_3 = 2131296629;
    public static final int emoji_4 = 2131296630;
    public static final int emoji_5 = 2131296631;
    public static final int emoji_6 = 2131296632;
    public static final int empty = 2131296633;
    public static final int empty_img = 2131296634;
    public static final int empty_tip = 2131296635;
    public static final int empty_view = 2131296636;
    public static final int empty_view_button = 2131296637;
    public static final int empty_view_content = 2131296638;
    public static final int empty_view_detail = 2131296639;
    public static final int empty_view_loading = 2131296640;
    public static final int empty_view_title = 2131296641;
    public static final int end = 2131296642;
    public static final int end_layout = 2131296643;
    public static final int end_padder = 2131296644;
    public static final int enough_money_layout = 2131296645;
    /**
     * exit jumps by 9 from enough_money_layout at 2131296645 to 2131296654.
     */
    public static final int exit = 2131296654;
    /**
     * The exo_ names run from 2131296657 to 2131296682 with two skips. 2131296666 falls between
     * exo_ffwd and exo_next, and 2131296680 falls between exo_subtitles and
     * exo_track_selection_view.
     */
    public static final int exo_ad_overlay = 2131296657;
    public static final int exo_artwork = 2131296658;
    public static final int exo_buffering = 2131296659;
    public static final int exo_content_frame = 2131296660;
    public static final int exo_controller = 2131296661;
    public static final int exo_controller_placeholder = 2131296662;
    public static final int exo_duration = 2131296663;
    public static final int exo_error_message = 2131296664;
    public static final int exo_ffwd = 2131296665;
    public static final int exo_next = 2131296667;
    public static final int exo_overlay = 2131296668;
    public static final int exo_pause = 2131296669;
    public static final int exo_play = 2131296670;
    public static final int exo_position = 2131296671;
    public static final int exo_prev = 2131296672;
    public static final int exo_progress = 2131296673;
    public static final int exo_progress_placeholder = 2131296674;
    public static final int exo_repeat_toggle = 2131296675;
    public static final int exo_rew = 2131296676;
    public static final int exo_shuffle = 2131296677;
    public static final int exo_shutter = 2131296678;
    public static final int exo_subtitles = 2131296679;
    public static final int exo_track_selection_view = 2131296681;
    public static final int exo_vr = 2131296682;
    public static final int expand_activities_button = 2131296683;
    public static final int expanded_menu = 2131296684;
    public static final int extra_coins = 2131296685;
    /**
     * extra_coins1 to extra_coins3 are 2131296686 to 2131296688, directly after extra_coins at
     * 2131296685.
     */
    public static final int extra_coins1 = 2131296686;
    public static final int extra_coins2 = 2131296687;
    public static final int extra_coins3 = 2131296688;
    public static final int fade = 2131296689;
    public static final int fake = 2131296690;
    /**
     * fill jumps by 9 from fake at 2131296690 to 2131296699. The fit_ run after it also skips
     * 2131296707.
     */
    public static final int fill = 2131296699;
    public static final int filled = 2131296702;
    public static final int fit = 2131296706;
    public static final int fit_center = 2131296708;
    public static final int fit_end = 2131296709;
    public static final int fit_start = 2131296710;
    public static final int fit_xy = 2131296711;
    public static final int fixed = 2131296712;
    public static final int fixed_height = 2131296713;
    public static final int fixed_width = 2131296714;
    public static final int fly_layout = 2131296716;
    public static final int forever = 2131296717;
    public static final int fragment_container_view_tag = 2131296719;
    public static final int free_coins_tv = 2131296721;
    public static final int free_list = 2131296722;
    public static final int free_popup_icon = 2131296723;
    public static final int free_remain_time_tip = 2131296725;
    public static final int free_tip_layout = 2131296726;
    public static final int free_tip_tv = 2131296727;
    public static final int full_id = 2131296728;
    public static final int fullscreen = 2131296729;
    public static final int gap_line1 = 2131296731;
    public static final int gender = 2131296732;
    public static final int get_coin = 2131296734;
    public static final int get_layout = 2131296735;
    public static final int get_vip = 2131296736;
    public static final int ghost_view = 2131296737;
    public static final int ghost_view_holder = 2131296738;
    public static final int gif = 2131296739;
    public static final int gift = 2131296740;
    public static final int gift_box = 2131296741;
    public static final int gift_box2 = 2131296742;
    public static final int gift_coin = 2131296743;
    public static final int gift_empty_tip = 2131296744;
    public static final int gift_list = 2131296745;
    public static final int gift_list_layout = 2131296746;
    public static final int gift_pan_layout = 2131296747;
    public static final int gift_private_tip = 2131296748;
    /**
     * girlIcon (2131296749) precedes girl_age because 'I' (73) sorts below '_' (95). It therefore
     * sits ahead of the whole girl_ run.
     */
    public static final int girlIcon = 2131296749;
    public static final int girl_age = 2131296750;
    public static final int girl_area = 2131296751;
    public static final int girl_background = 2131296752;
    public static final int girl_blurs = 2131296753;
    public static final int girl_coin_peer_minute = 2131296754;
    /**
     * girl_des is 2131296756, skipping 2131296755 after girl_coin_peer_minute. girl_info and
     * girl_location skip further values too.
     */
    public static final int girl_des = 2131296756;
    public static final int girl_desc = 2131296757;
    public static final int girl_icon = 2131296758;
    public static final int girl_info = 2131296761;
    public static final int girl_location = 2131296764;
    public static final int girl_name = 2131296765;
    public static final int girls_layout = 2131296766;
    public static final int glide_custom_view_target_tag = 2131296767;
    public static final int go_to_chat = 2131296769;
    public static final int gone = 2131296770;
    public static final int google_ad_container = 2131296772;
    public static final int gradient = 2131296775;
    public static final int group = 2131296778;
    public static final int group_divider = 2131296779;
    /**
     * The nine group_list_ names are consecutive, 2131296780 through 2131296788.
     * group_list_section_header_textView comes last because 's' sorts above 'i'.
     */
    public static final int group_list_item_accessoryView = 2131296780;
    public static final int group_list_item_detailTextView = 2131296781;
    public static final int group_list_item_holder_after_title = 2131296782;
    public static final int group_list_item_holder_before_accessory = 2131296783;
    public static final int group_list_item_imageView = 2131296784;
    public static final int group_list_item_textView = 2131296785;
    public static final int group_list_item_tips_dot = 2131296786;
    public static final int group_list_item_tips_new = 2131296787;
    public static final int group_list_section_header_textView = 2131296788;
    public static final int guardianship = 2131296790;
    public static final int hang_out = 2131296794;
    public static final int hang_out_bg = 2131296795;
    public static final int hang_out_btn = 2131296796;
    public static final int hang_out_layout = 2131296797;
    public static final int hardware = 2131296798;
    public static final int header_layout = 2131296800;
    public static final int help = 2131296802;
    public static final int hint = 2131296804;
    /**
     * home jumps by 8 from hint at 2131296804 to 2131296812.
     */
    public static final int home = 2131296812;
    public static final int homeAsUp = 2131296813;
    public static final int home_tab = 2131296816;
    public static final int horizontal = 2131296818;
    public static final int hour = 2131296819;
    public static final int icon = 2131296820;
    /**
     * icon1 to icon6 are consecutive, 2131296821 to 2131296826, so iconN equals 2131296820 plus N.
     * Here that sum is exactly the value of plain icon plus N.
     */
    public static final int icon1 = 2131296821;
    public static final int icon2 = 2131296822;
    public static final int icon3 = 2131296823;
    public static final int icon4 = 2131296824;
    public static final int icon5 = 2131296825;
    public static final int icon6 = 2131296826;
    public static final int icon_bg = 2131296827;
    public static final int icon_group = 2131296828;
    public static final int icon_layout = 2131296829;
    public static final int icon_left = 2131296830;
    public static final int icon_only = 2131296831;
    public static final int icons = 2131296832;
    public static final int ifRoom = 2131296833;
    public static final int ilike_line = 2131296834;
    public static final int ilike_tip = 2131296835;
    public static final int ilke = 2131296836;
    public static final int ilke_thumb = 2131296837;
    public static final int image = 2131296838;
    public static final int image_view = 2131296841;
    public static final int img = 2131296842;
    /**
     * img1 to img3 are 2131296843 to 2131296845, one above img at 2131296842 per digit.
     */
    public static final int img1 = 2131296843;
    public static final int img2 = 2131296844;
    public static final int img3 = 2131296845;
    public static final int img_bg = 2131296846;
    public static final int img_left = 2131296848;
    public static final int incompressible = 2131296850;
    public static final int indicatorInside = 2131296851;
    public static final int info = 2131296852;
    public static final int info1 = 2131296853;
    public static final int info2 = 2131296854;
    public static final int info3 = 2131296855;
    public static final int info_layout = 2131296856;
    public static final int information = 2131296857;
    public static final int inline = 2131296858;
    public static final int input_msg = 2131296859;
    public static final int invisible = 2131296861;
    public static final int isFree = 2131296862;
    public static final int italic = 2131296863;
    public static final int item_cover = 2131296864;
    public static final int item_layout = 2131296866;
    public static final int item_player = 2131296868;
    public static final int item_touch_helper_previous_elevation = 2131296869;
    public static final int jump_ad = 2131296874;
    /**
     * These twelve label constants form a two-digit grid, row 1 to 6 and column 1 to 2, with
     * consecutive values. labelRC equals 2131296875 plus 2 times (R minus 1) plus (C minus 1). For
     * example, label41 is 2131296875 + 6 + 0 = 2131296881, and label62 is 2131296875 + 10 + 1 =
     * 2131296886.
     */
    public static final int label11 = 2131296875;
    public static final int label12 = 2131296876;
    public static final int label21 = 2131296877;
    public static final int label22 = 2131296878;
    public static final int label31 = 2131296879;
    public static final int label32 = 2131296880;
    public static final int label41 = 2131296881;
    public static final int label42 = 2131296882;
    public static final int label51 = 2131296883;
    public static final int label52 = 2131296884;
    public static final int label61 = 2131296885;
    public static final int label62 = 2131296886;
    public static final int labeled = 2131296887;
    /**
     * large jumps by 7 from labeled at 2131296887 to 2131296894.
     */
    public static final int large = 2131296894;
    public static final int largeLabel = 2131296895;
    public static final int layout = 2131296896;
    public static final int layout_bottom = 2131296897;
    public static final int layout_top = 2131296898;
    public static final int left = 2131296899;
    public static final int left_center = 2131296900;
    public static final int level = 2131296901;
    public static final int light = 2131296902;
    public static final int like = 2131296903;
    public static final int like_btn = 2131296904;
    public static final int like_close_btn = 2131296905;
    public static final int like_img = 2131296906;
    public static final int like_layout = 2131296907;
    public static final int like_num = 2131296908;
    public static final int likeme = 2131296909;
    public static final int likeme_line = 2131296910;
    public static final int likeme_tip = 2131296911;
    public static final int limit_msg = 2131296912;
    public static final int line = 2131296913;
    /**
     * line1 to line3 are 2131296914 to 2131296916, and line_left and line_right follow at
     * 2131296917 and 2131296918.
     */
    public static final int line1 = 2131296914;
    public static final int line2 = 2131296915;
    public static final int line3 = 2131296916;
    public static final int line_left = 2131296917;
    public static final int line_right = 2131296918;
    public static final int list = 2131296919;
    public static final int listMode = 2131296920;
    public static final int list_item = 2131296921;
    public static final int list_layout = 2131296922;
    public static final int live_blur = 2131296923;
    public static final int live_blur_click_layout = 2131296924;
    public static final int live_blur_layout = 2131296925;
    /**
     * live_free_time is 2131296927, and live_like jumps to 2131296935. The live_ values skip
     * several numbers in this stretch.
     */
    public static final int live_free_time = 2131296927;
    public static final int live_like = 2131296935;
    public static final int live_like_icon = 2131296936;
    public static final int live_loading2_animation = 2131296938;
    public static final int live_location = 2131296941;
    public static final int live_location_icon = 2131296942;
    public static final int live_msg_item = 2131296943;
    public static final int live_stream_camera = 2131296946;
    public static final int live_user_camera = 2131296948;
    public static final int ll_coin = 2131296950;
    public static final int load_more_load_complete_view = 2131296952;
    public static final int load_more_load_end_view = 2131296953;
    public static final int load_more_load_fail_view = 2131296954;
    public static final int load_more_loading_view = 2131296955;
    public static final int loading = 2131296956;
    public static final int loading_bar = 2131296960;
    public static final int loading_gender = 2131296962;
    public static final int loading_locale = 2131296966;
    public static final int loading_progress = 2131296969;
    public static final int loading_text = 2131296971;
    public static final int location = 2131296972;
    public static final int location_icon = 2131296973;
    public static final int lock = 2131296976;
    public static final int lock_screen = 2131296977;
    public static final int locked_tip = 2131296978;
    public static final int log_back = 2131296979;
    public static final int log_title = 2131296980;
    public static final int lottie_layer_name = 2131296982;
    public static final int mask = 2131296988;
    public static final int masked = 2131296989;
    public static final int match_btn = 2131296991;
    public static final int matrix = 2131296998;
    public static final int media_actions = 2131296999;
    public static final int media_layout = 2131297000;
    public static final int media_thumbnail = 2131297001;
    public static final int message = 2131297006;
    public static final int message_line = 2131297008;
    public static final int messenger_send_button = 2131297010;
    public static final int middle = 2131297011;
    public static final int min = 2131297012;
    public static final int mini = 2131297013;
    public static final int mini_content_protection = 2131297014;
    public static final int month = 2131297016;
    public static final int month_grid = 2131297017;
    public static final int month_navigation_bar = 2131297018;
    public static final int month_navigation_fragment_toggle = 2131297019;
    public static final int month_navigation_next = 2131297020;
    public static final int month_navigation_previous = 2131297021;
    public static final int month_title = 2131297022;
    public static final int more_action = 2131297023;
    public static final int more_tv = 2131297024;
    public static final int most_hot = 2131297025;
    public static final int msg = 2131297026;
    public static final int msg_btn = 2131297027;
    public static final int msg_icon = 2131297028;
    public static final int msg_layout = 2131297029;
    public static final int msg_status = 2131297030;
    public static final int msg_tip = 2131297031;
    public static final int msg_voice_animation = 2131297032;
    /**
     * The twenty mtrl_ names are consecutive, 2131297033 through 2131297052.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131297033;
    public static final int mtrl_calendar_days_of_week = 2131297034;
    public static final int mtrl_calendar_frame = 2131297035;
    public static final int mtrl_calendar_main_pane = 2131297036;
    public static final int mtrl_calendar_months = 2131297037;
    public static final int mtrl_calendar_selection_frame = 2131297038;
    public static final int mtrl_calendar_text_input_frame = 2131297039;
    public static final int mtrl_calendar_year_selector_frame = 2131297040;
    public static final int mtrl_card_checked_layer_id = 2131297041;
    public static final int mtrl_child_content_container = 2131297042;
    public static final int mtrl_internal_children_alpha_tag = 2131297043;
    public static final int mtrl_picker_fullscreen = 2131297044;
    public static final int mtrl_picker_header = 2131297045;
    public static final int mtrl_picker_header_selection_text = 2131297046;
    public static final int mtrl_picker_header_title_and_selection = 2131297047;
    public static final int mtrl_picker_header_toggle = 2131297048;
    public static final int mtrl_picker_text_input_date = 2131297049;
    public static final int mtrl_picker_text_input_range_end = 2131297050;
    public static final int mtrl_picker_text_input_range_start = 2131297051;
    public static final int mtrl_picker_title_text = 2131297052;
    public static final int multiply = 2131297053;
    public static final int name = 2131297054;
    public static final int name_layout = 2131297056;
    public static final int native_ad_body = 2131297057;
    public static final int native_ad_call_to_action = 2131297058;
    public static final int native_ad_container = 2131297059;
    public static final int native_ad_icon = 2131297060;
    public static final int native_ad_media = 2131297061;
    public static final int native_ad_social_context = 2131297062;
    public static final int native_ad_sponsored_label = 2131297063;
    public static final int native_ad_title = 2131297064;
    public static final int native_banner_ad_container = 2131297065;
    public static final int nav_controller_view_tag = 2131297066;
    public static final int navigation_header_container = 2131297069;
    public static final int never = 2131297072;
    public static final int never_display = 2131297073;
    public static final int next = 2131297074;
    public static final int nick_name = 2131297076;
    public static final int nick_name_ll = 2131297077;
    public static final int no_data_tip = 2131297081;
    public static final int no_vip_bg = 2131297082;
    public static final int no_vip_btn = 2131297083;
    public static final int no_vip_tip = 2131297084;
    public static final int no_vip_tip2 = 2131297085;
    public static final int no_vip_title = 2131297086;
    public static final int no_vip_view = 2131297087;
    public static final int none = 2131297089;
    public static final int normal = 2131297090;
    public static final int notification_background = 2131297091;
    public static final int notification_main_column = 2131297092;
    public static final int notification_main_column_container = 2131297093;
    public static final int num = 2131297094;
    public static final int numIndicator = 2131297095;
    public static final int numIndicatorInside = 2131297096;
    public static final int off = 2131297099;
    public static final int off_layout = 2131297100;
    public static final int off_tv = 2131297101;
    public static final int ok = 2131297102;
    public static final int on = 2131297103;
    public static final int on_phone_group = 2131297104;
    public static final int only_coin_layout = 2131297107;
    public static final int open_graph = 2131297108;
    /**
     * options1 to options3 are 2131297109 to 2131297111. optionspicker follows at 2131297112
     * because digits (48 to 57) sort below lowercase letters.
     */
    public static final int options1 = 2131297109;
    public static final int options2 = 2131297110;
    public static final int options3 = 2131297111;
    public static final int optionspicker = 2131297112;
    public static final int orange_bottom = 2131297113;
    /**
     * oriPrice and oriPrice1 to oriPrice3 (2131297114 to 2131297117) precede the ori_price_layout
     * names (2131297118 to 2131297121), since 'P' sorts below '_'. original then follows at
     * 2131297122 because '_' (95) is below 'g' (103).
     */
    public static final int oriPrice = 2131297114;
    public static final int oriPrice1 = 2131297115;
    public static final int oriPrice2 = 2131297116;
    public static final int oriPrice3 = 2131297117;
    public static final int ori_price_layout = 2131297118;
    public static final int ori_price_layout1 = 2131297119;
    public static final int ori_price_layout2 = 2131297120;
    public static final int ori_price_layout3 = 2131297121;
    public static final int original = 2131297122;
    public static final int originalLayout = 2131297123;
    public static final int outline = 2131297125;
    public static final int outmost_container = 2131297126;
    public static final int packed = 2131297127;
    public static final int page = 2131297128;
    public static final int pageIndicatorView = 2131297129;
    public static final int pager = 2131297130;
    public static final int parallax = 2131297131;
    public static final int parent = 2131297132;
    public static final int parentPanel = 2131297133;
    public static final int parent_matrix = 2131297134;
    public static final int password_toggle = 2131297136;
    public static final int percent = 2131297138;
    public static final int phone = 2131297140;
    public static final int phone_icon_layout = 2131297141;
    public static final int phone_img = 2131297142;
    public static final int photo = 2131297143;
    public static final int pin = 2131297144;
    public static final int play = 2131297145;
    public static final int play_age = 2131297146;
    public static final int play_group = 2131297148;
    public static final int play_icon = 2131297149;
    public static final int play_layout = 2131297150;
    public static final int player = 2131297151;
    /**
     * player_2 jumps by 25 from player at 2131297151 to 2131297176, one of the widest steps in the
     * table.
     */
    public static final int player_2 = 2131297176;
    public static final int player_new = 2131297177;
    public static final int popViewPager = 2131297178;
    public static final int pop_cancel = 2131297179;
    public static final int pop_content = 2131297180;
    public static final int pop_like = 2131297181;
    public static final int pop_line1 = 2131297182;
    public static final int pop_move = 2131297183;
    public static final int pop_report = 2131297184;
    public static final int pop_viewpager = 2131297185;
    public static final int popu_bg = 2131297186;
    public static final int popuplayout = 2131297187;
    public static final int preview_layout = 2131297188;
    public static final int price = 2131297189;
    /**
     * price1 to price3 are 2131297190 to 2131297192. price_layout and price_off1 to price_off3
     * continue consecutively to 2131297196.
     */
    public static final int price1 = 2131297190;
    public static final int price2 = 2131297191;
    public static final int price3 = 2131297192;
    public static final int price_layout = 2131297193;
    public static final int price_off1 = 2131297194;
    public static final int price_off2 = 2131297195;
    public static final int price_off3 = 2131297196;
    public static final int private_tip = 2131297197;
    public static final int product_layout = 2131297198;
    public static final int profile_country = 2131297201;
    public static final int profile_desc = 2131297202;
    public static final int profile_icon = 2131297203;
    public static final int profile_icon_name_layout = 2131297204;
    public static final int profile_name = 2131297206;
    public static final int progress = 2131297207;
    public static final int progress_bar = 2131297208;
    public static final int progress_circular = 2131297209;
    public static final int progress_horizontal = 2131297210;
    /**
     * The 22 qmui_ names are consecutive, 2131297212 through 2131297233.
     */
    public static final int qmui_bottom_sheet_cancel = 2131297212;
    public static final int qmui_bottom_sheet_title = 2131297213;
    public static final int qmui_click_debounce_action = 2131297214;
    public static final int qmui_click_timestamp = 2131297215;
    public static final int qmui_dialog_content_id = 2131297216;
    public static final int qmui_dialog_edit_input = 2131297217;
    public static final int qmui_dialog_edit_right_icon = 2131297218;
    public static final int qmui_dialog_operator_layout_id = 2131297219;
    public static final int qmui_dialog_title_id = 2131297220;
    public static final int qmui_do_not_intercept_keyboard_inset = 2131297221;
    public static final int qmui_popup_close_btn_id = 2131297222;
    public static final int qmui_skin_adapter = 2131297223;
    public static final int qmui_skin_current_index = 2131297224;
    public static final int qmui_skin_default_attr_provider = 2131297225;
    public static final int qmui_skin_dispatch_interceptor = 2131297226;
    public static final int qmui_skin_skip_for_maker = 2131297227;
    public static final int qmui_skin_value = 2131297228;
    public static final int qmui_tab_segment_item_id = 2131297229;
    public static final int qmui_topbar_item_left_back = 2131297230;
    public static final int qmui_view_can_not_cache_tag = 2131297231;
    public static final int qmui_view_offset_helper = 2131297232;
    public static final int qmui_window_inset_keyboard_area_consumer = 2131297233;
    public static final int radio = 2131297234;
    /**
     * rate1, rate1_img and rate2 are 2131297235, 2131297236 and 2131297237, so rate1 and rate2
     * differ by 2, not 1. The _img entries sit between the numbered ones. rate_like_layout then
     * jumps to 2131297242.
     */
    public static final int rate1 = 2131297235;
    public static final int rate1_img = 2131297236;
    public static final int rate2 = 2131297237;
    public static final int rate2_img = 2131297238;
    public static final int rate_like_layout = 2131297242;
    public static final int rating = 2131297245;
    public static final int real_times = 2131297246;
    public static final int recharge = 2131297247;
    public static final int recharge_coin = 2131297248;
    public static final int recyclerview = 2131297252;
    public static final int refresh = 2131297253;
    /**
     * refresh1 and refresh2 are 2131297254 and 2131297255, directly after refresh at 2131297253.
     */
    public static final int refresh1 = 2131297254;
    public static final int refresh2 = 2131297255;
    public static final int religion = 2131297257;
    public static final int reply = 2131297259;
    public static final int report = 2131297260;
    public static final int resend = 2131297262;
    public static final int restart = 2131297263;
    public static final int reverse = 2131297264;
    public static final int right = 2131297265;
    public static final int right_arrow = 2131297266;
    public static final int right_icon = 2131297267;
    public static final int right_side = 2131297268;
    public static final int root = 2131297269;
    public static final int rounded = 2131297270;
    public static final int rv_topbar = 2131297271;
    public static final int save = 2131297272;
    public static final int save_non_transition_alpha = 2131297273;
    public static final int save_overlay_view = 2131297274;
    public static final int scale = 2131297277;
    public static final int scale_down = 2131297278;
    public static final int screen = 2131297279;
    public static final int scroll = 2131297280;
    /**
     * scrollIndicatorDown is 2131297284, a jump of 4 from scroll at 2131297280.
     */
    public static final int scrollIndicatorDown = 2131297284;
    public static final int scrollIndicatorUp = 2131297285;
    public static final int scrollView = 2131297286;
    public static final int scrollable = 2131297287;
    public static final int search_badge = 2131297288;
    public static final int search_bar = 2131297289;
    public static final int search_button = 2131297290;
    public static final int search_close_btn = 2131297291;
    public static final int search_edit_frame = 2131297292;
    public static final int search_go_btn = 2131297293;
    public static final int search_mag_icon = 2131297294;
    public static final int search_plate = 2131297295;
    public static final int search_src_text = 2131297296;
    public static final int search_voice_btn = 2131297297;
    public static final int second = 2131297299;
    public static final int select_dialog_listview = 2131297300;
    public static final int selected = 2131297301;
    public static final int selected_album = 2131297302;
    public static final int send = 2131297303;
    public static final int send_gift = 2131297304;
    /**
     * The thirteen sensors_analytics_ names are consecutive, 2131297305 through 2131297317.
     */
    public static final int sensors_analytics_debug_mode_cancel = 2131297305;
    public static final int sensors_analytics_debug_mode_message = 2131297306;
    public static final int sensors_analytics_debug_mode_only = 2131297307;
    public static final int sensors_analytics_debug_mode_title = 2131297308;
    public static final int sensors_analytics_debug_mode_track = 2131297309;
    public static final int sensors_analytics_tag_view_activity = 2131297310;
    public static final int sensors_analytics_tag_view_fragment_name = 2131297311;
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131297312;
    public static final int sensors_analytics_tag_view_id = 2131297313;
    public static final int sensors_analytics_tag_view_ignored = 2131297314;
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131297315;
    public static final int sensors_analytics_tag_view_properties = 2131297316;
    public static final int sensors_analytics_tag_view_value = 2131297317;
    public static final int sexy = 2131297318;
    public static final int shortcut = 2131297319;
    public static final int showCustom = 2131297321;
    public static final int showHome = 2131297322;
    public static final int showTitle = 2131297323;
    public static final int size = 2131297326;
    public static final int skip = 2131297327;
    public static final int sku_name = 2131297329;
    public static final int sku_price = 2131297330;
    public static final int slide = 2131297331;
    public static final int small = 2131297332;
    public static final int smallLabel = 2131297333;
    public static final int small_close = 2131297334;
    public static final int small_id = 2131297335;
    public static final int snackbar_action = 2131297336;
    public static final int snackbar_text = 2131297337;
    public static final int software = 2131297340;
    public static final int spacer = 2131297341;
    public static final int speaker = 2131297342;
    public static final int spherical_gl_surface_view = 2131297343;
    public static final int split_action_bar = 2131297348;
    public static final int spread = 2131297349;
    public static final int spread_inside = 2131297350;
    public static final int src_atop = 2131297351;
    public static final int src_in = 2131297352;
    public static final int src_over = 2131297353;
    public static final int standard = 2131297354;
    /**
     * start jumps by 6 from standard at 2131297354 to 2131297360. status then skips one more value
     * to 2131297362.
     */
    public static final int start = 2131297360;
    public static final int status = 2131297362;
    public static final int status_bar_latest_event_content = 2131297363;
    public static final int stretch = 2131297364;
    public static final int sub_btn = 2131297365;
    public static final int submenuarrow = 2131297366;
    public static final int submit_area = 2131297367;
    public static final int suggestions = 2131297368;
    public static final int surface_container = 2131297369;
    public static final int surface_view = 2131297370;
    public static final int swap = 2131297371;
    public static final int swipe = 2131297372;
    public static final int switcher = 2131297373;
    public static final int tabMode = 2131297378;
    /**
     * The eight tag_ names are consecutive, 2131297379 through 2131297386.
     * test_checkbox_android_button_tint then jumps to 2131297390.
     */
    public static final int tag_accessibility_actions = 2131297379;
    public static final int tag_accessibility_clickable_spans = 2131297380;
    public static final int tag_accessibility_heading = 2131297381;
    public static final int tag_accessibility_pane_title = 2131297382;
    public static final int tag_screen_reader_focusable = 2131297383;
    public static final int tag_transition_group = 2131297384;
    public static final int tag_unhandled_key_event_manager = 2131297385;
    public static final int tag_unhandled_key_listeners = 2131297386;
    public static final int test_checkbox_android_button_tint = 2131297390;
    public static final int test_checkbox_app_button_tint = 2131297391;
    public static final int text = 2131297392;
    public static final int text2 = 2131297393;
    public static final int textSpacerNoButtons = 2131297395;
    public static final int textSpacerNoTitle = 2131297396;
    /**
     * textView1 (2131297399) sorts after textSpacerNoTitle because 'V' is above 'S'. Both sort
     * before text_input_end_icon (2131297405) because uppercase precedes '_'.
     */
    public static final int textView1 = 2131297399;
    public static final int text_input_end_icon = 2131297405;
    public static final int text_input_start_icon = 2131297406;
    public static final int textinput_counter = 2131297407;
    public static final int textinput_error = 2131297408;
    public static final int textinput_helper_text = 2131297409;
    public static final int textinput_prefix_text = 2131297410;
    public static final int textinput_suffix_text = 2131297411;
    public static final int texture_view = 2131297412;
    public static final int thinWorm = 2131297413;
    public static final int thumb = 2131297415;
    public static final int thumbImage = 2131297416;
    public static final int thumb_layout = 2131297417;
    public static final int thumb_new = 2131297418;
    public static final int time = 2131297419;
    /**
     * time1 to time3 are 2131297420 to 2131297422, one step per digit above time at 2131297419.
     */
    public static final int time1 = 2131297420;
    public static final int time2 = 2131297421;
    public static final int time3 = 2131297422;
    public static final int time_tv = 2131297423;
    public static final int timeline = 2131297424;
    public static final int timepicker = 2131297425;
    public static final int tip = 2131297427;
    /**
     * tip1 to tip4 are consecutive from 2131297428, so tipN equals 2131297427 plus N, which is the
     * value of tip.
     */
    public static final int tip1 = 2131297428;
    public static final int tip2 = 2131297429;
    public static final int tip3 = 2131297430;
    public static final int tip4 = 2131297431;
    public static final int tip_bar = 2131297432;
    public static final int tip_layout = 2131297433;
    public static final int title = 2131297434;
    public static final int titleDividerNoCustom = 2131297435;
    public static final int titleView = 2131297436;
    public static final int title_template = 2131297438;
    public static final int title_top = 2131297439;
    public static final int to_call = 2131297440;
    public static final int to_chat = 2131297441;
    public static final int to_like_me = 2131297442;
    public static final int to_video = 2131297444;
    public static final int toolbar = 2131297445;
    public static final int top = 2131297446;
    public static final int topPanel = 2131297447;
    public static final int top_bar = 2131297448;
    public static final int top_layout = 2131297451;
    public static final int top_line = 2131297452;
    public static final int top_toolbar = 2131297453;
    public static final int top_view_line = 2131297454;
    public static final int total = 2131297455;
    public static final int touch_outside = 2131297456;
    /**
     * These five transition_ names are consecutive, 2131297457 through 2131297461.
     */
    public static final int transition_current_scene = 2131297457;
    public static final int transition_layout_save = 2131297458;
    public static final int transition_position = 2131297459;
    public static final int transition_scene_layoutid_cache = 2131297460;
    public static final int transition_transform = 2131297461;
    public static final int translate = 2131297462;
    public static final int translate_icon = 2131297463;
    public static final int translate_layout = 2131297464;
    public static final int translate_progress = 2131297465;
    public static final int translate_switch = 2131297466;
    public static final int tv = 2131297467;
    /**
     * tvTitle (2131297469) precedes tv_current (2131297471) by the uppercase-before-underscore
     * rule, with 2131297470 unused between them.
     */
    public static final int tvTitle = 2131297469;
    public static final int tv_current = 2131297471;
    public static final int tv_duration = 2131297472;
    public static final int tv_prompt = 2131297473;
    public static final int type_circle = 2131297479;
    public static final int type_rect = 2131297480;
    public static final int unchecked = 2131297481;
    public static final int uniform = 2131297482;
    /**
     * unit_price1 to unit_price3 are 2131297483 to 2131297485. unknown follows at 2131297486
     * because 'k' sorts above 'i'.
     */
    public static final int unit_price1 = 2131297483;
    public static final int unit_price2 = 2131297484;
    public static final int unit_price3 = 2131297485;
    public static final int unknown = 2131297486;
    public static final int unlabeled = 2131297487;
    public static final int unlock_price_tip = 2131297488;
    public static final int unread_num = 2131297490;
    public static final int up = 2131297491;
    public static final int useLogo = 2131297492;
    /**
     * user_layout jumps by 7 from useLogo at 2131297492 to 2131297499.
     */
    public static final int user_layout = 2131297499;
    public static final int user_player = 2131297501;
    public static final int user_player_cover = 2131297502;
    public static final int vertical = 2131297503;
    public static final int video = 2131297504;
    public static final int video_call = 2131297505;
    public static final int video_call_icon = 2131297506;
    public static final int video_decoder_gl_surface_view = 2131297507;
    public static final int video_duration = 2131297508;
    public static final int video_list = 2131297509;
    public static final int video_msg = 2131297510;
    public static final int video_play_button = 2131297511;
    public static final int view = 2131297512;
    public static final int view_offset_helper = 2131297514;
    public static final int viewpager = 2131297515;
    public static final int violence = 2131297516;
    public static final int vip_label = 2131297517;
    public static final int vip_layout = 2131297518;
    public static final int vip_list = 2131297519;
    public static final int vip_time = 2131297520;
    public static final int vip_title_layout = 2131297521;
    public static final int vip_tv = 2131297522;
    public static final int visible = 2131297523;
    public static final int visible_removing_fragment_view_tag = 2131297524;
    public static final int voice_animation = 2131297525;
    public static final int voice_bg = 2131297526;
    public static final int voice_label = 2131297527;
    public static final int volume_progressbar = 2131297528;
    public static final int wallet_refresh = 2131297529;
    public static final int wallet_rv = 2131297530;
    /**
     * whatapp_account is 2131297533, skipping two values after wallet_rv at 2131297530. All
     * whatapp_ names sort before whatsapp because 'p' is below 's'.
     */
    public static final int whatapp_account = 2131297533;
    public static final int whatapp_account_layout = 2131297534;
    public static final int whatapp_need_coin = 2131297535;
    public static final int whatsapp = 2131297536;
    public static final int whatsapp_app_icon = 2131297537;
    public static final int whatsapp_icon = 2131297538;
    public static final int whatsapp_info = 2131297539;
    public static final int whatsapp_lay = 2131297540;
    public static final int whatsapp_name = 2131297541;
    public static final int when_playing = 2131297542;
    public static final int white_phone = 2131297543;
    public static final int wide = 2131297544;
    public static final int widget_container = 2131297545;
    public static final int withText = 2131297546;
    public static final int worm = 2131297547;
    public static final int wrap = 2131297548;
    public static final int wrap_content = 2131297549;
    public static final int year = 2131297550;
    /**
     * This is the largest value. It sits 16186096 below Integer.MAX_VALUE (2147483647), so adding
     * small offsets to any id here cannot overflow an int.
     */
    public static final int zoom = 2131297551;

    /**
     * A private constructor with no body keeps instances from being made outside the class. The
     * class has no instance fields, so an instance would carry nothing.
     */
    private R$id() {
    }
}
