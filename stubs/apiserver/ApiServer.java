/* Stand-in for the app's API server, which can't be had: answers from the data file beside it. */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    /** Starts it on a free port of this machine. */
    public static HttpServer start(String dataFile) throws IOException {
        JSONObject data = JSON.parseObject(Files.readString(Paths.get(dataFile)));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length < 2 ? "" : kv[1]);
            }
            Object answer = data.get(query.get("action"));
            if (answer instanceof JSONObject) {
                answer = ((JSONObject) answer).get(query.get("modelid") + "/" + query.get("id"));
            }
            byte[] body = answer == null ? new byte[0] : JSON.toJSONBytes(answer);
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
