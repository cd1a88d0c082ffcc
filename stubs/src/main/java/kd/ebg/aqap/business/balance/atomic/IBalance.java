package kd.ebg.aqap.business.balance.atomic;

import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.framework.bank.api.IBankService;

/** Host stand-in: the balance service. */
public interface IBalance extends IBankService {
    boolean match(BankBalanceRequest request);

    String pack(BankBalanceRequest request);

    EBBankBalanceResponse parse(BankBalanceRequest request, String response);

    EBBankBalanceResponse doBiz(BankBalanceRequest request);
}
