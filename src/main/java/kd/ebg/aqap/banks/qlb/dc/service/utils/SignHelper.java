/*
 * Gets a message signed by a remote signing service and returns the signature text. sign removes
 * line breaks and passes the text to doSign, which sends it over a sign connection and reads the
 * raw reply. getSignedData then checks that the reply's <result> value is "0" and returns what
 * lies between the <sign> tags. Every failure along this path reaches the caller as an
 * EBServiceException.
 */
package kd.ebg.aqap.banks.qlb.dc.service.utils;

import java.io.InputStream;
import java.io.OutputStream;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.bank.impl.AbstractImpl;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.framework.communication.IConnection;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.string.StringUtils;

/**
 * 发报文签名操作
 */
public class SignHelper extends AbstractImpl {
    private final EBGLogger logger = EBGLogger.getInstance().getLogger(SignHelper.class);

    /**
     * 签名
     *
     * @param orgMsg 未签名前的数据
     */
    public String sign(String orgMsg) throws EBServiceException {

        // "\r\n" is removed before "\n" so that each CRLF pair goes as a whole; a lone "\r" is
        // left in place.
        orgMsg = StringUtils.replace(orgMsg, "\r\n", "");
        orgMsg = StringUtils.replace(orgMsg, "\n", "");
        String signedData = "";
        try {
            String signRspMsg = doSign(orgMsg);
            signedData = getSignedData(signRspMsg);
            logger.info("签名成功.");
        } catch (Exception e) {
            // Any failure, including one already raised by getSignedData, is wrapped again with
            // only its message kept.
            throw new EBServiceException(e.getMessage());
        }
        return signedData;
    }

    private String doSign(String signMsg) throws EBServiceException {
        try {
            ConnectionFactory factory = ConnectionFactory.getInstanceAutoInit();
            // Content-Length is the GBK byte length of the message
            byte[] bytes = EncodingUtil.encode(signMsg, "GBK");
            // Headers go on the factory before createSignConnection, so they must be set before
            // that call.
            factory.setHttpHeader("Content-Length", Integer.toString(bytes.length));
            factory.setHttpHeader("Content-Type", "INFOSEC_SIGN/1.0");
            IConnection conn = factory.createSignConnection();
            conn.openConnection();
            try (OutputStream outputStream = conn.getOutputStream()) {
                send(outputStream, signMsg);
                // The input stream is opened inside the output try block, so the output stream
                // stays open until the reply has been read.
                try (InputStream inputStream = conn.getInputStream()) {
                    return recv(inputStream);
                }
            }

        } catch (Throwable e) {
            throw EBExceiptionUtil.serviceException(e);
        }
    }

    public String getSignedData(String signedContent) throws EBServiceException {
        logger.info("准备解析返回的节点<sign>数据.");
        String signData = "";
        try {
            if (StringUtils.isEmpty(signedContent)) {
                throw new EBServiceException(ResManager.loadKDString("签名失败，签名时银行返回报文为空。", "SignHelper_1", "ebg-aqap-banks-qlb-dc"));
            }

            int start = signedContent.indexOf("<result>");
            int end = signedContent.indexOf("</result>");
            if (-1 == start || -1 == end) {
                throw new EBServiceException(ResManager.loadKDString("签名失败, 签名返回报文中不包含<result></result>节点", "SignHelper_2", "ebg-aqap-banks-qlb-dc"));
            }
            // The offset skips the whole opening tag: "result".length() + 2 = 8 =
            // "<result>".length(); for "<result>0</result>" this is substring(8, 9), which gives
            // "0".
            String ret = signedContent.substring(start + "result".length() + 2, end);
            // Only an exact "0" passes; a value such as " 0" is rejected.
            if (!"0".equals(ret)) {
                throw new EBServiceException(String.format(ResManager.loadKDString("签名失败, <result>返回值：%s", "SignHelper_8", "ebg-aqap-banks-qlb-dc"), ret));
            }

            start = signedContent.indexOf("<sign>");
            // Only the first matches are used; if "</sign>" comes before "<sign>", substring
            // throws and the catch below reports a parse error.
            end = signedContent.indexOf("</sign>");
            if (-1 == start || -1 == end) {
                throw new EBServiceException(ResManager.loadKDString("签名失败, 签名放回报文中不包含<sign></sign>节点", "SignHelper_4", "ebg-aqap-banks-qlb-dc"));
            }
            signData = signedContent.substring(start + "sign".length() + 2, end);

        } catch (EBServiceException e) {
            // Rethrown as is, so these messages are not wrapped by the generic parse-error
            // handler.
            throw e;
        } catch (Exception e) {
            throw new EBServiceException(String.format(ResManager.loadKDString("签名失败, 解析签名报文异常:%s", "SignHelper_9", "ebg-aqap-banks-qlb-dc"), e.getMessage()));
        }
        // An empty pair such as "<sign></sign>" passes the tag check but is rejected here.
        if (StringUtils.isEmpty(signData)) {
            throw new EBServiceException(ResManager.loadKDString("签名失败, 签名时银行返回 签名数据<sign>为空.", "SignHelper_6", "ebg-aqap-banks-qlb-dc"));
        }
        logger.info("签名成功.");
        return signData;
    }
}
