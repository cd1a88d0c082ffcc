/*
 * Runs each command of Start end to end against QlbServers loaded from stubs/accounts.csv and
 * checks the text that Start prints. run passes the exchange and sign ports ahead of each test's
 * own arguments. The tests cover metadata, balances, same-bank and other-bank transfers, refused
 * transfers, status queries, detail fields under different settings, and a refused signing.
 */
package stub;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.stream.Stream;

import kd.ebg.aqap.banks.qlb.dc.service.utils.SignHelper;
import kd.ebg.egf.common.exception.EBServiceException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each job through the start, against the stand-in servers on free ports. */
class JobsTest {
    private static final String A1 = "6225880100000001";
    private static final String A2 = "6225880100000002";
    private static final String A3 = "6225880100000003";
    private static final String TODAY = LocalDate.now().toString();
    private static QlbServers servers;

    @BeforeAll
    static void startServers() throws Exception {
        // Both ports are given as 0, so run reads the ports actually used from exchangePort() and
        // signPort() instead of assuming fixed ones.
        servers = new QlbServers(0, 0, Paths.get("stubs/accounts.csv"));
    }

    private static String run(String... args) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The port options come first, followed by the test's -D options, the command and its
        // arguments, all in the order given.
        Start.run(Stream.concat(Stream.of("-DexchangePort=" + servers.exchangePort(), "-DsignPort=" + servers.signPort()),
                Stream.of(args)).toArray(String[]::new), new PrintStream(out, true, UTF_8));
        return out.toString(UTF_8);
    }

    private static void assertHas(String output, String... parts) {
        for (String part : parts) {
            assertTrue(output.contains(part), output + " lacks " + part);
        }
    }

    private static String packageId(String payOutput) {
        // Expects output that starts with packageId= and an id ending at the first space;
        // "packageId=X12 state=SUBMITTED" gives X12.
        return payOutput.substring("packageId=".length(), payOutput.indexOf(' '));
    }

    @Test
    void meta() throws Exception {
        assertHas(run("meta"), "bankVersionID=QLB_DC", "exchangePort (", "CST_NO (", "service CBE005",
                "QLB_DC_DETAIL (", "SEQ_NO=STRING");
    }

    @Test
    void balanceAndUnknownAccount() throws Exception {
        // The expected text fixes A3's balance at 8000.00, both current and available, which
        // transferBeyondFundsFails relies on.
        assertHas(run("balance", A3), A3 + " CNY current 8000.00 available 8000.00");
        EBServiceException e = assertThrows(EBServiceException.class, () -> run("balance", "999"));
        assertHas(e.getMessage(), "余额查询失败", "账户不存在: 999");
    }

    @Test
    void sameBankTransferWithKdFlag() throws Exception {
        String pay = run("-DQLB_DC_IS_ADDKDFLAG=true", "pay", A1, A2, "青岛海岸物流有限公司", "1234.5", "货款");
        assertHas(pay, "state=SUBMITTED");
        assertHas(run("status", packageId(pay)), "state=SUCCESS");
        // The expected explanation is this id, the packageId without its first character, followed
        // by @KD and the use text.
        String id = packageId(pay).substring(1);
        assertHas(run("-DQLB_DC_P_S_CHOOSE=REMARKS", "detail", A2, TODAY, TODAY),
                "cdFlag=C, amount=1234.50", "oppAccNo=" + A1, "oppBankName=null", "explanation=" + id + "@KD货款");
        // Without QLB_DC_P_S_CHOOSE=REMARKS, the explanation comes from the other field, here
        // 行内转账.
        assertHas(run("detail", A2, TODAY, TODAY), "explanation=行内转账");
    }

    @Test
    void urgentOtherBankTransferShowsPayeeBankWithCbe008() throws Exception {
        // The sixth argument is a payee bank code, as in PluginRulesTest, and its presence makes
        // this an other-bank transfer.
        assertHas(run("pay", A1, "6217000000000009", "张三", "100", "", "105100000017", "urgent"), "state=SUBMITTED");
        // Only CBE008 fills oppBankName, and here it holds the payee bank code.
        assertHas(run("-DQLB_DC_DETAIL=CBE008", "-DQLB_DC_P_S_CHOOSE=REMARKS", "detail", A1, TODAY, TODAY),
                "cdFlag=D, amount=100.00", "oppBankName=105100000017, explanation=跨行汇款");
    }

    @Test
    void transferBeyondFundsFails() throws Exception {
        // 9000 exceeds A3's 8000.00. The submission fails at once with code 9003, and the later
        // status query gives FAIL with only the reason as its message.
        String pay = run("pay", A3, A1, "济南明泉贸易有限公司", "9000", "rent");
        assertHas(pay, "state=FAIL message=9003 余额不足");
        assertHas(run("status", packageId(pay)), "state=FAIL message=余额不足");
    }

    @Test
    void signingRefusal() throws Exception {
        run("meta");
        // Signing empty text must fail, with the signer's result 1 appearing in the message.
        EBServiceException e = assertThrows(EBServiceException.class, () -> new SignHelper().sign(""));
        assertHas(e.getMessage(), "签名失败, <result>返回值：1");
    }
}
