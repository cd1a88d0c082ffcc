package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.utils.string.StringUtils;

/**
 * Host stand-in: what payment routing reads and writes. A payment with no
 * payee bank number is a same-bank one.
 */
public abstract class PretreatmentTrace {

    protected boolean isPay(PaymentInfo paymentInfo) {
        return "pay".equals(paymentInfo.getBizType());
    }

    protected boolean isPay_for_salary(PaymentInfo paymentInfo) {
        return "pay_for_salary".equals(paymentInfo.getBizType());
    }

    protected boolean isPay_for_capital_allocation(PaymentInfo paymentInfo) {
        return "pay_for_capital_allocation".equals(paymentInfo.getBizType());
    }

    protected boolean isSameBank(PaymentInfo paymentInfo) {
        return StringUtils.isEmpty(paymentInfo.getIncomeCnaps());
    }

    protected void setImplClassName(PaymentInfo paymentInfo, String implClassName) {
        paymentInfo.setImplClassName(implClassName);
    }

    /** The host's route log, which this stand-in does not keep. */
    protected void setPayRouteTrace(PaymentInfo paymentInfo) {
    }
}
