package kd.ebg.aqap.business.payment.bank;

import java.util.List;

import kd.ebg.aqap.common.model.PaymentInfo;

/** Host stand-in: the payments sent, or asked after, in one request. */
public record BankPayRequest(List<PaymentInfo> paymentInfos) {
    public List<PaymentInfo> getPaymentInfos() {
        return paymentInfos;
    }
}
