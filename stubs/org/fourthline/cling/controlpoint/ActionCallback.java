package org.fourthline.cling.controlpoint;

import app.crypt.pool.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for Cling's org.fourthline.cling.controlpoint.ActionCallback: invokes one action of a
 * device's service with SOAP over HTTP at the service's control URL, then calls success with the
 * output arguments or failure with the device's error (UPnP error code and description).
 */
public abstract class ActionCallback implements Runnable {

    public final StringUtils service;
    public final String action;
    public final String[] arguments;

    /**
     * @param arguments input arguments as name, value, name, value, ...
     */
    public ActionCallback(StringUtils service, String action, String... arguments) {
        this.service = service;
        this.action = action;
        this.arguments = arguments;
    }

    @Override
    public void run() {
        try {
            StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                    + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                    + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                    + "<u:" + action + " xmlns:u=\"" + service.serviceType + "\">");
            for (int i = 0; i + 1 < arguments.length; i += 2) {
                body.append('<').append(arguments[i]).append('>').append(escape(arguments[i + 1]))
                        .append("</").append(arguments[i]).append('>');
            }
            body.append("</u:").append(action).append("></s:Body></s:Envelope>");

            URL url = new URL(service.device.getInfo().baseUrl, service.controlUri.toString());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            connection.setRequestProperty("SOAPACTION", "\"" + service.serviceType + "#" + action + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(read(in))).getDocumentElement();
            if (code == HttpURLConnection.HTTP_OK) {
                Map<String, String> output = new LinkedHashMap<>();
                NodeList response = envelope.getElementsByTagNameNS("*", action + "Response");
                for (Node n = response.getLength() == 0 ? null : response.item(0).getFirstChild(); n != null;
                     n = n.getNextSibling()) {
                    if (n instanceof Element) {
                        output.put(n.getLocalName(), n.getTextContent());
                    }
                }
                success(output);
            } else {
                failure("(HTTP " + code + ") " + value(envelope, "errorCode") + " " + value(envelope, "errorDescription"));
            }
        } catch (Exception e) {
            failure(String.valueOf(e));
        }
    }

    /**
     * The output arrives as a map from argument name to text; Cling's success takes the
     * ActionInvocation and the output values are read from it.
     */
    public abstract void success(Map<String, String> output);

    /**
     * Failure gets one assembled message; Cling's failure takes the ActionInvocation, the
     * UpnpResponse and a default message.
     */
    public abstract void failure(String message);

    private static String value(Element envelope, String name) {
        NodeList nodes = envelope.getElementsByTagNameNS("*", name);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
