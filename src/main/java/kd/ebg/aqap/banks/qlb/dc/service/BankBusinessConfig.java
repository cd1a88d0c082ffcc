/*
 * Defines three settings for this bank's direct-connect channel and reads their current values
 * back through static getters. Each setting is a static PropertyConfigItem built with a key,
 * localized name and description, allowed values and a default. getAllPropertyConfigItems adds all
 * three to the inherited additional items so the framework can list them. choosePS, getDetailCode
 * and isAddKDFlag return whatever value each item currently holds.
 */
package kd.ebg.aqap.banks.qlb.dc.service;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfigType;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public class BankBusinessConfig extends BankPropertyConfig {

    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        // Starts from the inherited additional items and appends this bank's three. The appended
        // order is summary choice, KD flag, then detail interface, which differs from the order
        // the fields are declared in.
        List<PropertyConfigItem> bankProperty = getBankAddtionalPropertyConfigItems();
        bankProperty.addAll(
                Lists.newArrayList(
                        QLB_DC_P_S_CHOOSE,
                        QLB_DC_IS_ADDKDFLAG,
                        QLB_DC_DETAIL
                )
        );
        return bankProperty;
    }

    /**
     * Chooses which detail field is read first: REMARKS or TRAN_DESC, with TRAN_DESC as the
     * default. It is grouped with balance/detail parameters and must be filled in.
     */
    private static final PropertyConfigItem QLB_DC_P_S_CHOOSE = PropertyConfigItem.builder()
            .key("QLB_DC_P_S_CHOOSE")
            .mlName(new MultiLangEnumBridge("明细字段中优先获取摘要还是交易描述", "BankBusinessConfig_0", "ebg-aqap-banks-qlb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("明细字段中优先获取摘要还是交易描述：", "BankBusinessConfig_19", "ebg-aqap-banks-qlb-dc"),
                    new MultiLangEnumBridge("1)附言：优先获取附言字段(REMARKS)", "BankBusinessConfig_20", "ebg-aqap-banks-qlb-dc"),
                    new MultiLangEnumBridge("2)交易描述：优先获取交易描述字段(TRAN_DESC)，默认方式", "BankBusinessConfig_21", "ebg-aqap-banks-qlb-dc")))
            .mlSourceNames(Lists.newArrayList(
                    new MultiLangEnumBridge("附言", "BankBusinessConfig_4", "ebg-aqap-banks-qlb-dc"),
                    new MultiLangEnumBridge("交易描述", "BankBusinessConfig_5", "ebg-aqap-banks-qlb-dc")))
            .sourceValues(Lists.newArrayList("REMARKS", "TRAN_DESC"))
            .defaultValues(Lists.newArrayList("TRAN_DESC"))
            .type(BankPropertyConfigType.BAL_DETAIL_PARAM.getName())
            .mustInput(true)
            .build();


    /**
     * Chooses the detail query interface code, CBE002 by default or CBE008. Per its description,
     * CBE008 also returns the counterparty account's opening bank. It is grouped with
     * balance/detail parameters and is read back by getDetailCode.
     */
    private static final PropertyConfigItem QLB_DC_DETAIL = PropertyConfigItem.builder()
            .key("QLB_DC_DETAIL")
            .mlName(new MultiLangEnumBridge("交易明细接口选择", "BankBusinessConfig_6", "ebg-aqap-banks-qlb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("交易明细接口选择：", "BankBusinessConfig_22", "ebg-aqap-banks-qlb-dc"),
                    new MultiLangEnumBridge("1)交易明细查询：交易明细查询(CBE002)，默认方式", "BankBusinessConfig_23", "ebg-aqap-banks-qlb-dc"),
                    new MultiLangEnumBridge("2)新交易明细查询：新交易明细查询(CBE008),比上面接口增加了对方账户开户行信息的返回", "BankBusinessConfig_24", "ebg-aqap-banks-qlb-dc")))
            .mlSourceNames(Lists.newArrayList(
                    new MultiLangEnumBridge("交易明细查询", "BankBusinessConfig_10", "ebg-aqap-banks-qlb-dc"),
                    new MultiLangEnumBridge("新交易明细查询", "BankBusinessConfig_11", "ebg-aqap-banks-qlb-dc")))
            .sourceValues(Lists.newArrayList("CBE002", "CBE008"))
            .defaultValues(Lists.newArrayList("CBE002"))
            .type(BankPropertyConfigType.BAL_DETAIL_PARAM.getName())
            .mustInput(true).build();

    /**
     * Unlike the other two items, its option labels are plain strings from ResManager.loadKDString
     * passed to sourceNames, not MultiLangEnumBridge entries. Its values are the strings "true"
     * and "false", with "false" as the default, and it is typed as a payment business parameter.
     */
    private static final PropertyConfigItem QLB_DC_IS_ADDKDFLAG = PropertyConfigItem.builder()
            .key("QLB_DC_IS_ADDKDFLAG")
            .mlName(new MultiLangEnumBridge("支付是否需要KD标记", "BankBusinessConfig_12", "ebg-aqap-banks-qlb-dc"))
            .mlDesc(Lists.newArrayList(new MultiLangEnumBridge("支付是否需要进行KD标记，区分付款是否由银企发起:", "BankBusinessConfig_25", "ebg-aqap-banks-qlb-dc"),
                    new MultiLangEnumBridge("1)是 ：支付时上送银行KD标记，业务系统将通过KD标记将付款单据与交易明细关联", "BankBusinessConfig_26", "ebg-aqap-banks-qlb-dc"),
                    new MultiLangEnumBridge("2)否 ：在支付时不加入KD标记，默认方式", "BankBusinessConfig_27", "ebg-aqap-banks-qlb-dc")))
            .sourceNames(Lists.newArrayList(ResManager.loadKDString("是", "BankBusinessConfig_16", "ebg-aqap-banks-qlb-dc"),
                    ResManager.loadKDString("否", "BankBusinessConfig_17", "ebg-aqap-banks-qlb-dc")))
            .sourceValues(Lists.newArrayList("true", "false"))
            .defaultValues(Lists.newArrayList("false"))
            .type(BankPropertyConfigType.PAY_BIZ_PARAM.getName())
            .mustInput(true).build();


    @Override
    public String getConfigDesc() {
        return "";
    }

    @Override
    public String getConfigName() {
        return ResManager.loadKDString("齐鲁银行业务配置", "BankBusinessConfig_18", "ebg-aqap-banks-qlb-dc");
    }

    /**
     * Returns the raw current value, which the item's source values limit to REMARKS or TRAN_DESC.
     */
    public static String choosePS() {
        return QLB_DC_P_S_CHOOSE.getCurrentValue();
    }

    public static String getDetailCode() {
        return QLB_DC_DETAIL.getCurrentValue();
    }

    /**
     * Boolean.parseBoolean gives true only for "true", ignoring case. A null or any other string
     * gives false, so anything but "true" means no KD flag.
     */
    public static boolean isAddKDFlag() {
        return Boolean.parseBoolean(QLB_DC_IS_ADDKDFLAG.getCurrentValue());
    }

}
