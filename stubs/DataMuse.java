/*
 * Stand-in for DataMuse's word API, which can't be reached here. GET /sug?s=TEXT&max=N answers, as
 * DataMuse does, a JSON array of at most N {"word", "score"} objects: the words of a word list that
 * start with TEXT, case-insensitively, read from the list on each request.
 * Run: java stubs/DataMuse.java PORT [WORD_LIST]   (default list: /usr/share/dict/words)
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DataMuse {
    public static void main(String[] args) throws IOException {
        Path wordList = Path.of(args.length > 1 ? args[1] : "/usr/share/dict/words");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        // Only /sug is served, unlike DataMuse, which also answers /words; other paths get the
        // server's 404.
        server.createContext("/sug", exchange -> {
            Map<String, String> params = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", StandardCharsets.UTF_8));
            }
            String prefix = params.getOrDefault("s", "").toLowerCase(Locale.ROOT);
            List<String> words;
            try (Stream<String> lines = Files.lines(wordList)) {
                words = lines.filter(word -> word.toLowerCase(Locale.ROOT).startsWith(prefix)).distinct()
                        .limit(Long.parseLong(params.getOrDefault("max", "10"))).collect(Collectors.toList());
            }
            StringBuilder json = new StringBuilder("[");
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i).replace("\\", "\\\\").replace("\"", "\\\"");
                // Scores here only count down by position, from the list's length to 1, whereas
                // DataMuse's scores come from its own ranking.
                json.append(i == 0 ? "" : ",").append("{\"word\":\"").append(word).append("\",\"score\":").append(words.size() - i).append('}');
            }
            byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
}
