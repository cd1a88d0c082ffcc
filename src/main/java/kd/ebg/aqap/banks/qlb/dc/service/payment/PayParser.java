package kd.ebg.aqap.banks.qlb.dc.service.payment;

import java.util.List;

import kd.ebg.aqap.banks.qlb.dc.service.QLB_Constants;
import kd.ebg.aqap.banks.qlb.dc.service.QLB_Parser;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.aqap.common.model.PaymentState;
import kd.ebg.egf.common.framework.bank.info.BankResponse;

public class PayParser implements QLB_Constants {

    /**
     * A return code of "0000" means the bank took the transfer, which leaves it submitted until its
     * status is asked; any other code means the bank refused it.
     */
    public void parsePay(List<PaymentInfo> paymentInfos, String rsp) {
        BankResponse resp = QLB_Parser.parserCommonHead(rsp);
        for (PaymentInfo paymentInfo : paymentInfos) {
            if (SUCCESS_CODE.equals(resp.getResponseCode())) {
                paymentInfo.setPayState(PaymentState.SUBMITTED, resp.getResponseMessage());
            } else {
                paymentInfo.setPayState(PaymentState.FAIL, resp.toString());
            }
        }
    }
}
