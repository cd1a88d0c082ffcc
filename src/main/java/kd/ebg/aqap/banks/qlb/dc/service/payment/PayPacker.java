/*
 * Builds the payment remark text that both the same-bank and the other-bank packers send.
 */
package kd.ebg.aqap.banks.qlb.dc.service.payment;

import kd.ebg.aqap.banks.qlb.dc.service.BankBusinessConfig;
import kd.ebg.aqap.banks.qlb.dc.service.QLB_Constants;
import kd.ebg.aqap.common.model.PaymentInfo;

public class PayPacker implements QLB_Constants {

    public static String addKDFlag(PaymentInfo paymentInfo) {
        String explan = paymentInfo.getExplanation();
        if (BankBusinessConfig.isAddKDFlag()) {
            explan = paymentInfo.getBankDetailSeqId() + "@KD" + explan;
        }
        return explan;
    }

}
