package kd.ebg.aqap.banks.qlb.dc.service;

import java.time.format.DateTimeFormatter;

/**
 * Values of the bank's interface.
 */
public interface QLB_Constants {
    /**
     * The return code of a request that the bank carried out.
     */
    String SUCCESS_CODE = "0000";

    /**
     * Every message to and from the bank is GBK text.
     */
    String CHARSET = "GBK";

    DateTimeFormatter DATE_TIME_FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
}
