/*
 * Gson fills these public fields from the reply, and OkGo rejects any reply whose code differs
 * from SUCCESS.
 */
package com.pribebex.intermodal.http.okgo;

/**
 * The server's reply envelope: code SUCCESS carries data, any other code a refusal in msg.
 */
public class McResponse<T> {

    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;
}
