package kd.ebg.aqap.business.payment.bank;

import java.util.List;

import kd.ebg.aqap.common.model.PaymentInfo;

/** Host stand-in: the payments of a request, with the states set on them. */
public record EBBankPayResponse(List<PaymentInfo> paymentInfos) {
}
