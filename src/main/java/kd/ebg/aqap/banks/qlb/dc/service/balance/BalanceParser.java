/*
 * Holds a balance parse method that ignores both its request and its reply and always returns a
 * response with an empty balance list.
 */
package kd.ebg.aqap.banks.qlb.dc.service.balance;

import com.google.common.collect.Lists;

import kd.ebg.aqap.banks.qlb.dc.service.QLB_Constants;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.exception.EBServiceException;

/**
 * 余额查询
 */
public class BalanceParser implements QLB_Constants {

    public static EBBankBalanceResponse parseTodayBalance(BankBalanceRequest rqst, String rspStr) throws EBServiceException {
        return new EBBankBalanceResponse(Lists.newArrayList());
    }
}
