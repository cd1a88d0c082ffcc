package kd.ebg.aqap.banks.qlb.dc.service;

import java.time.LocalDateTime;

import kd.ebg.egf.common.context.RequestContext;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * 报文组装
 */
public class QLB_Packer implements QLB_Constants {

    /**
     * The request before signing: QLBankData/opReq with the common fields and an empty ReqParam
     * for the job's own fields.
     */
    public static Element createCommonHead(String bizCode, String serialNo) {
        Element root = new Element("QLBankData");
        Element opReq = JDomUtils.addChild(root, "opReq", "");
        JDomUtils.addChild(opReq, "opName", bizCode);
        JDomUtils.addChild(opReq, "serialNo", serialNo);
        JDomUtils.addChild(opReq, "reqTime", LocalDateTime.now().format(DATE_TIME_FORMAT));
        JDomUtils.addChild(opReq, "cstNo", RequestContext.get(QlbMetaDataImpl.CST_NO));
        JDomUtils.addChild(opReq, "ReqParam", "");
        return root;
    }

    /**
     * The text sent to the bank: the code and the signed data.
     */
    public static String packRequestMsg(String bizCode, String signData) {
        Element root = new Element("QLBankData");
        JDomUtils.addChild(root, "opName", bizCode);
        JDomUtils.addChild(root, "signData", signData);
        return JDomUtils.root2String(root, CHARSET);
    }
}
