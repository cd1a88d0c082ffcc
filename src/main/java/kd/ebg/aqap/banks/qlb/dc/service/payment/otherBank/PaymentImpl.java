/*
 * Sends one payment to an account at another bank as request CBE004. pack takes the first
 * PaymentInfo and adds payer, payee, amount, currency, remark, payee bank number and remittance
 * type under opReq/ReqParam of the common head. It then signs the serialized XML and wraps the
 * signature in the request message. parse passes the request's PaymentInfo list and the reply to
 * PayParser and returns that same list in the response.
 */
package kd.ebg.aqap.banks.qlb.dc.service.payment.otherBank;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.qlb.dc.service.QLB_Constants;
import kd.ebg.aqap.banks.qlb.dc.service.QLB_Packer;
import kd.ebg.aqap.banks.qlb.dc.service.payment.PayPacker;
import kd.ebg.aqap.banks.qlb.dc.service.payment.PayParser;
import kd.ebg.aqap.banks.qlb.dc.service.payment.QueryPay;
import kd.ebg.aqap.banks.qlb.dc.service.utils.SignHelper;
import kd.ebg.aqap.business.payment.atomic.AbstractPayImpl;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.aqap.common.utils.BigDecimalHelper;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class PaymentImpl extends AbstractPayImpl implements IPay {

    /**
     * One payment per request, which is why pack reads only index 0 of the payment list.
     */
    @Override
    public int getBatchSize() {
        return 1;
    }

    @Override
    public Class<? extends IQueryPay> defaultQueryClass() {
        return QueryPay.class;
    }

    @Override
    public String pack(BankPayRequest bankPayRequest) {
        return createDifBankPaymentMessage(bankPayRequest.getPaymentInfos().get(0));
    }

    private String createDifBankPaymentMessage(PaymentInfo paymentInfo)
            throws EBServiceException {

        // The package id goes into the common head, and the fields below are added under
        // opReq/ReqParam, which the head must already contain or getChild returns null.
        Element root = QLB_Packer.createCommonHead("CBE004", paymentInfo.getPackageId());
        Element ReqParam = root.getChild("opReq").getChild("ReqParam");

        JDomUtils.addChild(ReqParam, "payAccount", paymentInfo.getAccNo());
        JDomUtils.addChild(ReqParam, "recAccount", paymentInfo.getIncomeAccNo());
        JDomUtils.addChild(ReqParam, "recAccountName", paymentInfo.getIncomeAccName());
        JDomUtils.addChild(ReqParam, "payAmount", BigDecimalHelper.plain2(paymentInfo.getAmount()));
        JDomUtils.addChild(ReqParam, "currencyType", paymentInfo.getCurrency());
        // payUse carries the remark, with the detail sequence id and @KD in front when that flag
        // is configured.
        JDomUtils.addChild(ReqParam, "payUse", PayPacker.addKDFlag(paymentInfo));
        JDomUtils.addChild(ReqParam, "unionBankNo", paymentInfo.getIncomeCnaps());
        // The remittance type is U when is2Urgent() is true and N otherwise.
        JDomUtils.addChild(ReqParam, "rmtType", paymentInfo.is2Urgent() ? "U" : "N");
        // Both reserved fields are sent as empty elements.
        JDomUtils.addChild(ReqParam, "ReqReserved1", "");
        JDomUtils.addChild(ReqParam, "ReqReserved2", "");

        // The XML is serialized with QLB_Constants.CHARSET and signed before wrapping; the code
        // passed to packRequestMsg must match the head's, CBE004.
        String xmlMsg = JDomUtils.root2String(root, QLB_Constants.CHARSET);
        SignHelper signHelper = new SignHelper();
        String signData = signHelper.sign(xmlMsg);

        return QLB_Packer.packRequestMsg("CBE004", signData);
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String response) {
        List<PaymentInfo> paymentInfos = bankPayRequest.getPaymentInfos();
        PayParser parser = new PayParser();
        parser.parsePay(paymentInfos, response);
        return new EBBankPayResponse(paymentInfos);
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return "CBE004";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("行外转账", "PaymentImpl_0", "ebg-aqap-banks-qlb-dc");
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }

    /**
     * Same path as the balance query and the same-bank payment.
     */
    @Override
    public void configFactory(ConnectionFactory factory) {
        factory.setUri("/yqbank/APIQLReqServlet");
    }
}
