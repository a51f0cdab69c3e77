/*
 * Captures one banner's values in final fields set by the constructor. Each later tap forwards
 * those same values, in constructor order, to the static GirlNotifier.onBannerClick.
 */
package com.example.other;

import android.view.View;

/**
 * A tap on a message or like banner: hands the banner's data to GirlNotifier.onBannerClick.
 */
public class BannerClickListener implements View.OnClickListener {
    private final String type;
    private final String userID;
    private final String girlName;
    private final String avatarString;
    private final int chatID;
    private final String gender;
    private final int age;
    private final String desc;
    private final String locale;
    private final String library;
    /**
     * The banner view itself, kept apart from the tapped view v that onClick also forwards.
     */
    private final View banner;
    private final String authorIdStr;

    public BannerClickListener(String type, String userID, String girlName, String avatarString, int chatID,
                               String gender, int age, String desc, String locale, String library, View banner,
                               String authorIdStr) {
        this.type = type;
        this.userID = userID;
        this.girlName = girlName;
        this.avatarString = avatarString;
        this.chatID = chatID;
        this.gender = gender;
        this.age = age;
        this.desc = desc;
        this.locale = locale;
        this.library = library;
        this.banner = banner;
        this.authorIdStr = authorIdStr;
    }

    @Override
    public void onClick(View v) {
        // Arguments go in the constructor's order, with the tapped view last. None of them is
        // checked for null here.
        GirlNotifier.onBannerClick(type, userID, girlName, avatarString, chatID, gender, age, desc, locale, library,
                banner, authorIdStr, v);
    }
}
