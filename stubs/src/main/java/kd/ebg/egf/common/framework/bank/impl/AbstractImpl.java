package kd.ebg.egf.common.framework.bank.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kd.ebg.egf.common.context.RequestContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.framework.communication.IConnection;

/**
 * Host stand-in: text in the front setting charset, and the exchange of
 * a packed request over the connection that the service's configFactory sets up.
 */
public abstract class AbstractImpl {

    public void configFactory(ConnectionFactory factory) {
    }

    protected void send(OutputStream out, String msg) throws IOException {
        out.write(msg.getBytes(RequestContext.get("charset")));
    }

    protected String recv(InputStream in) throws IOException {
        return new String(in.readAllBytes(), RequestContext.get("charset"));
    }

    protected String exchange(String request) {
        try {
            ConnectionFactory factory = ConnectionFactory.getInstanceAutoInit();
            configFactory(factory);
            IConnection conn = factory.createConnection();
            conn.openConnection();
            try (OutputStream out = conn.getOutputStream()) {
                send(out, request);
            }
            try (InputStream in = conn.getInputStream()) {
                return recv(in);
            }
        } catch (IOException e) {
            throw EBExceiptionUtil.serviceException(e);
        }
    }
}
