/*
 * Shape of the data in the detail reply that GameDetActivity reads. The screenshot list and
 * video_url go together into GameDetPicRecyAdapter.
 */
package com.pribebex.intermodal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A game's detail: its name, its screenshots and, for some games, a video.
 */
public class GameDetBean {

    private String game_name;
    private String video_url;
    private List<ScreenshotBean> screenshot;

    public String getGame_name() {
        return game_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<ScreenshotBean> getScreenshot() {
        return screenshot;
    }

    /**
     * Serializable so a list of these can travel as the list_bean Intent extra that
     * ScreenshotsActivity reads back as a serializable list.
     */
    public static class ScreenshotBean implements Serializable {

        private String url;
        /**
         * 1: portrait; any other value: landscape.
         */
        private int type;
        public boolean isVedio;

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }
    }
}
