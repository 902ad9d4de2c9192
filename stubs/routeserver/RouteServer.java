// A plain stand-in of the outside directions and geocoding services that HelperRoutePath and
// HelperMapa call (OmegaConfiguration.URL_ROUTE_SERVICE). It works each answer out of its input:
//   GET /route?from=LATE6,LONE6&to=LATE6,LONE6&mode=driving|walking
//       the straight path, its haversine length and a time at 25 km/h (driving) or 5 km/h (walking):
//       <route status="OK"><distance>metres</distance><duration>seconds</duration>
//              <point lat="E6" lon="E6"/><point lat="E6" lon="E6"/></route>
//       or <route status="NO_ROUTE"/> when the points are more than 100 km apart.
//   GET /geocode?address=TEXT
//       the address (trimmed, any case) looked up in the gazetteer file:
//       <geocode status="OK"><point lat="E6" lon="E6"/></geocode> or <geocode status="NOT_FOUND"/>
// Run from the project directory: java stubs/routeserver/RouteServer.java [port] [gazetteer]
// (defaults 8765 and stubs/routeserver/gazetteer.txt). It listens on 127.0.0.1 only.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RouteServer {
	static final double LIMITE_KM = 100;
	static final Map<String, String> enderecos = new HashMap<>();

	public static void main(String[] args) throws Exception {
		int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		for (String linha : Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/routeserver/gazetteer.txt"))) {
			String[] campos = linha.split("\\|");
			if (!linha.startsWith("#") && campos.length == 3)
				enderecos.put(chave(campos[0]), ponto(e6(campos[1]), e6(campos[2])));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
		server.createContext("/route", ex -> responder(ex, rota(parametros(ex))));
		server.createContext("/geocode", ex -> {
			String ponto = enderecos.get(chave(parametros(ex).getOrDefault("address", "")));
			responder(ex, ponto == null ? "<geocode status=\"NOT_FOUND\"/>" : "<geocode status=\"OK\">" + ponto + "</geocode>");
		});
		server.start();
		System.out.println("RouteServer listening on http://127.0.0.1:" + porta + "/");
	}

	static String rota(Map<String, String> p) {
		String[] de = p.get("from").split(","), para = p.get("to").split(",");
		double lat1 = Integer.parseInt(de[0].trim()) / 1E6, lon1 = Integer.parseInt(de[1].trim()) / 1E6;
		double lat2 = Integer.parseInt(para[0].trim()) / 1E6, lon2 = Integer.parseInt(para[1].trim()) / 1E6;
		// haversine with a 6371 km radius, as gps/HelperGPS.getDistancia
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
		double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		if (km > LIMITE_KM)
			return "<route status=\"NO_ROUTE\"/>";
		double kmPorHora = "walking".equals(p.get("mode")) ? 5 : 25;
		return "<route status=\"OK\"><distance>" + Math.round(km * 1000) + "</distance><duration>"
				+ Math.round(km / kmPorHora * 3600) + "</duration>"
				+ ponto(de[0].trim(), de[1].trim()) + ponto(para[0].trim(), para[1].trim()) + "</route>";
	}

	static void responder(HttpExchange ex, String xml) throws java.io.IOException {
		byte[] corpo = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		ex.sendResponseHeaders(200, corpo.length);
		ex.getResponseBody().write(corpo);
		ex.close();
	}

	static Map<String, String> parametros(HttpExchange ex) {
		Map<String, String> p = new HashMap<>();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null)
			for (String par : query.split("&")) {
				int i = par.indexOf('=');
				if (i > 0)
					p.put(par.substring(0, i), URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
			}
		return p;
	}

	static String chave(String endereco) {
		return endereco.trim().toLowerCase(Locale.ROOT);
	}

	static String e6(String graus) {
		return String.valueOf(Math.round(Double.parseDouble(graus.trim()) * 1E6));
	}

	static String ponto(String latE6, String lonE6) {
		return "<point lat=\"" + latE6 + "\" lon=\"" + lonE6 + "\"/>";
	}
}
