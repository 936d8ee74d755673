/*
 * Every endpoint is built once, when the class loads, by appending a path to API. The base must
 * therefore end with a slash, and later changes to the property have no effect.
 */
package com.pribebex.intermodal.http;

/**
 * The server's addresses. API is a setting (the system property intermodal.server), which points
 * at this machine unless it is set.
 */
public class HttpCom {

    public static final String API = System.getProperty("intermodal.server", "http://127.0.0.1:8086/");

    public static final String GET_TYPE = API + "game/type";
    public static final String GET_SECOND_TYPE = API + "game/second_type";
    public static final String GET_TYPE_GAMES = API + "game/type_games";
    public static final String GAME_DETAIL = API + "game/detail";
    public static final String GAME_SERVER_DETAIL = API + "game/server_list";
    public static final String RESERVE_SERVER = API + "game/reserve_server";
    public static final String GIFT_LIST = API + "gift/list";
    public static final String GET_USER_INFO = API + "user/info";
}
