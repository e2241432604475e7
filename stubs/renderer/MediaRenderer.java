package renderer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the cast device (a DLNA TV): a UPnP MediaRenderer on 127.0.0.1 that serves its device
 * description and an AVTransport service over SOAP. It takes the URL to play (SetAVTransportURI),
 * Play, Pause and Stop, and reports its transport state (GetTransportInfo). It renders nothing.
 * Run alone: java renderer.MediaRenderer [port]; the app finds it through the setting
 * cling.search.locations = its description URL, printed at start.
 */
public class MediaRenderer {

    public static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";

    public final HttpServer server;
    public final String name;
    public volatile String uri;
    public volatile String state = "NO_MEDIA_PRESENT";

    public MediaRenderer(String name, int port) throws IOException {
        this.name = name;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Only the description and control paths are served, so requests to the SCPDURL and
        // eventSubURL named in the description get HttpServer's 404, while a UPnP device serves
        // its service description and takes event subscriptions there.
        server.createContext("/description.xml", exchange -> reply(exchange, HttpURLConnection.HTTP_OK, description()));
        server.createContext("/AVTransport/control", this::control);
        server.start();
    }

    public String location() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/description.xml";
    }

    public void stop() {
        server.stop(0);
    }

    private String description() {
        return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                + "<specVersion><major>1</major><minor>0</minor></specVersion><device>"
                + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                + "<friendlyName>" + name + "</friendlyName><manufacturer>stand-in</manufacturer>"
                + "<modelName>MediaRenderer</modelName><UDN>uuid:" + name.hashCode() + "-renderer</UDN>"
                + "<serviceList><service><serviceType>" + AV_TRANSPORT + "</serviceType>"
                + "<serviceId>urn:upnp-org:serviceId:AVTransport</serviceId>"
                + "<SCPDURL>/AVTransport/scpd.xml</SCPDURL><controlURL>/AVTransport/control</controlURL>"
                + "<eventSubURL>/AVTransport/event</eventSubURL></service></serviceList></device></root>";
    }

    /**
     * The InstanceID argument that AVTransport actions carry is never read, so one uri and one
     * state serve every instance, where the UPnP AVTransport service keeps them per InstanceID.
     */
    private synchronized void control(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestHeaders().getFirst("SOAPACTION").replace("\"", "");
        action = action.substring(action.indexOf('#') + 1);
        Element body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            body = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
        } catch (Exception e) {
            reply(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, fault(402, "Invalid Args"));
            return;
        }
        String out = "";
        switch (action) {
            case "SetAVTransportURI":
                NodeList current = body.getElementsByTagNameNS("*", "CurrentURI");
                if (current.getLength() == 0 || current.item(0).getTextContent().isEmpty()) {
                    reply(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, fault(402, "Invalid Args"));
                    return;
                }
                uri = current.item(0).getTextContent();
                state = "STOPPED";
                break;
            case "Play":
            case "Stop":
                if (uri == null) {
                    reply(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, fault(701, "Transition not available"));
                    return;
                }
                state = action.equals("Play") ? "PLAYING" : "STOPPED";
                break;
            case "Pause":
                if (!"PLAYING".equals(state)) {
                    reply(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, fault(701, "Transition not available"));
                    return;
                }
                state = "PAUSED_PLAYBACK";
                break;
            case "GetTransportInfo":
                out = "<CurrentTransportState>" + state + "</CurrentTransportState>"
                        + "<CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>";
                break;
            default:
                reply(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, fault(401, "Invalid Action"));
                return;
        }
        reply(exchange, HttpURLConnection.HTTP_OK, envelope("<u:" + action + "Response xmlns:u=\"" + AV_TRANSPORT + "\">" + out
                + "</u:" + action + "Response>"));
    }

    private static String fault(int code, String description) {
        return envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + code + "</errorCode>"
                + "<errorDescription>" + description + "</errorDescription></UPnPError></detail></s:Fault>");
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" + body
                + "</s:Body></s:Envelope>";
    }

    private static void reply(HttpExchange exchange, int code, String xml) throws IOException {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        MediaRenderer renderer = new MediaRenderer("Living room TV", args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(renderer.location());
    }
}
