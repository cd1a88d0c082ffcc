package stub;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import kd.ebg.aqap.banks.qlb.dc.service.QlbMetaDataImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.framework.properties.PropertyConfigItem;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContext;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

/**
 * The start: does the host's part for one job of the plug-in, against the stand-in servers. Its
 * commands are in the README.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        try {
            run(args, System.out);
        } catch (EBServiceException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    /** Loads the settings file, then each -Dkey=value that leads args; gives back the rest. */
    public static String[] settings(String[] args) throws IOException {
        Properties settings = RequestContext.values();
        settings.clear();
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/qlb.properties"))) {
            settings.load(reader);
        }
        int first = 0;
        for (; first < args.length && args[first].startsWith("-D"); first++) {
            String[] setting = args[first].substring(2).split("=", 2);
            settings.setProperty(setting[0], setting[1]);
        }
        return Arrays.copyOfRange(args, first, args.length);
    }

    public static void run(String[] args, PrintStream out) throws Exception {
        String[] a = settings(args);
        QlbMetaDataImpl metaData = new QlbMetaDataImpl();
        metaData.baseConfigInit();
        metaData.metaDataInit();
        switch (a[0]) {
            case "meta" -> {
                out.println(metaData.getMetaData());
                for (BankLoginConfig config : metaData.getBankFrontConfig()) {
                    out.println("front setting " + config);
                }
                for (BankLoginConfig config : metaData.getBankLoginBanksConfig()) {
                    out.println("login setting " + config);
                }
                for (Class<? extends IBankService> type : metaData.getBizImplClasses()) {
                    IBankService service = type.getDeclaredConstructor().newInstance();
                    out.println("service " + service.getBizCode() + " " + service.getBizDesc() + " " + type.getName());
                }
                for (PropertyConfigItem item : metaData.getPropertyConfig().getAllPropertyConfigItems()) {
                    out.println("business setting " + item);
                }
                out.println("detail unique rule " + metaData.getDetailUniqueRule());
                out.println("detail no rule " + metaData.getDetailNoRule());
            }
            case "balance" -> out.println(service(metaData, IBalance.class, null)
                    .doBiz(new BankBalanceRequest(a[1], "CNY")).balances().get(0));
            case "pay" -> {
                String incomeCnaps = null;
                String bizType = "pay";
                boolean urgent = false;
                for (String option : Arrays.copyOfRange(a, 6, a.length)) {
                    if ("urgent".equals(option)) {
                        urgent = true;
                    } else if (option.startsWith("type=")) {
                        bizType = option.substring(5);
                    } else {
                        incomeCnaps = option;
                    }
                }
                String id = Long.toString(System.nanoTime(), 36).toUpperCase();
                PaymentInfo paymentInfo = new PaymentInfo("P" + id, id, a[1], a[2], a[3], new BigDecimal(a[4]), a[5],
                        incomeCnaps, urgent, bizType);
                service(metaData, IPretreat.class, null).appendData(paymentInfo);
                service(metaData, IPay.class, paymentInfo.getImplClassName()).doBiz(new BankPayRequest(List.of(paymentInfo)));
                out.println(paymentInfo);
            }
            case "status" -> {
                PaymentInfo paymentInfo = new PaymentInfo(a[1]);
                service(metaData, IPay.class, null).defaultQueryClass().getDeclaredConstructor().newInstance()
                        .doBiz(new BankPayRequest(List.of(paymentInfo)));
                out.println(paymentInfo);
            }
            case "detail" -> service(metaData, IDetail.class, null)
                    .doBiz(new BankDetailRequest(a[1], LocalDate.parse(a[2]), LocalDate.parse(a[3])))
                    .details().forEach(out::println);
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    /** The registered service of that type, or the one of that class name. */
    private static <T> T service(QlbMetaDataImpl metaData, Class<T> type, String className) throws Exception {
        for (Class<? extends IBankService> impl : metaData.getBizImplClasses()) {
            if (type.isAssignableFrom(impl) && (className == null || className.equals(impl.getName()))) {
                return type.cast(impl.getDeclaredConstructor().newInstance());
            }
        }
        throw new IllegalStateException("no " + type.getSimpleName() + " " + className);
    }
}
