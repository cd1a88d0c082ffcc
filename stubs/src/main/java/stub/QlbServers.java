package stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import com.sun.net.httpserver.HttpServer;

import kd.ebg.egf.common.context.RequestContext;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

/**
 * Stand-in for the bank's signing server and front processor, which can't be had here: HTTP on
 * loopback, GBK text in the wire format the README gives. It signs with a key it makes at start,
 * holds the accounts of a data file, and answers balances, transfers, their status and details.
 */
public class QlbServers {
    private final KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    private final Map<String, String> names = new HashMap<>();
    private final Map<String, BigDecimal> balances = new HashMap<>();
    /** Each transfer taken or refused, by serialNo: status (0 done, 1 failed) and message. */
    private final Map<String, String[]> transfers = new HashMap<>();
    private final Map<String, List<Element>> rows = new HashMap<>();
    private final HttpServer bank;
    private final HttpServer signer;
    private int seq;

    /** Port 0 takes a free port. */
    public QlbServers(int exchangePort, int signPort, Path accounts) throws Exception {
        for (String line : Files.readAllLines(accounts)) {
            String[] fields = line.split(",");
            if (!line.startsWith("#")) {
                names.put(fields[0], fields[1]);
                balances.put(fields[0], new BigDecimal(fields[2]));
            }
        }
        bank = serve(exchangePort, "/yqbank/APIQLReqServlet", this::handle);
        signer = serve(signPort, "/", this::sign);
    }

    public int exchangePort() {
        return bank.getAddress().getPort();
    }

    public int signPort() {
        return signer.getAddress().getPort();
    }

    /** Takes its ports from the start's settings. */
    public static void main(String[] args) throws Exception {
        Start.settings(args);
        QlbServers servers = new QlbServers(Integer.parseInt(RequestContext.get("exchangePort")),
                Integer.parseInt(RequestContext.get("signPort")), Paths.get("stubs/accounts.csv"));
        System.out.println("bank on port " + servers.exchangePort() + ", signing server on port " + servers.signPort());
    }

    private static HttpServer serve(int port, String path, UnaryOperator<String> handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(path, exchange -> {
            try (InputStream in = exchange.getRequestBody(); OutputStream out = exchange.getResponseBody()) {
                byte[] reply = handler.apply(new String(in.readAllBytes(), "GBK")).getBytes("GBK");
                exchange.sendResponseHeaders(200, reply.length);
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    /** A well-formed message gets Base64 of its bytes, a dot, and Base64 of their signature. */
    private String sign(String msg) {
        try {
            parse(msg);
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(msg.getBytes("GBK"));
            Base64.Encoder base64 = Base64.getEncoder();
            return "<result>0</result><sign>" + base64.encodeToString(msg.getBytes("GBK")) + "."
                    + base64.encodeToString(signature.sign()) + "</sign>";
        } catch (Exception e) {
            return "<result>1</result>";
        }
    }

    private String handle(String request) {
        Element opRep = new Element("opRep");
        Element retCode = JDomUtils.addChild(opRep, "retCode", "0000");
        Element errMsg = JDomUtils.addChild(opRep, "errMsg", "交易成功");
        Element opResult = JDomUtils.addChild(opRep, "opResult", "");
        try {
            String[] signData = parse(request).getChildText("signData").split("\\.");
            byte[] data = Base64.getDecoder().decode(signData[0]);
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(keys.getPublic());
            signature.update(data);
            if (!signature.verify(Base64.getDecoder().decode(signData[1]))) {
                throw new Refusal("9001", "签名验证失败");
            }
            Element opReq = parse(new String(data, "GBK")).getChild("opReq");
            run(opReq.getChildText("opName"), opReq.getChildText("serialNo"), opReq.getChild("ReqParam"), opResult, errMsg);
        } catch (Refusal e) {
            retCode.setText(e.code);
            errMsg.setText(e.getMessage());
        } catch (Exception e) {
            retCode.setText("9999");
            errMsg.setText("报文错误: " + e);
        }
        Element root = new Element("QLBankData").addContent(opRep);
        return JDomUtils.root2String(root, "GBK");
    }

    private static Element parse(String xml) throws Exception {
        return new SAXBuilder().build(new StringReader(xml)).getRootElement();
    }

    private void run(String code, String serialNo, Element param, Element result, Element errMsg) throws Refusal {
        switch (code) {
            case "CBE001" -> {
                String balance = balances.get(account(param.getChildText("accNo"))).toPlainString();
                JDomUtils.addChild(result, "CurrentBalance", balance);
                JDomUtils.addChild(result, "FreeBalance", balance);
            }
            case "CBE002", "CBE008" -> {
                for (Element row : rows.getOrDefault(account(param.getChildText("accNo")), List.of())) {
                    String date = row.getChildText("TRAN_DATE");
                    if (date.compareTo(param.getChildText("startDate")) >= 0 && date.compareTo(param.getChildText("endDate")) <= 0) {
                        Element copy = row.clone();
                        if ("CBE002".equals(code)) {
                            copy.removeChild("OPP_BANK_NAME");
                        }
                        result.addContent(copy);
                    }
                }
            }
            case "CBE003", "CBE004" -> transfer("CBE003".equals(code), serialNo, param, result);
            case "CBE005" -> {
                String[] transfer = transfers.get(param.getChildText("orgSerialNo"));
                if (transfer == null) {
                    throw new Refusal("9004", "原交易不存在: " + param.getChildText("orgSerialNo"));
                }
                JDomUtils.addChild(result, "status", transfer[0]);
                errMsg.setText(transfer[1]);
            }
            default -> throw new Refusal("9000", "不支持的交易: " + code);
        }
    }

    private String account(String accNo) throws Refusal {
        if (!balances.containsKey(accNo)) {
            throw new Refusal("9002", "账户不存在: " + accNo);
        }
        return accNo;
    }

    /** Moves the money, or refuses; either way the transfer is kept by its serialNo. */
    private void transfer(boolean sameBank, String serialNo, Element param, Element result) throws Refusal {
        String payer = param.getChildText("payAccount");
        String payee = param.getChildText("recAccount");
        BigDecimal amount = new BigDecimal(param.getChildText("payAmount"));
        String refusal = !balances.containsKey(payer) ? "付款账户不存在: " + payer
                : sameBank && !balances.containsKey(payee) ? "收款账户不存在: " + payee
                : balances.get(payer).compareTo(amount) < 0 ? "余额不足" : null;
        transfers.put(serialNo, new String[] {refusal == null ? "0" : "1", refusal == null ? "交易成功" : refusal});
        if (refusal != null) {
            throw new Refusal("9003", refusal);
        }
        String remarks = param.getChildText(sameBank ? "remarks" : "payUse");
        String desc = sameBank ? "行内转账" : "跨行汇款";
        book(payer, amount.negate(), "D", payee, param.getChildText("recAccountName"),
                sameBank ? "齐鲁银行" : param.getChildText("unionBankNo"), remarks, desc);
        if (balances.containsKey(payee)) {
            book(payee, amount, "C", payer, names.get(payer), "齐鲁银行", remarks, desc);
        }
        JDomUtils.addChild(result, "bankSerialNo", "QLB" + seq);
    }

    /** Writes a row; details are CD_FLAG, OPP_ACC_NO, OPP_ACC_NAME, OPP_BANK_NAME, REMARKS, TRAN_DESC. */
    private void book(String accNo, BigDecimal change, String... details) {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        String[] values = {String.valueOf(++seq), now.substring(0, 8), now.substring(8), change.abs().toPlainString(),
            balances.merge(accNo, change, BigDecimal::add).toPlainString()};
        String[] fields = {"SEQ_NO", "TRAN_DATE", "TRAN_TIME", "AMOUNT", "BALANCE", "CD_FLAG", "OPP_ACC_NO", "OPP_ACC_NAME",
            "OPP_BANK_NAME", "REMARKS", "TRAN_DESC"};
        Element row = new Element("row");
        for (int i = 0; i < fields.length; i++) {
            JDomUtils.addChild(row, fields[i], i < values.length ? values[i] : details[i - values.length]);
        }
        rows.computeIfAbsent(accNo, key -> new ArrayList<>()).add(row);
    }

    /** A request the bank does not carry out: its return code and the reason. */
    private static class Refusal extends Exception {
        private final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
