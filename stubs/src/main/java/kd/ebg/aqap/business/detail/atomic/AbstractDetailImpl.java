package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.egf.common.framework.bank.impl.AbstractImpl;

/** Host stand-in: runs a transaction detail service. */
public abstract class AbstractDetailImpl extends AbstractImpl implements IDetail {

    @Override
    public EBBankDetailResponse doBiz(BankDetailRequest request) {
        return parse(request, exchange(pack(request)));
    }
}
