/*
 * Reads the bank's XML replies with JDOM. parserCommonHead reads retCode and errMsg from opRep
 * into a BankResponse, and parseRootElement gives callers the whole tree for the fields specific
 * to each job.
 */
package kd.ebg.aqap.banks.qlb.dc.service;

import java.io.StringReader;

import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

/**
 * 报文解析
 */
public class QLB_Parser implements QLB_Constants {

    /**
     * The return code and message of QLBankData/opRep.
     */
    public static BankResponse parserCommonHead(String rsp) {
        Element opRep = parseRootElement(rsp).getChild("opRep");
        return new BankResponse(opRep.getChildTextTrim("retCode"), opRep.getChildTextTrim("errMsg"));
    }

    /**
     * Any parse failure, such as empty or malformed text, is rethrown through
     * EBExceiptionUtil.serviceException.
     */
    public static Element parseRootElement(String rsp) {
        try {
            return new SAXBuilder().build(new StringReader(rsp)).getRootElement();
        } catch (Exception e) {
            throw EBExceiptionUtil.serviceException(e);
        }
    }
}
