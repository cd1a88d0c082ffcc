package kd.ebg.aqap.common.framework.bank.meta.template;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Host stand-in: a bank version's base data, filled by its two init methods. */
public abstract class FBEMetaDataTemplate {
    private final Map<String, Object> metaData = new LinkedHashMap<>();

    public abstract void baseConfigInit();

    public abstract void metaDataInit();

    public Map<String, Object> getMetaData() {
        return metaData;
    }

    protected void setExchangeProtocol(String exchangeProtocol) {
        metaData.put("exchangeProtocol", exchangeProtocol);
    }

    protected void setTimeOut(int timeOut) {
        metaData.put("timeOut", timeOut);
    }

    protected void setCharSet(String charSet) {
        metaData.put("charSet", charSet);
    }

    protected void setBankName(String bankName) {
        metaData.put("bankName", bankName);
    }

    protected void setBankVersionID(String bankVersionID) {
        metaData.put("bankVersionID", bankVersionID);
    }

    protected void setBankShortName(String bankShortName) {
        metaData.put("bankShortName", bankShortName);
    }

    protected void setBankVersionName(String bankVersionName) {
        metaData.put("bankVersionName", bankVersionName);
    }

    protected void setDescription(String description) {
        metaData.put("description", description);
    }

    protected void setKeyNames(List<String> keyNames) {
        metaData.put("keyNames", keyNames);
    }
}
