/*
 * Holds int resource ids in two nested holders: RawIds for raw files opened with openRawResource
 * and StringIds for strings read with getString. In this code the raw ids are read by
 * SceneSettingLoader, AirportChecker and CardKeywordMatcher, and one is returned by
 * SmsSceneProvider.getScenes. The card_scene_name_* and travel_reminder strings are read by
 * SceneNameExtractor and CardKeywordMatcher. Each id goes straight into an Android Resources
 * lookup, so it must equal the id of a resource packaged with the app; a value with no match makes
 * that lookup throw Resources.NotFoundException.
 */
package com.evrivik.tools.scene.provider.android;

public final class SceneResources{

    /**
     * Every field here is assigned in the static block rather than where it is declared, so none
     * is a compile-time constant. Callers read the value from this class at run time, and the
     * fields cannot serve as switch case labels or annotation values.
     */
    public static final class RawIds {
        /**
         * Read whole by AirportChecker with StreamUtils.readAllBytes and split into lines. The
         * scene_setting file and the two card keyword files instead pass through
         * Encrypt.decryptAndInflate first.
         */
        public static final int airport;
        /**
         * JSON list behind CardKeywordMatcher's three-group keyword rules, decoded through
         * Encrypt.decryptAndInflate before Gson parses it.
         */
        public static final int card_multi_keyword;
        /**
         * JSON list behind CardKeywordMatcher's single-group keyword rules, loaded the same way as
         * card_multi_keyword.
         */
        public static final int card_single_keyword;
        public static final int notification_scene;
        /**
         * Read by SceneSettingLoader as comma-separated lines of at least six fields; blank lines
         * and lines starting with # are skipped.
         */
        public static final int scene_setting;
        /**
         * Handed to BaseSceneProvider through SmsSceneProvider.getScenes.
         */
        public static final int sms_scene;
        static {
            // Because these ids are assigned at run time, the compiler does not copy them into the
            // classes that use them, so a value changed here reaches those classes without
            // recompiling them.
            airport = 2131165184;
            card_multi_keyword = 2131165185;
            card_single_keyword = 2131165186;
            notification_scene = 2131165191;
            scene_setting = 2131165192;
            sms_scene = 2131165193;
        }

    }

    /**
     * Mixes both forms. Fields with an initializer are compile-time constants that the compiler
     * copies into every class using them, so a changed value only reaches those classes once they
     * are recompiled. The fields assigned in the static block are read at run time.
     */
    public static final class StringIds {
        public static final int abc_action_bar_home_description = 2131230720;
        public static final int abc_action_bar_home_description_format = 2131230721;
        public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
        public static final int abc_action_bar_up_description = 2131230723;
        public static final int abc_action_menu_overflow_description = 2131230724;
        public static final int abc_action_mode_done = 2131230725;
        public static final int abc_activity_chooser_view_see_all = 2131230726;
        public static final int abc_activitychooserview_choose_application = 2131230727;
        public static final int abc_capital_off = 2131230728;
        public static final int abc_capital_on = 2131230729;
        public static final int abc_font_family_body_1_material = 2131230772;
        public static final int abc_font_family_body_2_material = 2131230773;
        public static final int abc_font_family_button_material = 2131230774;
        public static final int abc_font_family_caption_material = 2131230775;
        public static final int abc_font_family_display_1_material = 2131230776;
        public static final int abc_font_family_display_2_material = 2131230777;
        public static final int abc_font_family_display_3_material = 2131230778;
        public static final int abc_font_family_display_4_material = 2131230779;
        public static final int abc_font_family_headline_material = 2131230780;
        public static final int abc_font_family_menu_material = 2131230781;
        public static final int abc_font_family_subhead_material = 2131230782;
        public static final int abc_font_family_title_material = 2131230783;
        public static final int abc_search_hint = 2131230730;
        public static final int abc_searchview_description_clear = 2131230731;
        public static final int abc_searchview_description_query = 2131230732;
        public static final int abc_searchview_description_search = 2131230733;
        public static final int abc_searchview_description_submit = 2131230734;
        public static final int abc_searchview_description_voice = 2131230735;
        public static final int abc_shareactionprovider_share_with = 2131230736;
        public static final int abc_shareactionprovider_share_with_application = 2131230737;
        public static final int abc_toolbar_collapse_description = 2131230738;
        public static final int app_name = 2131230800;
        public static final int card_field_cinema;
        public static final int card_field_departure;
        public static final int card_field_destination;
        public static final int card_field_flight;
        public static final int card_field_name_bank = 2131230885;
        public static final int card_field_name_telephone = 2131230891;
        public static final int card_field_name_transaction_amount = 2131230893;
        public static final int card_field_order_number;
        public static final int card_field_setout_date;
        public static final int card_field_setout_time;
        public static final int card_field_ticker_number;
        public static final int card_field_time;
        public static final int card_field_train_number;
        public static final int card_gen_base_time;
        /**
         * The five card_scene_name_* strings are compared, ignoring case, with a scene name in
         * SceneNameExtractor.getSceneType: bank gives 0, express 1, travel 2, movie 3 and hotel 4.
         */
        public static final int card_scene_name_bank;
        public static final int card_scene_name_express;
        public static final int card_scene_name_hotel;
        public static final int card_scene_name_movie;
        public static final int card_scene_name_travel;
        public static final int card_title_flight_cancel;
        public static final int card_title_flight_changed;
        public static final int card_title_flight_delayed;
        public static final int card_title_new_package;
        public static final int card_title_order_cancel;
        public static final int card_title_train_cancel;
        public static final int card_title_train_changed;
        public static final int card_title_train_delayed;
        public static final int search_menu_title = 2131230770;
        public static final int status_bar_notification_info_overflow = 2131230771;
        /**
         * Compared with the card name, ignoring case, in CardKeywordMatcher.matchKeyword. Together
         * with scene type 2 it selects the three-group keyword rules.
         */
        public static final int travel_reminder;
        static {
            // Same run-time assignment as in RawIds, so these values are not copied into the
            // classes that use them.
            card_field_cinema = 2131230881;
            card_field_departure = 2131230882;
            card_field_destination = 2131230883;
            card_field_flight = 2131230884;
            card_field_order_number = 2131230894;
            card_field_setout_date = 2131230895;
            card_field_setout_time = 2131230896;
            card_field_ticker_number = 2131230897;
            card_field_time = 2131230898;
            card_field_train_number = 2131230899;
            card_gen_base_time = 2131230900;
            card_scene_name_bank = 2131230903;
            card_scene_name_express = 2131230904;
            card_scene_name_hotel = 2131230905;
            card_scene_name_movie = 2131230906;
            card_scene_name_travel = 2131230908;
            card_title_flight_cancel = 2131230909;
            card_title_flight_changed = 2131230910;
            card_title_flight_delayed = 2131230911;
            card_title_new_package = 2131230912;
            card_title_order_cancel = 2131230913;
            card_title_train_cancel = 2131230914;
            card_title_train_changed = 2131230915;
            card_title_train_delayed = 2131230916;
            travel_reminder = 2131231258;
        }
    }
}
