/*
 * Checks three plugin rules without a server. SignHelper must read the signing reply or reject it
 * with a specific message. PretreatmentImpl must route payments by payee bank and business type.
 * PayPacker must add the KD flag to a payment's use text only when the request setting is on.
 */
package kd.ebg.aqap.banks.qlb.dc.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import kd.ebg.aqap.banks.qlb.dc.service.payment.PayPacker;
import kd.ebg.aqap.banks.qlb.dc.service.payment.PretreatmentImpl;
import kd.ebg.aqap.banks.qlb.dc.service.payment.otherBank.PaymentImpl;
import kd.ebg.aqap.banks.qlb.dc.service.utils.SignHelper;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContext;
import kd.ebg.egf.common.exception.EBServiceException;

import org.junit.jupiter.api.Test;

class PluginRulesTest {

    /**
     * Builds a payment of ten in which only the payee bank code and business type vary. The second
     * argument "123" and the use "rent" make up the expected KD flag text.
     */
    private static PaymentInfo payment(String incomeCnaps, String bizType) {
        return new PaymentInfo("P1", "123", "6225880100000001", "6225880100000002", "payee", BigDecimal.TEN, "rent",
                incomeCnaps, false, bizType);
    }

    @Test
    void signReplyErrors() {
        SignHelper helper = new SignHelper();
        assertEquals("SIG", helper.getSignedData("<result>0</result><sign>SIG</sign>"));
        // A reply needs result 0 and a non-empty sign to give back the sign's content. Each pair
        // is a faulty reply and a fragment that its error message must contain.
        String[][] cases = {{"", "报文为空"}, {"<sign>SIG</sign>", "不包含<result>"}, {"<result>1</result>", "返回值：1"},
            {"</result><result>", "解析签名报文异常"}, {"<result>0</result>", "不包含<sign>"},
            {"<result>0</result><sign></sign>", "签名数据<sign>为空"}};
        for (String[] c : cases) {
            EBServiceException e = assertThrows(EBServiceException.class, () -> helper.getSignedData(c[0]));
            assertTrue(e.getMessage().contains(c[1]), e.getMessage());
        }
    }

    @Test
    void routesByPayeeBankAndRefusesOtherTypes() {
        // No payee bank code routes to the same-bank PaymentImpl, and a code routes to the
        // other-bank one. Both pay and pay_for_salary are accepted, while collect is refused with
        // an exception.
        PaymentInfo sameBank = payment(null, "pay");
        new PretreatmentImpl().appendData(sameBank);
        assertEquals(kd.ebg.aqap.banks.qlb.dc.service.payment.sameBank.PaymentImpl.class.getName(), sameBank.getImplClassName());
        PaymentInfo otherBank = payment("105100000017", "pay_for_salary");
        new PretreatmentImpl().appendData(otherBank);
        assertEquals(PaymentImpl.class.getName(), otherBank.getImplClassName());
        assertThrows(EBServiceException.class, () -> new PretreatmentImpl().appendData(payment(null, "collect")));
    }

    @Test
    void kdFlagOnlyWhenSwitchedOn() {
        // The flag is read from RequestContext on each call, so the setting made just before takes
        // effect. With it on, the result is the second argument, then @KD, then the use.
        RequestContext.values().setProperty("QLB_DC_IS_ADDKDFLAG", "true");
        assertEquals("123@KDrent", PayPacker.addKDFlag(payment(null, "pay")));
        RequestContext.values().setProperty("QLB_DC_IS_ADDKDFLAG", "false");
        assertEquals("rent", PayPacker.addKDFlag(payment(null, "pay")));
    }
}
