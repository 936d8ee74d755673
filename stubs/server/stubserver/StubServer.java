/*
 * Stand-in for the app's backend, a game's server that can't be had here. It serves every address
 * of HttpCom from a small data set of its own, in McResponse's envelope, where HttpCom.API points.
 * Tests start it.
 */
package stubserver;

import com.google.gson.Gson;
import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.http.okgo.McResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** Categories 1-3, each followed by its sub-types (id category * 10 + n). */
    static final String[][] TYPES = {{"角色扮演", "仙侠", "武侠"}, {"策略", "卡牌", "塔防"}, {"休闲"}};
    /** Games 1-6 are of category 1, 7-10 of category 2, odd ones of its first sub-type. */
    static final int GAMES = 10;

    private final Set<String> reserved = ConcurrentHashMap.newKeySet();
    private HttpServer server;

    public StubServer start() throws IOException {
        URI api = URI.create(HttpCom.API);
        server = HttpServer.create(new InetSocketAddress(api.getHost(), api.getPort()), 0);
        server.createContext(api.getPath(), exchange -> handle(exchange, api.getPath()));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange, String base) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length == 2 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        McResponse<Object> reply = new McResponse<>();
        reply.code = McResponse.SUCCESS;
        String serverId = params.get("server_id");
        switch (exchange.getRequestURI().getPath().substring(base.length())) {
            case "game/type":
                reply.data = types(0);
                break;
            case "game/second_type":
                reply.data = types(number(params, "category_id"));
                break;
            case "game/type_games":
                reply.data = page(games(number(params, "category_id"), params.get("sub_category_id")), number(params, "page"), 4);
                break;
            case "game/detail":
                reply.data = detail(number(params, "game_id"));
                break;
            case "game/server_list":
                reply.data = page(servers(number(params, "game_id")), number(params, "page"), number(params, "limit"));
                break;
            case "game/reserve_server":
                if (servers(number(params, "game_id")).stream().anyMatch(server ->
                        server.get("server_id").equals(serverId) && server.get("yuyue_status").equals("1"))) {
                    reserved.add(serverId);
                } else {
                    reply.code = 400;
                    reply.msg = "该区服不可预约";
                }
                break;
            case "gift/list":
                reply.data = gifts();
                break;
            case "user/info":
                // One user is known, at VIP level 3.
                if ("1001".equals(params.get("user_id"))) {
                    reply.data = map("id", "1001", "vip_level", 3);
                } else {
                    reply.code = 404;
                    reply.msg = "用户不存在";
                }
                break;
            default:
                reply.code = 404;
                reply.msg = "没有这个地址";
        }
        byte[] body = new Gson().toJson(reply).getBytes("UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static int number(Map<String, String> params, String key) {
        return Integer.parseInt(params.get(key));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** The categories for 0, else the sub-types of that category. */
    private static List<Map<String, Object>> types(int category) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = category == 0 ? 0 : 1; i < (category == 0 ? TYPES.length : TYPES[category - 1].length); i++) {
            list.add(category == 0 ? map("category_id", i + 1, "type_name", TYPES[i][0])
                    : map("category_id", category, "sub_category_id", category * 10 + i + "", "type_name", TYPES[category - 1][i]));
        }
        return list;
    }

    private static int categoryOf(int game) {
        return game <= 6 ? 1 : 2;
    }

    private static String nameOf(int game) {
        return TYPES[categoryOf(game) - 1][2 - game % 2] + "游戏" + game;
    }

    /** Category 0 is every category; sub-type "0" is every sub-type. */
    private static List<Map<String, Object>> games(int category, String subType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int game = 1; game <= GAMES; game++) {
            String gameSubType = categoryOf(game) * 10 + 2 - game % 2 + "";
            if ((category == 0 || categoryOf(game) == category) && (subType.equals("0") || subType.equals(gameSubType))) {
                list.add(map("game_id", game + "", "game_name", nameOf(game)));
            }
        }
        return list;
    }

    /** Two portrait and two landscape screenshots; odd games have a video, on the first one. */
    private static Map<String, Object> detail(int game) {
        List<Map<String, Object>> shots = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            shots.add(map("url", HttpCom.API + "pic/" + game + "_" + i + ".png", "type", i < 2 ? 1 : 2,
                    "isVedio", i == 0 && game % 2 == 1));
        }
        return map("game_name", nameOf(game), "video_url", game % 2 == 1 ? HttpCom.API + "video/" + game + ".mp4" : "",
                "screenshot", shots);
    }

    /**
     * The last game has none; the others have 25, one a day from two days ago. Those open can't be
     * reserved, the fourth is reserved from the start, the rest until someone reserves them.
     */
    private List<Map<String, Object>> servers(int game) {
        List<Map<String, Object>> list = new ArrayList<>();
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        for (int i = 0; game < GAMES && i < 25; i++) {
            String id = game * 100 + i + "";
            String status = i < 2 ? "3" : i == 3 || reserved.contains(id) ? "2" : "1";
            list.add(map("server_id", id, "server_name", "S" + (i + 1) + "服", "yuyue_status", status,
                    "start_time", noon.getTimeInMillis() / 1000 + (i - 2) * 86400L + ""));
        }
        return list;
    }

    /** The first four games, each with a gift for everyone and one for VIP level game id and up. */
    private static List<Map<String, Object>> gifts() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int game = 1; game <= 4; game++) {
            List<Object> gifts = new ArrayList<>();
            gifts.add(map("gift_name", "新手礼包", "vip_level", 0));
            gifts.add(map("gift_name", "VIP" + game + "专属礼包", "vip_level", game));
            list.add(map("game_name", nameOf(game), "gift_list", gifts));
        }
        return list;
    }
}
