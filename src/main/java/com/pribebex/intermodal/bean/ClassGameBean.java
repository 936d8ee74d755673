/*
 * A read-only game entry. Without setters, its id and name are filled only by reflective parsing
 * and stay null otherwise.
 */
package com.pribebex.intermodal.bean;

/**
 * A game of the category browser's list.
 */
public class ClassGameBean {

    private String game_id;
    private String game_name;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }
}
