/*
 * Queries one account's transactions over a date range and turns the bank's rows into DetailInfo
 * records. pack builds the common head, adds the account and dates, signs the GBK text and wraps
 * it. parse checks retCode and then walks the row elements under opRep/opResult. The business code
 * is read from BankBusinessConfig on each call, so pack and parse follow the same setting, and the
 * payee bank column is read only when it is CBE008.
 */
package kd.ebg.aqap.banks.qlb.dc.service.detail;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.qlb.dc.service.BankBusinessConfig;
import kd.ebg.aqap.banks.qlb.dc.service.QLB_Constants;
import kd.ebg.aqap.banks.qlb.dc.service.QLB_Packer;
import kd.ebg.aqap.banks.qlb.dc.service.QLB_Parser;
import kd.ebg.aqap.banks.qlb.dc.service.utils.SignHelper;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.DetailInfo;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * 交易明细查询
 */
public class DetailImpl extends AbstractDetailImpl implements IDetail, QLB_Constants {

    @Override
    public String getDeveloper() {
        return null;
    }

    /**
     * CBE002, or CBE008 which also gives the payee's bank, as set in QLB_DC_DETAIL.
     */
    @Override
    public String getBizCode() {
        return BankBusinessConfig.getDetailCode();
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("交易明细查询", "DetailImpl_0", "ebg-aqap-banks-qlb-dc");
    }

    @Override
    public String pack(BankDetailRequest bankDetailRequest) {
        String bizCode = getBizCode();
        Element root = QLB_Packer.createCommonHead(bizCode, UUID.randomUUID().toString());
        Element reqParam = root.getChild("opReq").getChild("ReqParam");
        JDomUtils.addChild(reqParam, "accNo", bankDetailRequest.getAcnt());
        // BASIC_ISO_DATE gives eight digits (year, month, day) with no separators, and the end
        // date is formatted the same way.
        JDomUtils.addChild(reqParam, "startDate", bankDetailRequest.getStartDate().format(DateTimeFormatter.BASIC_ISO_DATE));
        JDomUtils.addChild(reqParam, "endDate", bankDetailRequest.getEndDate().format(DateTimeFormatter.BASIC_ISO_DATE));
        // The whole tree is signed, and only the signed text and the code travel in the outer
        // message.
        return QLB_Packer.packRequestMsg(bizCode, new SignHelper().sign(JDomUtils.root2String(root, CHARSET)));
    }

    /**
     * The explanation is the field that QLB_DC_P_S_CHOOSE names, or the other one when that is
     * empty.
     */
    @Override
    public EBBankDetailResponse parse(BankDetailRequest bankDetailRequest, String rspStr) {
        BankResponse resp = QLB_Parser.parserCommonHead(rspStr);
        // Any code other than 0000 stops the query before any row is read, and the error text
        // carries the bank's code and message.
        if (!SUCCESS_CODE.equals(resp.getResponseCode())) {
            throw new EBServiceException(String.format(ResManager.loadKDString("本次交易明细查询失败, 异常信息为:%s", "DetailImpl_1", "ebg-aqap-banks-qlb-dc"), resp.toString()));
        }
        // With any code other than CBE008, oppBankName is left null for every row.
        boolean withOppBank = "CBE008".equals(getBizCode());
        String first = BankBusinessConfig.choosePS();
        // The fallback is REMARKS unless first is REMARKS itself, in which case it is TRAN_DESC.
        // So a setting of TRAN_DESC, or of any other name, falls back to REMARKS.
        String other = "REMARKS".equals(first) ? "TRAN_DESC" : "REMARKS";

        List<DetailInfo> details = new ArrayList<>();
        Element opResult = QLB_Parser.parseRootElement(rspStr).getChild("opRep").getChild("opResult");
        for (Element row : opResult.getChildren("row")) {
            String explanation = row.getChildTextTrim(first);
            // If the chosen field is empty, for example a row with no remark while REMARKS is
            // chosen, the explanation comes from the other field.
            if (StringUtils.isEmpty(explanation)) {
                explanation = row.getChildTextTrim(other);
            }
            // TRAN_DATE and TRAN_TIME are joined and read with the yyyyMMddHHmmss pattern, so they
            // must be eight and six digits. AMOUNT and BALANCE must be plain decimal text, or
            // BigDecimal throws NumberFormatException. The account number comes from the request,
            // not from the row.
            details.add(new DetailInfo(bankDetailRequest.getAcnt(), row.getChildTextTrim("SEQ_NO"),
                    LocalDateTime.parse(row.getChildTextTrim("TRAN_DATE") + row.getChildTextTrim("TRAN_TIME"), DATE_TIME_FORMAT),
                    row.getChildTextTrim("CD_FLAG"), new BigDecimal(row.getChildTextTrim("AMOUNT")),
                    new BigDecimal(row.getChildTextTrim("BALANCE")), row.getChildTextTrim("OPP_ACC_NO"),
                    row.getChildTextTrim("OPP_ACC_NAME"), withOppBank ? row.getChildTextTrim("OPP_BANK_NAME") : null,
                    explanation));
        }
        return new EBBankDetailResponse(details);
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        // QueryPay sets the same servlet path.
        factory.setUri("/yqbank/APIQLReqServlet");
    }
}
