/*
 * One row of a game's server list, with every field kept as the string sent. yuyueStatus turns the
 * status code into a display label.
 */
package com.pribebex.intermodal.bean;

/**
 * A server of a game; start_time is in seconds.
 */
public class GameDetServerBean {

    private String server_id;
    private String server_name;
    private String start_time;
    /**
     * "1": can be reserved, "2": reserved, any other value: already open.
     */
    private String yuyue_status;

    public String getServer_id() {
        return server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getYuyue_status() {
        return yuyue_status;
    }

    public String yuyueStatus() {
        // Compared with "1".equals(...), so a null status falls through to the already-open label
        // instead of throwing.
        return "1".equals(yuyue_status) ? "预约" : "2".equals(yuyue_status) ? "已预约" : "已开服";
    }
}
