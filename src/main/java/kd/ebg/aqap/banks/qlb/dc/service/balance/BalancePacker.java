/*
 * Builds the signed CBE001 balance request for one account. The common head gets accNo under
 * ReqParam, the tree is rendered as GBK text and signed by SignHelper, and packRequestMsg wraps
 * the signed text with the same code.
 */
package kd.ebg.aqap.banks.qlb.dc.service.balance;

import java.util.UUID;

import kd.ebg.aqap.banks.qlb.dc.service.QLB_Constants;
import kd.ebg.aqap.banks.qlb.dc.service.QLB_Packer;
import kd.ebg.aqap.banks.qlb.dc.service.utils.SignHelper;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * 余额查询
 */
public class BalancePacker implements QLB_Constants {

    public static String packTodayBalance(BankBalanceRequest bankBalanceRequest) {
        Element root = QLB_Packer.createCommonHead("CBE001", UUID.randomUUID().toString());
        JDomUtils.addChild(root.getChild("opReq").getChild("ReqParam"), "accNo", bankBalanceRequest.getAcnt());
        return QLB_Packer.packRequestMsg("CBE001", new SignHelper().sign(JDomUtils.root2String(root, CHARSET)));
    }
}
