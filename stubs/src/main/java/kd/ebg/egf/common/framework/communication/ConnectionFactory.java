package kd.ebg.egf.common.framework.communication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.ebg.egf.common.context.RequestContext;

/**
 * Host stand-in: HTTP POST connections to the bank login's front
 * settings ip, exchangePort (with the service's uri), signPort and timeout (minutes).
 */
public class ConnectionFactory {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String uri = "";

    public static ConnectionFactory getInstanceAutoInit() {
        return new ConnectionFactory();
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setHttpHeader(String name, String value) {
        headers.put(name, value);
    }

    public IConnection createSignConnection() {
        return createConnection(RequestContext.get("signPort"), "");
    }

    public IConnection createConnection() {
        return createConnection(RequestContext.get("exchangePort"), uri);
    }

    private IConnection createConnection(String port, String path) {
        return new IConnection() {
            private HttpURLConnection conn;

            @Override
            public void openConnection() throws IOException {
                conn = (HttpURLConnection) new URL("http://" + RequestContext.get("ip") + ":" + port + path).openConnection();
                int timeout = Integer.parseInt(RequestContext.get("timeout")) * 60_000;
                conn.setConnectTimeout(timeout);
                conn.setReadTimeout(timeout);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                headers.forEach(conn::setRequestProperty);
                conn.connect();
            }

            @Override
            public OutputStream getOutputStream() throws IOException {
                return conn.getOutputStream();
            }

            @Override
            public InputStream getInputStream() throws IOException {
                return conn.getInputStream();
            }
        };
    }
}
