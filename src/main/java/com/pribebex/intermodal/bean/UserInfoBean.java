/*
 * id is public and set directly by SQLiteDbHelper.getUser; vip_level stays 0 on a user built that
 * way.
 */
package com.pribebex.intermodal.bean;

/**
 * A user: the logged-in one from the app's database carries its id, the server's reply its VIP
 * level.
 */
public class UserInfoBean {

    public String id;
    private int vip_level;

    public int getVip_level() {
        return vip_level;
    }
}
