package kd.ebg.aqap.business.balance.atomic;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.framework.bank.impl.AbstractImpl;

/** Host stand-in: runs a balance service and fills its records. */
public abstract class AbstractBalanceImpl extends AbstractImpl implements IBalance {

    @Override
    public EBBankBalanceResponse doBiz(BankBalanceRequest request) {
        return parse(request, exchange(pack(request)));
    }

    protected void setBankAcnt(BalanceInfo info, String acnt) {
        info.acnt = acnt;
    }

    protected void setBankCurrency(BalanceInfo info, String currency) {
        info.currency = currency;
    }

    protected void setBalanceDateTime(BalanceInfo info, LocalDateTime dateTime) {
        info.balanceDateTime = dateTime;
    }

    protected void setCurrentBalance(BalanceInfo info, String balance) {
        info.currentBalance = new BigDecimal(balance);
    }

    protected void setAvailableBalance(BalanceInfo info, String balance) {
        info.availableBalance = new BigDecimal(balance);
    }
}
