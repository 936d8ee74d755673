/*
 * One group of the gift list: HomeGiftAdapter shows game_name as the group row and gift_list as
 * its children.
 */
package com.pribebex.intermodal.bean;

import java.util.List;

/**
 * A game and its gifts.
 */
public class HomeGiftBean {

    private String game_name;
    private List<GiftBean> gift_list;

    public String getGame_name() {
        return game_name;
    }

    public List<GiftBean> getGift_list() {
        return gift_list;
    }

    /**
     * Static nested, so it needs no enclosing HomeGiftBean when it is created reflectively.
     */
    public static class GiftBean {

        private String gift_name;
        /**
         * The VIP level a user needs for this gift; 0 for everyone.
         */
        private int vip_level;

        public String getGift_name() {
            return gift_name;
        }

        public int getVip_level() {
            return vip_level;
        }
    }
}
