/*
 * Stand-in for the European Central Bank's rates server, which can't be reached here: an HTTP
 * server on 127.0.0.1 that serves the daily reference-rates document, built from the rates it is
 * given, at the bank's path.
 */
package ratesserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

public class RatesServer {

    public static final String PATH = "/stats/eurofxref/eurofxref-daily.xml";

    private final HttpServer server;

    /**
     * @param port 0 picks a free port
     * @param rates Each currency's rate per euro, e.g. USD to "1.1"
     */
    public RatesServer(int port, Map<String, String> rates) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> {
            byte[] body = document(rates).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address that the app's rates setting takes. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    static String document(Map<String, String> rates) {
        // The date is always today's, even at weekends, unlike the bank's document, which carries
        // the last business day's date.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<gesmes:Envelope xmlns:gesmes=\"http://www.gesmes.org/xml/2002-08-01\""
                + " xmlns=\"http://www.ecb.int/vocabulary/2002-08-01/eurofxref\">\n"
                + "\t<gesmes:subject>Reference rates</gesmes:subject>\n"
                + "\t<Cube>\n\t\t<Cube time='" + LocalDate.now() + "'>\n");
        for (Map.Entry<String, String> rate : rates.entrySet()) {
            xml.append("\t\t\t<Cube currency='").append(rate.getKey())
                    .append("' rate='").append(rate.getValue()).append("'/>\n");
        }
        return xml.append("\t\t</Cube>\n\t</Cube>\n</gesmes:Envelope>\n").toString();
    }

    /** By hand: java -cp target/classes ratesserver.RatesServer PORT USD=1.1 JPY=150 ... */
    public static void main(String[] args) throws IOException {
        Map<String, String> rates = new LinkedHashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            rates.put(pair[0], pair[1]);
        }
        RatesServer server = new RatesServer(Integer.parseInt(args[0]), rates);
        System.out.println("Serving " + rates + " at " + server.getUrl());
    }
}
