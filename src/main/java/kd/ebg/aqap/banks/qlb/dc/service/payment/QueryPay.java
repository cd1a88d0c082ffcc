/*
 * Asks the bank with CBE005 for the state of a submitted transfer and writes that state onto each
 * payment of the request. pack signs a request that names the first payment's packageId as
 * orgSerialNo. parse reads retCode and, on success, opResult/status, then sets one state and the
 * bank's message on all payments.
 */
package kd.ebg.aqap.banks.qlb.dc.service.payment;

import java.util.List;
import java.util.UUID;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.qlb.dc.service.QLB_Constants;
import kd.ebg.aqap.banks.qlb.dc.service.QLB_Packer;
import kd.ebg.aqap.banks.qlb.dc.service.QLB_Parser;
import kd.ebg.aqap.banks.qlb.dc.service.utils.SignHelper;
import kd.ebg.aqap.business.payment.atomic.AbstractPayImpl;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.aqap.common.model.PaymentState;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * 付款状态查询
 */
public class QueryPay extends AbstractPayImpl implements IQueryPay, QLB_Constants {

    /**
     * The original transfer is found by its serialNo, which is the payment's packageId.
     */
    @Override
    public String pack(BankPayRequest bankPayRequest) {
        Element root = QLB_Packer.createCommonHead("CBE005", UUID.randomUUID().toString());
        // Only get(0) is read, so a request holding several payments asks about the first one's
        // package. An empty list throws IndexOutOfBoundsException.
        JDomUtils.addChild(root.getChild("opReq").getChild("ReqParam"), "orgSerialNo",
                bankPayRequest.getPaymentInfos().get(0).getPackageId());
        return QLB_Packer.packRequestMsg("CBE005", new SignHelper().sign(JDomUtils.root2String(root, CHARSET)));
    }

    /**
     * status 0 is done, 1 failed with errMsg as the reason, 2 in process. A return code other than
     * "0000" leaves the payment's state unknown.
     */
    @Override
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String response) {
        List<PaymentInfo> paymentInfos = bankPayRequest.getPaymentInfos();
        BankResponse resp = QLB_Parser.parserCommonHead(response);
        // UNKNOWN stays when retCode is not 0000, or when status is missing or any value other
        // than 0, 1 or 2; a status of 3, for example, gives UNKNOWN.
        PaymentState state = PaymentState.UNKNOWN;
        if (SUCCESS_CODE.equals(resp.getResponseCode())) {
            // The reply is parsed a second time here because parserCommonHead returns only the
            // code and message, not opResult.
            String status = QLB_Parser.parseRootElement(response).getChild("opRep").getChild("opResult").getChildTextTrim("status");
            if ("0".equals(status)) {
                state = PaymentState.SUCCESS;
            } else if ("1".equals(status)) {
                state = PaymentState.FAIL;
            } else if ("2".equals(status)) {
                state = PaymentState.PROCESSING;
            }
        }
        for (PaymentInfo paymentInfo : paymentInfos) {
            // Every payment gets the same state and errMsg. On FAIL this message is the bank's
            // reason, such as the insufficient-funds text JobsTest expects.
            paymentInfo.setPayState(state, resp.getResponseMessage());
        }
        return new EBBankPayResponse(paymentInfos);
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        // This code is fixed, while the detail service reads its code from configuration.
        return "CBE005";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("付款状态查询", "QueryPay_0", "ebg-aqap-banks-qlb-dc");
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        factory.setUri("/yqbank/APIQLReqServlet");
    }
}
