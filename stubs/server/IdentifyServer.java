/*
 * Stand-in for the identify server (not part of the app). Answers POST /seashell/query, a multipart upload
 * with the field image_file, the way DNConverter and DNAESHelper read it: one leading character, 16 IV
 * characters, then Base64 of AES/CBC/NoPadding over {"error_code","error_message","data"} padded with spaces
 * to a multiple of 16 bytes. The key is the setting the guide stand-in hands the app: system property
 * seashell.api.key, else environment variable SEASHELL_API_KEY (16, 24 or 32 characters).
 * The seashell is the one in catalogue.json whose colour is nearest the picture's average colour; a picture
 * it cannot read gets an empty product_name. The pictures that the catalogue names are the PNGs beside it,
 * served under GET /images/<name>; the answer names them by this server's own address and port.
 * Started from the command line on the port of the setting seashell.api.url (else SEASHELL_API_URL, else
 * 8080), or in-process with new IdentifyServer(0).start().
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class IdentifyServer {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final SecureRandom random = new SecureRandom();
    private final SecretKeySpec key = new SecretKeySpec(setting("seashell.api.key", "SEASHELL_API_KEY", "")
            .getBytes(StandardCharsets.UTF_8), "AES");
    private final JsonArray catalogue = JsonParser.parseReader(new InputStreamReader(
            IdentifyServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)).getAsJsonArray();
    private final HttpServer http;

    public IdentifyServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/seashell/query", this::identify);
        http.createContext("/images/", this::picture);
    }

    public IdentifyServer start() {
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void identify(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] image = imageFile(exchange);
            if (image == null) {
                send(exchange, 400, "expected a multipart POST with image_file");
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("error_code", 0);
            answer.addProperty("error_message", "");
            answer.add("data", choose(image));
            send(exchange, 200, encrypt(answer.toString()));
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e));
        }
    }

    /** GET /images/<name>: the PNG of that name beside this class, else 404. */
    private void picture(HttpExchange exchange) throws IOException {
        try (exchange) {
            String name = exchange.getRequestURI().getPath().substring("/images/".length());
            InputStream png = IdentifyServer.class.getResourceAsStream(name);
            if (png == null) {
                send(exchange, 404, "no picture " + name);
                return;
            }
            byte[] bytes;
            try (png) {
                bytes = png.readAllBytes();
            }
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
    }

    /** The bytes of the part named image_file, or null when there is none. */
    private static byte[] imageFile(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!"POST".equals(exchange.getRequestMethod()) || at < 0) {
            return null;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String dash = "--" + type.substring(at + 9).replace("\"", "");
        for (int part = text.indexOf(dash); part >= 0; ) {
            int next = text.indexOf("\r\n" + dash, part + dash.length());
            int start = text.indexOf("\r\n\r\n", part);
            if (next < 0 || start < 0) {
                return null;
            }
            if (start < next && text.substring(part, start).contains("name=\"image_file\"")) {
                return Arrays.copyOfRange(body, start + 4, next);
            }
            part = next + 2;
        }
        return null;
    }

    /** The catalogue entry whose colour is nearest the picture's average colour. */
    private JsonElement choose(byte[] image) throws IOException {
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
        if (picture == null) {
            JsonObject none = new JsonObject();
            none.addProperty("product_name", "");
            return none;
        }
        long r = 0, g = 0, b = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
            }
        }
        long pixels = (long) picture.getWidth() * picture.getHeight();
        JsonObject best = null;
        long bestDistance = Long.MAX_VALUE;
        for (JsonElement entry : catalogue) {
            int colour = Integer.parseInt(entry.getAsJsonObject().get("colour").getAsString().substring(1), 16);
            long dr = r / pixels - (colour >> 16 & 0xff), dg = g / pixels - (colour >> 8 & 0xff), db = b / pixels - (colour & 0xff);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = entry.getAsJsonObject().getAsJsonObject("data");
            }
        }
        return withAddresses(best);
    }

    /** A copy of data whose thumbnails name their pictures on this server. */
    private JsonObject withAddresses(JsonObject data) {
        JsonObject copy = data.deepCopy();
        String base = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/images/";
        for (String list : new String[] {"inline_images", "immersive_products"}) {
            for (JsonElement item : copy.getAsJsonArray(list)) {
                JsonObject picture = item.getAsJsonObject();
                picture.addProperty("thumbnail", base + picture.get("thumbnail").getAsString());
            }
        }
        return copy;
    }

    public String encrypt(String json) throws Exception {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
        StringBuilder head = new StringBuilder();
        for (int i = 0; i < 17; i++) {
            head.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(head.substring(1).getBytes(StandardCharsets.UTF_8)));
        return head + Base64.getEncoder().encodeToString(cipher.doFinal(padded));
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String setting(String property, String variable, String fallback) {
        String value = System.getProperty(property, System.getenv(variable));
        return value != null ? value : fallback;
    }

    public static void main(String[] args) throws IOException {
        int port = URI.create(setting("seashell.api.url", "SEASHELL_API_URL", "http://localhost:8080/")).getPort();
        IdentifyServer server = new IdentifyServer(port).start();
        System.out.println("Identify stand-in server on http://localhost:" + server.port() + "/seashell/query");
    }
}
