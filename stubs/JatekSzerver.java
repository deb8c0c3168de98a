// The game server's plain stand-in, not the real server: it keeps the text files that are PUT
// and returns them on GET; a file that was never PUT answers 404. Start it on this machine with
//     java stubs/JatekSzerver.java [port]
// (port 8080 when none is given, the one that R.string.szerver names).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JatekSzerver {

	/**
	 * The files by path, e.g. "/players.txt".
	 */
	public final Map<String, byte[]> fajlok = new ConcurrentHashMap<>();
	public final HttpServer server;

	public JatekSzerver(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::kiszolgal);
		server.start();
	}

	private void kiszolgal(HttpExchange exchange) throws IOException {
		String fajl = exchange.getRequestURI().getPath();
		if ("PUT".equals(exchange.getRequestMethod())) {
			fajlok.put(fajl, exchange.getRequestBody().readAllBytes());
			exchange.sendResponseHeaders(200, -1);
		} else if (fajlok.containsKey(fajl)) {
			byte[] tartalom = fajlok.get(fajl);
			exchange.sendResponseHeaders(200, tartalom.length == 0 ? -1 : tartalom.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(tartalom);
			}
		} else {
			exchange.sendResponseHeaders(404, -1);
		}
		exchange.close();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public static void main(String[] args) throws IOException {
		JatekSzerver szerver = new JatekSzerver(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Game server stand-in on http://127.0.0.1:" + szerver.port() + "/");
	}

}
