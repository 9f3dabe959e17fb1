/*
 * Picks a brand icon for a card from its display name and loads it into a Fresco SimpleDraweeView.
 * There is one method for each card scene: bank, travel and express. Each method returns if the
 * context or view is null, then tests the name against a fixed chain of string resources. On a
 * match it loads that drawable through ImageLoader and clears the view's color filter. When the
 * name is empty or nothing matches, it loads the scene's default icon and tints it with that
 * scene's primary color; every call re-reads each string it tests from the context's resources.
 */
package com.quarelia.app.yizhi.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.image.ImageLoader;

public class CardIconLoader {

  /**
   * Leaves the view in one of two states: a bank drawable with no tint, or the default bank
   * drawable tinted with the bank scene color. Because each branch sets or clears the filter, a
   * view reused for another card never keeps the previous card's tint.
   */
  public static void setBankIcon(Context context, String cardName, SimpleDraweeView imageView) {
    // A null context or view leaves the view untouched, so whatever it showed before stays on
    // screen.
    if (context == null || imageView == null) {
      return;
    }

    // TextUtils.isEmpty covers both null and the empty string, so a null name takes the default
    // path instead of reaching contains, which would throw on null.
    if (TextUtils.isEmpty(cardName)) {
      ImageLoader.loadUriImage(AppUriUtils.buildResourceUri(R.drawable.ic_card_bank_default), imageView);
      imageView.setColorFilter(ContextCompat.getColor(context, R.color.smart_card_scene_bank_colorPrimary));
    } else {
      // Zero marks no match. Every branch assigns an R.drawable id, and generated resource ids are
      // positive, so the resId > 0 test below separates a match from a miss.
      int resId = 0;

      // Every bank is a substring test, so a longer name that contains a bank's string matches it.
      // Branch order matters: a name containing strings from two banks gets the icon of whichever
      // branch comes first.
      if (cardName.contains(context.getString(R.string.card_bank_name_beijing))) {
        // Each name is resolved by getString for the context's current configuration, so matching
        // follows whatever translations the app provides for these strings.
        resId = R.drawable.ic_bank_beijing;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_gongshang)) ||
          cardName.contains(context.getString(R.string.card_bank_name_gongshang_2))) {
        // Banks with two name strings match on either one, so a card name containing only the
        // second form still gets this icon.
        resId = R.drawable.ic_bank_gongshang;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_guangda))) {
        resId = R.drawable.ic_bank_guangda;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_guangfa))) {
        resId = R.drawable.ic_bank_guangfa;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_hangzhou))) {
        resId = R.drawable.ic_bank_hangzhou;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_hengfeng))) {
        resId = R.drawable.ic_bank_hengfeng;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_huaxia))) {
        resId = R.drawable.ic_bank_huaxia;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_huifeng))) {
        resId = R.drawable.ic_bank_huifeng;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_jiangsu))) {
        resId = R.drawable.ic_bank_jiangsu;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_jianshe)) ||
          cardName.contains(context.getString(R.string.card_bank_name_jianshe_2))) {
        resId = R.drawable.ic_bank_jianshe;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_jiaotong)) ||
          cardName.contains(context.getString(R.string.card_bank_name_jiaotong_2))) {
        resId = R.drawable.ic_bank_jiaotong;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_jinchukou))) {
        resId = R.drawable.ic_bank_jinchukou;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_minsheng))) {
        resId = R.drawable.ic_bank_minsheng;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_ningbo))) {
        resId = R.drawable.ic_bank_ningbo;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_nongye)) ||
          cardName.contains(context.getString(R.string.card_bank_name_nongye_2))) {
        resId = R.drawable.ic_bank_nongye;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_pufa))) {
        resId = R.drawable.ic_bank_pufa;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_xingye))) {
        resId = R.drawable.ic_bank_xingye;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_youzheng)) ||
          cardName.contains(context.getString(R.string.card_bank_name_youzheng_2))) {
        resId = R.drawable.ic_bank_youzheng;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_zhaoshang)) ||
          cardName.contains(context.getString(R.string.card_bank_name_zhaoshang_2))) {
        resId = R.drawable.ic_bank_zhaoshang;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_zhongguoyinhang)) ||
          cardName.contains(context.getString(R.string.card_bank_name_zhongguoyinhang_2))) {
        resId = R.drawable.ic_bank_zhongguoyinhang;
      } else if (cardName.contains(context.getString(R.string.card_bank_name_zhongxin))) {
        resId = R.drawable.ic_bank_zhongxin;
      }

      // clearColorFilter removes any tint that an earlier default load may have set on this view,
      // so the brand icon shows in its own colors.
      if (resId > 0) {
        ImageLoader.loadUriImage(AppUriUtils.buildResourceUri(resId), imageView);
        imageView.clearColorFilter();
      } else {
        // An unrecognised bank name ends the same way as an empty one: the default drawable with
        // the bank scene tint.
        ImageLoader.loadUriImage(AppUriUtils.buildResourceUri(R.drawable.ic_card_bank_default), imageView);
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.smart_card_scene_bank_colorPrimary));
      }
    }
  }

  /**
   * Chooses the travel icon by testing the card name against the flight name strings. Null, empty
   * and no-match handling is the same as in setBankIcon, using the travel default drawable and the
   * travel scene color.
   */
  public static void setTravelIcon(Context context, String cardName, SimpleDraweeView imageView) {
    if (context == null || imageView == null) {
      return;
    }

    if (TextUtils.isEmpty(cardName)) {
      ImageLoader.loadUriImage(AppUriUtils.buildResourceUri(R.drawable.ic_card_travel_default), imageView);
      imageView.setColorFilter(ContextCompat.getColor(context, R.color.smart_card_scene_travel_colorPrimary));
    } else {
      int resId = 0;
      // Only this first test compares the name exactly as given; every later branch uppercases the
      // name before testing.
      if (cardName.contains(context.getString(R.string.card_travel_flight_name_aomen))) {
        resId = R.drawable.ic_travel_flight_aomen;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_chunqiu))) {
        resId = R.drawable.ic_travel_flight_chunqiu;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_dongfang))) {
        resId = R.drawable.ic_travel_flight_dongfang;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_guoji))) {
        resId = R.drawable.ic_travel_flight_guoji;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_guotai))) {
        resId = R.drawable.ic_travel_flight_guotai;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_hainan))) {
        resId = R.drawable.ic_travel_flight_hainan;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_hebei))) {
        resId = R.drawable.ic_travel_flight_hebei;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_hongkong))) {
        resId = R.drawable.ic_travel_flight_hongkong;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_huaxia))) {
        resId = R.drawable.ic_travel_flight_huaxia;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_jiangxi))) {
        resId = R.drawable.ic_travel_flight_jiangxi;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_nanhang))) {
        resId = R.drawable.ic_travel_flight_nanfang;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_shandong))) {
        resId = R.drawable.ic_travel_flight_shandong;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_shanghai))) {
        resId = R.drawable.ic_travel_flight_shanghai;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_shenzhen))) {
        resId = R.drawable.ic_travel_flight_shenzhen;
      } else if (cardName.toUpperCase().contains(context.getString(R.string.card_travel_flight_name_xiamen))) {
        resId = R.drawable.ic_travel_flight_xiamen;
      }

      // A name that matched none of the branches, with or without uppercasing, falls back to the
      // tinted travel default.
      if (resId > 0) {
        ImageLoader.loadUriImage(AppUriUtils.buildResourceUri(resId), imageView);
        imageView.clearColorFilter();
      } else {
        ImageLoader.loadUriImage(AppUriUtils.buildResourceUri(R.drawable.ic_card_travel_default), imageView);
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.smart_card_scene_travel_colorPrimary));
      }
    }
  }

  /**
   * Chooses the express icon with the same flow, using the express default drawable and express
   * scene color. Unlike setTravelIcon, every test here compares the name as given, so matching is
   * case-sensitive.
   */
  public static void setExpressIcon(Context context, String cardName, SimpleDraweeView imageView) {
    if (context == null || imageView == null) {
      return;
    }

    if (TextUtils.isEmpty(cardName)) {
      ImageLoader.loadUriImage(AppUriUtils.buildResourceUri(R.drawable.ic_card_express_default), imageView);
      imageView.setColorFilter(ContextCompat.getColor(context, R.color.smart_card_scene_express_colorPrimary));
    } else {
      int resId = 0;

      // Either of the two baishihuitong strings selects this icon, the same either-form rule used
      // for the paired bank names.
      if (cardName.contains(context.getString(R.string.card_express_name_baishihuitong)) ||
          cardName.contains(context.getString(R.string.card_express_name_baishihuitong_2))) {
        resId = R.drawable.ic_express_baishihuitong;
      } else if (cardName.contains(context.getString(R.string.card_express_name_datian))) {
        resId = R.drawable.ic_express_datian;
      } else if (cardName.contains(context.getString(R.string.card_express_name_debang))) {
        resId = R.drawable.ic_express_debang;
      } else if (cardName.contains(context.getString(R.string.card_express_name_dhl))) {
        resId = R.drawable.ic_express_dhl;
      } else if (cardName.contains(context.getString(R.string.card_express_name_lianbang))) {
        resId = R.drawable.ic_express_lianbang;
      } else if (cardName.contains(context.getString(R.string.card_express_name_quanfeng))) {
        resId = R.drawable.ic_express_quanfeng;
      } else if (cardName.contains(context.getString(R.string.card_express_name_quanyi))) {
        resId = R.drawable.ic_express_quanyi;
      } else if (cardName.contains(context.getString(R.string.card_express_name_shentong))) {
        resId = R.drawable.ic_express_shentong;
      } else if (cardName.contains(context.getString(R.string.card_express_name_shunfeng))) {
        resId = R.drawable.ic_express_shunfeng;
      } else if (cardName.contains(context.getString(R.string.card_express_name_tiantian))) {
        resId = R.drawable.ic_express_tiantian;
      } else if (cardName.contains(context.getString(R.string.card_express_name_youzheng))) {
        resId = R.drawable.ic_express_youzheng;
      } else if (cardName.contains(context.getString(R.string.card_express_name_youzheng_ems))) {
        resId = R.drawable.ic_express_youzheng_ems;
      } else if (cardName.contains(context.getString(R.string.card_express_name_yuantong))) {
        resId = R.drawable.ic_express_yuantong;
      } else if (cardName.contains(context.getString(R.string.card_express_name_yunda))) {
        resId = R.drawable.ic_express_yunda;
      } else if (cardName.contains(context.getString(R.string.card_express_name_zhaijisong))) {
        resId = R.drawable.ic_express_zhaijisong;
      } else if (cardName.contains(context.getString(R.string.card_express_name_zhongtong))) {
        resId = R.drawable.ic_express_zhongtong;
      }

      if (resId > 0) {
        ImageLoader.loadUriImage(AppUriUtils.buildResourceUri(resId), imageView);
        imageView.clearColorFilter();
      } else {
        ImageLoader.loadUriImage(AppUriUtils.buildResourceUri(R.drawable.ic_card_express_default), imageView);
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.smart_card_scene_express_colorPrimary));
      }
    }
  }
}
