/*
 * Routes a payment to its implementation class. Only ordinary, salary and capital-allocation
 * payments are accepted. The inherited same-bank check then picks the sameBank or otherBank
 * PaymentImpl, and that class name is stored on the PaymentInfo. appendData runs this routing
 * first and then records the route trace.
 */
package kd.ebg.aqap.banks.qlb.dc.service.payment;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.qlb.dc.service.payment.sameBank.PaymentImpl;
import kd.ebg.aqap.business.payment.atomic.BusiImplInfo;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.business.payment.atomic.PretreatmentTrace;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

public class PretreatmentImpl extends PretreatmentTrace implements IPretreat {

    public String getDeveloper() {
        return "developer_b";
    }

    public String getBizCode() {
        return null;
    }

    public String getBizDesc() {
        return ResManager.loadKDString("付款路由", "PretreatmentImpl_0", "ebg-aqap-banks-qlb-dc");
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }

    /**
     * The returned BusiImplInfo is created empty and never filled; the routing result exists only
     * as the class name set on paymentInfo.
     */
    public BusiImplInfo getBusiImplInfo(PaymentInfo paymentInfo) {
        BusiImplInfo busiImplInfo = new BusiImplInfo();
        // Any other business type stops here with a service exception, and no class name is set.
        if (!this.isPay(paymentInfo) && !this.isPay_for_salary(paymentInfo) && !this.isPay_for_capital_allocation(paymentInfo)) {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("不支持的业务类型。", "PretreatmentImpl_1", "ebg-aqap-banks-qlb-dc"));
        } else {
            if (this.isSameBank(paymentInfo)) {
                this.setImplClassName(paymentInfo, PaymentImpl.class.getName());
            } else {
                this.setImplClassName(paymentInfo, kd.ebg.aqap.banks.qlb.dc.service.payment.otherBank.PaymentImpl.class.getName());
            }

            return busiImplInfo;
        }
    }

    /**
     * The returned BusiImplInfo is discarded. setPayRouteTrace runs only after the class name has
     * been set.
     */
    public void appendData(PaymentInfo paymentInfo) {
        this.getBusiImplInfo(paymentInfo);
        this.setPayRouteTrace(paymentInfo);
    }

    @Override
    public EBBankPayResponse doBiz(BankPayRequest bankPayRequest) {
        return null;
    }
}
