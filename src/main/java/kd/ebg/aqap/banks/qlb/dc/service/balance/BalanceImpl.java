/*
 * Implements the balance query with business code CBE001. pack builds the request through
 * BalancePacker.packTodayBalance, and configFactory points the connection at the shared servlet
 * path. parse checks the common response head against SUCCESS_CODE, then copies CurrentBalance and
 * FreeBalance from opRep/opResult into a single BalanceInfo for the requested account and
 * currency.
 */
package kd.ebg.aqap.banks.qlb.dc.service.balance;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.qlb.dc.service.QLB_Constants;
import kd.ebg.aqap.banks.qlb.dc.service.QLB_Parser;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

import org.jdom2.Element;

/**
 * 余额查询
 */
public class BalanceImpl extends AbstractBalanceImpl implements IBalance, QLB_Constants {

    @Override
    public String getDeveloper() {
        return "developer_a";
    }

    @Override
    public String getBizCode() {
        return "CBE001";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("余额查询", "BalanceImpl_0", "ebg-aqap-banks-qlb-dc");
    }

    @Override
    public boolean match(BankBalanceRequest bankBalanceRequest) {
        // Returns false for every request, whatever it contains.
        return false;
    }

    @Override
    public String pack(BankBalanceRequest bankBalanceRequest) {
        return BalancePacker.packTodayBalance(bankBalanceRequest);
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest rqst, String rspStr) {

        // The head is checked before the body is read, so a failed reply raises EBServiceException
        // carrying the head's text instead of being read as balances.
        BankResponse resp = QLB_Parser.parserCommonHead(rspStr);
        if (!SUCCESS_CODE.equals(resp.getResponseCode())) {
            throw new EBServiceException(String.format(ResManager.loadKDString("本次余额查询失败, 异常信息为:%s", "BalanceParser_1", "ebg-aqap-banks-qlb-dc"), resp.toString()));
        }

        Element root = QLB_Parser.parseRootElement(rspStr);
        // JDOM's getChild returns null for a missing child, so a reply without opRep or opResult
        // fails here with a NullPointerException.
        Element opResult = root.getChild("opRep").getChild("opResult");

        String currentBalance = opResult.getChildTextTrim("CurrentBalance");
        String freeBalance = opResult.getChildTextTrim("FreeBalance");

        BalanceInfo balanceInfo = new BalanceInfo();
        setBankAcnt(balanceInfo, rqst.getAcnt());
        setBankCurrency(balanceInfo, rqst.getBankCurrency());
        // The balance time is the local time of parsing, not a value taken from the reply.
        setBalanceDateTime(balanceInfo, LocalDateTime.now());
        setCurrentBalance(balanceInfo, currentBalance);
        setAvailableBalance(balanceInfo, freeBalance);
        // The reply holds one account's figures, so the list always has exactly one entry.
        List<BalanceInfo> infos = new ArrayList<>(1);
        infos.add(balanceInfo);
        return new EBBankBalanceResponse(infos);
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        factory.setUri("/yqbank/APIQLReqServlet");
    }
}
