/*
 * Registers this bank's direct-connect channel with the bank framework. It supplies base transport
 * settings, display names and a version ID, and the front-machine and login fields a user fills
 * in. It also supplies the service classes for balance, detail and payment work, the business
 * property config, and the rules used to identify and number transaction details. The framework
 * calls these overrides. Apart from what the inherited setters store, the class keeps no state:
 * each getter builds a new list or map on every call.
 */
package kd.ebg.aqap.banks.qlb.dc.service;

import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.qlb.dc.service.balance.BalanceImpl;
import kd.ebg.aqap.banks.qlb.dc.service.detail.DetailImpl;
import kd.ebg.aqap.banks.qlb.dc.service.payment.PretreatmentImpl;
import kd.ebg.aqap.banks.qlb.dc.service.payment.QueryPay;
import kd.ebg.aqap.banks.qlb.dc.service.payment.otherBank.PaymentImpl;
import kd.ebg.aqap.common.constant.DetailUniqueTypeEnum;
import kd.ebg.aqap.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.aqap.common.framework.bank.meta.template.FBEMetaDataTemplate;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.conf.BankLoginConfigUtil;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

public class QlbMetaDataImpl extends FBEMetaDataTemplate implements BankMetaDataCollector {
    /**
     * Key of the single login-level field, the enterprise number the bank supplies, returned by
     * getBankLoginBanksConfig.
     */
    public static final String CST_NO = "CST_NO";

    @Override
    public void baseConfigInit() {
        // Sets HTTP transport, a timeout of 3 and GB18030 text encoding. The front-machine config
        // labels its timeout field in minutes and also defaults it to "3".
        setExchangeProtocol("HTTP");
        setTimeOut(3);
        setCharSet("GB18030");
    }

    @Override
    public void metaDataInit() {
        // The same resource key QlbMeataDataImpl_0 is loaded three times, so the bank name,
        // description and the only key name share one localized text.
        setBankName(ResManager.loadKDString("齐鲁银行", "QlbMeataDataImpl_0", "ebg-aqap-banks-qlb-dc"));
        setBankVersionID("QLB_DC");
        setBankShortName("QLB");
        setBankVersionName(ResManager.loadKDString("齐鲁银行直联版", "QlbMeataDataImpl_1", "ebg-aqap-banks-qlb-dc"));
        setDescription(ResManager.loadKDString("齐鲁银行", "QlbMeataDataImpl_0", "ebg-aqap-banks-qlb-dc"));
        setKeyNames(Lists.newArrayList(ResManager.loadKDString("齐鲁银行", "QlbMeataDataImpl_0", "ebg-aqap-banks-qlb-dc")));
    }

    @Override
    public List<BankLoginConfig> getBankFrontConfig() {
        // Front-machine fields: ip has no default, and exchangePort and signPort default to empty,
        // with two false flags passed. Both protocols are fixed to HTTP and the charset to GBK
        // through set2ReadOnly. The timeout defaults to "3".
        return Lists.newArrayList(
                BankLoginConfigUtil.getMlBankLoginConfig("ip"
                        , new MultiLangEnumBridge("前置机IP地址", "QlbMeataDataImpl_2", "ebg-aqap-banks-qlb-dc")),
                BankLoginConfigUtil.getMlBankLoginConfig("exchangePort",
                        new MultiLangEnumBridge("交易端口号", "QlbMeataDataImpl_3", "ebg-aqap-banks-qlb-dc"),
                        "", false, false),
                BankLoginConfigUtil.getMlBankLoginConfig("signPort",
                        new MultiLangEnumBridge("签名端口号", "QlbMeataDataImpl_4", "ebg-aqap-banks-qlb-dc"),
                        "", false, false),
                BankLoginConfigUtil.getMlBankLoginConfig("exchangeProtocol"
                        , new MultiLangEnumBridge("交易通讯协议", "QlbMeataDataImpl_6", "ebg-aqap-banks-qlb-dc"), "HTTP")
                        .set2ReadOnly(),
                BankLoginConfigUtil.getMlBankLoginConfig("signProtocol"
                        , new MultiLangEnumBridge("签名通讯协议", "QlbMeataDataImpl_7", "ebg-aqap-banks-qlb-dc"), "HTTP")
                        .set2ReadOnly(),
                BankLoginConfigUtil.getMlBankLoginConfig("timeout",
                        new MultiLangEnumBridge("超时设置（分钟）", "QlbMeataDataImpl_8", "ebg-aqap-banks-qlb-dc"), "3"),
                BankLoginConfigUtil.getMlBankLoginConfig("charset",
                        new MultiLangEnumBridge("字符集", "QlbMeataDataImpl_9", "ebg-aqap-banks-qlb-dc"), "GBK")
                        .set2ReadOnly()
        );
    }

    @Override
    public List<BankLoginConfig> getBankLoginBanksConfig() {
        return Lists.newArrayList(
                BankLoginConfigUtil.getMlBankLoginConfig(CST_NO,
                        new MultiLangEnumBridge("企业编号（银行提供）", "QlbMeataDataImpl_5", "ebg-aqap-banks-qlb-dc"))
        );
    }

    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        // Both payment services are named PaymentImpl. The imported one is the otherBank variant,
        // so the sameBank variant must be written fully qualified to avoid a name clash.
        return Lists.<Class<? extends IBankService>>newArrayList(BalanceImpl.class, DetailImpl.class,
                PaymentImpl.class, kd.ebg.aqap.banks.qlb.dc.service.payment.sameBank.PaymentImpl.class, QueryPay.class, PretreatmentImpl.class);
    }

    @Override
    public List<Class<? extends IBankBatchSeqIDCreator>> getBatchSeqIDClasses() {
        // Returns an empty list, so no bank-specific batch sequence ID creator is registered. The
        // detail sequence ID method below does the same.
        return Lists.newArrayList();
    }

    @Override
    public List<Class<? extends IBankDetailSeqIDCreator>> getDetailSeqIDClasses() {
        return Lists.newArrayList();
    }

    @Override
    public BankPropertyConfig getPropertyConfig() {
        // Creates a new instance on each call. Because BankBusinessConfig keeps its items in
        // static fields, every instance reads the same values.
        return new BankBusinessConfig();
    }

    @Override
    public Map<String, String> getDetailUniqueRule() {
        // LinkedHashMap keeps insertion order, so the rule lists accNo, SEQ_NO, cdFlag, Amount and
        // tranDate in that order. Each field is tagged with the STRING unique type.
        Map<String, String> result = new LinkedHashMap<String, String>(16);
        result.put("accNo", DetailUniqueTypeEnum.STRING.getType());
        result.put("SEQ_NO", DetailUniqueTypeEnum.STRING.getType());
        result.put("cdFlag", DetailUniqueTypeEnum.STRING.getType());
        result.put("Amount", DetailUniqueTypeEnum.STRING.getType());
        result.put("tranDate", DetailUniqueTypeEnum.STRING.getType());
        return result;
    }

    @Override
    public Map<String, Map<String, String>> getDetailNoRule() {
        // Holds one rule set under the key "default". Its inner map pairs a detail field with a
        // source name: for example, Amount maps to rAmount and serialNo to SEQ_NO, the same SEQ_NO
        // used in the unique rule. oppAccNo and cdFlag both map to "e". Unlike the unique rule, a
        // plain HashMap is used, so entry order is not kept.
        Map<String, Map<String, String>> result = new HashMap<String, Map<String, String>>(16);
        Map<String, String> ruleMap = new HashMap<>(16);
        ruleMap.put("accNo", "accNo");
        ruleMap.put("oppAccNo", "e");
        ruleMap.put("transDate", "transDate");
        ruleMap.put("Amount", "rAmount");
        ruleMap.put("cdFlag", "e");
        ruleMap.put("serialNo", "SEQ_NO");
        result.put("default", ruleMap);
        return result;
    }

}
